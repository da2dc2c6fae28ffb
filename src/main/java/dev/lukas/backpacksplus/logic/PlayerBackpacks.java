package dev.lukas.backpacksplus.logic;

import dev.lukas.backpacksplus.content.BackpackItem;
import dev.lukas.backpacksplus.content.ModComponents;
import dev.lukas.backpacksplus.content.ModMenus;
import dev.lukas.backpacksplus.data.BackpackData;
import dev.lukas.backpacksplus.menu.BackpackAccess;
import dev.lukas.backpacksplus.menu.BackpackMenu;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Utility for locating the worn backpack and opening its menu. */
public final class PlayerBackpacks {

    /** Flat inventory slot of the {@code CHEST} equipment slot (armor follows the 36 main slots). */
    public static final int WORN_SLOT = Inventory.INVENTORY_SIZE + EquipmentSlot.CHEST.getIndex();

    private PlayerBackpacks() {}

    /** The backpack stack equipped in the chest slot, or {@link ItemStack#EMPTY}. */
    public static ItemStack worn(Player player) {
        ItemStack stack = player.getItemBySlot(EquipmentSlot.CHEST);
        // A chest item that is not a backpack reads as EMPTY, so callers only need isEmpty().
        return stack.getItem() instanceof BackpackItem ? stack : ItemStack.EMPTY;
    }

    public static boolean menuOpen(Player player) {
        return player.containerMenu instanceof BackpackMenu;
    }

    /**
     * Opens the backpack as triggered by the key binding: worn backpack first, then any
     * backpack in the main inventory, then the off-hand.
     *
     * @return whether a menu was opened
     */
    public static boolean openFromKey(ServerPlayer player) {
        // Search order: worn backpack, main inventory from slot 0 upward, then off-hand. Only the
        // first match is opened.
        if (!worn(player).isEmpty()) {
            return open(player, WORN_SLOT);
        }
        var inv = player.getInventory();
        for (int slot = 0; slot < inv.items.size(); slot++) {
            if (inv.items.get(slot).getItem() instanceof BackpackItem) {
                return open(player, slot);
            }
        }
        if (inv.offhand.get(0).getItem() instanceof BackpackItem) {
            // Flat inventory index of the off-hand, which is what BackpackAccess expects.
            return open(player, Inventory.SLOT_OFFHAND);
        }
        return false;
    }

    /**
     * Opens the backpack at the given flat inventory slot. Refuses when another
     * container menu is already open.
     *
     * @return whether a menu was opened
     */
    public static boolean open(ServerPlayer player, int inventorySlot) {
        // The inventory menu is current only when no other container is open, so backpack menus
        // never stack.
        if (player.containerMenu != player.inventoryMenu || !player.isAlive() || player.isSpectator()) {
            return false;
        }
        BackpackAccess access = new BackpackAccess(inventorySlot);
        // The stack is read through the same access the menu gets, so both see the same slot.
        ItemStack stack = access.resolve(player);
        if (!(stack.getItem() instanceof BackpackItem item)) {
            return false;
        }

        // Assign an id on first open.
        BackpackData data = stack.getOrDefault(ModComponents.BACKPACK, BackpackData.EMPTY);
        // The id is generated once and written only when absent. An existing id is never replaced,
        // and the menu receives the same id that is stored.
        UUID id = data.id().orElseGet(UUID::randomUUID);
        if (data.id().isEmpty()) {
            stack.set(ModComponents.BACKPACK, data.withId(id));
        }

        // A null source player means the sound is sent to every nearby player, including the
        // opener.
        player.level().playSound(null, player.blockPosition(),
            SoundEvents.ARMOR_EQUIP_LEATHER.value(), SoundSource.PLAYERS, 0.8f, 1.0f);
        // The result reflects whether openMenu actually produced a container id.
        return player.openMenu(new SimpleMenuProvider(
            (containerId, inventory, p) -> new BackpackMenu(
                ModMenus.type(item.tier()), containerId, inventory, item.tier(), access, id),
            stack.getHoverName())).isPresent();
    }
}
