/*
 * Changes the player's harvest and mining-speed checks whenever the main hand holds the developer
 * pickaxe, and supplies the area-mining step that breaks the 9x9 square around a position. All
 * settings come from DeveloperPickaxeItem's static readers. A block reported by isUnobtainable is
 * excluded unless allow_unobtainable is on.
 */
package torbelio.mixin;

import torbelio.AreaMiner;
import torbelio.DeveloperPickaxe;
import torbelio.item.DeveloperPickaxeItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public class PlayerEntityMixin implements AreaMiner {

    // Allow Developer Pickaxe to harvest blocks based on settings
    @Inject(method = "method_7305", at = @At("HEAD"), cancellable = true)
    private void allowDeveloperPickaxeHarvest(class_2680 state, CallbackInfoReturnable<Boolean> cir) {
        // Inside a mixin, this is the class_1657 instance it is applied to; the Object cast is
        // what lets Java accept the cast.
        class_1657 player = (class_1657)(Object)this;
        class_1799 mainHand = player.method_6047();

        // Only the main hand is checked; with any other item the injection sets nothing and the
        // original method runs.
        if (mainHand.method_7909() == DeveloperPickaxe.DEVELOPER_PICKAXE_ITEM) {
            boolean allowUnobtain = DeveloperPickaxeItem.allowsUnobtainable(mainHand);
            if (!allowUnobtain && DeveloperPickaxeItem.isUnobtainable(state)) {
                cir.setReturnValue(false);
                return;
            }
            // For the pickaxe, every block not excluded above is reported harvestable, and the
            // original check is cancelled.
            cir.setReturnValue(true);
        }
    }

    // Modify mining speed based on settings
    @Inject(method = "method_7351", at = @At("RETURN"), cancellable = true)
    private void modifyDeveloperPickaxeSpeed(class_2680 state, CallbackInfoReturnable<Float> cir) {
        class_1657 player = (class_1657)(Object)this;
        class_1799 mainHand = player.method_6047();

        // The injection runs at RETURN, so the original speed has already been computed; for other
        // items it is left untouched.
        if (mainHand.method_7909() == DeveloperPickaxe.DEVELOPER_PICKAXE_ITEM) {
            // Check for insta-mine
            if (DeveloperPickaxeItem.hasInstaMine(mainHand)) {
                boolean allowUnobtain = DeveloperPickaxeItem.allowsUnobtainable(mainHand);
                if (!allowUnobtain && DeveloperPickaxeItem.isUnobtainable(state)) {
                    // Returning without setting a value keeps the original speed, so a disallowed
                    // unobtainable block does not get 1000.
                    return;
                }
                cir.setReturnValue(1000.0f);
            } else {
                // Replaces the original result with the item's own speed, for example 35 at
                // efficiency 5.
                cir.setReturnValue(mainHand.method_7909().method_58404(mainHand, state));
            }
        }
    }

    public void mineAdditionalBlocks(class_2338 originalPos, class_1799 tool, class_1937 world) {
        // Only runs for a class_3218 world, since the fortune branch needs it as serverWorld for
        // method_9609.
        if (!(world instanceof class_3218 serverWorld)) {
            return;
        }

        if (!DeveloperPickaxeItem.hasAreaMining(tool)) {
            return;
        }

        class_1657 player = (class_1657)(Object)this;
        class_2350 facing = player.method_5735();
        class_2350.class_2351 axis = facing.method_10166();

        List<class_2338> blocksToMine = new ArrayList<>();

        // Offsets from -4 to 4 on two axes give 81 positions; skipping the centre leaves 80 for
        // this method to handle.
        for (int x = -4; x <= 4; x++) {
            for (int y = -4; y <= 4; y++) {
                class_2338 targetPos;

                // For axis field_11048 the square spans y and z with x fixed; for any other axis
                // it spans x and y with z fixed.
                if (axis == class_2350.class_2351.field_11048) {
                    targetPos = originalPos.method_10069(0, y, x);
                } else {
                    targetPos = originalPos.method_10069(x, y, 0);
                }

                if (targetPos.equals(originalPos)) {
                    continue;
                }
                blocksToMine.add(targetPos);
            }
        }

        for (class_2338 pos : blocksToMine) {
            class_2680 state = world.method_8320(pos);

            if (state.method_26215()) {
                continue;
            }

            // With insta-mine on, the player's harvest check is not consulted, except that a
            // disallowed unobtainable block is still skipped.
            if (!player.method_7305(state) && (!DeveloperPickaxeItem.hasInstaMine(tool)
                    || !DeveloperPickaxeItem.allowsUnobtainable(tool) && DeveloperPickaxeItem.isUnobtainable(state))) {
                continue;
            }

            // Silk touch takes precedence over fortune, and it drops one stack of the block's own
            // item without calling method_9576.
            if (DeveloperPickaxeItem.hasSilkTouch(tool)) {
                class_2248.method_9577(world, pos, new class_1799(state.method_26204()));
            } else if (DeveloperPickaxeItem.hasFortune(tool)) {
                // Run the block's break logic, then drop its stacks multiplied
                state.method_26204().method_9576(world, pos, state, player);

                List<class_1799> drops = class_2248.method_9609(state, serverWorld, pos, null, player, tool);

                for (class_1799 drop : drops) {
                    // Apply fortune bonus
                    int bonus = world.method_8409().method_43048(4) + 1; // Fortune III
                    drop.method_7939(drop.method_7947() * bonus);
                    class_2248.method_9577(world, pos, drop);
                }
            } else {
                state.method_26204().method_9576(world, pos, state, player);
                class_2248.method_9511(state, world, pos, null, player, tool);
            }

            // Runs for every position that was not skipped, after the chosen drop branch, while
            // the local state still holds the block as it was.
            world.method_8501(pos, class_2246.field_10124.method_9564());
        }
    }
}
