// Stand-in for Minecraft 1.21.1.
package com.mojang.blaze3d.vertex;

/** Takes what a model draws; the stand-in's models hand over only each cube's colour. */
public interface VertexConsumer {

    VertexConsumer setColor(int color);
}
