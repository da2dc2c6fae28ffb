// Stand-in for Minecraft 1.21.1.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;

/** The buffer payloads and synced item data are written to: a netty buffer over the given one. */
@SuppressWarnings("deprecation")
public class RegistryFriendlyByteBuf extends DuplicatedByteBuf {

    public RegistryFriendlyByteBuf(ByteBuf source) { super(source); }
}
