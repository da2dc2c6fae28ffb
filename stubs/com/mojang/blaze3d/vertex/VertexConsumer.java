// Stand-in for Minecraft 1.21.1.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    VertexConsumer setColor(int color);
}
