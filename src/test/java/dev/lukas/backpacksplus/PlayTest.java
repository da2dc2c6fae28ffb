/*
 * Plays the mod through one player from TestHost and checks what ends up saved in the pack's
 * backpack component. Menu clicks go through click, which first puts a stack on the cursor, and
 * item entities come from drop; ticks, key presses, screen rendering, item tints and the worn-pack
 * renderer are each driven through the same client and player. Several tests change shared state,
 * such as config lines or the feeding blacklist tag on the static item registry, and reset what
 * the other tests rely on.
 */
package dev.lukas.backpacksplus;

import static dev.lukas.backpacksplus.content.BackpackTier.DIAMOND;
import static dev.lukas.backpacksplus.content.BackpackTier.GOLD;
import static dev.lukas.backpacksplus.content.BackpackTier.IRON;
import static dev.lukas.backpacksplus.content.BackpackTier.LEATHER;
import static dev.lukas.backpacksplus.content.BackpackTier.NETHERITE;
import static dev.lukas.backpacksplus.content.ModComponents.BACKPACK;
import static dev.lukas.backpacksplus.logic.BackpackLogic.tryPickup;
import static net.minecraft.world.inventory.ClickType.PICKUP;
import static net.minecraft.world.inventory.ClickType.QUICK_MOVE;
import static net.minecraft.world.inventory.ClickType.SWAP;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.serialization.JsonOps;

import dev.lukas.backpacksplus.client.BackpackScreen;
import dev.lukas.backpacksplus.content.BackpackTier;
import dev.lukas.backpacksplus.content.ModItems;
import dev.lukas.backpacksplus.content.Upgrade;
import dev.lukas.backpacksplus.data.BackpackData;
import dev.lukas.backpacksplus.logic.BackpackTags;
import dev.lukas.backpacksplus.menu.BackpackMenu;

import io.netty.buffer.Unpooled;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

class PlayTest extends TestHost {

    private final Minecraft mc = Minecraft.getInstance();
    private final ServerPlayer player = player();

    /**
     * Acts as a left click with the given stack on the cursor: the stack is set as carried before
     * the PICKUP click, so the click places or swaps it, and passing EMPTY picks up what the slot
     * holds.
     */
    private void click(int slot, ItemStack carried) {
        player.containerMenu.setCarried(carried);
        player.containerMenu.clicked(slot, 0, PICKUP, player);
    }

    /**
     * Spawns the stack at (x, 0, 0) in the player's level and returns the entity, so tests can
     * check its count, its motion or whether it was removed.
     */
    private ItemEntity drop(double x, ItemStack stack) {
        ItemEntity entity = new ItemEntity(player.level(), x, 0, 0, stack);
        player.level().addFreshEntity(entity);
        return entity;
    }

    @Test
    void gridsFollowTheTierAndWhatGoesInOrOutIsWrittenIntoTheItemAtOnce() throws IOException {
        // The sizes are looked up by ordinal, so both arrays must follow the declaration order of
        // BackpackTier.
        for (BackpackTier tier : BackpackTier.values()) {
            BackpackMenu menu = open(player, pack(tier));
            assertEquals(new int[] {18, 27, 36, 54, 72}[tier.ordinal()], menu.storageContainer().getContainerSize());
            assertEquals(new int[] {1, 1, 2, 3, 3}[tier.ordinal()], menu.upgradeContainer().getContainerSize());
            player.closeContainer();
        }
        ItemStack stack = pack(LEATHER);
        BackpackMenu menu = open(player, stack);
        // Clicking menu slot 3 saves the bread with slot number 3 at once, while the menu is still
        // open. The next empty-handed click takes all 5 back and leaves 0 used slots.
        click(3, bread(5));
        assertEquals(3, data(stack).contents().get(0).slot());
        click(3, ItemStack.EMPTY);
        assertEquals(5, menu.getCarried().getCount());
        assertEquals(0, data(stack).usedSlots());
        // With nesting off, the iron pack is refused. Once the config line turns allowNesting on,
        // the same click stores it.
        click(4, pack(IRON));
        assertEquals(0, data(stack).usedSlots());
        config("allowNesting = true");
        click(4, pack(IRON));
        assertEquals(1, data(stack).usedSlots());
    }

