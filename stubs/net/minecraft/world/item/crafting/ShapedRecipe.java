// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.crafting;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A shaped crafting recipe; the stand-in reads no vanilla recipes, so each recipe type brings its serializer. */
public abstract class ShapedRecipe {
    private final ShapedRecipePattern pattern;
    private final ItemStack result;

    public ShapedRecipe(String group, CraftingBookCategory category, ShapedRecipePattern pattern, ItemStack result) {
        this.pattern = pattern;
        this.result = result;
    }

    public boolean matches(CraftingInput input, Level level) { return pattern.matches(input); }
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) { return result.copy(); }

    public abstract RecipeSerializer<?> getSerializer();
}
