// Stand-in for Minecraft's draw context. It keeps the text drawn, top to bottom.
package net.minecraft;

import java.util.Map;
import java.util.TreeMap;

public class class_332 {
    public final Map<Integer, String> drawn = new TreeMap<>();

    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        drawn.merge(y, text.toString(), (a, b) -> a + " | " + b);
    }
}
