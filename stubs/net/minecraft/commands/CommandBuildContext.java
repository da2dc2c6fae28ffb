// Stand-in for Minecraft 1.21.1.
package net.minecraft.commands;

/** Registry access for command arguments; this mod's commands take none. */
public interface CommandBuildContext {
}
