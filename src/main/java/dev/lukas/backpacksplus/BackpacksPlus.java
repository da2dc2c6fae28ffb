/*
 * Gives the mod its namespaced resource ids and its entry point. init installs the platform
 * services first, then loads the config from the platform's config directory.
 */
package dev.lukas.backpacksplus;

import dev.lukas.backpacksplus.config.BackpackConfig;
import dev.lukas.backpacksplus.platform.Platform;

import net.minecraft.resources.ResourceLocation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class BackpacksPlus {

    public static final String MOD_ID = "backpacksplus";
    public static final Logger LOGGER = LoggerFactory.getLogger("Backpacks+");

    private BackpacksPlus() {}

    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }

    /** Installs the given platform services and loads the config from its config directory. */
    public static void init(Platform platform) {
        Platform.set(platform);
        // For example, a config directory of config/ resolves to config/backpacksplus.properties.
        BackpackConfig.load(platform.configDir().resolve(MOD_ID + ".properties"));
    }
}
