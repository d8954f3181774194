/*
 * Client screen for the pickaxe stack it is given. method_25426 lays out seven setting buttons and
 * a close button in one centred column. Each boolean button flips its flag as read from the stack,
 * sends the new value to the server as a PickaxeSettingPayload, writes it into the same local
 * stack and relabels itself. The efficiency button instead cycles a level kept in a field and only
 * sends it. method_25394 draws a title and subtitle over the widgets, and method_25421 keeps the
 * game running while the screen is open.
 */
package torbelio.gui;

import torbelio.item.DeveloperPickaxeItem;
import torbelio.network.PickaxeSettingPayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class DeveloperPickaxeScreen extends class_437 {
    /**
     * Stack handed in by the client tick handler; every boolean read and local write in the button
     * handlers goes to this object.
     */
    private final class_1799 pickaxeStack;
    private class_4185 fortuneButton;
    private class_4185 silkTouchButton;
    private class_4185 areaMiningButton;
    private class_4185 veinMineButton;
    private class_4185 instaMineButton;
    private class_4185 efficiencyButton;
    private class_4185 unobtainableButton;
    /**
     * Level shown on the efficiency button and sent on each click. It is always 1 to 5 after the
     * first click, whatever the stack held.
     */
    private int currentEfficiency;

    public DeveloperPickaxeScreen(class_1799 pickaxeStack) {
        super(class_2561.method_43470("Developer Pickaxe Settings"));
        this.pickaxeStack = pickaxeStack;
        // Efficiency is cached here and advanced locally on each click. The boolean toggles read
        // the stack again on every click, and write their new value into it as they send it.
        this.currentEfficiency = DeveloperPickaxeItem.getEfficiencyLevel(pickaxeStack);
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        // The column starts 80 units above the vertical middle, with a row every 25 units for
        // eight rows. For a 240-high screen startY is 40 and the close button lands at 40 + 25 * 7
        // = 215.
        int centerX = this.field_22789 / 2;
        int startY = this.field_22790 / 2 - 80;
        int buttonWidth = 200;
        int buttonHeight = 20;
        int spacing = 25;

        // Fortune toggle
        fortuneButton = class_4185.method_46430(
                class_2561.method_43470("Fortune III: " + (DeveloperPickaxeItem.hasFortune(pickaxeStack) ? "ON" : "OFF")),
                button -> {
                    // newValue comes from the stack held by this screen, not from the label. The
                    // server's change comes back as a new stack, so this one is updated here too.
                    // The other boolean toggles behave the same way.
                    boolean newValue = !DeveloperPickaxeItem.hasFortune(pickaxeStack);
                    // Example: with Fortune off, the first click sends 1 and stores true, so a
                    // second click reads true and sends 0, even before any reply from the server.
                    ClientPlayNetworking.send(new PickaxeSettingPayload("fortune", newValue ? 1 : 0));
                    DeveloperPickaxeItem.updateSetting(pickaxeStack, "fortune", newValue);
                    button.method_25355(class_2561.method_43470("Fortune III: " + (newValue ? "ON" : "OFF")));
                }).method_46434(centerX - buttonWidth / 2, startY, buttonWidth, buttonHeight).method_46431();
        this.method_37063(fortuneButton);

        // Silk Touch toggle
        silkTouchButton = class_4185.method_46430(
                class_2561.method_43470("Silk Touch: " + (DeveloperPickaxeItem.hasSilkTouch(pickaxeStack) ? "ON" : "OFF")),
                button -> {
                    boolean newValue = !DeveloperPickaxeItem.hasSilkTouch(pickaxeStack);
                    ClientPlayNetworking.send(new PickaxeSettingPayload("silktouch", newValue ? 1 : 0));
                    DeveloperPickaxeItem.updateSetting(pickaxeStack, "silktouch", newValue);
                    button.method_25355(class_2561.method_43470("Silk Touch: " + (newValue ? "ON" : "OFF")));
                }).method_46434(centerX - buttonWidth / 2, startY + spacing, buttonWidth, buttonHeight).method_46431();
        this.method_37063(silkTouchButton);

        // Efficiency toggle (cycles 1-5)
        efficiencyButton = class_4185.method_46430(
                class_2561.method_43470("Efficiency Level: " + currentEfficiency),
                button -> {
                    // Wraps after 5: 3 becomes 4, 5 becomes 1, and a cached value above 5, such as
                    // 7, also restarts at 1.
                    currentEfficiency = currentEfficiency >= 5 ? 1 : currentEfficiency + 1;
                    // Unlike the boolean toggles, nothing is written into pickaxeStack here, so a
                    // newly opened screen reads the level from the stack again.
                    ClientPlayNetworking.send(new PickaxeSettingPayload("efficiency", currentEfficiency));
                    button.method_25355(class_2561.method_43470("Efficiency Level: " + currentEfficiency));
                }).method_46434(centerX - buttonWidth / 2, startY + spacing * 2, buttonWidth, buttonHeight).method_46431();
        this.method_37063(efficiencyButton);

        // Area Mining toggle
        areaMiningButton = class_4185.method_46430(
                class_2561.method_43470("9x9 Mining: " + (DeveloperPickaxeItem.hasAreaMining(pickaxeStack) ? "ON" : "OFF")),
                button -> {
                    boolean newValue = !DeveloperPickaxeItem.hasAreaMining(pickaxeStack);
                    ClientPlayNetworking.send(new PickaxeSettingPayload("area_mining", newValue ? 1 : 0));
                    DeveloperPickaxeItem.updateSetting(pickaxeStack, "area_mining", newValue);
                    button.method_25355(class_2561.method_43470("9x9 Mining: " + (newValue ? "ON" : "OFF")));
                }).method_46434(centerX - buttonWidth / 2, startY + spacing * 3, buttonWidth, buttonHeight).method_46431();
        this.method_37063(areaMiningButton);

        // Unobtainable toggle
        unobtainableButton = class_4185.method_46430(
                class_2561.method_43470("Unobtainables: " + (DeveloperPickaxeItem.allowsUnobtainable(pickaxeStack) ? "ON" : "OFF")),
                button -> {
                    // This setting name must match the server's switch exactly; any other spelling
                    // is dropped there without an error.
                    boolean newValue = !DeveloperPickaxeItem.allowsUnobtainable(pickaxeStack);
                    ClientPlayNetworking.send(new PickaxeSettingPayload("allow_unobtainable", newValue ? 1 : 0));
                    DeveloperPickaxeItem.updateSetting(pickaxeStack, "allow_unobtainable", newValue);
                    button.method_25355(class_2561.method_43470("Unobtainables: " + (newValue ? "ON" : "OFF")));
                }).method_46434(centerX - buttonWidth / 2, startY + spacing * 4, buttonWidth, buttonHeight).method_46431();
        this.method_37063(unobtainableButton);

        // Vein Mining toggle
        veinMineButton = class_4185.method_46430(
                class_2561.method_43470("Vein Mine: " + (DeveloperPickaxeItem.hasVeinMine(pickaxeStack) ? "ON" : "OFF")),
                button -> {
                    boolean newValue = !DeveloperPickaxeItem.hasVeinMine(pickaxeStack);
                    ClientPlayNetworking.send(new PickaxeSettingPayload("vein_mine", newValue ? 1 : 0));
                    DeveloperPickaxeItem.updateSetting(pickaxeStack, "vein_mine", newValue);
                    button.method_25355(class_2561.method_43470("Vein Mine: " + (newValue ? "ON" : "OFF")));
                }).method_46434(centerX - buttonWidth / 2, startY + spacing * 5, buttonWidth, buttonHeight).method_46431();
        this.method_37063(veinMineButton);

        // Insta Mine toggle
        instaMineButton = class_4185.method_46430(
                class_2561.method_43470("Insta-Mine: " + (DeveloperPickaxeItem.hasInstaMine(pickaxeStack) ? "ON" : "OFF")),
                button -> {
                    boolean newValue = !DeveloperPickaxeItem.hasInstaMine(pickaxeStack);
                    ClientPlayNetworking.send(new PickaxeSettingPayload("insta_mine", newValue ? 1 : 0));
                    DeveloperPickaxeItem.updateSetting(pickaxeStack, "insta_mine", newValue);
                    button.method_25355(class_2561.method_43470("Insta-Mine: " + (newValue ? "ON" : "OFF")));
                }).method_46434(centerX - buttonWidth / 2, startY + spacing * 6, buttonWidth, buttonHeight).method_46431();
        this.method_37063(instaMineButton);

        // Close button
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Close"),
                button -> method_25419()).method_46434(centerX - buttonWidth / 4, startY + spacing * 7, buttonWidth / 2, buttonHeight).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // super.method_25394 draws the background, then the widgets.
        super.method_25394(context, mouseX, mouseY, delta);

        // Draw title
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFF);

        // Draw subtitle
        class_2561 subtitle = class_2561.method_43470("Configure your Developer Pickaxe").method_27692(class_124.field_1080);
        // The title at y 20 and the subtitle at y 35 are both centred on half the screen width.
        // They are drawn after the super call, so they sit over the background and widgets.
        context.method_27534(this.field_22793, subtitle, this.field_22789 / 2, 35, 0xAAAAAA);
    }

    @Override
    public boolean method_25421() {
        return false; // Don't pause the game
    }
}
