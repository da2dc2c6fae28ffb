// Stand-in for Minecraft 1.21.1.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final Holder<SoundEvent> ARMOR_EQUIP_LEATHER = Holder.direct(
            new SoundEvent(ResourceLocation.withDefaultNamespace("item.armor.equip_leather")));
}
