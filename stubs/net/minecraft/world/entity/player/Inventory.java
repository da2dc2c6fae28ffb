// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** 41 slots: 36 main (0-8 the hotbar), 4 armour (36-39, feet first), the off-hand (40). */
public class Inventory implements Container {
    public static final int INVENTORY_SIZE = 36;
    public static final int SLOT_OFFHAND = 40;

    public final NonNullList<ItemStack> items = NonNullList.withSize(INVENTORY_SIZE, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    public final Player player;
    public int selected;
    public Inventory(Player player) { this.player = player; }
    public ItemStack getSelected() { return items.get(selected); }

    @Override public int getContainerSize() { return 41; }

    private NonNullList<ItemStack> listOf(int slot) {
        return slot < INVENTORY_SIZE ? items : slot < SLOT_OFFHAND ? armor : offhand;
    }

    private int indexOf(int slot) {
        return slot < INVENTORY_SIZE ? slot : slot < SLOT_OFFHAND ? slot - INVENTORY_SIZE : slot - SLOT_OFFHAND;
    }

    @Override public ItemStack getItem(int slot) { return listOf(slot).get(indexOf(slot)); }

    @Override public void setItem(int slot, ItemStack stack) { listOf(slot).set(indexOf(slot), stack); }

    @Override public ItemStack removeItem(int slot, int amount) { return getItem(slot).split(amount); }

    /**
     * Does nothing, unlike Minecraft, which counts each change.
     */
    @Override
    public void setChanged() {
    }

    /**
     * Merges only into main slots in order, unlike Minecraft, which tries the selected slot and
     * off-hand first.
     */
    public boolean add(ItemStack stack) {
        for (ItemStack held : items) {
            if (!held.isEmpty() && ItemStack.isSameItemSameComponents(held, stack)) {
                int moved = Math.min(stack.getCount(), getMaxStackSize(held) - held.getCount());
                if (moved > 0) {
                    held.grow(moved);
                    stack.shrink(moved);
                }
            }
        }
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) { items.set(i, stack.split(stack.getCount())); }
        }
        return stack.isEmpty();
    }

    public void placeItemBackInInventory(ItemStack stack) {
        if (!add(stack)) { player.drop(stack, false); }
    }
}
