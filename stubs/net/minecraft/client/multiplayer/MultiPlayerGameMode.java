// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

/** The client's link to the server: player actions go out, menus and their contents come in. */
public class MultiPlayerGameMode implements ServerPlayer.Connection {
    private final Minecraft minecraft;
    /** The server's player that this client plays. */
    public final ServerPlayer server;

    public MultiPlayerGameMode(Minecraft minecraft, ServerPlayer server) {
        this.minecraft = minecraft;
        this.server = server;
    }

    /**
     * Runs the server menu's button handling by direct call instead of sending a packet as
     * Minecraft does.
     */
    public void handleInventoryButtonClick(int containerId, int buttonId) {
        AbstractContainerMenu menu = server.containerMenu;
        if (menu.containerId == containerId && menu.clickMenuButton(server, buttonId)) menu.broadcastChanges();
    }

    @Override public void openScreen(MenuType<?> type, int containerId, Component title) { MenuScreens.create(type, minecraft, containerId, title); }

    @Override
    public void closeScreen() {
        minecraft.setScreen(null);
        minecraft.player.containerMenu = minecraft.player.inventoryMenu;
    }

    @Override
    public void sendInitialData(AbstractContainerMenu served, NonNullList<ItemStack> items, ItemStack carried, int[] data) {
        AbstractContainerMenu menu = minecraft.player.containerMenu;
        if (menu.containerId == served.containerId) {
            menu.initializeContents(0, items, carried);
            for (int i = 0; i < data.length; i++) menu.setData(i, data[i]);
        }
    }
}
