// Stand-in for Minecraft's item and its settings.
package net.minecraft;

import java.util.function.Consumer;

public class class_1792 {
    final String translationKey;
    final int maxDamage;

    public class_1792(class_1793 settings) {
        // A missing key gives a null translation key here, where Minecraft's item throws for an
        // unset id.
        this.translationKey = settings.key == null ? null
                : "item." + settings.key.value().namespace() + "." + settings.key.value().path();
        this.maxDamage = settings.maxDamage;
    }

    public boolean method_7886(class_1799 stack) {
        return false;
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    public boolean method_58405(class_1799 stack, class_2680 state) {
        return false;
    }

    public float method_58404(class_1799 stack, class_2680 state) {
        return 1.0f;
    }

    public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent,
                             Consumer<class_2561> textConsumer, class_1836 type) {
    }

    public static class class_1793 {
        int maxCount = 64;
        int maxDamage;
        class_5321<class_1792> key;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        /** A pickaxe of the material: its durability becomes the item's maximum damage. */
        public class_1793 method_66330(class_9886 material, float attackDamage, float attackSpeed) {
            // Attack damage and speed are ignored here and no tool component is set, so the speed
            // and correct-drops checks stay at 1.0 and false.
            return method_7895(material.durability());
        }

        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxCount = 1;
            return this;
        }
    }

    public interface class_9635 {
    }
}
