package dev.lukas.backpacksplus.config;

import dev.lukas.backpacksplus.BackpacksPlus;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * Loads the server settings from a properties file.
 *
 * <p>An invalid entry writes a warning and falls back to the default or the nearest allowed value
 * instead of breaking the pack.</p>
 */
public final class BackpackConfig {

	/**
	 * Volatile, and only ever replaced by a whole record, so other threads see either the old or
	 * the new config and never a mix.
	 */
	private static volatile ConfigValues values = ConfigValues.DEFAULTS;

	private BackpackConfig() {
	}

	public static ConfigValues get() {
		return values;
	}

	/** Creates the file with all defaults when it does not exist yet, then loads it. */
	public static void load(Path file) {
		try {
			// On the first run the parent folder may not exist yet, so it is created before the
			// defaults are written.
			if (!Files.exists(file)) {
				Files.createDirectories(file.getParent());
				Files.writeString(file, DEFAULT_FILE, StandardCharsets.UTF_8);
			}
			Properties props = new Properties();
			// The file is read as UTF-8 through a Reader. The InputStream overload of
			// Properties.load would decode it as ISO-8859-1.
			try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
				props.load(reader);
			}
			values = ConfigValues.parse(props,
					msg -> BackpacksPlus.LOGGER.warn("Config {}: {}", file.getFileName(), msg));
		} catch (IOException e) {
			// Any read or write error falls back to all defaults, not to the values loaded before.
			BackpacksPlus.LOGGER.error("Could not read {}, using defaults: {}", file, e.toString());
			values = ConfigValues.DEFAULTS;
		}
	}

	/**
	 * This text is written out unchanged on the first run. Keep its values and ranges in step with
	 * ConfigValues.DEFAULTS and parse.
	 */
	private static final String DEFAULT_FILE = """
			# Backpacks+ server settings. The file is read when the game starts.
			# Backpack sizes are fixed per tier (18, 27, 36, 54, 72 slots) so client and server always agree.

			# Allow putting backpacks inside backpacks. Off by default: it enables item-count exploits.
			allowNesting = false

			# Switch individual upgrades off for the whole server.
			pickupEnabled = true
			magnetEnabled = true
			feedingEnabled = true

			# Magnet: range in blocks (1 to 16), pull speed in blocks per tick (0.05 to 1),
			# and how often the magnet looks for items, in ticks (1 to 20).
			magnetRange = 6.0
			magnetSpeed = 0.35
			magnetIntervalTicks = 2

			# Feeding: eats from the backpack when the food bar is at or below this many points (1 to 19, a full bar is 20),
			# checked every N ticks (5 to 200). Only food that cannot hurt and is not "always edible" is used.
			feedingHungerThreshold = 14
			feedingIntervalTicks = 20
			""";
}
