package dev.lukas.backpacksplus.content;

import dev.lukas.backpacksplus.data.BackpackData;
import dev.lukas.backpacksplus.logic.PlayerBackpacks;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * The backpack item itself. All state lives in the {@link ModComponents#BACKPACK} component, so this
 * class is the same for every tier and only knows which {@link BackpackTier} it belongs to.
 *
 * <p>Right click opens the pack. Sneak + right click puts it on the chest slot (vanilla equipment swap).
 * The tooltip shows how full the pack is and which upgrades sit in it.</p>
 */
public class BackpackItem extends Item implements Equipable {

	private final BackpackTier tier;

	public BackpackItem(BackpackTier tier, Properties properties) {
		super(properties);
		this.tier = tier;
	}

	public BackpackTier tier() {
		return tier;
	}

	@Override
	public EquipmentSlot getEquipmentSlot() {
		return EquipmentSlot.CHEST;
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		// Sneaking hands off to the vanilla armor swap, so the pack goes onto or comes off the
		// chest slot instead of opening.
		if (player.isSecondaryUseActive()) {
			return swapWithEquipmentSlot(this, level, player, hand);
		}
		// Only the server opens the menu. The client just reports success.
		if (player instanceof ServerPlayer serverPlayer) {
			// Turns the hand into the inventory slot that holds the pack, so PlayerBackpacks knows
			// which stack to work on.
			int slot = hand == InteractionHand.MAIN_HAND ? serverPlayer.getInventory().selected
					: Inventory.SLOT_OFFHAND;
			PlayerBackpacks.open(serverPlayer, slot);
		}
		// sidedSuccess gives SUCCESS on the client, which swings the arm, and CONSUME on the
		// server.
		return InteractionResultHolder.sidedSuccess(player.getItemInHand(hand), level.isClientSide);
	}

	@Override
	public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> lines, TooltipFlag flag) {
		// Falls back to EMPTY for a stack whose component has been removed.
		BackpackData data = stack.getOrDefault(ModComponents.BACKPACK, BackpackData.EMPTY);
		lines.add(Component.translatable("tooltip.backpacksplus.slots", data.usedSlots(), tier.size())
				.withStyle(ChatFormatting.GRAY));
		for (ItemStack upgrade : data.upgradeStacks()) {
			lines.add(Component.literal("+ ").withStyle(ChatFormatting.DARK_GRAY)
					.append(upgrade.getHoverName().copy().withStyle(ChatFormatting.AQUA)));
		}
		lines.add(Component.translatable("tooltip.backpacksplus.hint").withStyle(ChatFormatting.DARK_GRAY));
	}

	@Override
	public boolean isBarVisible(ItemStack stack) {
		return stack.getOrDefault(ModComponents.BACKPACK, BackpackData.EMPTY).usedSlots() > 0;
	}

	@Override
	public int getBarWidth(ItemStack stack) {
		int used = stack.getOrDefault(ModComponents.BACKPACK, BackpackData.EMPTY).usedSlots();
		// The vanilla bar is 13 pixels wide. One pixel shows that the pack holds anything, and
		// integer division scales the rest. 9 of 27 used gives 1 + 108/27 = 5, a full pack gives
		// 13, and the cap holds even if usedSlots exceeds size.
		return Math.min(13, 1 + 12 * used / tier.size());
	}

	@Override
	public int getBarColor(ItemStack stack) {
		// Tier colours are stored as 0xRRGGBB. OR-ing in 0xFF000000 makes the bar fully opaque.
		return 0xFF000000 | tier.accent();
	}
}