    @Test
    void upgradeSlotsTakeUpgradeItemsOnlyAndOneOfEachKind() {
        ItemStack stack = pack(GOLD);
        BackpackMenu menu = open(player, stack);
        // Bread is refused and the first pickup upgrade goes in. A second pickup upgrade in the
        // next slot is refused as a duplicate, while a magnet there is accepted.
        click(menu.upgradeSlotIndex(0), bread(1));
        click(menu.upgradeSlotIndex(0), new ItemStack(ModItems.upgrade(Upgrade.PICKUP)));
        click(menu.upgradeSlotIndex(1), new ItemStack(ModItems.upgrade(Upgrade.PICKUP)));
        assertTrue(menu.upgradeContainer().getItem(1).isEmpty());
        click(menu.upgradeSlotIndex(1), new ItemStack(ModItems.upgrade(Upgrade.MAGNET)));
        assertTrue(data(stack).hasUpgrade(Upgrade.PICKUP) && data(stack).hasUpgrade(Upgrade.MAGNET));
    }

    @Test
    void filterIsEditableOnlyWithPickupAndButtonZeroTogglesTheSavedMode() {
        BackpackMenu menu = open(player, pack(LEATHER));
        // With no pickup upgrade installed, the filter slot ignores the click. With one, placing
        // 16 bread saves a one-item copy and leaves all 16 on the cursor. The copy lands at index
        // 0 of filterStacks even though it went into filter slot 2, because the saved list is
        // dense.
        click(menu.filterSlotIndex(0), bread(1));
        assertTrue(menu.filterContainer().getItem(0).isEmpty());
        player.closeContainer();
        ItemStack stack = pack(LEATHER, Upgrade.PICKUP);
        menu = open(player, stack);
        click(menu.filterSlotIndex(2), bread(16));
        assertEquals(16, menu.getCarried().getCount());
        assertTrue(ItemStack.matches(bread(1), data(stack).filterStacks().get(0)));
        // Button 0 flips the mode and saves it, so allowList reads false afterwards; an
        // empty-handed click on the filter slot then clears the entry.
        assertTrue(menu.clickMenuButton(player, 0));
        assertFalse(data(stack).allowList());
        click(menu.filterSlotIndex(2), ItemStack.EMPTY);
        assertTrue(data(stack).filterStacks().isEmpty());
    }

    @Test
    void shiftClickSendsUpgradesToUpgradeSlotsOthersToStorageAndStorageToTheHotbarEnd() {
        ItemStack stack = pack(LEATHER);
        BackpackMenu menu = open(player, stack);
        // Bread in inventory slot 9 goes to storage and the feeding upgrade in slot 10 goes to an
        // upgrade slot. Shift-clicking storage slot 0 sends the 10 bread to inventory slot 8, the
        // last hotbar slot, while the open pack stays in slot 0.
        player.getInventory().setItem(9, bread(10));
        player.getInventory().setItem(10, new ItemStack(ModItems.upgrade(Upgrade.FEEDING)));
        menu.clicked(menu.playerSlotIndex(9), 0, QUICK_MOVE, player);
        menu.clicked(menu.playerSlotIndex(10), 0, QUICK_MOVE, player);
        assertTrue(data(stack).hasUpgrade(Upgrade.FEEDING));
        assertEquals(10, menu.storageContainer().getItem(0).getCount());
        menu.clicked(menu.storageSlotIndex(0), 0, QUICK_MOVE, player);
        assertEquals(10, player.getInventory().getItem(8).getCount());
        assertEquals(0, data(stack).usedSlots());
    }

    @Test
    void theOpenPackIsLockedAndOnceItLeavesItsSlotClicksDoNothing() {
        ItemStack stack = pack(LEATHER);
        BackpackMenu menu = open(player, stack);
        // The open pack is in inventory slot 0. A pickup, a shift-click, and a SWAP with button 0
        // (swap with hotbar slot 0) onto storage slot 0 all leave the same stack object in place.
        menu.clicked(menu.playerSlotIndex(0), 0, PICKUP, player);
        menu.clicked(menu.playerSlotIndex(0), 0, QUICK_MOVE, player);
        menu.clicked(menu.storageSlotIndex(0), 0, SWAP, player);
        assertSame(stack, player.getInventory().getItem(0));
        assertTrue(menu.getCarried().isEmpty() && menu.storageContainer().getItem(0).isEmpty());
        // Putting another pack into slot 0 takes the menu's own pack away from its slot, so the
        // next click stores nothing, neither in the menu nor in the new pack.
        ItemStack other = pack(LEATHER);
        player.getInventory().setItem(0, other);
        click(menu.storageSlotIndex(0), bread(1));
        assertTrue(menu.storageContainer().getItem(0).isEmpty());
        assertEquals(0, data(other).usedSlots());
    }

