package dev.lukas.backpacksplus.content;

import dev.lukas.backpacksplus.BackpacksPlus;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;

/**
 * The five backpack tiers. Size, upgrade slots and colours are keyed off this enum.
 */
public enum BackpackTier {
	/**
	 * The arguments are columns, rows, upgrade slots, default colour and bar accent. The sizes
	 * come to 18, 27, 36, 54 and 72 slots, as the default config file states.
	 */
	LEATHER(9, 2, 1, 0x9C6B43, 0x8B5A2B),
	IRON(9, 3, 1, 0x8E959C, 0xD8D8D8),
	GOLD(9, 4, 2, 0xD9A441, 0xFCEE4B),
	DIAMOND(9, 6, 3, 0x3FB5B0, 0x4AEDD9),
	NETHERITE(12, 6, 3, 0x4A3F44, 0x6A5F66);

	/** Number of filter slots. */
	public static final int FILTER_SLOTS = 5;

	private final int columns;
	private final int rows;
	private final int upgradeSlots;
	private final int defaultColor;
	private final int accent;

	BackpackTier(int columns, int rows, int upgradeSlots, int defaultColor, int accent) {
		this.columns = columns;
		this.rows = rows;
		this.upgradeSlots = upgradeSlots;
		this.defaultColor = defaultColor;
		this.accent = accent;
	}

	public int columns() {
		return columns;
	}

	public int rows() {
		return rows;
	}

	public int size() {
		return columns * rows;
	}

	public int upgradeSlots() {
		return upgradeSlots;
	}

	/** Default colour of the tier. */
	public int defaultColor() {
		return defaultColor;
	}

	/** Colour of the item bar that shows how full the pack is. */
	public int accent() {
		return accent;
	}

	public String id() {
		// Locale.ROOT keeps IRON and DIAMOND from lower-casing to a dotless i under a Turkish
		// locale. Item, menu and texture ids all come from the constant name, so renaming a
		// constant changes existing ids.
		return name().toLowerCase(Locale.ROOT);
	}

	/** Registry name of the backpack item, e.g. {@code diamond_backpack}. */
	public String itemName() {
		return id() + "_backpack";
	}

	/** Entity texture of the tier. */
	public ResourceLocation entityTexture() {
		return BackpacksPlus.id("textures/entity/backpack/" + id() + ".png");
	}
}
