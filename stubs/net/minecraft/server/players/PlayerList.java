// Stand-in for Minecraft 1.21.1.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Set<ServerPlayer> ops = new HashSet<>();
    public PlayerList(MinecraftServer server) { this.server = server; }
    public List<ServerPlayer> getPlayers() { return players; }

    /**
     * Only lists the player and adds it to the overworld, unlike Minecraft's full login setup.
     */
    public void placeNewPlayer(ServerPlayer player) {
        players.add(player);
        server.overworld().addFreshEntity(player);
    }

    public void op(ServerPlayer player) { ops.add(player); }
    public boolean isOp(ServerPlayer player) { return ops.contains(player); }
}
