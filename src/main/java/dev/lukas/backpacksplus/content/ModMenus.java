package dev.lukas.backpacksplus.content;

import dev.lukas.backpacksplus.menu.BackpackMenu;
import dev.lukas.backpacksplus.platform.Platform;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.inventory.MenuType;

/** One menu type per tier because the grid size is fixed per type (see {@code BackpackMenu}). */
public final class ModMenus {

	public static final Map<BackpackTier, MenuType<BackpackMenu>> TYPES = new EnumMap<>(BackpackTier.class);

	static {
		for (BackpackTier tier : BackpackTier.values()) {
			TYPES.put(tier, Platform.get().createMenuType(
					(containerId, inv) -> new BackpackMenu(TYPES.get(tier), containerId, inv, tier)));
		}
	}

	private ModMenus() {
	}

	public static MenuType<BackpackMenu> type(BackpackTier tier) {
		return TYPES.get(tier);
	}
}
