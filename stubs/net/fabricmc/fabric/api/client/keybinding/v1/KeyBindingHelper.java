// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.client.KeyMapping;

public final class KeyBindingHelper {
    /**
     * Registers without checking for a repeated binding or name, which Fabric API rejects by
     * throwing.
     */
    public static KeyMapping registerKeyBinding(KeyMapping mapping) {
        KeyMapping.ALL.add(mapping);
        return mapping;
    }
}
