/*
 * Registers the client-to-server settings payload and a receiver that writes a requested setting
 * into the player's held pickaxe. It then registers the pickaxe item, hooks block breaking so that
 * breaks made with it in the main hand call mineAdditionalBlocks, and adds the item to a creative
 * tab. The receiver and the break hook compare held items against DEVELOPER_PICKAXE_ITEM, which is
 * only assigned partway through onInitialize, so they depend on running after initialization
 * finishes.
 */
package torbelio;

import torbelio.item.DeveloperPickaxeItem;
import torbelio.network.PickaxeSettingPayload;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9886;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeveloperPickaxe implements ModInitializer {
	public static final String MOD_ID = "developer-pickaxe-6aqrff6m";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	public static final class_9886 DEVELOPER_TOOL_MATERIAL = class_9886.field_52590;
	/**
	 * Null until onInitialize assigns it the result of registerItem. Every held-item check here
	 * and on the client compares against this reference, so it must hold the registered instance.
	 */
	public static class_1792 DEVELOPER_PICKAXE_ITEM;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Developer Pickaxe Mod!");

		// Register payload type
		PayloadTypeRegistry.playC2S().register(PickaxeSettingPayload.ID, PickaxeSettingPayload.CODEC);

		// Register the network receiver on server
		ServerPlayNetworking.registerGlobalReceiver(PickaxeSettingPayload.ID, (payload, context) -> {
			// The update is queued on the server's executor rather than applied inline, so the
			// stack is changed from the server's own task loop.
			context.server().execute(() -> {
				class_3222 player = context.player();
				if (player == null)
					return;

				class_1799 mainHand = player.method_6047();
				// Only the stack in the main hand when the task runs is touched, and a payload
				// that arrives while anything else is held is dropped.
				if (mainHand.method_7909() != DEVELOPER_PICKAXE_ITEM)
					return;

				// Setting names not listed here match no case and have no effect. For the boolean
				// settings only value 1 means on, and any other value, such as 0 or 2, stores
				// false.
				switch (payload.setting()) {
					case "fortune" ->
						DeveloperPickaxeItem.updateSetting(mainHand, "fortune", payload.value() == 1);
					case "silktouch" ->
						DeveloperPickaxeItem.updateSetting(mainHand, "silktouch", payload.value() == 1);
					case "area_mining" ->
						DeveloperPickaxeItem.updateSetting(mainHand, "area_mining", payload.value() == 1);
					case "insta_mine" ->
						DeveloperPickaxeItem.updateSetting(mainHand, "insta_mine", payload.value() == 1);
					case "vein_mine" ->
						DeveloperPickaxeItem.updateSetting(mainHand, "vein_mine", payload.value() == 1);
					case "efficiency" -> {
						// Levels outside 1 to 5, such as 0 or 6, are ignored and the stored level
						// stays as it was.
						if (payload.value() >= 1 && payload.value() <= 5)
							DeveloperPickaxeItem.updateSetting(mainHand, "efficiency", payload.value());
					}
					case "allow_unobtainable" ->
						DeveloperPickaxeItem.updateSetting(mainHand, "allow_unobtainable", payload.value() == 1);
				}
			});
		});

		// Register item
		class_2960 itemId = class_2960.method_60655(MOD_ID, "torbelio");
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

		DEVELOPER_PICKAXE_ITEM = registerItem(
				itemKey,
				settings -> new DeveloperPickaxeItem(settings.method_7889(1)),
				new class_1792.class_1793().method_63686(itemKey).method_7889(1));

		// Mine the 9x9 area after a block is broken with the pickaxe in the main hand
		PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
			class_1799 mainHand = player.method_6047();
			// The cast requires every player reaching this callback to implement AreaMiner. The
			// check looks only at the held item, not at the settings stored on it.
			if (mainHand.method_7909() == DEVELOPER_PICKAXE_ITEM)
				((AreaMiner) player).mineAdditionalBlocks(pos, mainHand, world);
		});

		// Add item to creative tab
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register((entries) -> {
			entries.method_45421(DEVELOPER_PICKAXE_ITEM);
		});
	}

	/**
	 * Attaches the key to the settings, builds the item through the factory, then registers it
	 * under that key and returns the instance handed back by the registry call, which is the one
	 * callers keep.
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key,
			Function<class_1792.class_1793, T> factory,
			class_1792.class_1793 settings) {
		class_1792.class_1793 idSettings = settings.method_63686(key);
		T item = factory.apply(idSettings);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
