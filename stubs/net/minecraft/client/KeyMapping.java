// Stand-in for Minecraft 1.21.1.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
    public static final List<KeyMapping> ALL = new ArrayList<>();

    private final int key;
    private int clickCount;

    /**
     * Name, type and category are dropped here, unlike Minecraft, which keeps them.
     */
    public KeyMapping(String name, InputConstants.Type type, int key, String category) {
        this.key = key;
    }

    public static void click(int key) {
        for (KeyMapping mapping : ALL) { if (mapping.key == key) mapping.clickCount++; }
    }

    public boolean matches(int key, int scanCode) { return this.key == key; }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
