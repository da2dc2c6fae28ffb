// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

public enum Direction {
    /**
     * Only EAST exists here; Minecraft has all six directions.
     */
    EAST(1, 0, 0);

    private final int x;
    private final int y;
    private final int z;

    Direction(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getStepX() { return x; }
    public int getStepY() { return y; }
    public int getStepZ() { return z; }
}
