/*
 * Checks the server-side half of the mod against one server with two operators and one plain
 * player, each made fresh for every test. It covers registration at start and the default config
 * file, config parsing, the reload and config commands, right-click and sneak-right-click, the
 * tooltip and fill bar, the creative tab and dispenser, and the tier-upgrade recipe read from the
 * recipe JSON files. Commands go through run, and replies are read back as plain strings through
 * chat.
 */
package dev.lukas.backpacksplus;

import static dev.lukas.backpacksplus.content.BackpackTier.IRON;
import static dev.lukas.backpacksplus.content.BackpackTier.LEATHER;
import static dev.lukas.backpacksplus.content.ModComponents.BACKPACK;
import static net.minecraft.core.registries.BuiltInRegistries.ITEM;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.mojang.serialization.JsonOps;

import dev.lukas.backpacksplus.config.BackpackConfig;
import dev.lukas.backpacksplus.config.ConfigValues;
import dev.lukas.backpacksplus.content.BackpackItem;
import dev.lukas.backpacksplus.content.BackpackTier;
import dev.lukas.backpacksplus.content.ModContent;
import dev.lukas.backpacksplus.content.ModItems;
import dev.lukas.backpacksplus.content.ModMenus;
import dev.lukas.backpacksplus.content.Upgrade;
import dev.lukas.backpacksplus.content.UpgradeItem;
import dev.lukas.backpacksplus.data.BackpackData;
import dev.lukas.backpacksplus.recipe.BackpackUpgradeRecipe;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Properties;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.ShapedRecipePattern;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.DispenserBlock;

class ServerTest extends TestHost {

    private final MinecraftServer server = new MinecraftServer();
    /**
     * Whether each player is an operator decides both who may use the backpacksplus command and
     * who receives the reload broadcast.
     */
    private final ServerPlayer op = player(server, "Op", true);
    private final ServerPlayer otherOp = player(server, "Other", true);
    private final ServerPlayer plain = player(server, "Plain", false);

    @Test
    void startRegistersTheContentAndWritesTheDefaultConfig() throws IOException {
        // Every tier needs a registered item, a menu type under its id and a dispenser behaviour;
        // every upgrade needs an item.
        for (BackpackTier tier : BackpackTier.values()) {
            assertInstanceOf(BackpackItem.class, ITEM.get(BackpacksPlus.id(tier.itemName())));
            assertSame(ModMenus.type(tier), BuiltInRegistries.MENU.get(BackpacksPlus.id(tier.id())));
            assertNotNull(DispenserBlock.DISPENSER_REGISTRY.get(ModItems.backpack(tier)));
        }
        for (Upgrade upgrade : Upgrade.values()) {
            assertInstanceOf(UpgradeItem.class, ITEM.get(BackpacksPlus.id(upgrade.itemName())));
        }
        assertSame(BACKPACK, BuiltInRegistries.DATA_COMPONENT_TYPE.get(BackpacksPlus.id("backpack")));
        assertSame(BackpackUpgradeRecipe.Serializer.INSTANCE, BuiltInRegistries.RECIPE_SERIALIZER.get(BackpacksPlus.id("backpack_upgrade")));
        assertSame(ModContent.TAB, BuiltInRegistries.CREATIVE_MODE_TAB.get(BackpacksPlus.id("main")));
        // CONFIG_AT_START is the file text as start wrote it. It must hold 9 keys, and parsing it
        // with a handler that fails on any warning must give exactly DEFAULTS.
        var written = new Properties();
        written.load(new StringReader(CONFIG_AT_START));
        assertEquals(9, written.size());
        assertEquals(ConfigValues.DEFAULTS, ConfigValues.parse(written, warning -> fail(warning)));
    }

    @Test
    void badConfigEntriesFallBackEachOnItsOwnAndAnUnreadableFileGivesDefaults() throws IOException {
        // Each entry falls back on its own. "yes" leaves allowNesting false, and " FALSE " is
        // still read as false. magnetRange 40 comes back as 16.0 and feedingHungerThreshold 0 as
        // 1, while NaN, "fast" and Infinity give 0.35, 2 and 20.
        config("allowNesting = yes\npickupEnabled =  FALSE \nmagnetRange = 40\nmagnetSpeed = NaN\nmagnetIntervalTicks = fast\n"
                + "feedingHungerThreshold = 0\nfeedingIntervalTicks = Infinity\n");
        assertEquals(new ConfigValues(false, false, true, true, 16.0, 0.35, 2, 1, 20), BackpackConfig.get());
        // After this load the values must be DEFAULTS again, not the entries written just above.
        BackpackConfig.load(CONFIG.getParent());
        assertEquals(ConfigValues.DEFAULTS, BackpackConfig.get());
    }

