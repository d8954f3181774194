// Stand-in for Minecraft's key binding.
package net.minecraft;

public class class_304 {
    public final int code;
    private final String translationKey;
    private final String category;
    private int timesPressed;

    /**
     * The input type is ignored here; Minecraft builds the bound key from type and code.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
    }

    /** The stand-in host's key press. */
    public void press() {
        timesPressed++;
    }

    public boolean method_1436() {
        if (timesPressed == 0)
            return false;
        timesPressed--;
        return true;
    }

    @Override
    public String toString() {
        return class_2561.method_43471(translationKey) + " (" + class_2561.method_43471(category) + ")";
    }
}
