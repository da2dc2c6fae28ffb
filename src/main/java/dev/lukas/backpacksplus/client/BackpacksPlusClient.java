package dev.lukas.backpacksplus.client;

import com.mojang.blaze3d.platform.InputConstants;

import dev.lukas.backpacksplus.content.BackpackItem;
import dev.lukas.backpacksplus.network.OpenBackpackPayload;
import dev.lukas.backpacksplus.platform.Platform;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;

/** Client-only wiring: the open key and dye colors. */
public final class BackpacksPlusClient {

    public static final KeyMapping OPEN_KEY = new KeyMapping(
            "key.backpacksplus.open",
            InputConstants.Type.KEYSYM,
            InputConstants.KEY_B,
            "key.categories.backpacksplus");

    private BackpacksPlusClient() {}

    /** Call once a tick to consume presses of the open key. */
    public static void tick(Minecraft mc) {
        // Drains every queued press in one tick so none fire late.
        while (OPEN_KEY.consumeClick()) {
            // Presses with no player or with a screen open are consumed and dropped.
            if (mc.player != null && mc.screen == null) {
                Platform.get().sendToServer(new OpenBackpackPayload());
            }
        }
    }

    /**
     * Item tint: layer 0 is the dyeable backpack fabric, always drawn opaque;
     * every other layer is untinted.
     */
    public static int itemColor(ItemStack stack, int tintIndex) {
        // Any other layer, or a stack that is not a backpack, gets opaque white, meaning no tint.
        if (tintIndex != 0 || !(stack.getItem() instanceof BackpackItem item)) {
            return 0xFFFFFFFF;
        }
        // Forces full alpha on the dye value, as the worn layer does.
        return 0xFF000000 | DyedItemColor.getOrDefault(stack, item.tier().defaultColor());
    }
}
