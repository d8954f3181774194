/*
 * Checks what starting the mod registers: the pickaxe under its identifier, and a single stack of
 * it in the Tools tab.
 */
package torbelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void registersThePickaxeAndPutsItInTheToolsTab() {
        // There is no Host.fresh here; the test relies on the mod having started once when Host
        // loaded.
        List<class_1799> tab = Host.GAME.toolsTab();
        assertSame(DeveloperPickaxe.DEVELOPER_PICKAXE_ITEM,
                class_7923.field_41178.method_10223(class_2960.method_60655("developer-pickaxe-6aqrff6m", "torbelio")));
        assertEquals(1, tab.size());
        assertSame(DeveloperPickaxe.DEVELOPER_PICKAXE_ITEM, tab.get(0).method_7909());
    }
}
