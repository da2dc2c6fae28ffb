/*
 * Shows a held backpack's stored items, upgrades and filter in three in-memory containers copied
 * from the item's BACKPACK component when the menu opens. Slots are added in a fixed order:
 * storage, upgrades, filter, the 27 main-inventory slots, then the hotbar. The index fields and
 * the index helpers depend on that order. When an access is given, persist writes a fresh snapshot
 * back onto the live item after container changes, on each broadcast, on the filter toggle and on
 * close. Without an access there is no persistence, allowList starts at 1, lockedSlot is -1, and
 * stillValid is always true.
 */
package dev.lukas.backpacksplus.menu;

import dev.lukas.backpacksplus.config.BackpackConfig;
import dev.lukas.backpacksplus.content.BackpackItem;
import dev.lukas.backpacksplus.content.BackpackTier;
import dev.lukas.backpacksplus.content.ModComponents;
import dev.lukas.backpacksplus.content.Upgrade;
import dev.lukas.backpacksplus.content.UpgradeItem;
import dev.lukas.backpacksplus.data.BackpackData;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.world.Container;
import net.minecraft.world.ContainerListener;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class BackpackMenu extends AbstractContainerMenu {

    private final BackpackTier tier;
    private final BackpackLayout layout;

    private final SimpleContainer storage;
    private final SimpleContainer upgrades;
    private final SimpleContainer filter;

    /**
     * Stored as a number for client sync: 1 means allow list and 0 means deny list.
     */
    private final DataSlot allowList = DataSlot.standalone();
    /**
     * Player-inventory index of the open backpack, or -1; PlayerSlot refuses pickup from it and
     * clicked drops number-key swaps aimed at it.
     */
    private final DataSlot lockedSlot = DataSlot.standalone();

    private final int storageStart;
    private final int upgradeStart;
    private final int filterStart;
    private final int playerStart;

    @Nullable
    private final BackpackAccess access;
    @Nullable
    private final UUID backpackId;
    private final Player owner;
    private boolean closed;

    public BackpackMenu(MenuType<?> type, int containerId, Inventory inventory, BackpackTier tier) {
        this(type, containerId, inventory, tier, null, null);
    }

    public BackpackMenu(MenuType<?> type, int containerId, Inventory inventory, BackpackTier tier,
            @Nullable BackpackAccess access, @Nullable UUID backpackId) {
        super(type, containerId);
        this.tier = tier;
        this.layout = BackpackLayout.of(tier);
        this.access = access;
        this.backpackId = backpackId;
        this.owner = inventory.player;

        this.storage = new SimpleContainer(tier.size());
        this.upgrades = new SimpleContainer(tier.upgradeSlots());
        this.filter = new SimpleContainer(BackpackTier.FILTER_SLOTS);

        // With 27 storage slots and 2 upgrade slots, storage uses menu indices 0-26, upgrades
        // 27-28, and the filter starts at 29.
        this.storageStart = 0;
        this.upgradeStart = tier.size();
        this.filterStart = upgradeStart + tier.upgradeSlots();
        this.playerStart = filterStart + BackpackTier.FILTER_SLOTS;

        if (access != null) {
            BackpackData stored = access.resolve(inventory.player).getOrDefault(ModComponents.BACKPACK, BackpackData.EMPTY);
            copyInto(storage, stored.contentsDense(tier.size()));
            copyInto(upgrades, stored.upgradesDense(tier.upgradeSlots()));
            copyInto(filter, stored.filterDense(BackpackTier.FILTER_SLOTS));
            allowList.set(stored.allowList() ? 1 : 0);

            int slot = access.inventorySlot();
            // Main-inventory slots and the offhand are kept, and any other index becomes -1, so
            // none of the player slots is locked.
            lockedSlot.set(slot < Inventory.INVENTORY_SIZE || slot == Inventory.SLOT_OFFHAND ? slot : -1);
        } else {
            allowList.set(1);
            lockedSlot.set(-1);
        }
        // The values are set before registration, so the first sync already carries them.
        addDataSlot(allowList);
        addDataSlot(lockedSlot);

        for (int row = 0; row < tier.rows(); row++) {
            for (int col = 0; col < tier.columns(); col++) {
                addSlot(new StorageSlot(storage, row * tier.columns() + col,
                        layout.gridX() + col * BackpackLayout.SLOT, layout.gridY() + row * BackpackLayout.SLOT));
            }
        }

        for (int i = 0; i < tier.upgradeSlots(); i++) {
            addSlot(new UpgradeSlot(upgrades, i, layout.upgradeX() + i * BackpackLayout.SLOT, layout.upgradeY()));
        }
        for (int i = 0; i < BackpackTier.FILTER_SLOTS; i++) {
            addSlot(new FilterSlot(filter, i, layout.filterX() + i * BackpackLayout.SLOT, layout.filterY()));
        }

        // Main-inventory rows use container indices 9-35 and are added before the hotbar (0-8);
        // playerSlotIndex relies on this order.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                addSlot(new PlayerSlot(inventory, 9 + row * 9 + col,
                        layout.invX() + col * BackpackLayout.SLOT, layout.invY() + row * BackpackLayout.SLOT));
            }
        }
        for (int col = 0; col < 9; col++) {
            addSlot(new PlayerSlot(inventory, col,
                    layout.invX() + col * BackpackLayout.SLOT, layout.invY() + 58));
        }

        // The listener is added only after the copyInto calls, so loading the contents does not
        // trigger writes back to the item.
        if (access != null) {
            SimpleContainerListener writer = new SimpleContainerListener(this);
            storage.addListener(writer);
            upgrades.addListener(writer);
            filter.addListener(writer);
        }
    }

    private static void copyInto(SimpleContainer container, List<ItemStack> stacks) {
        for (int i = 0; i < stacks.size(); i++) {
            container.setItem(i, stacks.get(i));
        }
    }

    private record SimpleContainerListener(BackpackMenu menu) implements ContainerListener {
        @Override
        public void containerChanged(Container container) {
            menu.persist();
        }
    }

    public BackpackTier tier() {
        return tier;
    }

    public BackpackLayout layout() {
        return layout;
    }

    public boolean isAllowList() {
        return allowList.get() == 1;
    }

    public boolean hasUpgrade(Upgrade upgrade) {
        for (int i = 0; i < upgrades.getContainerSize(); i++) {
            if (upgrades.getItem(i).getItem() instanceof UpgradeItem item && item.upgrade() == upgrade) {
                return true;
            }
        }
        return false;
    }

    public boolean filterActive() {
        return hasUpgrade(Upgrade.PICKUP);
    }

    public int filterStart() {
        return filterStart;
    }

    public Container storageContainer() {
        return storage;
    }

    public Container upgradeContainer() {
        return upgrades;
    }

    public Container filterContainer() {
        return filter;
    }

    public int storageSlotIndex(int i) {
        return storageStart + i;
    }

    public int upgradeSlotIndex(int i) {
        return upgradeStart + i;
    }

    public int filterSlotIndex(int i) {
        return filterStart + i;
    }

    public int playerSlotIndex(int inventorySlot) {
        // Hotbar slot 3 maps to playerStart + 30, and inventory slot 9 maps to playerStart + 0,
        // following the order in which the slots were added.
        return playerStart + (inventorySlot < 9 ? 27 + inventorySlot : inventorySlot - 9);
    }

    /**
     * Returns the stack at the access slot only while it is still a backpack of this tier carrying
     * this menu's id; otherwise it returns EMPTY, so persist never writes onto an item that was
     * swapped in. With a null backpackId the equals check fails, so nothing is written.
     */
    private ItemStack liveStack(Player player) {
        if (access == null) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = access.resolve(player);
        if (stack.isEmpty() || !(stack.getItem() instanceof BackpackItem item) || item.tier() != tier) {
            return ItemStack.EMPTY;
        }
        Optional<UUID> id = stack.getOrDefault(ModComponents.BACKPACK, BackpackData.EMPTY).id();
        return id.isPresent() && id.get().equals(backpackId) ? stack : ItemStack.EMPTY;
    }

    private BackpackData snapshot() {
        return BackpackData.of(Optional.ofNullable(backpackId),
                toList(storage), toList(upgrades), toList(filter), isAllowList());
    }

    private static List<ItemStack> toList(Container c) {
        List<ItemStack> out = new ArrayList<>(c.getContainerSize());
        for (int i = 0; i < c.getContainerSize(); i++) {
            out.add(c.getItem(i));
        }
        return out;
    }

    /**
     * Skips the write when there is no access, after close, or when the live stack no longer
     * matches. The component is set only when the snapshot differs, which avoids needless item
     * updates.
     */
    void persist() {
        if (access == null || closed) {
            return;
        }
        ItemStack live = liveStack(owner);
        if (live.isEmpty()) {
            return;
        }
        BackpackData fresh = snapshot();
        if (!fresh.equals(live.get(ModComponents.BACKPACK))) {
            live.set(ModComponents.BACKPACK, fresh);
        }
    }

    @Override
    public void broadcastChanges() {
        // Persisting first means a component change on the backpack stack goes out in the same
        // broadcast as the other slot changes.
        persist();
        super.broadcastChanges();
    }

    @Override
    public boolean stillValid(Player player) {
        if (access == null) {
            return true;
        }
        return player.isAlive() && !liveStack(player).isEmpty();
    }

    @Override
    public void removed(Player player) {
        // The write happens after the base cleanup, and closed is set only afterwards, so later
        // container events cannot write a stale state.
        super.removed(player);
        persist();
        closed = true;
    }

    @Override
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        // When the backpack is no longer valid, the click is ignored entirely.
        if (access != null && !stillValid(player)) {
            return;
        }
        // Filter slots hold ghost copies and never take part in real item movement.
        if (slotId >= filterStart && slotId < playerStart) {
            ghostClick(slotId);
            return;
        }
        // For SWAP clicks, button is the hotbar or offhand index, so a number-key swap cannot move
        // the open backpack.
        if (clickType == ClickType.SWAP && button == lockedSlot.get()) {
            return;
        }
        super.clicked(slotId, button, clickType, player);
    }

    /**
     * Sets the slot to a single-count copy of the carried stack, or clears it when the cursor is
     * empty. The carried stack is not reduced. Nothing happens unless the pickup upgrade is
     * installed.
     */
    private void ghostClick(int slotId) {
        Slot slot = slots.get(slotId);
        if (!filterActive() || !slot.isActive()) {
            return;
        }
        ItemStack carried = getCarried();
        slot.set(carried.isEmpty() ? ItemStack.EMPTY : carried.copyWithCount(1));
    }

    @Override
    public boolean clickMenuButton(Player player, int id) {
        if (access != null && !stillValid(player)) {
            return false;
        }
        // Button 0 toggles between allow list and deny list
        if (id == 0) {
            // Persisting right away stores the toggle even when no slot changed.
            allowList.set(isAllowList() ? 0 : 1);
            persist();
            return true;
        }
        return false;
    }

    /**
     * Stacks in the backpack's own slots move into the player inventory, filling from the end.
     * Stacks from the player inventory go to the upgrade slots first if they are upgrades, and
     * otherwise into storage. The return value is the stack before the move, or EMPTY when nothing
     * moved.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        // Filter slots hold only ghost items, so shift-clicking them does nothing.
        if (slot == null || !slot.hasItem() || slot instanceof FilterSlot) {
            return ItemStack.EMPTY;
        }

        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        boolean moved;

        if (index < playerStart) {
            moved = moveItemStackTo(stack, playerStart, slots.size(), true);
        } else if (stack.getItem() instanceof UpgradeItem
                && moveItemStackTo(stack, upgradeStart, filterStart, false)) {
            moved = true;
        } else {
            moved = moveItemStackTo(stack, storageStart, upgradeStart, false);
        }

        if (!moved) {
            return ItemStack.EMPTY;
        }
        if (stack.isEmpty()) {
            slot.setByPlayer(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        return original;
    }

    /**
     * Backpacks are refused as storage content unless the config allows nesting; all other items
     * are accepted.
     */
    private boolean rejectsAsContent(ItemStack stack) {
        if (stack.getItem() instanceof BackpackItem) {
            return !BackpackConfig.get().allowNesting();
        }
        return false;
    }

    private final class StorageSlot extends Slot {

        StorageSlot(Container container, int index, int x, int y) {
            super(container, index, x, y);
        }

        @Override
        public boolean mayPlace(ItemStack stack) {
            return !rejectsAsContent(stack);
        }
    }

    private final class UpgradeSlot extends Slot {

        UpgradeSlot(Container container, int index, int x, int y) {
            super(container, index, x, y);
        }

        @Override
        public boolean mayPlace(ItemStack stack) {
            // Because hasUpgrade checks every upgrade slot, a second copy of an upgrade that is
            // already installed is refused.
            return stack.getItem() instanceof UpgradeItem item && !hasUpgrade(item.upgrade());
        }

        @Override
        public int getMaxStackSize() {
            return 1;
        }
    }

    private final class FilterSlot extends Slot {

        FilterSlot(Container container, int index, int x, int y) {
            super(container, index, x, y);
        }

        @Override
        public boolean mayPlace(ItemStack stack) {
            return false;
        }

        @Override
        public boolean mayPickup(Player player) {
            return false;
        }

        @Override
        public boolean isActive() {
            // Without the pickup upgrade the filter slots are inactive, and ghostClick ignores
            // them.
            return filterActive();
        }
    }

    private final class PlayerSlot extends Slot {

        PlayerSlot(Container container, int index, int x, int y) {
            super(container, index, x, y);
        }

        @Override
        public boolean mayPickup(Player player) {
            // The slot that holds the open backpack cannot be picked up from.
            return getContainerSlot() != lockedSlot.get();
        }

        @Override
        public boolean mayPlace(ItemStack stack) {
            // A backpack whose id equals this menu's backpackId is refused in player slots; a
            // backpack with no id, or a different one, is accepted.
            if (access == null || !(stack.getItem() instanceof BackpackItem)) {
                return true;
            }
            Optional<UUID> id = stack.getOrDefault(ModComponents.BACKPACK, BackpackData.EMPTY).id();
            return id.isEmpty() || !id.get().equals(backpackId);
        }
    }
}
