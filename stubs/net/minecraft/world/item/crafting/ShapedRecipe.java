// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.HolderLookup;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ShapedRecipe {

    final ShapedRecipePattern pattern;
    final ItemStack result;

    public ShapedRecipe(String group, CraftingBookCategory category, ShapedRecipePattern pattern, ItemStack result) {
        this.pattern = pattern;
        this.result = result;
    }

    public boolean matches(CraftingInput input, Level level) { return pattern.matches(input); }

    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) { return result.copy(); }

    public RecipeSerializer<?> getSerializer() { return RecipeSerializer.SHAPED_RECIPE; }

    public static class Serializer implements RecipeSerializer<ShapedRecipe> {

        private static ShapedRecipe create(ShapedRecipePattern pattern, ItemStack result) {
            return new ShapedRecipe("", CraftingBookCategory.MISC, pattern, result);
        }

        @Override
        public MapCodec<ShapedRecipe> codec() {
            return RecordCodecBuilder.mapCodec(inst -> inst.group(ShapedRecipePattern.MAP_CODEC.forGetter(r -> r.pattern),
                    ItemStack.STRICT_CODEC.fieldOf("result").forGetter(r -> r.result)).apply(inst, Serializer::create));
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, ShapedRecipe> streamCodec() {
            return StreamCodec.composite(ShapedRecipePattern.STREAM_CODEC, r -> r.pattern, ItemStack.STREAM_CODEC, r -> r.result, Serializer::create);
        }
    }
}
