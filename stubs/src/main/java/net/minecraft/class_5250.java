// Stand-in for Minecraft's mutable text. The text-only host draws no formatting.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String content;
    private final boolean translatable;
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String content, boolean translatable) {
        this.content = content;
        this.translatable = translatable;
    }

    /**
     * Both format methods ignore their arguments here; Minecraft applies the formats to the text's
     * style.
     */
    public class_5250 method_27692(class_124 format) {
        return this;
    }

    public class_5250 method_27695(class_124... formats) {
        return this;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(translatable ? LANG.getOrDefault(content, content) : content);
        siblings.forEach(text::append);
        return text.toString();
    }
}
