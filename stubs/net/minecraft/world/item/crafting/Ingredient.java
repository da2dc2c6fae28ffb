// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;

import java.util.function.Predicate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record Ingredient(Item item) implements Predicate<ItemStack> {
    public static final Ingredient EMPTY = new Ingredient(null);
    /**
     * Reads only an object naming one item; vanilla also accepts tags and lists.
     */
    public static final Codec<Ingredient> CODEC = BuiltInRegistries.ITEM.byNameCodec().fieldOf("item").codec().xmap(Ingredient::new, Ingredient::item);

    @Override public boolean test(ItemStack stack) { return item == null ? stack.isEmpty() : stack.getItem() == item; }
}
