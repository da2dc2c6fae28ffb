// Stand-in for Minecraft 1.21.1.
package net.minecraft.core.component;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.DyedItemColor;

public final class DataComponents {
    /**
     * Builds FOOD with no persistent codec, unlike Minecraft, which saves food data with the
     * stack.
     */
    public static final DataComponentType<FoodProperties> FOOD = register("food", DataComponentType.<FoodProperties>builder().build());
    public static final DataComponentType<DyedItemColor> DYED_COLOR = register("dyed_color", DataComponentType.<DyedItemColor>builder().persistent(DyedItemColor.CODEC).build());

    private static <T> DataComponentType<T> register(String name, DataComponentType<T> type) {
        return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, ResourceLocation.withDefaultNamespace(name), type);
    }
}
