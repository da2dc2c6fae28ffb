// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND(0),
    OFFHAND(1),
    CHEST(2);

    private final int index;

    EquipmentSlot(int index) { this.index = index; }
    public int getIndex() { return index; }
}
