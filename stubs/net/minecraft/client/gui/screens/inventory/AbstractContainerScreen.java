// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

/** A menu's screen, centred; an item is shown as a coloured square with its count. */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {

    protected final T menu;
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    protected int leftPos;
    protected int topPos;
    protected int titleLabelX;
    protected int titleLabelY;
    protected int inventoryLabelY;
    private Slot hoveredSlot;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.menu = menu;
    }

    public T getMenu() { return menu; }

    @Override
    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        renderBg(graphics, partialTick, mouseX, mouseY);
        super.render(graphics, mouseX, mouseY, partialTick);
        graphics.pose().translate(leftPos, topPos, 0);
        hoveredSlot = null;
        for (Slot slot : menu.slots) {
            if (slot.isActive() && slot.hasItem()) {
                graphics.fill(slot.x + 1, slot.y + 1, slot.x + 15, slot.y + 15, 0xFF000000 | slot.getItem().getItem().toString().hashCode());
                graphics.drawString(font, Component.literal("" + slot.getItem().getCount()), slot.x + 9, slot.y + 8, -1, true);
            }
            int x = mouseX - leftPos - slot.x;
            int y = mouseY - topPos - slot.y;
            if (slot.isActive() && x >= 0 && y >= 0 && x < 16 && y < 16) hoveredSlot = slot;
        }
        renderLabels(graphics, mouseX, mouseY);
        graphics.pose().translate(-leftPos, -topPos, 0);
    }

    protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
    }

    protected void renderTooltip(GuiGraphics graphics, int mouseX, int mouseY) {
        if (hoveredSlot != null && hoveredSlot.hasItem()) graphics.renderTooltip(font, hoveredSlot.getItem().getHoverName(), mouseX, mouseY);
    }

    @Override
    public void tick() { containerTick(); }

    protected void containerTick() {
    }

    @Override
    public void onClose() {
        minecraft.player.closeContainer();
        super.onClose();
    }

    @Override
    public void removed() { menu.removed(minecraft.player); }
}
