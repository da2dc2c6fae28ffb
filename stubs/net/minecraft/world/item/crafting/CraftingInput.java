// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public record CraftingInput(int width, int height, List<ItemStack> items) {
    /**
     * Keeps the grid untrimmed; vanilla crops empty border rows and columns.
     */
    public static CraftingInput of(int width, int height, List<ItemStack> items) {
        return new CraftingInput(width, height, items);
    }

    public ItemStack getItem(int index) { return items.get(index); }
    public int size() { return items.size(); }
}
