// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    /**
     * Drops duration, which Minecraft keeps.
     */
    public MobEffectInstance(Holder<MobEffect> effect, int duration) { this.effect = effect; }
    public Holder<MobEffect> getEffect() { return effect; }
}
