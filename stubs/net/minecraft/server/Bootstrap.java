// Stand-in for Minecraft 1.21.1.
package net.minecraft.server;

import java.util.Objects;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeSerializer;

public final class Bootstrap {

    private Bootstrap() {
    }

    public static void bootStrap() {
        Objects.requireNonNull(DataComponents.FOOD);
        Objects.requireNonNull(Items.AIR);
        Objects.requireNonNull(RecipeSerializer.SHAPED_RECIPE);
    }
}
