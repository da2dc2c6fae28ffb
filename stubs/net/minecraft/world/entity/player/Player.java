// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.player;

import net.minecraft.stats.Stat;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final FoodData foodData = new FoodData();
    private final String name;
    private boolean shiftKeyDown;
    public final InventoryMenu inventoryMenu;
    public AbstractContainerMenu containerMenu;

    protected Player(Level level, String name) {
        super(level, 0.6f, 1.8f);
        this.name = name;
        this.inventoryMenu = new InventoryMenu(inventory, !level.isClientSide, this);
        this.containerMenu = inventoryMenu;
    }

    public Inventory getInventory() { return inventory; }
    public FoodData getFoodData() { return foodData; }
    public String getScoreboardName() { return name; }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            default -> inventory.armor.get(slot.getIndex());
        };
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.items.set(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            default -> inventory.armor.set(slot.getIndex(), stack);
        }
    }

    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public boolean isSecondaryUseActive() { return shiftKeyDown; }
    public boolean isSpectator() { return false; }

    /**
     * Does nothing, unlike Minecraft, which sends the pick-up animation to nearby players.
     */
    public void take(Entity entity, int amount) {
    }

    public void awardStat(Stat<?> stat, int amount) {
    }

    public void closeContainer() { containerMenu = inventoryMenu; }

    /**
     * Gives no motion and drops even an empty stack, unlike Minecraft, which returns null for one.
     */
    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        ItemEntity entity = new ItemEntity(level(), position().x(), position().y() + 1.3, position().z(), stack);
        entity.setPickUpDelay(40);
        if (includeThrowerName) { entity.setThrower(this); }
        level().addFreshEntity(entity);
        return entity;
    }

    @Override
    public ItemStack eat(Level level, ItemStack food, FoodProperties properties) {
        foodData.eat(properties);
        return super.eat(level, food, properties);
    }
}
