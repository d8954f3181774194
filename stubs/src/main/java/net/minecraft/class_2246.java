// Stand-in for Minecraft's blocks: air, stone and the ones the mod names.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air");
    public static final class_2248 field_10340 = new class_2248("stone");
    /**
     * These blocks have no hardness here, so bedrock and the others differ from stone only by
     * identity, unlike Minecraft's unbreakable blocks.
     */
    public static final class_2248 field_9987 = new class_2248("bedrock");
    public static final class_2248 field_10027 = new class_2248("end_portal");
    public static final class_2248 field_10398 = new class_2248("end_portal_frame");
    public static final class_2248 field_38420 = new class_2248("reinforced_deepslate");
    public static final class_2248 field_10499 = new class_2248("barrier");
    public static final class_2248 field_10525 = new class_2248("command_block");
    public static final class_2248 field_10395 = new class_2248("chain_command_block");
    public static final class_2248 field_10263 = new class_2248("repeating_command_block");
    public static final class_2248 field_10465 = new class_2248("structure_block");
    public static final class_2248 field_16540 = new class_2248("jigsaw");
}
