// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.flag;

/** Which experimental features a thing needs; the stand-in has only the vanilla set. */
public final class FeatureFlagSet {
}
