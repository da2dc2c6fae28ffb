package dev.lukas.backpacksplus.config;

import java.util.Properties;
import java.util.function.Consumer;

/**
 * The server settings. {@link #parse} turns the {@code properties} file into them; {@link #DEFAULTS} is
 * what a fresh install or a broken file falls back to.
 *
 * @param magnetRange how far the magnet reaches, in blocks
 * @param magnetSpeed how fast items fly toward the player, in blocks per tick
 * @param magnetIntervalTicks how often the magnet looks for new items
 *
 * @param feedingHungerThreshold the food bar has 20 points; feeding only starts at this value or below
 * @param feedingIntervalTicks how often the backpack is checked for food, in ticks
 */
public record ConfigValues(
		boolean allowNesting,
		boolean pickupEnabled,
		boolean magnetEnabled,
		boolean feedingEnabled,
		double magnetRange,
		double magnetSpeed,
		int magnetIntervalTicks,
		int feedingHungerThreshold,
		int feedingIntervalTicks) {

	/**
	 * These must match the values written in BackpackConfig's default file.
	 */
	public static final ConfigValues DEFAULTS = new ConfigValues(false, true, true, true, 6.0, 0.35, 2, 14, 20);

	/**
	 * Each key is read on its own, so one bad entry resets only that entry. A missing key silently
	 * takes its default, while an invalid one logs a warning.
	 */
	public static ConfigValues parse(Properties props, Consumer<String> warn) {
		ConfigValues d = DEFAULTS;
		// Integer settings are parsed as doubles and then cut toward zero, so magnetIntervalTicks
		// = 2.9 becomes 2 without a warning.
		return new ConfigValues(
				bool(props, "allowNesting", d.allowNesting, warn),
				bool(props, "pickupEnabled", d.pickupEnabled, warn),
				bool(props, "magnetEnabled", d.magnetEnabled, warn),
				bool(props, "feedingEnabled", d.feedingEnabled, warn),
				number(props, "magnetRange", d.magnetRange, 1.0, 16.0, warn),
				number(props, "magnetSpeed", d.magnetSpeed, 0.05, 1.0, warn),
				(int) number(props, "magnetIntervalTicks", d.magnetIntervalTicks, 1, 20, warn),
				(int) number(props, "feedingHungerThreshold", d.feedingHungerThreshold, 1, 19, warn),
				(int) number(props, "feedingIntervalTicks", d.feedingIntervalTicks, 5, 200, warn));
	}

	/**
	 * Case and surrounding spaces are ignored, so " TRUE " reads as true. Anything else warns and
	 * keeps the default.
	 */
	private static boolean bool(Properties p, String key, boolean def, Consumer<String> warn) {
		String raw = p.getProperty(key);
		if (raw == null) return def;
		raw = raw.trim();
		if (raw.equalsIgnoreCase("true")) return true;
		if (raw.equalsIgnoreCase("false")) return false;
		warn.accept(key + " must be true or false, got '" + raw + "'; using " + def);
		return def;
	}

	private static double number(Properties p, String key, double def, double min, double max, Consumer<String> warn) {
		String raw = p.getProperty(key);
		if (raw == null) return def;
		try {
			double value = Double.parseDouble(raw.trim());
			// parseDouble accepts "NaN" and "Infinity", and NaN would also slip past the range
			// check, so both are treated as not a number.
			if (Double.isNaN(value) || Double.isInfinite(value)) throw new NumberFormatException();
			// Out-of-range values are clamped, not reset: magnetRange = 40 becomes 16.0.
			if (value < min || value > max) {
				double clamped = Math.max(min, Math.min(max, value));
				warn.accept(key + " must be between " + min + " and " + max + ", got " + raw.trim()
						+ "; using " + clamped);
				return clamped;
			}
			return value;
		} catch (NumberFormatException e) {
			warn.accept(key + " is not a number: '" + raw.trim() + "'; using " + def);
			return def;
		}
	}
}
