// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item;
    private int pickupDelay;
    private Entity thrower;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(level, 0.25f, 0.25f);
        setPos(x, y, z);
        this.item = item;
    }

    public ItemStack getItem() { return item; }
    public void setItem(ItemStack item) { this.item = item; }
    /**
     * The delay never counts down here, unlike Minecraft, whose item tick lowers it each tick.
     */
    public boolean hasPickUpDelay() { return pickupDelay > 0; }
    public void setPickUpDelay(int ticks) { pickupDelay = ticks; }
    public void setThrower(Entity thrower) { this.thrower = thrower; }
    public Entity getOwner() { return thrower; }
}
