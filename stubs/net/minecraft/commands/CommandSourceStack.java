// Stand-in for Minecraft 1.21.1.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;
    private final int permissionLevel;

    public CommandSourceStack(ServerPlayer player, int permissionLevel) {
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    public boolean hasPermission(int level) { return permissionLevel >= level; }
    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
        Component text = message.get();
        player.sendSystemMessage(text);
        if (broadcastToAdmins) {
            for (ServerPlayer other : player.server.getPlayerList().getPlayers()) {
                if (other != player && player.server.getPlayerList().isOp(other)) {
                    other.sendSystemMessage(Component.literal("[" + player.getScoreboardName() + ": " + text.getString() + "]"));
                }
            }
        }
    }

    /**
     * The failure text is sent unstyled here; Minecraft colours it red.
     */
    public void sendFailure(Component message) { player.sendSystemMessage(message); }
}
