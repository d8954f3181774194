// Stand-in for Minecraft's player. It can harvest anything, at speed 1.
package net.minecraft;

public class class_1657 extends class_1297 {
    public class_1799 mainHand = new class_1799(class_2246.field_10124);
    public class_2350 facing = class_2350.field_11043;

    public class_1799 method_6047() {
        return mainHand;
    }

    /**
     * Facing is a field set from outside here; Minecraft derives it from the player's yaw.
     */
    public class_2350 method_5735() {
        return facing;
    }

    public boolean method_7305(class_2680 state) {
        return true;
    }

    public float method_7351(class_2680 state) {
        return 1.0f;
    }
}
