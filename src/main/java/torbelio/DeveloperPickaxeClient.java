/*
 * Registers the settings payload for the server-to-client direction and a G key binding. It then
 * checks that binding at the end of every client tick and opens the settings screen when the
 * binding fires while the player holds the pickaxe in the main hand.
 */
package torbelio;

import torbelio.gui.DeveloperPickaxeScreen;
import torbelio.network.PickaxeSettingPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_1799;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class DeveloperPickaxeClient implements ClientModInitializer {
    /**
     * Assigned once in onInitializeClient and read by the tick callback, so it is set before any
     * tick handler uses it.
     */
    private static class_304 openGuiKey;

    @Override
    public void onInitializeClient() {
        // Register payload type
        PayloadTypeRegistry.playS2C().register(PickaxeSettingPayload.ID, PickaxeSettingPayload.CODEC);

        // Register keybinding (G key)
        openGuiKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.torbelio.open_gui",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_G,
                "category.torbelio.controls"));

        // Register tick event to handle keybinding
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (openGuiKey.method_1436() && client.field_1724 != null) {
                class_1799 mainHand = client.field_1724.method_6047();
                if (mainHand.method_7909() == DeveloperPickaxe.DEVELOPER_PICKAXE_ITEM) {
                    // The screen is built around the main-hand stack read on this tick, so its
                    // toggles read and write that object.
                    client.method_1507(new DeveloperPickaxeScreen(mainHand));
                }
            }
        });
    }
}
