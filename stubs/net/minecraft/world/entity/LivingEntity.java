// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private float health = 20;
    protected LivingEntity(Level level, float width, float height) { super(level, width, height); }

    public abstract ItemStack getItemBySlot(EquipmentSlot slot);

    public abstract void setItemSlot(EquipmentSlot slot, ItemStack stack);

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    @Override public boolean isAlive() { return super.isAlive() && health > 0; }
    public void setHealth(float health) { this.health = health; }
    /**
     * Always false, unlike Minecraft, which reports an item in use.
     */
    public boolean isUsingItem() { return false; }

    /**
     * Only consumes one, unlike Minecraft, which also plays a sound and applies the food's
     * effects.
     */
    public ItemStack eat(Level level, ItemStack food, FoodProperties properties) {
        food.consume(1, this);
        return food;
    }
}
