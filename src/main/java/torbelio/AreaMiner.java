package torbelio;

import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

/**
 * PlayerEntityMixin implements this on the player class, so that its merged mineAdditionalBlocks can be
 * called. It sits outside torbelio.mixin, whose classes Mixin refuses to load.
 */
public interface AreaMiner {
    void mineAdditionalBlocks(class_2338 originalPos, class_1799 tool, class_1937 world);
}
