// Stand-in for Minecraft 1.21.1.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final Level overworld = new Level(false);
    private final PlayerList playerList = new PlayerList(this);
    private final Commands commands = new Commands(Commands.CommandSelection.DEDICATED, null);
    public Level overworld() { return overworld; }
    public PlayerList getPlayerList() { return playerList; }
    public Commands getCommands() { return commands; }

    /**
     * Ignores hasTimeLeft and fires no start-tick event, unlike Minecraft with Fabric, which fires
     * both events.
     */
    public void tickServer(BooleanSupplier hasTimeLeft) {
        new ArrayList<>(playerList.getPlayers()).forEach(ServerPlayer::tick);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
