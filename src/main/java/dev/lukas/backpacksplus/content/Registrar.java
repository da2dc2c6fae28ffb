package dev.lukas.backpacksplus.content;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

/**
 * Loader-independent registration.
 *
 * <p>Values are registered fully built, so there is no deferred supplier. The loader-specific
 * registration is hidden behind this interface.</p>
 */
public interface Registrar {

	<T> void register(Registry<T> registry, ResourceLocation id, T value);
}
