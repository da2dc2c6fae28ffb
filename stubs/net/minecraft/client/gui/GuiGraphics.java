// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/** Paints into an image, so a screen can be saved as a PNG. */
public class GuiGraphics {
    private final Graphics2D graphics;
    private final PoseStack pose = new PoseStack();
    public final List<String> drawnText = new ArrayList<>();

    public GuiGraphics(BufferedImage image) {
        graphics = image.createGraphics();
        graphics.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 8));
    }

    public PoseStack pose() { return pose; }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(x1 + (int) pose.x, y1 + (int) pose.y, x2 - x1, y2 - y1);
    }

    /**
     * The drop-shadow flag is ignored here, while Minecraft draws a shadow when it is set.
     */
    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        String s = text.getString();
        drawnText.add(s);
        graphics.setColor(new Color(color, true));
        graphics.drawString(s, x + (int) pose.x, y + (int) pose.y + 7);
        return x + font.width(s);
    }

    public void renderTooltip(Font font, Component text, int mouseX, int mouseY) {
        renderComponentTooltip(font, List.of(text), mouseX, mouseY);
    }

    public void renderComponentTooltip(Font font, List<Component> lines, int mouseX, int mouseY) {
        fill(mouseX + 10, mouseY - 14, mouseX + 18 + lines.stream().mapToInt(line -> font.width(line.getString())).max().orElse(0), mouseY - 10 + lines.size() * 10, 0xF0100010);
        for (int i = 0; i < lines.size(); i++) drawString(font, lines.get(i), mouseX + 14, mouseY - 12 + i * 10, -1, true);
    }
}
