// Stand-in for Minecraft 1.21.1.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerSynchronizer;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode();
    public Connection connection;
    public final List<Component> chat = new ArrayList<>();
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, String name) {
        super(server.overworld(), name);
        this.server = server;
    }

    @Override
    public void tick() {
        super.tick();
        containerMenu.broadcastChanges();
        if (!containerMenu.stillValid(this)) { closeContainer(); }
    }

    /**
     * Sends no message when no menu is made for a spectator, unlike Minecraft, which does.
     */
    public OptionalInt openMenu(MenuProvider provider) {
        if (containerMenu != inventoryMenu) { closeContainer(); }
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        if (menu == null) { return OptionalInt.empty(); }
        containerMenu = menu;
        if (connection != null) {
            connection.openScreen(menu.getType(), menu.containerId, provider.getDisplayName());
            menu.setSynchronizer(connection);
        }
        menu.broadcastChanges();
        return OptionalInt.of(menu.containerId);
    }

    @Override
    public void closeContainer() {
        if (connection != null) { connection.closeScreen(); }
        doCloseContainer();
    }

    public void doCloseContainer() {
        containerMenu.removed(this);
        containerMenu = inventoryMenu;
    }

    @Override public boolean isSpectator() { return gameMode.getGameModeForPlayer() == GameType.SPECTATOR; }

    /**
     * Always returns true, unlike Minecraft, which returns false when the mode is unchanged.
     */
    public boolean setGameMode(GameType gameType) {
        gameMode.changeGameModeForPlayer(gameType);
        return true;
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, server.getPlayerList().isOp(this) ? 4 : 0);
    }

    /**
     * Keeps the message in chat, unlike Minecraft, which sends it to the client.
     */
    public void sendSystemMessage(Component message) { chat.add(message); }

    public interface Connection extends ContainerSynchronizer {

        void openScreen(MenuType<?> type, int containerId, Component title);

        void closeScreen();
    }
}
