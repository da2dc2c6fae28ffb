package dev.lukas.backpacksplus;

import dev.lukas.backpacksplus.config.BackpackConfig;
import dev.lukas.backpacksplus.content.BackpackTier;
import dev.lukas.backpacksplus.content.ModComponents;
import dev.lukas.backpacksplus.content.ModItems;
import dev.lukas.backpacksplus.content.Upgrade;
import dev.lukas.backpacksplus.data.BackpackData;
import dev.lukas.backpacksplus.example.Example;
import dev.lukas.backpacksplus.menu.BackpackMenu;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.AfterEach;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** Starts the mod once through fabric.mod.json's entrypoints on the stand-in host, as the example does. */
abstract class TestHost {

    static final Path CONFIG;
    /** The config file as the server start wrote it. */
    static final String CONFIG_AT_START;

    static {
        try {
            Example.start(Files.createTempDirectory("backpacksplus").toFile());
            CONFIG = FabricLoader.getInstance().getConfigDir().resolve("backpacksplus.properties");
            CONFIG_AT_START = Files.readString(CONFIG);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @AfterEach
    void restoreConfig() throws IOException {
        config("");
    }

    static ServerPlayer player(MinecraftServer server, String name, boolean op) {
        ServerPlayer player = new ServerPlayer(server, name);
        server.getPlayerList().placeNewPlayer(player);
        if (op) {
            server.getPlayerList().op(player);
        }
        return player;
    }

    static ServerPlayer player() {
        return player(new MinecraftServer(), "Steve", false);
    }

    /** A backpack of the tier with the given upgrades installed. */
    static ItemStack pack(BackpackTier tier, Upgrade... upgrades) {
        ItemStack stack = new ItemStack(ModItems.backpack(tier));
        List<ItemStack> installed = Arrays.stream(upgrades).map(u -> new ItemStack(ModItems.upgrade(u))).toList();
        stack.set(ModComponents.BACKPACK, new BackpackData(Optional.empty(), List.of(), installed, List.of(), true));
        return stack;
    }

    static ItemStack bread(int count) {
        return new ItemStack(Items.BREAD, count);
    }

    static BackpackData data(ItemStack stack) {
        return stack.get(ModComponents.BACKPACK);
    }

    /** Right-clicks the stack in the main hand; gives the backpack menu then open, if any. */
    static BackpackMenu open(ServerPlayer player, ItemStack stack) {
        player.getInventory().setItem(player.getInventory().selected, stack);
        player.gameMode.useItem(player, player.level(), stack, InteractionHand.MAIN_HAND);
        return player.containerMenu instanceof BackpackMenu menu ? menu : null;
    }

    /** Writes the config file and loads it, as the start and /backpacksplus reload do. */
    static void config(String text) throws IOException {
        Files.writeString(CONFIG, text);
        BackpackConfig.load(CONFIG);
    }
}
