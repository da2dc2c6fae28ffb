// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;

public class MultiPlayerGameMode {

    private final ClientPacketListener connection;

    public MultiPlayerGameMode(ClientPacketListener connection) { this.connection = connection; }

    public void handleInventoryButtonClick(int containerId, int buttonId) {
        ServerPlayer player = connection.server;
        AbstractContainerMenu menu = player.containerMenu;
        if (menu.containerId == containerId && menu.clickMenuButton(player, buttonId)) { menu.broadcastChanges(); }
    }

    public void handleInventoryMouseClick(int containerId, int slotId, int button, ClickType clickType, Player player) {
        ServerPlayer served = connection.server;
        AbstractContainerMenu menu = served.containerMenu;
        if (menu.containerId == containerId) {
            menu.clicked(slotId, button, clickType, served);
            menu.broadcastChanges();
        }
    }
}
