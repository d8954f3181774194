// Stand-in for Minecraft's text. Translatable text resolves from LANG, else to its key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public interface class_2561 {
    Map<String, String> LANG = new HashMap<>();

    static class_5250 method_43470(String text) {
        return new class_5250(text, false);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(key, true);
    }
}