    @Test
    void reloadReadsTheFileAndTellsTheCallerAndTheOtherOperators() throws IOException {
        // The caller gets the plain message and the other operator the bracketed broadcast naming
        // the caller; the plain player gets nothing.
        config("magnetRange = 3");
        run(op, "/backpacksplus reload");
        assertEquals(3.0, BackpackConfig.get().magnetRange());
        assertEquals(List.of("Backpacks+ config reloaded"), chat(op));
        assertEquals(List.of("[Op: Backpacks+ config reloaded]"), chat(otherOp));
        assertEquals(List.of(), chat(plain));
    }

    @Test
    void configShowsTheValuesToTheCallerOnlyAndNonOperatorsGetNeitherCommand() throws IOException {
        // The bare form without a slash works too. The reply shows threshold 9 next to default
        // values and goes only to the caller.
        config("feedingHungerThreshold = 9");
        run(op, "backpacksplus config");
        assertEquals(List.of("allowNesting=false, pickup=true, magnet=true (range 6.0, speed 0.35, every 2 ticks), feeding=true (at 9 or less)"), chat(op));
        assertEquals(List.of(), chat(otherOp));
        // The command node refuses the plain player, so both tries end as the dispatcher's
        // unknown-command error rather than a permission message.
        assertFalse(server.getCommands().getDispatcher().getRoot().getChild("backpacksplus").canUse(plain.createCommandSourceStack()));
        run(plain, "backpacksplus reload");
        run(plain, "backpacksplus config");
        assertEquals(List.of("Unknown or incomplete command: backpacksplus reload", "Unknown or incomplete command: backpacksplus config"), chat(plain));
    }

    @Test
    void rightClickOpensTheTiersMenuOnceWithAnIdAndASoundButNotForTheDeadOrSpectators() {
        // The first open plays the leather equip sound and gives the pack an id. Opening another
        // pack while this menu is open returns the same menu, and reopening later keeps the same
        // id. Spectators and dead players get no menu.
        var iron = pack(IRON);
        var menu = open(plain, iron);
        assertEquals(IRON, menu.tier());
        assertEquals(SoundEvents.ARMOR_EQUIP_LEATHER.value(), plain.level().playedSounds.get(0));
        UUID id = data(iron).id().orElseThrow();
        assertSame(menu, open(plain, pack(LEATHER)));
        plain.closeContainer();
        assertNotNull(open(plain, iron));
        assertEquals(id, data(iron).id().orElseThrow());
        plain.closeContainer();
        plain.setGameMode(GameType.SPECTATOR);
        assertNull(open(plain, iron));
        plain.setGameMode(GameType.SURVIVAL);
        plain.setHealth(0);
        assertNull(open(plain, iron));
    }

    @Test
    void sneakRightClickPutsThePackOnTheChestAndSwapsItBack() {
        var first = pack(LEATHER);
        var second = pack(IRON);
        // While sneaking, the first pack moves to the chest slot and leaves inventory slot 0
        // empty. The second pack swaps with it, which puts the first one back in slot 0.
        plain.setShiftKeyDown(true);
        assertNull(open(plain, first));
        assertTrue(ItemStack.matches(first, plain.getItemBySlot(EquipmentSlot.CHEST)) && plain.getInventory().getItem(0).isEmpty());
        open(plain, second);
        assertTrue(ItemStack.matches(second, plain.getItemBySlot(EquipmentSlot.CHEST)));
        assertTrue(ItemStack.matches(first, plain.getInventory().getItem(0)));
    }

