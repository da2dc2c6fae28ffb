// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.component;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;

public record DyedItemColor(int rgb, boolean showInTooltip) {
    /**
     * Reads only the bare-int form; vanilla also reads an object with a tooltip flag.
     */
    public static final Codec<DyedItemColor> CODEC = Codec.INT.xmap(rgb -> new DyedItemColor(rgb, true), DyedItemColor::rgb);

    public static int getOrDefault(ItemStack stack, int defaultValue) {
        DyedItemColor color = stack.get(DataComponents.DYED_COLOR);
        return color != null ? color.rgb() : defaultValue;
    }
}
