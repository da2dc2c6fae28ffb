package dev.lukas.backpacksplus.fabric;

import dev.lukas.backpacksplus.platform.Platform;

import java.nio.file.Path;
import java.util.function.Consumer;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1703;
import net.minecraft.class_3917;
import net.minecraft.class_7701;
import net.minecraft.class_8710;

/**
 * Fabric implementation of {@link Platform}. Serverbound packets go through a sender
 * that the client entrypoint installs; without one, sending throws.
 */
public final class FabricPlatform implements Platform {

    /**
     * The default throws so that a send without a client sender fails loudly instead of being
     * dropped. It is volatile so a sender set during client init is seen by any sending thread.
     */
    private static volatile Consumer<class_8710> clientSender = payload -> {
        throw new IllegalStateException("not on a client");
    };

    /** Called from the client entrypoint. */
    public static void setClientSender(Consumer<class_8710> sender) {
        clientSender = sender;
    }

    @Override
    public Path configDir() {
        return FabricLoader.getInstance().getConfigDir();
    }

    @Override
    public <T extends class_1703> class_3917<T> createMenuType(MenuFactory<T> factory) {
        return new class_3917<>(factory::create, class_7701.field_40183);
    }

    @Override
    public void sendToServer(class_8710 payload) {
        // Throws IllegalStateException until setClientSender has run.
        clientSender.accept(payload);
    }
}
