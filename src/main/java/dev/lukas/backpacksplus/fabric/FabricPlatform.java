package dev.lukas.backpacksplus.fabric;

import dev.lukas.backpacksplus.platform.Platform;

import java.nio.file.Path;
import java.util.function.Consumer;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

/**
 * Fabric implementation of {@link Platform}. Serverbound packets go through a sender
 * that the client entrypoint installs; without one, sending throws.
 */
public final class FabricPlatform implements Platform {

    /**
     * The default throws so that a send without a client sender fails loudly instead of being
     * dropped. It is volatile so a sender set during client init is seen by any sending thread.
     */
    private static volatile Consumer<CustomPacketPayload> clientSender = payload -> {
        throw new IllegalStateException("not on a client");
    };

    /** Called from the client entrypoint. */
    public static void setClientSender(Consumer<CustomPacketPayload> sender) {
        clientSender = sender;
    }

    @Override
    public Path configDir() {
        return FabricLoader.getInstance().getConfigDir();
    }

    @Override
    public <T extends AbstractContainerMenu> MenuType<T> createMenuType(MenuFactory<T> factory) {
        return new MenuType<>(factory::create, FeatureFlags.VANILLA_SET);
    }

    @Override
    public void sendToServer(CustomPacketPayload payload) {
        // Throws IllegalStateException until setClientSender has run.
        clientSender.accept(payload);
    }
}
