// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.networking.v1;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class ClientPlayNetworking {
    public static void send(CustomPacketPayload payload) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.gameMode == null) throw new IllegalStateException("Cannot send packets when not in game!");
        StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload> codec = PayloadTypeRegistry.playC2S().codec(payload.type());
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        codec.encode(buf, payload);
        // Encodes the payload, decodes it and hands it to the server at once in-process, unlike
        // Fabric API, which sends it over the connection.
        ServerPlayNetworking.receive(mc.gameMode.server, codec.decode(buf));
    }
}
