// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Slots, data slots and the carried stack of an open menu, and how clicks move stacks among them. */
public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    public final int containerId;
    private final MenuType<?> menuType;
    private final List<DataSlot> dataSlots = new ArrayList<>();
    private ItemStack carried = ItemStack.EMPTY;
    private ContainerSynchronizer synchronizer;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    protected DataSlot addDataSlot(DataSlot dataSlot) {
        dataSlots.add(dataSlot);
        return dataSlot;
    }

    public void setData(int id, int value) { dataSlots.get(id).set(value); }
    public ItemStack getCarried() { return carried; }
    public void setCarried(ItemStack carried) { this.carried = carried; }
    public void setSynchronizer(ContainerSynchronizer synchronizer) { this.synchronizer = synchronizer; }

    /**
     * Unlike vanilla, which sends only what changed since the last sync, this resends every slot,
     * the carried stack and all data values on each call.
     */
    public void broadcastChanges() {
        if (synchronizer == null) return;
        NonNullList<ItemStack> items = NonNullList.create();
        slots.forEach(slot -> items.add(slot.getItem().copy()));
        synchronizer.sendInitialData(this, items, carried.copy(), dataSlots.stream().mapToInt(DataSlot::get).toArray());
    }

    /**
     * The state id is ignored here, while vanilla stores it.
     */
    public void initializeContents(int stateId, List<ItemStack> items, ItemStack carried) {
        for (int i = 0; i < items.size(); i++) slots.get(i).set(items.get(i));
        this.carried = carried;
    }

    public abstract boolean stillValid(Player player);

    public abstract ItemStack quickMoveStack(Player player, int index);
    public boolean clickMenuButton(Player player, int id) { return false; }

    /**
     * Always returns the carried stack to the inventory; vanilla drops it instead when the server
     * player is dead or disconnected.
     */
    public void removed(Player player) {
        player.getInventory().placeItemBackInInventory(carried);
        carried = ItemStack.EMPTY;
    }

    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        // Out-of-range ids return at once, including the outside-click id that vanilla uses to
        // drop the carried stack.
        if (slotId < 0 || slotId >= slots.size()) return;
        Slot slot = slots.get(slotId);
        ItemStack held = slot.getItem();
        if (clickType == ClickType.QUICK_MOVE && slot.mayPickup(player)) {
            ItemStack moved = quickMoveStack(player, slotId);
            while (!moved.isEmpty() && ItemStack.isSameItem(slot.getItem(), moved)) moved = quickMoveStack(player, slotId);
        } else if (clickType == ClickType.PICKUP) {
            int amount = button == 0 ? carried.getCount() : 1;
            if (held.isEmpty()) {
                carried = slot.safeInsert(carried, amount);
            } else if (slot.mayPickup(player)) {
                if (carried.isEmpty()) {
                    carried = slot.remove(button == 0 ? held.getCount() : (held.getCount() + 1) / 2);
                } else if (ItemStack.isSameItemSameComponents(held, carried)) {
                    carried = slot.safeInsert(carried, amount);
                } else if (slot.mayPlace(carried) && carried.getCount() <= slot.getMaxStackSize(carried)) {
                    slot.setByPlayer(carried);
                    carried = held;
                }
            }
            if (carried.isEmpty()) carried = ItemStack.EMPTY;
        } else if (clickType == ClickType.SWAP) {
            Inventory inventory = player.getInventory();
            ItemStack other = inventory.getItem(button);
            if (!held.isEmpty() && !slot.mayPickup(player)
                    || !other.isEmpty() && (!slot.mayPlace(other) || other.getCount() > slot.getMaxStackSize(other))) return;
            inventory.setItem(button, held.isEmpty() ? ItemStack.EMPTY : held);
            slot.setByPlayer(other);
        }
    }

    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
                Slot slot = slots.get(reverse ? end - 1 - n : start + n);
                ItemStack held = slot.getItem();
                int max = slot.getMaxStackSize(stack);
                if (!slot.mayPlace(stack)) continue;
                if (pass == 0 && !held.isEmpty() && ItemStack.isSameItemSameComponents(held, stack) && held.getCount() < max) {
                    int count = Math.min(stack.getCount(), max - held.getCount());
                    held.grow(count);
                    stack.shrink(count);
                    slot.setChanged();
                    moved = true;
                } else if (pass == 1 && held.isEmpty()) {
                    // Keeps filling further empty slots, where vanilla stops after the first one.
                    slot.setByPlayer(stack.split(max));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
