/*
 * Crafts the next backpack tier from a shaped grid and carries the pack in the grid over into the
 * result. assemble lets the shaped base build the result stack, then copies the backpack component
 * and the dye colour from the first backpack found in the grid. The serializer's map codec and
 * stream codec both rebuild the recipe from the pattern and result alone, so the group is always
 * empty and the category always EQUIPMENT.
 */
package dev.lukas.backpacksplus.recipe;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.lukas.backpacksplus.content.BackpackItem;
import dev.lukas.backpacksplus.content.ModComponents;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.ShapedRecipePattern;

/**
 * Shaped recipe for the next tier. The result keeps what the backpack in the grid carries: its
 * backpack component (contents, upgrades, filter, mode and id) and its dye colour.
 */
public class BackpackUpgradeRecipe extends ShapedRecipe {

    /**
     * Kept beside the base class's copies so that the codecs' getters can read them back when
     * encoding.
     */
    private final ShapedRecipePattern pattern;
    private final ItemStack result;

    public BackpackUpgradeRecipe(ShapedRecipePattern pattern, ItemStack result) {
        // Group and category are fixed here and never read from recipe data.
        super("", CraftingBookCategory.EQUIPMENT, pattern, result);
        this.pattern = pattern;
        this.result = result;
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        // The base builds the output first; only after that are its components overwritten.
        ItemStack out = super.assemble(input, registries);
        // Scans in grid order and stops at the first backpack, so only that stack's data is ever
        // copied.
        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            if (stack.getItem() instanceof BackpackItem) {
                // Setting null removes the component, so an undyed pack gives an undyed result.
                out.set(ModComponents.BACKPACK, stack.get(ModComponents.BACKPACK));
                out.set(DataComponents.DYED_COLOR, stack.get(DataComponents.DYED_COLOR));
                break;
            }
        }
        return out;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return Serializer.INSTANCE;
    }

    /** Reads the pattern, key and result of a shaped recipe. */
    public static final class Serializer implements RecipeSerializer<BackpackUpgradeRecipe> {

        public static final Serializer INSTANCE = new Serializer();

        /**
         * In JSON the pattern's fields sit at the top level of the recipe object next to result,
         * which is the shape ServerTest reads from the recipe files.
         */
        private static final MapCodec<BackpackUpgradeRecipe> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
                ShapedRecipePattern.MAP_CODEC.forGetter(r -> r.pattern),
                ItemStack.STRICT_CODEC.fieldOf("result").forGetter(r -> r.result)
        ).apply(inst, BackpackUpgradeRecipe::new));

        /**
         * Network form in the same order as the constructor takes them: pattern, then result.
         */
        private static final StreamCodec<RegistryFriendlyByteBuf, BackpackUpgradeRecipe> STREAM_CODEC =
                StreamCodec.composite(
                        ShapedRecipePattern.STREAM_CODEC, r -> r.pattern,
                        ItemStack.STREAM_CODEC, r -> r.result,
                        BackpackUpgradeRecipe::new);

        @Override
        public MapCodec<BackpackUpgradeRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, BackpackUpgradeRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
