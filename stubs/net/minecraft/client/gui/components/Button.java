// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button {
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final OnPress onPress;
    private Component message;
    protected boolean isHovered;
    public boolean active = true;

    protected Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
        this.onPress = onPress;
    }

    public static Builder builder(Component message, OnPress onPress) { return new Builder(message, onPress); }
    public void setMessage(Component message) { this.message = message; }
    public boolean isHovered() { return isHovered; }

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        isHovered = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
        graphics.fill(x, y, x + width, y + height, active ? isHovered ? 0xFF7C8AB8 : 0xFF6E6E6E : 0xFF2E2E2E);
        // Labels start 4 pixels from the left edge here; Minecraft centres button text.
        graphics.drawString(Minecraft.getInstance().font, message, x + 4, y + (height - 8) / 2, active ? -1 : 0xFFA0A0A0, true);
    }

    /**
     * Any mouse button presses the button here and no sound plays; Minecraft reacts only to the
     * left button and plays a click.
     */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        boolean inside = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
        if (active && inside) onPress.onPress(this);
        return active && inside;
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {

        private final Component message;
        private final OnPress onPress;
        private int[] bounds = {0, 0, 150, 20};

        private Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder bounds(int x, int y, int width, int height) {
            bounds = new int[] {x, y, width, height};
            return this;
        }

        public Button build() { return new Button(bounds[0], bounds[1], bounds[2], bounds[3], message, onPress); }
    }
}
