// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Position, motion and box of a thing in a level; the stand-in does not move it by itself. */
public abstract class Entity {
    private final Level level;
    private final float width;
    private final float height;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean removed;
    private boolean invisible;
    public int tickCount;
    public boolean hasImpulse;

    protected Entity(Level level, float width, float height) {
        this.level = level;
        this.width = width;
        this.height = height;
    }

    public Level level() { return level; }
    /**
     * Only counts ticks, unlike Minecraft, where tick runs the entity's base update.
     */
    public void tick() { tickCount++; }
    public Vec3 position() { return position; }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public BlockPos blockPosition() { return BlockPos.containing(position.x(), position.y(), position.z()); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }

    public AABB getBoundingBox() {
        return new AABB(position.x() - width / 2, position.y(), position.z() - width / 2,
                position.x() + width / 2, position.y() + height, position.z() + width / 2);
    }

    public float getBbHeight() { return height; }
    public boolean isAlive() { return !removed; }
    public boolean isRemoved() { return removed; }
    public void discard() { removed = true; }
    public boolean isInvisible() { return invisible; }
    public void setInvisible(boolean invisible) { this.invisible = invisible; }
}
