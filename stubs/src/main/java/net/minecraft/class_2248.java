// Stand-in for Minecraft's block. Every block but air drops one of itself.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2248 {
    private final String name;
    final class_1792 item = new class_1792(new class_1792.class_1793());
    private final class_2680 defaultState = new class_2680(this);

    class_2248(String name) {
        this.name = name;
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    /** The block's own break logic: the stand-in's blocks have none. */
    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
    }

    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        // Dropping only appends to the world's list here; Minecraft spawns an item entity and
        // skips empty stacks.
        world.drops.add(stack);
    }

    public static List<class_1799> method_9609(class_2680 state, class_3218 world, class_2338 pos,
                                                class_2586 blockEntity, class_1297 entity, class_1799 tool) {
        List<class_1799> drops = new ArrayList<>();
        if (!state.method_26215())
            drops.add(new class_1799(state.method_26204()));
        return drops;
    }

    public static void method_9511(class_2680 state, class_1937 world, class_2338 pos,
                                   class_2586 blockEntity, class_1297 entity, class_1799 tool) {
        if (world instanceof class_3218 serverWorld)
            method_9609(state, serverWorld, pos, blockEntity, entity, tool).forEach(stack -> method_9577(world, pos, stack));
    }

    @Override
    public String toString() {
        return name;
    }
}
