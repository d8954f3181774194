/*
 * Defines a configurable tool item whose behaviour is driven by a settings compound stored on each
 * stack: six on/off flags and an integer efficiency level. method_7854 seeds a new stack with
 * every flag off and efficiency 5. The static readers return those same defaults when a stack has
 * no data or lacks a key. updateSetting changes one key while keeping the others. The mining-speed
 * override, the tooltip and PlayerEntityMixin all read the settings only through these readers.
 */
package torbelio.item;

import torbelio.DeveloperPickaxe;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class DeveloperPickaxeItem extends class_1792 {
    private static final float EXTRA_DAMAGE = 4.0f;

    private static final float ATTACK_SPEED = -2.8f;

    public DeveloperPickaxeItem(class_1792.class_1793 settings) {
        super(settings
                .method_66330(DeveloperPickaxe.DEVELOPER_TOOL_MATERIAL, EXTRA_DAMAGE, ATTACK_SPEED)
                .method_7895(9999)
        );
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    @Override
    public class_1799 method_7854() {
        // Efficiency starts at 5 and every flag starts false, the same values the readers fall
        // back to, so a stack built here behaves the same as one carrying no data.
        class_1799 stack = new class_1799(this);
        class_2487 nbt = new class_2487();
        nbt.method_10556("fortune", false);
        nbt.method_10569("efficiency", 5);
        nbt.method_10556("silktouch", false);
        nbt.method_10556("area_mining", false);
        nbt.method_10556("insta_mine", false);
        nbt.method_10556("vein_mine", false);
        nbt.method_10556("allow_unobtainable", false);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        return stack;
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        // Returns field_5811 for either hand without touching the world, the player or the stack.
        return class_1269.field_5811;
    }

    @Override
    public boolean method_58405(class_1799 stack, class_2680 state) {
        // Returns true for every state, so the block never restricts this check; what actually
        // limits harvesting is the mixin's harvest injection.
        return true;
    }

    @Override
    public float method_58404(class_1799 stack, class_2680 state) {
        class_9279 customData = stack.method_58694(class_9334.field_49628);
        // A stack with no custom data reads from an empty compound, so it falls back to the same
        // values as a fresh one.
        class_2487 nbt = customData != null ? customData.method_57461() : new class_2487();

        // Insta-mine is tested before efficiency is read, so with it on the speed is 1000 whatever
        // the efficiency level.
        if (nbt.method_10577("insta_mine").orElse(false)) {
            return 1000.0f;
        }

        float baseSpeed = 9.0f;
        // A compound without an efficiency key falls back to 5, the same default
        // getEfficiencyLevel uses.
        int efficiency = nbt.method_10550("efficiency").orElse(5);
        // Speed grows with the square of the level. Efficiency 5 gives 9 + 26 = 35, and
        // efficiency 0 gives 10.
        return baseSpeed + (efficiency * efficiency + 1);
    }

    /**
     * Each flag reader follows the same pattern: it looks up one key, and returns false when the
     * stack has no custom data or the key is absent.
     */
    public static boolean hasAreaMining(class_1799 stack) {
        class_9279 customData = stack.method_58694(class_9334.field_49628);
        if (customData != null) {
            class_2487 nbt = customData.method_57461();
            return nbt.method_10577("area_mining").orElse(false);
        }
        return false;
    }

    public static boolean hasVeinMine(class_1799 stack) {
        class_9279 customData = stack.method_58694(class_9334.field_49628);
        if (customData != null) {
            class_2487 nbt = customData.method_57461();
            return nbt.method_10577("vein_mine").orElse(false);
        }
        return false;
    }

    public static boolean allowsUnobtainable(class_1799 stack) {
        class_9279 customData = stack.method_58694(class_9334.field_49628);
        if (customData != null) {
            class_2487 nbt = customData.method_57461();
            return nbt.method_10577("allow_unobtainable").orElse(false);
        }
        return false;
    }

    public static boolean hasInstaMine(class_1799 stack) {
        class_9279 customData = stack.method_58694(class_9334.field_49628);
        if (customData != null) {
            class_2487 nbt = customData.method_57461();
            return nbt.method_10577("insta_mine").orElse(false);
        }
        return false;
    }

    public static boolean hasFortune(class_1799 stack) {
        class_9279 customData = stack.method_58694(class_9334.field_49628);
        if (customData != null) {
            class_2487 nbt = customData.method_57461();
            return nbt.method_10577("fortune").orElse(false);
        }
        return false;
    }

    public static boolean hasSilkTouch(class_1799 stack) {
        class_9279 customData = stack.method_58694(class_9334.field_49628);
        if (customData != null) {
            class_2487 nbt = customData.method_57461();
            return nbt.method_10577("silktouch").orElse(false);
        }
        return false;
    }

    /**
     * Returns true when the state belongs to any of the ten listed blocks; callers only act on
     * this when allowsUnobtainable is false for the tool.
     */
    public static boolean isUnobtainable(class_2680 state) {
        return state.method_27852(class_2246.field_9987) ||
                state.method_27852(class_2246.field_10027) ||
                state.method_27852(class_2246.field_10398) ||
                state.method_27852(class_2246.field_38420) ||
                state.method_27852(class_2246.field_10499) ||
                state.method_27852(class_2246.field_10525) ||
                state.method_27852(class_2246.field_10395) ||
                state.method_27852(class_2246.field_10263) ||
                state.method_27852(class_2246.field_10465) ||
                state.method_27852(class_2246.field_16540);
    }

    /**
     * Returns 5 whether the custom data or the key is missing, which keeps the tooltip figure in
     * line with the speed method_58404 computes.
     */
    public static int getEfficiencyLevel(class_1799 stack) {
        class_9279 customData = stack.method_58694(class_9334.field_49628);
        if (customData != null) {
            class_2487 nbt = customData.method_57461();
            return nbt.method_10550("efficiency").orElse(5);
        }
        return 5;
    }

    /**
     * Reads the current compound, or a new one if the stack has none, and changes only the named
     * key, so the other settings survive. For example, updateSetting(stack, "efficiency", 3) gives
     * a speed of 9 + 10 = 19. A value that is neither a Boolean nor an Integer writes nothing.
     */
    public static void updateSetting(class_1799 stack, String key, Object value) {
        class_9279 customData = stack.method_58694(class_9334.field_49628);
        class_2487 nbt = customData != null ? customData.method_57461() : new class_2487();

        if (value instanceof Boolean) {
            nbt.method_10556(key, (Boolean) value);
        } else if (value instanceof Integer) {
            nbt.method_10569(key, (Integer) value);
        }

        // The compound is stored back even when no key changed, because value was of another type.
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    /**
     * Emits three translated description lines and a header, then one line per setting, and after
     * those the conditional extras. Each flag line appends ON styled with field_1060 or OFF styled
     * with field_1061.
     */
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent,
                             Consumer<class_2561> textConsumer, class_1836 type) {
        textConsumer.accept(class_2561.method_43471("item.developer-pickaxe-6aqrff6m.torbelio.tooltip")
                .method_27692(class_124.field_1075));

        textConsumer.accept(class_2561.method_43471("item.developer-pickaxe-6aqrff6m.torbelio.tooltip.durability")
                .method_27692(class_124.field_1060));

        textConsumer.accept(class_2561.method_43471("item.developer-pickaxe-6aqrff6m.torbelio.tooltip.keybind")
                .method_27692(class_124.field_1054));

        textConsumer.accept(class_2561.method_43470("━━━ Current Settings ━━━")
                .method_27695(class_124.field_1080, class_124.field_1067));

        boolean hasFortune = hasFortune(stack);
        textConsumer.accept(class_2561.method_43470("⛏ Fortune III: ")
                .method_10852(class_2561.method_43470(hasFortune ? "ON" : "OFF")
                        .method_27692(hasFortune ? class_124.field_1060 : class_124.field_1061))
                .method_27692(class_124.field_1068));

        boolean hasSilk = hasSilkTouch(stack);
        textConsumer.accept(class_2561.method_43470("\uD83E\uDEB6 Silk Touch: ")
                .method_10852(class_2561.method_43470(hasSilk ? "ON" : "OFF")
                        .method_27692(hasSilk ? class_124.field_1060 : class_124.field_1061))
                .method_27692(class_124.field_1068));

        int efficiency = getEfficiencyLevel(stack);
        textConsumer.accept(class_2561.method_43470("⚡ Efficiency: ")
                .method_10852(class_2561.method_43470(String.valueOf(efficiency))
                        .method_27692(class_124.field_1065))
                .method_27692(class_124.field_1068));

        boolean hasArea = hasAreaMining(stack);
        textConsumer.accept(class_2561.method_43470("⬜ 9x9 Mining: ")
                .method_10852(class_2561.method_43470(hasArea ? "ON" : "OFF")
                        .method_27692(hasArea ? class_124.field_1060 : class_124.field_1061))
                .method_27692(class_124.field_1068));

        boolean hasVein = hasVeinMine(stack);
        textConsumer.accept(class_2561.method_43470("⛓ Vein Mine: ")
                .method_10852(class_2561.method_43470(hasVein ? "ON" : "OFF")
                        .method_27692(hasVein ? class_124.field_1060 : class_124.field_1061))
                .method_27692(class_124.field_1068));

        boolean hasInsta = hasInstaMine(stack);
        textConsumer.accept(class_2561.method_43470("\uD83D\uDCA5 Insta-Mine: ")
                .method_10852(class_2561.method_43470(hasInsta ? "ON" : "OFF")
                        .method_27692(hasInsta ? class_124.field_1060 : class_124.field_1061))
                .method_27692(class_124.field_1068));

        boolean allowUnobtain = allowsUnobtainable(stack);
        textConsumer.accept(class_2561.method_43470("\uD83D\uDEE1 Unobtainables: ")
                .method_10852(class_2561.method_43470(allowUnobtain ? "ON" : "OFF")
                        .method_27692(allowUnobtain ? class_124.field_1060 : class_124.field_1061))
                .method_27692(class_124.field_1068));

        // This line appears only when insta-mine and unobtainables are both on, the one
        // combination under which the mixin gives unobtainable blocks the 1000 speed.
        if (hasInsta && allowUnobtain) {
            textConsumer.accept(class_2561.method_43471("item.developer-pickaxe-6aqrff6m.torbelio.tooltip.bedrock")
                    .method_27695(class_124.field_1064, class_124.field_1056));
        }

        // The debug block appears only when type.method_8035() is true. Its durability figure
        // subtracts method_7919 from method_7936, so 9999 and 10 give "9989/9999".
        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43470("━━━ Debug Info ━━━")
                    .method_27692(class_124.field_1063));
            textConsumer.accept(class_2561.method_43470("Durability: " + (stack.method_7936() - stack.method_7919()) + "/" + stack.method_7936())
                    .method_27692(class_124.field_1080));
            // Passing a null state works here because method_58404 in this class reads only the
            // stack and never the state.
            textConsumer.accept(class_2561.method_43470("Mining Speed: " + method_58404(stack, null))
                    .method_27692(class_124.field_1080));
        }
    }
}
