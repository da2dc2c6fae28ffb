// Stand-in for Minecraft 1.21.1.
package net.minecraft.server;

import java.util.Objects;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Items;

public final class Bootstrap {
    /**
     * Only loads DataComponents and Items, unlike Minecraft's full setup.
     */
    public static void bootStrap() {
        Objects.requireNonNull(DataComponents.FOOD);
        Objects.requireNonNull(Items.AIR);
    }
}
