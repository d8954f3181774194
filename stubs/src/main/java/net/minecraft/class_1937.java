// Stand-in for Minecraft's world: block states by position and the stacks dropped.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_1799> drops = new ArrayList<>();
    private final class_5819 random = new class_5819();

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        // This returns true even when the state is unchanged; Minecraft returns false when nothing
        // changes.
        blocks.put(pos, state);
        return true;
    }

    public class_5819 method_8409() {
        return random;
    }
}