    @Test
    void tooltipShowsUsageUpgradesAndHintAndTheBarShowsFillInTheAccentColour() {
        var stack = pack(IRON, Upgrade.MAGNET);
        Item item = stack.getItem();
        // An empty pack shows no bar.
        assertFalse(item.isBarVisible(stack));
        var contents = new ArrayList<>(Collections.nCopies(27, ItemStack.EMPTY));
        // Nine bread spread over every third slot show that the count is of filled slots, not of
        // positions: 9/27.
        for (int i = 0; i < 9; i++) contents.set(i * 3, bread(1));
        stack.set(BACKPACK, data(stack).withContents(contents));
        assertEquals(List.of("Iron Backpack", "9/27 slots used", "+ Magnet Upgrade", "Right-click to open, sneak + right-click to wear"),
                stack.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).stream().map(Component::getString).toList());
        assertTrue(item.isBarVisible(stack));
        // 9 of 27 gives width 5 and 27 of 27 gives 13, the full vanilla bar width; the colour is
        // the iron tier's accent.
        assertEquals(5, item.getBarWidth(stack));
        assertEquals(0xFFD8D8D8, item.getBarColor(stack));
        stack.set(BACKPACK, data(stack).withContents(Collections.nCopies(27, bread(1))));
        assertEquals(13, item.getBarWidth(stack));
    }

    @Test
    void creativeTabListsPacksThenUpgradesAndDispensersEquipTheEntityInFront() {
        ModContent.TAB.buildContents(new CreativeModeTab.ItemDisplayParameters(FeatureFlags.VANILLA_SET, false));
        // The tab lists the backpacks in the iteration order of BACKPACKS, then the upgrades in
        // that of UPGRADES.
        var expected = new ArrayList<Item>(ModItems.BACKPACKS.values());
        expected.addAll(ModItems.UPGRADES.values());
        assertEquals(expected, ModContent.TAB.getDisplayItems().stream().map(ItemStack::getItem).toList());
        // The player stands in block (2, 0, 0), right in front of a dispenser at (1, 0, 0) facing
        // EAST; the pack ends on the chest, and the dispensed stack is used up.
        plain.setPos(2.5, 0, 0.5);
        var dispensed = pack(LEATHER);
        DispenserBlock.DISPENSER_REGISTRY.get(dispensed.getItem()).dispense(new BlockSource(plain.level(), new BlockPos(1, 0, 0), Direction.EAST), dispensed);
        assertEquals(ModItems.backpack(LEATHER), plain.getItemBySlot(EquipmentSlot.CHEST).getItem());
        assertTrue(dispensed.isEmpty());
    }

    @Test
    void tierUpgradeKeepsWhatThePackCarriesAndEveryRecipeFileNamesItsResult() {
        // iron_backpack.json is read through the serializer's own codec. A leather pack in the
        // centre (index 4) of a 3 by 3 grid of iron ingots matches, and the result is an iron pack
        // with the same data and dye.
        var recipe = (ShapedRecipe) BackpackUpgradeRecipe.Serializer.INSTANCE.codec().codec().read(recipe("iron_backpack"));
        var leather = pack(LEATHER, Upgrade.PICKUP);
        var data = new BackpackData(Optional.of(UUID.randomUUID()), List.of(new BackpackData.Entry(4, bread(7))),
                data(leather).upgradeStacks(), List.of(new ItemStack(Items.BOWL)), false);
        leather.set(BACKPACK, data);
        leather.set(DataComponents.DYED_COLOR, new DyedItemColor(0x3B5BA5, true));
        var grid = new ArrayList<>(Collections.nCopies(9, new ItemStack(Items.IRON_INGOT)));
        grid.set(4, leather);
        assertTrue(recipe.matches(CraftingInput.of(3, 3, grid), null));
        var result = recipe.assemble(CraftingInput.of(3, 3, grid), null);
        assertEquals(ModItems.backpack(IRON), result.getItem());
        assertEquals(data, data(result));
        assertEquals(0x3B5BA5, DyedItemColor.getOrDefault(result, 0));
        // A missing corner ingot breaks the match. The nested set then swaps the pack into index 0
        // and an ingot into index 4, which must not match either.
        grid.set(0, ItemStack.EMPTY);
        assertFalse(recipe.matches(CraftingInput.of(3, 3, grid), null));
        grid.set(0, grid.set(4, new ItemStack(Items.IRON_INGOT)));
        assertFalse(recipe.matches(CraftingInput.of(3, 3, grid), null));
        // Each other recipe file must parse as a shaped pattern, and its result id must equal the
        // file name in the mod's namespace.
        for (String name : List.of("gold_backpack", "diamond_backpack", "netherite_backpack", "leather_backpack", "pickup_upgrade",
                "magnet_upgrade", "feeding_upgrade")) {
            ShapedRecipePattern.MAP_CODEC.codec().parse(JsonOps.INSTANCE, recipe(name)).getOrThrow();
            assertEquals(BackpacksPlus.id(name), ITEM.getKey(ItemStack.CODEC.read(recipe(name).get("result")).getItem()));
        }
    }

    private static JsonObject recipe(String name) {
        // Reads from the classpath under data/backpacksplus/recipe.
        return JsonParser.parseReader(new InputStreamReader(ServerTest.class.getResourceAsStream("/data/backpacksplus/recipe/" + name + ".json"))).getAsJsonObject();
    }

    private static void run(ServerPlayer player, String command) {
        // performPrefixedCommand takes both the slashed and the bare form that the tests use.
        player.server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), command);
    }

    private static List<String> chat(ServerPlayer player) {
        // Turned into plain strings so that replies compare directly with expected text.
        return player.chat.stream().map(Component::getString).toList();
    }
}
