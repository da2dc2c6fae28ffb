package dev.lukas.backpacksplus.content;

import net.minecraft.world.item.Item;

/**
 * An upgrade item. It does nothing by itself; installed in a backpack's upgrade slot, it switches on
 * its {@link Upgrade}.
 */
public class UpgradeItem extends Item {

	private final Upgrade upgrade;

	public UpgradeItem(Upgrade upgrade, Properties properties) {
		super(properties);
		this.upgrade = upgrade;
	}

	public Upgrade upgrade() {
		return upgrade;
	}
}
