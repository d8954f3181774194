// The stand-in host: does Fabric Loader's and the game's part for the mods on the class path, and no more.
// It calls each mod's entry points (main, then client), then plays one player in a small world, a command a line.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_7706;
import net.minecraft.class_746;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.server.MinecraftServer;

public final class Game {
    public final class_310 client = new class_310();
    public final MinecraftServer server = new MinecraftServer();
    public final class_3218 world = new class_3218();
    public final class_3222 player = new class_3222();
    private final Map<String, class_2248> blocks = new TreeMap<>();
    private String modId;

    public static void main(String[] args) throws Exception {
        Game game = new Game();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        System.out.print("> ");
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); System.out.print("> "))
            System.out.print(game.command(line));
    }

    public Game() throws Exception {
        List<JsonObject> mods = Agent.mods();
        for (JsonObject mod : mods) {
            modId = mod.get("id").getAsString();
            InputStream lang = ClassLoader.getSystemResourceAsStream("assets/" + modId + "/lang/en_us.json");
            if (lang != null)
                Agent.read(lang).entrySet().forEach(entry -> class_2561.LANG.put(entry.getKey(), entry.getValue().getAsString()));
        }
        for (String side : List.of("main", "client"))
            for (JsonObject mod : mods)
                if (mod.getAsJsonObject("entrypoints").has(side))
                    for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(side)) {
                        // Each entry must name a class with a no-argument constructor here, and
                        // the method called follows the object's type rather than the side key;
                        // Fabric Loader also takes objects naming an adapter and Class::member
                        // references.
                        Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                        if (entrypoint instanceof ModInitializer initializer)
                            initializer.onInitialize();
                        else
                            ((ClientModInitializer) entrypoint).onInitializeClient();
                    }
        for (Field field : class_2246.class.getFields())
            blocks.put(field.get(null).toString(), (class_2248) field.get(null));
        client.field_1724 = new class_746();
        ClientPlayNetworking.connection = new ServerPlayNetworking.Context(server, player);
    }

    /** The stacks in the Tools tab, made anew as the game makes them when the tab is shown. */
    public List<class_1799> toolsTab() {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).listeners.forEach(listener -> listener.modifyEntries(entries));
        return entries.stacks;
    }

    /** Runs one typed command and returns what it printed. */
    public String command(String line) {
        String[] a = line.trim().split("\\s+");
        StringBuilder out = new StringBuilder();
        try {
            if (client.field_1755 == null && (a[0].equals("screen") || a[0].equals("click")))
                return "no screen open\n";
            switch (a[0]) {
                case "give" -> out.append("holding " + (player.mainHand = toolsTab().get(0)) + "\n");
                case "hold" -> out.append("holding " + (player.mainHand = new class_1799(block(a[1]))) + "\n");
                case "face" -> player.facing = class_2350.valueOf(Map.of("north", "field_11043", "south", "field_11035",
                        "west", "field_11039", "east", "field_11034").get(a[1]));
                case "press" -> {
                    for (class_304 key : KeyBindingHelper.BINDINGS)
                        if (key.code == Character.toUpperCase(a[1].charAt(0))) {
                            key.press();
                            out.append("pressed " + key + "\n");
                        }
                    ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
                }
                case "screen" -> {
                    class_332 context = new class_332();
                    client.field_1755.method_25394(context, 0, 0, 0);
                    context.drawn.values().forEach(text -> out.append(text + "\n"));
                }
                case "click" -> {
                    class_4185 button = client.field_1755.children.stream()
                            .filter(child -> child.method_25369().toString().startsWith(line.trim().substring(6))).findFirst().orElseThrow();
                    button.method_25306();
                    out.append("clicked, now " + button.method_25369() + "\n");
                }
                case "send" -> {
                    class_9129 buf = new class_9129();
                    class_9135.field_48554.encoder().accept(buf, a[1]);
                    class_9135.field_48550.encoder().accept(buf, i(a[2]));
                    ServerPlayNetworking.receive(new class_8710.class_9154<>(class_2960.method_60655(modId, "pickaxe_setting")),
                            buf, ClientPlayNetworking.connection);
                }
                case "tooltip" -> {
                    class_1799 stack = client.field_1724.method_6047();
                    out.append(stack.toString().substring(2) + "\n");
                    stack.method_7909().method_67187(stack, null, null, text -> out.append(text + "\n"), () -> line.endsWith("advanced"));
                }
                case "fill" -> {
                    class_2680 state = block(a[7]).method_9564();
                    for (int x = i(a[1]); x <= i(a[4]); x++)
                        for (int y = i(a[2]); y <= i(a[5]); y++)
                            for (int z = i(a[3]); z <= i(a[6]); z++)
                                world.method_8501(new class_2338(x, y, z), state);
                }
                case "speed" -> out.append("speed " + player.method_7351(block(a[1]).method_9564()) + "\n");
                case "harvest" -> out.append("can harvest " + player.method_7305(block(a[1]).method_9564()) + "\n");
                // Unlike Minecraft, no before-break event fires and the held stack's mining hook
                // never runs, so a tool takes no wear; when the player can harvest, drops come
                // from the static drop call directly rather than through the block's after-break
                // step.
                case "break" -> {
                    class_2338 pos = new class_2338(i(a[1]), i(a[2]), i(a[3]));
                    class_2680 state = world.method_8320(pos);
                    state.method_26204().method_9576(world, pos, state, player);
                    world.method_8501(pos, class_2246.field_10124.method_9564());
                    if (player.method_7305(state))
                        class_2248.method_9511(state, world, pos, null, player, player.method_6047());
                    PlayerBlockBreakEvents.AFTER.listeners.forEach(listener -> listener.afterBlockBreak(world, player, pos, state, null));
                    out.append("broke " + state.method_26204() + "\n");
                }
                case "world" -> out.append("blocks: " + count(world.blocks.values().stream().filter(state -> !state.method_26215())
                        .map(state -> state.method_26204().toString()).toList()) + "\ndrops: " + count(world.drops.stream().map(Object::toString).toList()) + "\n");
                default -> out.append("unknown command: " + a[0] + "\n");
            }
        } catch (RuntimeException error) {
            out.append("error: " + error + "\n");
        }
        // The server runs its tasks, then sends the main-hand stack to the client as a new copy.
        server.runTasks();
        client.field_1724.mainHand = player.mainHand.method_7972();
        return out.toString();
    }

    private class_2248 block(String name) {
        class_2248 block = blocks.get(name);
        if (block == null)
            throw new IllegalArgumentException("no block " + name + "; blocks: " + blocks.keySet());
        return block;
    }

    private static Map<String, Long> count(List<String> names) {
        return names.stream().collect(Collectors.groupingBy(name -> name, TreeMap::new, Collectors.counting()));
    }

    private static int i(String number) {
        return Integer.parseInt(number);
    }
}
