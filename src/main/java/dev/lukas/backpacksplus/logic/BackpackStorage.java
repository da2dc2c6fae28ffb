package dev.lukas.backpacksplus.logic;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

/** Inserting into a backpack's slots, laid out densely as {@link dev.lukas.backpacksplus.data.BackpackData#contentsDense} gives them. */
public final class BackpackStorage {

    private BackpackStorage() {}

    /**
     * Merges the stack into slots holding the same item and components, up to their max stack size,
     * then fills empty slots in order. The given stack is left unchanged; a copy is inserted.
     *
     * @return what did not fit, or {@link ItemStack#EMPTY} when all of it fit
     */
    public static ItemStack insert(NonNullList<ItemStack> slots, ItemStack stack) {
        ItemStack rest = stack.copy();
        for (ItemStack slot : slots) {
            if (rest.isEmpty()) {
                break;
            }
            if (!slot.isEmpty() && ItemStack.isSameItemSameComponents(slot, rest)) {
                int moved = Math.min(rest.getCount(), slot.getMaxStackSize() - slot.getCount());
                if (moved > 0) {
                    slot.grow(moved);
                    rest.shrink(moved);
                }
            }
        }
        for (int i = 0; i < slots.size() && !rest.isEmpty(); i++) {
            if (slots.get(i).isEmpty()) {
                slots.set(i, rest.split(rest.getMaxStackSize()));
            }
        }
        return rest.isEmpty() ? ItemStack.EMPTY : rest;
    }
}
