// Stand-in for Fabric API's server networking.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    /** A payload arrives from a client: decoded with the codec registered for its id, then handed to its receiver. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(class_8710.class_9154<?> id, class_9129 buf, Context context) {
        buf.bytes.flip();
        T payload = PayloadTypeRegistry.playC2S().<T>codec(id).decoder().apply(buf);
        ((PlayPayloadHandler<T>) RECEIVERS.get(id)).receive(payload, context);
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(MinecraftServer server, class_3222 player) {
    }
}
