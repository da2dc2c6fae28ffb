/*
 * Builds every backpack and upgrade item once, in the class's static initializer, and keeps the
 * instances in enum-keyed maps. The lookup methods return these same instances for registration,
 * the creative tab and dispenser setup.
 */
package dev.lukas.backpacksplus.content;

import dev.lukas.backpacksplus.data.BackpackData;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.item.Item;

/**
 * The item instances as plain Java objects, created once and registered through {@link Registrar}.
 */
public final class ModItems {

	public static final Map<BackpackTier, BackpackItem> BACKPACKS = new EnumMap<>(BackpackTier.class);
	public static final Map<Upgrade, UpgradeItem> UPGRADES = new EnumMap<>(Upgrade.class);

	static {
		for (BackpackTier tier : BackpackTier.values()) {
			// Each backpack stacks to one and starts with the empty BackpackData, so a fresh stack
			// already carries empty contents.
			Item.Properties props = new Item.Properties()
					.stacksTo(1)
					.component(ModComponents.BACKPACK, BackpackData.EMPTY);
			// Only netherite packs are fire resistant, so only they survive fire and lava as
			// dropped items.
			if (tier == BackpackTier.NETHERITE) {
				props.fireResistant();
			}
			BACKPACKS.put(tier, new BackpackItem(tier, props));
		}
		for (Upgrade upgrade : Upgrade.values()) {
			UPGRADES.put(upgrade, new UpgradeItem(upgrade, new Item.Properties()
					.stacksTo(1)));
		}
	}

	private ModItems() {
	}

	public static BackpackItem backpack(BackpackTier tier) {
		return BACKPACKS.get(tier);
	}

	public static UpgradeItem upgrade(Upgrade upgrade) {
		return UPGRADES.get(upgrade);
	}
}
