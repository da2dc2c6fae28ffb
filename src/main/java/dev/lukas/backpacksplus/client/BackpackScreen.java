/*
 * Draws and handles the backpack container screen. The panel size, slot positions and filter strip
 * come from the menu's BackpackLayout, and the background is painted with flat fills instead of a
 * texture. A mode button sends button id 0 to the server through the game mode. Its label and
 * enabled state are refreshed every tick from the menu, which holds the allow/block mode and
 * whether the filter is active. The open key closes the screen, and hovering the filter strip
 * shows either a locked notice or an explanation of the current mode.
 */
package dev.lukas.backpacksplus.client;

import dev.lukas.backpacksplus.content.BackpackTier;
import dev.lukas.backpacksplus.menu.BackpackLayout;
import dev.lukas.backpacksplus.menu.BackpackMenu;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

/**
 * Backpack screen: storage slots, with the filter slots and the allow/block
 * toggle on a strip below the grid. Sizes and lays out from {@link BackpackLayout}.
 */
public class BackpackScreen extends AbstractContainerScreen<BackpackMenu> {

    private static final int FRAME_LIGHT = 0xFFFFFFFF;
    private static final int FRAME_DARK = 0xFF555555;
    private static final int PANEL = 0xFFC6C6C6;
    private static final int SLOT_DARK = 0xFF373737;
    private static final int SLOT_FILL = 0xFF8B8B8B;
    private static final int SLOT_OFF = 0xFFA8A8A8;

    private final BackpackLayout layout;
    private Button modeButton;

    public BackpackScreen(BackpackMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        this.layout = menu.layout();
        this.imageWidth = layout.width();
        this.imageHeight = layout.height();
        this.titleLabelX = 8;
        this.titleLabelY = 8;
        // renderLabels is overridden to draw only the title, so the inventory label is not drawn
        // even apart from this offset.
        this.inventoryLabelY = Integer.MAX_VALUE; // hidden
    }

    @Override
    protected void init() {
        super.init();
        // The click does not change the mode locally. The server handles button 0, and
        // containerTick then picks up the new label from the menu.
        modeButton = addRenderableWidget(Button.builder(modeLabel(), b -> {
                    if (minecraft != null && minecraft.gameMode != null) {
                        minecraft.gameMode.handleInventoryButtonClick(menu.containerId, 0);
                    }
                })
                .bounds(leftPos + layout.buttonX(), topPos + layout.filterY() - 1, 38, 18)
                .build());
    }

    private Component modeLabel() {
        return Component.translatable(menu.isAllowList() ? "gui.backpacksplus.allow" : "gui.backpacksplus.block");
    }

    @Override
    protected void containerTick() {
        super.containerTick();
        modeButton.setMessage(modeLabel());
        // While the filter is inactive the button is disabled, and render shows the locked tooltip
        // in its place.
        modeButton.active = menu.filterActive();
    }

    @Override
    public boolean keyPressed(int key, int scan, int modifiers) {
        // Pressing the same key that opens the backpack also closes it. Returning true keeps super
        // from handling that key.
        if (BackpacksPlusClient.OPEN_KEY.matches(key, scan)) {
            onClose();
            return true;
        }
        return super.keyPressed(key, scan, modifiers);
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        super.render(g, mouseX, mouseY, partialTick);
        renderTooltip(g, mouseX, mouseY);
        // The hover band starts 3 pixels below the grid and is 20 tall, matching the strip filled
        // in renderBg. The locked tooltip covers the full panel width across that band.
        int stripTop = topPos + layout.gridBottom() + 3;
        if (!menu.filterActive() && mouseY >= stripTop && mouseY < stripTop + 20
                && mouseX >= leftPos && mouseX < leftPos + imageWidth) {
            g.renderTooltip(font, Component.translatable("gui.backpacksplus.filter.locked"), mouseX, mouseY);
        } else if (modeButton.isHovered() && menu.filterActive()) {
            g.renderComponentTooltip(font, List.of(
                            Component.translatable(menu.isAllowList()
                                    ? "gui.backpacksplus.allow.tip" : "gui.backpacksplus.block.tip"),
                            Component.translatable("gui.backpacksplus.filter.click")),
                    mouseX, mouseY);
        }
    }

    @Override
    protected void renderBg(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        int x = leftPos;
        int y = topPos;

        panel(g, x, y, imageWidth, imageHeight);
        // tier accent stripe at the very top
        g.fill(x + 3, y + 3, x + imageWidth - 3, y + 5, 0xFF000000 | menu.tier().accent());

        // storage grid slots
        for (Slot slot : menu.slots) {
            // Filter slots take the contiguous index range from filterStart up to filterStart +
            // FILTER_SLOTS. Every other slot in the menu, player inventory included, gets a frame
            // here.
            if (slot.index >= menu.filterStart() && slot.index < menu.filterStart() + BackpackTier.FILTER_SLOTS) {
                continue; // filter slots are drawn as their own row below
            }
            // Slot coordinates mark the item's top-left corner. The frame starts one pixel up and
            // to the left so the 16-pixel item sits inside the 18-pixel frame.
            slotFrame(g, x + slot.x - 1, y + slot.y - 1, SLOT_FILL);
        }

        // filter strip, centred in the panel; drawn greyed out while the filter is inactive
        boolean active = menu.filterActive();
        int stripY = y + layout.gridBottom() + 3;
        // Centres the 176-wide strip area inside a wider panel: a 212-wide panel gives a pad of
        // 18.
        int pad = (layout.width() - 176) / 2;
        // The strip runs from pad + 6 to pad + 170, 164 pixels wide, with a lighter grey marking
        // the inactive state.
        g.fill(x + pad + 6, stripY, x + pad + 170, stripY + 20, active ? 0xFFB0B0B0 : 0xFFBDBDBD);
        g.drawString(font, Component.translatable("gui.backpacksplus.filter"),
                x + pad + 9, stripY + 6, active ? 0xFF404040 : 0xFF808080, false);
        for (int i = 0; i < BackpackTier.FILTER_SLOTS; i++) {
            // Filter frames are laid side by side every BackpackLayout.SLOT pixels from filterX.
            // They are placed from the layout, not from the filter Slot objects' positions.
            slotFrame(g, x + layout.filterX() + i * BackpackLayout.SLOT - 1, y + layout.filterY() - 1,
                    active ? SLOT_FILL : SLOT_OFF);
        }
    }

    @Override
    protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
        g.drawString(font, title, titleLabelX, titleLabelY, 0xFF404040, false);
    }

    private static void panel(GuiGraphics g, int x, int y, int w, int h) {
        // The layered fills build a raised bevel: a black outline, then a white top-left edge,
        // then a dark bottom-right edge, then the grey face inset two pixels.
        g.fill(x, y, x + w, y + h, 0xFF000000);
        g.fill(x + 1, y + 1, x + w - 1, y + h - 1, FRAME_LIGHT);
        g.fill(x + 2, y + 2, x + w - 1, y + h - 1, FRAME_DARK);
        g.fill(x + 2, y + 2, x + w - 2, y + h - 2, PANEL);
    }

    private static void slotFrame(GuiGraphics g, int x, int y, int fill) {
        // The fills build an inset bevel: a dark top-left edge, a white bottom-right edge, and the
        // 16 by 16 fill inside.
        g.fill(x, y, x + 18, y + 18, SLOT_DARK);
        g.fill(x + 1, y + 1, x + 18, y + 18, FRAME_LIGHT);
        g.fill(x + 1, y + 1, x + 17, y + 17, fill);
    }
}
