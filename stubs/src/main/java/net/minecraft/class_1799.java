// Stand-in for Minecraft's item stack.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    private final class_1792 item;
    private final class_2248 block;
    /**
     * Components start empty here. Minecraft's stack also reads its item's default components, so
     * an unset component comes back null here where the game gives a default.
     */
    private final Map<class_9331<?>, Object> components = new HashMap<>();
    private int count = 1;

    public class_1799(class_1792 item) {
        this.item = item;
        this.block = null;
    }

    public class_1799(class_2248 block) {
        this.item = block.item;
        this.block = block;
    }

    public class_1792 method_7909() {
        return item;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<T> type) {
        return (T) components.get(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<T> type, T value) {
        return (T) components.put(type, value);
    }

    public int method_7936() {
        return item.maxDamage;
    }

    /** Nothing in the stand-in host wears a tool down. */
    public int method_7919() {
        return 0;
    }

    public int method_7947() {
        return count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    /** Copy, as the server sends a stack to the client. */
    public class_1799 method_7972() {
        class_1799 copy = block != null ? new class_1799(block) : new class_1799(item);
        copy.components.putAll(components);
        copy.count = count;
        return copy;
    }

    @Override
    public String toString() {
        return count + " " + (block != null ? block : class_2561.method_43471(item.translationKey));
    }
}
