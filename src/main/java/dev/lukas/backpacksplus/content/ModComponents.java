package dev.lukas.backpacksplus.content;

import dev.lukas.backpacksplus.data.BackpackData;

import net.minecraft.core.component.DataComponentType;

/**
 * The mod's data components. A backpack is an item that happens to carry one of these.
 */
public final class ModComponents {

	/**
	 * Persistent keeps the contents with the stack when it is saved. networkSynchronized sends
	 * them to clients for the tooltip and the bar.
	 */
	public static final DataComponentType<BackpackData> BACKPACK = DataComponentType.<BackpackData>builder()
			.persistent(BackpackData.CODEC)
			.networkSynchronized(BackpackData.STREAM_CODEC)
			.build();

	private ModComponents() {
	}
}
