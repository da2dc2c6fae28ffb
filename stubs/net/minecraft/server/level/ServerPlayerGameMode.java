// Stand-in for Minecraft 1.21.1.
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class ServerPlayerGameMode {
    private GameType gameType = GameType.SURVIVAL;
    public GameType getGameModeForPlayer() { return gameType; }
    public void changeGameModeForPlayer(GameType gameType) { this.gameType = gameType; }

    /**
     * Skips Minecraft's spectator and cooldown checks and just calls use.
     */
    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        InteractionResultHolder<ItemStack> result = stack.use(level, player, hand);
        if (result.getObject() != stack) { player.setItemInHand(hand, result.getObject()); }
        return result.getResult();
    }
}
