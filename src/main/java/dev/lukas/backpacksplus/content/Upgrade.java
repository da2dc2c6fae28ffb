package dev.lukas.backpacksplus.content;

import java.util.Locale;

/** An upgrade occupies one of a backpack's upgrade slots and switches a function on. */
public enum Upgrade {
	/**
	 * Constant names become item ids such as magnet_upgrade, so renaming one changes existing
	 * items' ids.
	 */
	PICKUP,
	MAGNET,
	FEEDING;

	public String id() {
		return name().toLowerCase(Locale.ROOT);
	}

	public String itemName() {
		return id() + "_upgrade";
	}
}
