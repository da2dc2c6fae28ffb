// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    private final List<Button> renderables = new ArrayList<>();
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;
    protected Screen(Component title) { this.title = title; }
    public Component getTitle() { return title; }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        renderables.clear();
        init();
    }

    protected void init() {
    }

    protected <T extends Button> T addRenderableWidget(T widget) {
        renderables.add(widget);
        return widget;
    }

    /**
     * Only widgets are drawn here; Minecraft's render paints the background first.
     */
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        renderables.forEach(widget -> widget.render(graphics, mouseX, mouseY, partialTick));
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        return renderables.stream().anyMatch(widget -> widget.mouseClicked(mouseX, mouseY, button));
    }

    public boolean keyPressed(int key, int scanCode, int modifiers) {
        // Escape always closes here, with no shouldCloseOnEsc check, and other keys do nothing.
        if (key == InputConstants.KEY_ESCAPE) {
            onClose();
            return true;
        }
        return false;
    }

    public void onClose() { minecraft.setScreen(null); }

    public void tick() {
    }

    public void removed() {
    }
}
