package dev.lukas.backpacksplus.example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.lukas.backpacksplus.menu.BackpackMenu;

import java.awt.image.BufferedImage;
import java.io.InputStreamReader;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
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

    private Example() {}

    public static void main(String[] args) throws Exception {
        // The launcher's part: the game directory is run/ unless one is given.
        System.setProperty("fabric.gameDir", System.getProperty("fabric.gameDir", "run"));
        Bootstrap.bootStrap();
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Example.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(main.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (JsonElement client : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(client.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        Path gameDir = FabricLoader.getInstance().getGameDir();
        print("started", "config in " + FabricLoader.getInstance().getConfigDir());

        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = new ServerPlayer(server, "Alex");
        server.getPlayerList().placeNewPlayer(player);
        server.getPlayerList().op(player);
        Minecraft client = Minecraft.getInstance();
        client.joinServer(player);

        Item leather = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("backpacksplus", "leather_backpack"));
        player.getInventory().setItem(0, new ItemStack(leather));
        player.getInventory().setItem(9, new ItemStack(Items.BREAD, 12));
        print("right click", player.gameMode.useItem(player, server.overworld(), player.getInventory().getItem(0), InteractionHand.MAIN_HAND) + ", client shows \""
                + client.screen.getTitle().getString() + "\"");

        BackpackMenu menu = (BackpackMenu) player.containerMenu;
        client.gameMode.handleInventoryMouseClick(menu.containerId, menu.playerSlotIndex(9), 0, ClickType.QUICK_MOVE, client.player);
        print("shift-click", "storage slot 0 holds " + menu.storageContainer().getItem(0));

        BufferedImage image = new BufferedImage(480, 270, BufferedImage.TYPE_INT_ARGB);
        client.screen.render(new GuiGraphics(image), 0, 0, 0);
        ImageIO.write(image, "png", gameDir.resolve("backpack_screen.png").toFile());
        print("screen", "saved to " + gameDir.resolve("backpack_screen.png"));

        client.screen.onClose();
        print("close", "server menu now " + player.containerMenu.getClass().getSimpleName());
        ItemStack pack = player.getInventory().getItem(0);
        pack.getTooltipLines(Item.TooltipContext.EMPTY, player, TooltipFlag.NORMAL).forEach(line -> print("tooltip", line.getString()));

        server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), "/backpacksplus config");
        player.chat.forEach(message -> print("chat", message.getString()));
        for (int i = 0; i < 5; i++) {
            server.tickServer(() -> true);
        }
        print("ticks", "player tick count " + player.tickCount);
    }

    private static void print(String step, String result) {
        System.out.println("[" + step + "] " + result);
    }
}
