// Stand-in for Minecraft 1.21.1.
package com.mojang.blaze3d.vertex;

/** Transforms; the stand-in keeps the 2D translation the GUI uses. */
public class PoseStack {
    public float x;
    public float y;

    public void pushPose() {
    }

    public void popPose() {
    }

    public void translate(float x, float y, float z) {
        this.x += x;
        this.y += y;
    }
}
