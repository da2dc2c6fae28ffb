// Stand-in for Fabric Loader.
package net.fabricmc.loader.api;

import java.nio.file.Path;

/**
 * The game directory is the working directory, or the system property fabric.gameDir when the
 * launcher sets one; config files live in its config folder.
 */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() { return INSTANCE; }
    public Path getConfigDir() { return Path.of(System.getProperty("fabric.gameDir", ".")).toAbsolutePath().resolve("config"); }
}
