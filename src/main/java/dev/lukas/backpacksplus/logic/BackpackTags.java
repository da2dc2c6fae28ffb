package dev.lukas.backpacksplus.logic;

import dev.lukas.backpacksplus.BackpacksPlus;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

/** Item tags of the mod. */
public final class BackpackTags {

    /** Foods the feeding upgrade must never eat. */
    public static final TagKey<Item> FEEDING_BLACKLIST = TagKey.create(
        Registries.ITEM, BackpacksPlus.id("feeding_blacklist"));

    /**
     * Tag key only. Its members come from the loaded data pack tag file under the mod's namespace.
     */
    public static final TagKey<Item> BACKPACKS = TagKey.create(
        Registries.ITEM, BackpacksPlus.id("backpacks"));

    private BackpackTags() {}
}
