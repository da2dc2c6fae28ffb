/*
 * Connects the shared backpack code to Fabric on both server and client. It installs the Fabric
 * platform first, then registers all content through the vanilla registries and runs the
 * post-registration hook. It also wires the serverbound open-backpack packet, the commands and a
 * per-player tick at the end of every server tick.
 */
package dev.lukas.backpacksplus.fabric;

import dev.lukas.backpacksplus.BackpacksPlus;
import dev.lukas.backpacksplus.command.BackpackCommands;
import dev.lukas.backpacksplus.content.ModContent;
import dev.lukas.backpacksplus.content.Registrar;
import dev.lukas.backpacksplus.logic.BackpackLogic;
import dev.lukas.backpacksplus.network.OpenBackpackPayload;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public class BackpacksPlusFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        // The platform is set before registerAll, so any platform use during registration already
        // has the Fabric implementation.
        BackpacksPlus.init(new FabricPlatform());

        ModContent.registerAll(new Registrar() {
            @Override
            public <T> void register(Registry<T> registry, ResourceLocation id, T value) {
                // Each entry is written straight into the given vanilla registry as it arrives.
                Registry.register(registry, id, value);
            }
        });
        // Runs only after registerAll returns, so every entry it might look up is already in
        // place.
        ModContent.afterRegistration();

        PayloadTypeRegistry.playC2S().register(OpenBackpackPayload.TYPE, OpenBackpackPayload.STREAM_CODEC);
        // The handler gets only the sending player, so payload fields play no part in what
        // happens.
        ServerPlayNetworking.registerGlobalReceiver(OpenBackpackPayload.TYPE,
                (payload, context) -> OpenBackpackPayload.handle(context.player()));
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                BackpackCommands.register(dispatcher));

        // Every online player gets the magnet step and then the feeding step, once per server
        // tick.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            server.getPlayerList().getPlayers().forEach(player -> {
                BackpackLogic.tickMagnet(player);
                BackpackLogic.tickFeeding(player);
            });
        });
    }
}
