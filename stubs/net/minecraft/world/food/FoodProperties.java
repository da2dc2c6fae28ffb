// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.food;

import java.util.List;
import java.util.Optional;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

public record FoodProperties(int nutrition, float saturation, boolean canAlwaysEat, Optional<ItemStack> usingConvertsTo,
        List<PossibleEffect> effects) {

    /**
     * Lacks the probability value that vanilla's possible effect carries.
     */
    public record PossibleEffect(MobEffectInstance effect) {
    }
}
