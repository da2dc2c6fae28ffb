/*
 * Boots the mod the way the loader would, then drives one scripted session and prints what each
 * step yields. start points fabric.gameDir at the chosen folder, bootstraps the game registries,
 * then builds and runs each main entrypoint and each client entrypoint named in fabric.mod.json on
 * the classpath. main must call start before it makes any server, player or item, so that content
 * and config exist first. The session then runs on one player and one client: a right click, a
 * shift-click, rendering the screen to a PNG, closing, tooltips, a command and five ticks.
 */
package dev.lukas.backpacksplus.example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.lukas.backpacksplus.content.BackpackTier;
import dev.lukas.backpacksplus.content.ModItems;
import dev.lukas.backpacksplus.menu.BackpackMenu;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStreamReader;

import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;

/** Plays the host's part on the stand-in in stubs/: starts the mod as Fabric Loader does, then plays it. */
public final class Example {

    /** The loader's part: the game's registries, then each main and each client entrypoint of fabric.mod.json. */
    public static void start(File gameDir) throws Exception {
        // Set before any entrypoint runs, so that code reading fabric.gameDir during
        // initialisation sees this folder.
        System.setProperty("fabric.gameDir", gameDir.getPath());
        Bootstrap.bootStrap();
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Example.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        // Each name is loaded as a class and built with its public no-argument constructor; a
        // class that is not a ModInitializer fails the cast and ends start with an exception.
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(main.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        // Client entrypoints run only after every main one has finished, so anything the main
        // entrypoints registered is already in place.
        for (JsonElement client : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(client.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
    }

    public static void main(String[] args) throws Exception {
        // The launcher's part: the game directory is run/ unless one is given.
        File gameDir = new File(System.getProperty("fabric.gameDir", "run"));
        start(gameDir);
        // The player is placed on the server and made an operator before the client joins; being
        // an operator is what lets the config command near the end run.
        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = new ServerPlayer(server, "Alex");
        server.getPlayerList().placeNewPlayer(player);
        server.getPlayerList().op(player);
        Minecraft client = Minecraft.getInstance();
        client.joinServer(player);

        // Inventory slot 0, the first hotbar slot, holds the pack that the right click uses from
        // the main hand; slot 9 is the first slot past the hotbar.
        player.getInventory().setItem(0, new ItemStack(ModItems.backpack(BackpackTier.LEATHER)));
        player.getInventory().setItem(9, new ItemStack(Items.BREAD, 12));
        print("[right click] " + player.gameMode.useItem(player, server.overworld(), player.getInventory().getItem(0),
                InteractionHand.MAIN_HAND) + ", the client shows \"" + client.screen.getTitle().getString() + "\"");
        // The right click left the pack's menu open on the server, which is why the cast holds;
        // playerSlotIndex turns inventory slot 9 into this menu's slot index.
        BackpackMenu menu = (BackpackMenu) player.containerMenu;
        menu.clicked(menu.playerSlotIndex(9), 0, ClickType.QUICK_MOVE, player);
        print("[shift-click] storage slot 0 holds " + menu.storageContainer().getItem(0));

        BufferedImage image = new BufferedImage(480, 270, BufferedImage.TYPE_INT_ARGB);
        // The screen draws into the 480 by 270 image with the mouse at 0,0 and a partial tick of
        // 0.
        client.screen.render(new GuiGraphics(image), 0, 0, 0);
        File png = new File(gameDir, "backpack_screen.png");
        ImageIO.write(image, "png", png);
        print("[screen] saved as " + png);
        // Closing the screen on the client also ends the server-side menu, which the next print
        // shows through the class of containerMenu.
        client.screen.onClose();
        print("[close] the server's open menu is now " + player.containerMenu.getClass().getSimpleName());
        for (var line : player.getInventory().getItem(0).getTooltipLines(Item.TooltipContext.EMPTY, player, TooltipFlag.NORMAL)) {
            print("[tooltip] " + line.getString());
        }
        // The reply is stored in player.chat and printed just below.
        server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), "/backpacksplus config");
        player.chat.forEach(message -> print("[chat] " + message.getString()));
        // The supplier answers true every time, so each call runs one full server tick.
        for (int i = 0; i < 5; i++) {
            server.tickServer(() -> true);
        }
        print("[ticks] 5 server ticks run, the player's tick count is " + player.tickCount);
    }

    private static void print(String line) {
        System.out.println(line);
    }
}
