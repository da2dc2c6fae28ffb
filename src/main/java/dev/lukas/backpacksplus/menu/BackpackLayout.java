/*
 * Computes the pixel positions for a backpack screen from a tier's column, row and upgrade-slot
 * counts. Every y coordinate below the grid is measured from gridBottom, so taller tiers push the
 * filter row and the player inventory down.
 */
package dev.lukas.backpacksplus.menu;

import dev.lukas.backpacksplus.content.BackpackTier;

public record BackpackLayout(
        int width,
        int height,
        int gridX,
        int gridY,
        int gridBottom,
        int upgradeX,
        int upgradeY,
        int filterX,
        int filterY,
        int buttonX,
        int invX,
        int invY
) {

    public static final int SLOT = 18;
    public static final int HEADER = 24;
    public static final int STRIP = 26;

    public static BackpackLayout of(BackpackTier tier) {
        int columns = tier.columns();
        // The width never drops below 176; a 12-column tier gives 12*18+14 = 230, and inset
        // (230-176)/2 = 27 then shifts the fixed-width widgets to the centre.
        int width = Math.max(176, columns * SLOT + 14);
        int gridBottom = HEADER + tier.rows() * SLOT;
        int inset = (width - 176) / 2;

        int gridX = (width - columns * SLOT) / 2 + 1;
        int gridY = HEADER + 1;

        int upgradeX = width - 7 - tier.upgradeSlots() * SLOT + 1;
        int upgradeY = 5;

        int filterX = inset + 39;
        int filterY = gridBottom + 5;
        int buttonX = inset + 132;

        int invX = (width - 9 * SLOT) / 2 + 1;
        int invY = gridBottom + STRIP + 1;

        return new BackpackLayout(width, gridBottom + 108, gridX, gridY, gridBottom,
                upgradeX, upgradeY, filterX, filterY, buttonX, invX, invY);
    }
}
