package dev.lukas.backpacksplus.platform;

import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

/**
 * Loader services the common code needs. The loader's entrypoint installs its implementation
 * before any content class loads.
 */
public interface Platform {

    /** The installed platform. Interface fields are final, so the holder is. */
    AtomicReference<Platform> INSTALLED = new AtomicReference<>();

    static void set(Platform platform) {
        INSTALLED.set(platform);
    }

    static Platform get() {
        return INSTALLED.get();
    }

    /** Folder of the loader's config files. */
    Path configDir();

    <T extends AbstractContainerMenu> MenuType<T> createMenuType(MenuFactory<T> factory);

    /** Sends a payload from the client to the server. */
    void sendToServer(CustomPacketPayload payload);

    /** Builds the client-side menu when the server opens one of this type. */
    interface MenuFactory<T extends AbstractContainerMenu> {
        T create(int containerId, Inventory inventory);
    }
}
