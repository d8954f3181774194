// Stand-in for Fabric API's client networking. The connection is set by the stand-in host.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

public final class ClientPlayNetworking {
    public static ServerPlayNetworking.Context connection;

    public static void send(class_8710 payload) {
        class_9129 buf = new class_9129();
        PayloadTypeRegistry.playC2S().<class_8710>codec(payload.method_56479()).encoder().accept(buf, payload);
        ServerPlayNetworking.receive(payload.method_56479(), buf, connection);
    }
}
