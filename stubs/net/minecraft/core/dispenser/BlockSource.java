// Stand-in for Minecraft 1.21.1.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

/**
 * Minecraft's record holds a ServerLevel, block state and block entity, and has no facing.
 */
public record BlockSource(Level level, BlockPos pos, Direction facing) {
}
