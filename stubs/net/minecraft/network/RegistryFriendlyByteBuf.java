// Stand-in for Minecraft 1.21.1.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;

/**
 * Carries no RegistryAccess, unlike Minecraft's, which holds one.
 */
public class RegistryFriendlyByteBuf extends DuplicatedByteBuf {
    public RegistryFriendlyByteBuf(ByteBuf source) { super(source); }
}
