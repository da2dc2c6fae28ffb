// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

/**
 * Lacks Minecraft's slot, carried and data change callbacks.
 */
public interface ContainerSynchronizer {
    void sendInitialData(AbstractContainerMenu menu, NonNullList<ItemStack> items, ItemStack carried, int[] data);
}
