/*
 * Registers the operator-only backpacksplus command with two branches: reload re-reads
 * backpacksplus.properties from the platform config directory through BackpackConfig.load, which
 * replaces the shared settings, and config prints the settings currently returned by
 * BackpackConfig.get.
 */
package dev.lukas.backpacksplus.command;

import com.mojang.brigadier.CommandDispatcher;

import dev.lukas.backpacksplus.config.BackpackConfig;
import dev.lukas.backpacksplus.config.ConfigValues;
import dev.lukas.backpacksplus.platform.Platform;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

/** Operator commands (permission level 2) to reload and show the server config. */
public final class BackpackCommands {

	private BackpackCommands() {
	}

	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.literal("backpacksplus")
				.requires(source -> source.hasPermission(2))
				.then(Commands.literal("reload").executes(context -> {
					// If the file is missing, load writes a default one first; on a read error it
					// logs and falls back to the defaults, so reload does not throw.
					BackpackConfig.load(Platform.get().configDir().resolve("backpacksplus.properties"));
					// The true flag also sends the message to other operators and the server log.
					context.getSource().sendSuccess(
							() -> Component.translatable("commands.backpacksplus.reloaded"), true);
					return 1;
				}))
				.then(Commands.literal("config").executes(context -> {
					// The values are read once, so the printed line comes from a single record
					// even if a reload swaps the settings meanwhile.
					ConfigValues v = BackpackConfig.get();
					context.getSource().sendSuccess(() -> Component.literal(
							"allowNesting=" + v.allowNesting()
									+ ", pickup=" + v.pickupEnabled()
									+ ", magnet=" + v.magnetEnabled()
									+ " (range " + v.magnetRange()
									+ ", speed " + v.magnetSpeed()
									+ ", every " + v.magnetIntervalTicks() + " ticks)"
									+ ", feeding=" + v.feedingEnabled()
									+ " (at " + v.feedingHungerThreshold() + " or less)"), false);
					return 1;
				})));
	}
}
