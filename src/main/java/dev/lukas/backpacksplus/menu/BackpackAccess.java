package dev.lukas.backpacksplus.menu;

import dev.lukas.backpacksplus.content.BackpackItem;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public record BackpackAccess(int inventorySlot) {

    /** The backpack item stack this access refers to, as resolved on the given player's side. */
    public ItemStack resolve(Player player) {
        // Out-of-range slots and non-backpack items both give EMPTY, so callers only need one
        // isEmpty check.
        if (inventorySlot < 0 || inventorySlot >= player.getInventory().getContainerSize()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = player.getInventory().getItem(inventorySlot);
        return stack.getItem() instanceof BackpackItem ? stack : ItemStack.EMPTY;
    }
}
