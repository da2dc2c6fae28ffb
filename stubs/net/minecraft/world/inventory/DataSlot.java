// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.inventory;

/**
 * No change tracking, unlike Minecraft's checkAndClearUpdateFlag.
 */
public abstract class DataSlot {
    public static DataSlot standalone() {
        return new DataSlot() {
            private int value;
            public int get() { return value; }
            public void set(int value) { this.value = value; }
        };
    }

    public abstract int get();

    public abstract void set(int value);
}
