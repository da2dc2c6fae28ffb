// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public interface Equipable {
    EquipmentSlot getEquipmentSlot();

    /**
     * Never fails here, while vanilla fails when the held and worn stacks match.
     */
    default InteractionResultHolder<ItemStack> swapWithEquipmentSlot(Item item, Level level, Player player, InteractionHand hand) {
        ItemStack held = player.getItemInHand(hand);
        ItemStack worn = player.getItemBySlot(getEquipmentSlot());
        player.setItemSlot(getEquipmentSlot(), held.copy());
        return InteractionResultHolder.sidedSuccess(worn.copy(), level.isClientSide);
    }
}
