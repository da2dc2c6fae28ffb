// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.food.FoodProperties.PossibleEffect;

/** The vanilla items that the mod's data files and tests name. */
public final class Items {
    public static final Item AIR = item("air");
    public static final Item LEATHER = item("leather");
    public static final Item STRING = item("string");
    public static final Item IRON_INGOT = item("iron_ingot");
    public static final Item GOLD_INGOT = item("gold_ingot");
    public static final Item DIAMOND = item("diamond");
    public static final Item NETHERITE_INGOT = item("netherite_ingot");
    public static final Item BOWL = item("bowl");
    public static final Item BREAD = food("bread", 5, false, null);
    public static final Item COOKED_BEEF = food("cooked_beef", 8, false, null);
    public static final Item MUSHROOM_STEW = food("mushroom_stew", 6, false, null, BOWL);
    public static final Item ROTTEN_FLESH = food("rotten_flesh", 4, false, new PossibleEffect(new MobEffectInstance(MobEffects.HUNGER, 600)));
    /**
     * Gets no regeneration or absorption effect here, unlike vanilla.
     */
    public static final Item GOLDEN_APPLE = food("golden_apple", 4, true, null);

    private static Item item(String name) { return register(name, new Item.Properties()); }

    private static Item food(String name, int nutrition, boolean alwaysEdible, PossibleEffect effect, Item... leftover) {
        // Saturation is always nutrition times 1.2, matching vanilla only where its modifier is
        // 0.6, as for bread (5 gives 6.0); cooked beef gets 9.6 here against vanilla's 12.8.
        return register(name, new Item.Properties().food(new FoodProperties(nutrition, nutrition * 1.2f, alwaysEdible,
                Optional.ofNullable(leftover.length > 0 ? new ItemStack(leftover[0]) : null), effect == null ? List.of() : List.of(effect))));
    }

    private static Item register(String name, Item.Properties properties) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), new Item(properties));
    }
}
