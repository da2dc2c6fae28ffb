/*
 * Registers the mod's content through a loader-supplied Registrar: the backpack data component,
 * one item and one menu type per tier, one item per upgrade, the upgrade recipe serializer and the
 * creative tab. The objects come prebuilt from ModComponents, ModItems and ModMenus, so
 * registration only assigns their ids. afterRegistration has to run after registerAll, because it
 * hands the registered backpack items to the dispenser behaviour table.
 */
package dev.lukas.backpacksplus.content;

import dev.lukas.backpacksplus.BackpacksPlus;
import dev.lukas.backpacksplus.recipe.BackpackUpgradeRecipe;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.DispenserBlock;

public final class ModContent {

	/** The creative tab with all backpacks and upgrades. */
	public static final CreativeModeTab TAB = CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0)
			.title(Component.translatable("itemGroup.backpacksplus"))
			.icon(() -> new ItemStack(ModItems.backpack(BackpackTier.DIAMOND)))
			.displayItems((flags, output) -> {
				// The tab lists entries in enum order: all five tiers first, then the upgrades.
				for (BackpackTier tier : BackpackTier.values()) {
					output.accept(ModItems.backpack(tier));
				}
				for (Upgrade upgrade : Upgrade.values()) {
					output.accept(ModItems.upgrade(upgrade));
				}
			})
			.build();

	private ModContent() {
	}

	/** Everything that needs a registry id goes through here. */
	public static void registerAll(Registrar r) {
		// The component type is registered ahead of the backpack items, whose properties carry it
		// by default.
		r.register(BuiltInRegistries.DATA_COMPONENT_TYPE, BackpacksPlus.id("backpack"), ModComponents.BACKPACK);

		for (BackpackTier tier : BackpackTier.values()) {
			r.register(BuiltInRegistries.ITEM, BackpacksPlus.id(tier.itemName()), ModItems.backpack(tier));
			// Menu ids reuse the bare tier id, such as diamond, while the item id is
			// diamond_backpack.
			r.register(BuiltInRegistries.MENU, BackpacksPlus.id(tier.id()), ModMenus.type(tier));
		}
		for (Upgrade upgrade : Upgrade.values()) {
			r.register(BuiltInRegistries.ITEM, BackpacksPlus.id(upgrade.itemName()), ModItems.upgrade(upgrade));
		}

		r.register(BuiltInRegistries.RECIPE_SERIALIZER, BackpacksPlus.id("backpack_upgrade"),
				BackpackUpgradeRecipe.Serializer.INSTANCE);

		r.register(BuiltInRegistries.CREATIVE_MODE_TAB, BackpacksPlus.id("main"), TAB);
	}

	/** Lets dispensers equip backpacks; call once after the items are registered. */
	public static void afterRegistration() {
		for (BackpackTier tier : BackpackTier.values()) {
			// This reuses the armor dispense behaviour, which puts the item into the equipment
			// slot a wearer reports; for backpacks that is the chest slot from getEquipmentSlot.
			DispenserBlock.registerBehavior(ModItems.backpack(tier), ArmorItem.DISPENSE_ITEM_BEHAVIOR);
		}
	}
}
