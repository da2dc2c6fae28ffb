package dev.lukas.backpacksplus.network;

import dev.lukas.backpacksplus.BackpacksPlus;
import dev.lukas.backpacksplus.logic.PlayerBackpacks;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

/** Sent by the client when the open key is pressed. It carries nothing, so it is written as zero bytes. */
public record OpenBackpackPayload() implements CustomPacketPayload {

    public static final Type<OpenBackpackPayload> TYPE = new Type<>(BackpacksPlus.id("open_backpack"));
    public static final StreamCodec<RegistryFriendlyByteBuf, OpenBackpackPayload> STREAM_CODEC =
            StreamCodec.unit(new OpenBackpackPayload());

    @Override
    public Type<OpenBackpackPayload> type() {
        return TYPE;
    }

    /** Runs on the server for the player who pressed the key. */
    public static void handle(ServerPlayer player) {
        PlayerBackpacks.openFromKey(player);
    }
}
