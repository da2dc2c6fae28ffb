// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.crafting;

public enum CraftingBookCategory {
    EQUIPMENT,
    MISC
}
