// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
}