    @Test
    void dataRoundTripsThroughBothCodecsAndTheSavedFormRefusesSlotsOutside0To255() {
        // Slot 255 is the highest that must survive; the nested iron pack with a magnet checks
        // that the stacks inside come back equal from both the JSON codec and the network codec.
        BackpackData data = new BackpackData(Optional.of(UUID.randomUUID()), List.of(new BackpackData.Entry(255, pack(IRON, Upgrade.MAGNET))),
                List.of(new ItemStack(ModItems.upgrade(Upgrade.PICKUP))), List.of(new ItemStack(Items.BOWL)), false);
        assertEquals(data, BackpackData.CODEC.parse(JsonOps.INSTANCE, BackpackData.CODEC.encodeStart(JsonOps.INSTANCE, data).getOrThrow()).getOrThrow());
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        BackpackData.STREAM_CODEC.encode(buf, data);
        assertEquals(data, BackpackData.STREAM_CODEC.decode(buf));
        // An empty object parses to EMPTY, while slot 256 makes the parse fail.
        assertEquals(BackpackData.EMPTY, BackpackData.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString("{}")).getOrThrow());
        assertTrue(BackpackData.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString("{contents: [{slot: 256, item: {id: bread}}]}")).isError());
    }

    @Test
    void pickupTakesWhatFitsIntoTheWornPackWithinFilterAndNesting() throws IOException {
        // The worn pack with pickup takes all 10 bread, and the entity is removed. After the
        // contents are replaced with 19 stacks of 63, 20 more bread leave 2 on the ground, and
        // tryPickup reports false because part of the stack is left.
        ItemStack worn = pack(LEATHER, Upgrade.PICKUP);
        player.setItemSlot(EquipmentSlot.CHEST, worn);
        ItemEntity bread = drop(0, bread(10));
        assertTrue(tryPickup(player, bread) && bread.isRemoved());
        worn.set(BACKPACK, data(worn).withContents(Collections.nCopies(19, bread(63))));
        ItemEntity more = drop(0, bread(20));
        assertFalse(tryPickup(player, more));
        assertEquals(2, more.getItem().getCount());
        assertEquals(19, data(worn).usedSlots());
        // The filter is now a bowl in block mode (allowList false), so bowls are refused. A
        // backpack is refused with nesting off, any open pack menu blocks pickup, and
        // pickupEnabled = false turns pickup off entirely.
        worn.set(BACKPACK, new BackpackData(Optional.empty(), List.of(), data(worn).upgradeStacks(), List.of(new ItemStack(Items.BOWL)), false));
        assertFalse(tryPickup(player, drop(0, new ItemStack(Items.BOWL))));
        assertFalse(tryPickup(player, drop(0, pack(IRON))));
        open(player, pack(IRON));
        assertFalse(tryPickup(player, drop(0, bread(1))));
        player.closeContainer();
        config("pickupEnabled = false");
        assertFalse(tryPickup(player, drop(0, bread(1))));
    }

    @Test
    void magnetPullsItemsInRangeButNotFarOnesOwnThrowsOrThoseWithPickupDelay() {
        player.setItemSlot(EquipmentSlot.CHEST, pack(LEATHER, Upgrade.MAGNET));
        // Two server ticks let the magnet run at least once, given its default interval of 2
        // ticks. The bread 3 blocks out, within the default range of 6, moves at the default speed
        // of 0.35 toward negative x. Bread 10 blocks out, bread thrown by the player, and bread
        // with a 40-tick pickup delay keep zero motion.
        ItemEntity near = drop(3, bread(1));
        List<ItemEntity> left = List.of(drop(10, bread(1)), drop(3, bread(1)),
                drop(3, bread(1)));
        left.get(1).setThrower(player);
        left.get(2).setPickUpDelay(40);
        player.server.tickServer(() -> true);
        player.server.tickServer(() -> true);
        assertEquals(0.35, near.getDeltaMovement().length(), 1e-9);
        assertTrue(near.getDeltaMovement().x() < 0);
        left.forEach(entity -> assertEquals(Vec3.ZERO, entity.getDeltaMovement()));
    }

    @Test
    void feedingEatsTheMostFillingSafeFoodThatFitsAtTheThresholdAndPutsTheBowlBack() {
        ItemStack worn = pack(LEATHER, Upgrade.FEEDING);
        player.setItemSlot(EquipmentSlot.CHEST, worn);
        // Cooked beef is put on the blacklist through the static item registry. Four rounds start
        // at food levels 15, 14, 12 and 12. At 15 nothing is eaten. At 14 the mushroom stew (6)
        // brings the level to 20, and its bowl goes back into the pack. At 12 the bread (5) brings
        // it to 17. In the last round nothing is eaten, which leaves beef, rotten flesh and the
        // golden apple.
        BuiltInRegistries.ITEM.bindTags(Map.of(BackpackTags.FEEDING_BLACKLIST, List.of(Items.COOKED_BEEF)));
        worn.set(BACKPACK, data(worn).withContents(List.of(new ItemStack(Items.COOKED_BEEF), bread(1),
                new ItemStack(Items.ROTTEN_FLESH), new ItemStack(Items.GOLDEN_APPLE), new ItemStack(Items.MUSHROOM_STEW))));
        assertEquals(List.of(15, 20, 17, 12), IntStream.of(15, 14, 12, 12).map(level -> {
            player.getFoodData().setFoodLevel(level);
            // tickCount is reset to 19 before every tick, so each round lands on the same point of
            // the feeding interval.
            player.tickCount = 19;
            player.server.tickServer(() -> true);
            return player.getFoodData().getFoodLevel();
        }).boxed().toList());
        // Cleared again because the registry is shared with the other tests.
        BuiltInRegistries.ITEM.bindTags(Map.of(BackpackTags.FEEDING_BLACKLIST, List.of()));
        assertEquals(List.of(Items.COOKED_BEEF, Items.ROTTEN_FLESH, Items.GOLDEN_APPLE, Items.BOWL),
                data(worn).contents().stream().map(e -> e.stack().getItem()).toList());
        // The food level is still 12 from the last round, so the next due tick eats one bread and
        // takes the used slots from 19 to 18.
        worn.set(BACKPACK, data(worn).withContents(Collections.nCopies(19, bread(1))));
        player.tickCount = 19;
        player.server.tickServer(() -> true);
        assertEquals(18, data(worn).usedSlots());
    }


    private static ItemStack dyed(ItemStack stack) {
        // The tint and renderer tests expect this colour back with full alpha, as 0xFF3B5BA5.
        stack.set(DataComponents.DYED_COLOR, new DyedItemColor(0x3B5BA5, true));
        return stack;
    }

    private void pressOpenKey() {
        // The press is followed by a client tick, which is where the open key is handled.
        mc.keyPress(InputConstants.KEY_B);
        mc.tick();
    }

    @Test
    void openKeyOpensTheWornPackElseTheFirstInTheInventoryElseTheOffHandAndClosesTheScreen() {
        mc.joinServer(player);
        // In the player's inventory indexing, 38 is the chest armour slot, 7 a hotbar slot and 40
        // the off hand, in the order the key prefers them. Each round checks the opened tier
        // against that slot's pack, closes the screen with a second press, then empties the slot
        // so the next one is reached.
        int[] slots = {38, 7, 40};
        player.getInventory().setItem(38, pack(LEATHER));
        player.getInventory().setItem(7, pack(IRON));
        player.getInventory().setItem(40, pack(GOLD));
        for (int slot : slots) {
            pressOpenKey();
            assertEquals(player.getInventory().getItem(slot).getItem(), ModItems.backpack(((BackpackMenu) player.containerMenu).tier()));
            assertInstanceOf(BackpackScreen.class, mc.screen);
            pressOpenKey();
            assertNull(mc.screen);
            player.getInventory().setItem(slot, ItemStack.EMPTY);
        }
        // With no pack left, the press opens nothing. A pack in slot 8 and a queued key click
        // while another screen is showing then leave the inventory menu as the open menu.
        pressOpenKey();
        player.getInventory().setItem(8, pack(GOLD));
        KeyMapping.click(InputConstants.KEY_B);
        mc.setScreen(new Screen(Component.literal("Chat")) { });
        mc.tick();
        assertSame(player.inventoryMenu, player.containerMenu);
    }

    @Test
    void screenDrawsThePanelAndTheModeButtonFollowsTheMenuAndSendsButtonZero() {
        mc.joinServer(player);
        var image = new BufferedImage(480, 270, BufferedImage.TYPE_INT_ARGB);
        var graphics = new GuiGraphics(image);
        // The mouse sits 5 pixels below the grid bottom and 10 pixels right of the panel edge. The
        // pixel 3 below the panel top must be the panel colour. Without a pickup upgrade, the mode
        // button does not take the click.
        int[] corner = openScreen(pack(IRON));
        mc.screen.render(graphics, corner[0] + 10, corner[1] + corner[3] + 5, 0);
        assertTrue(graphics.drawnText.containsAll(List.of("Filter", "Iron Backpack", "Install a Pickup Upgrade to use the filter")));
        assertEquals(0xFFD8D8D8, image.getRGB(corner[0] + 10, corner[1] + 3));
        assertFalse(mc.screen.mouseClicked(corner[2], corner[4], 0));
        player.closeContainer();
        corner = openScreen(pack(NETHERITE, Upgrade.PICKUP));
        // With a pickup upgrade, the click is taken and the menu switches to block mode; after one
        // client tick, the rendered label reads Block.
        assertTrue(mc.screen.mouseClicked(corner[2], corner[4], 0));
        assertFalse(((BackpackMenu) player.containerMenu).isAllowList());
        mc.tick();
        graphics = new GuiGraphics(image);
        mc.screen.render(graphics, 0, 0, 0);
        assertTrue(graphics.drawnText.containsAll(List.of("Block", "Netherite Backpack")));
    }

    /** Opens the pack, ticks the client once; gives the panel's corner, the mode button's spot and the grid bottom. */
    private int[] openScreen(ItemStack stack) {
        var layout = open(player, stack).layout();
        // Centres the panel in a 480 by 270 window, which must match the test image; for example,
        // a panel 176 wide would start at (480 − 176) / 2 = 152.
        int left = (480 - layout.width()) / 2;
        int top = (270 - layout.height()) / 2;
        mc.tick();
        // Entries 2 and 4 are the mode button's screen x and y; entry 3 is gridBottom as the
        // layout gives it, which the caller adds to top itself.
        return new int[] {left, top, left + layout.buttonX() + 1, layout.gridBottom(), top + layout.filterY()};
    }
    @Test
    void tintColoursLayerZeroWithTheDyeOrTheTierColourOpaqueAndLeavesOtherLayersWhite() {
        // Layer 0 takes the dye when present and the tier colour otherwise, both with alpha forced
        // to FF; any other layer returns -1, that is 0xFFFFFFFF, or white.
        var tint = ColorProviderRegistry.ITEM.get(ModItems.backpack(LEATHER));
        assertEquals(0xFF3B5BA5, tint.getColor(dyed(pack(LEATHER)), 0));
        assertEquals(0xFF9C6B43, tint.getColor(pack(LEATHER), 0));
        assertEquals(-1, tint.getColor(dyed(pack(LEATHER)), 1));
    }

    @Test
    void wornPackIsDrawnOnVisiblePlayersWithTintedClothAndUntintedTrim() {
        // The buffer source records each render type it is asked for and each colour passed to the
        // returned consumer. A dyed diamond pack must produce one cutout layer with the diamond
        // texture, then 9 colour calls with the dye for the cloth and 6 with -1 for the trim.
        var renderer = new PlayerRenderer(new EntityRendererProvider.Context(mc.getEntityModels()), false);
        var wearer = new AbstractClientPlayer(new Level(true), "Alex");
        wearer.setItemSlot(EquipmentSlot.CHEST, dyed(pack(DIAMOND)));
        List<Object> drawn = new ArrayList<>();
        renderer.render(wearer, 0, 0, new PoseStack(), type -> {
            drawn.add(type);
            return colour -> {
                drawn.add(colour);
                return null;
            };
        }, 0);
        var expected = new ArrayList<Object>(List.of(RenderType.entityCutoutNoCull(DIAMOND.entityTexture())));
        expected.addAll(Collections.nCopies(9, 0xFF3B5BA5));
        expected.addAll(Collections.nCopies(6, -1));
        assertEquals(expected, drawn);
        // For an invisible wearer nothing may be drawn; the buffer source that returns null would
        // break if it were used.
        wearer.setInvisible(true);
        drawn.clear();
        renderer.render(wearer, 0, 0, new PoseStack(), type -> null, 0);
        assertTrue(drawn.isEmpty());
    }
}
