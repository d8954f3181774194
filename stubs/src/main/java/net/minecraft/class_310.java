// Stand-in for Minecraft's client. Its window is 427 x 240 scaled pixels.
package net.minecraft;

public class class_310 {
    public class_746 field_1724;
    public class_437 field_1755;
    final class_327 textRenderer = new class_327();

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null)
            screen.method_25423(this, 427, 240);
    }
}
