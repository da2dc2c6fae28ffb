// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.flag;

/**
 * Its set holds no actual flags here.
 */
public final class FeatureFlags {
    public static final FeatureFlagSet VANILLA_SET = new FeatureFlagSet();
}
