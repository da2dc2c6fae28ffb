// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;

/** A baked part: its cubes and named children. Rendering hands each cube's colour to the buffer. */
public final class ModelPart {
    private final int cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(int cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart getChild(String name) { return children.get(name); }

    public void render(PoseStack pose, VertexConsumer buffer, int light, int overlay, int color) {
        for (int i = 0; i < cubes; i++) buffer.setColor(color);
        children.values().forEach(child -> child.render(pose, buffer, light, overlay, color));
    }

    public void translateAndRotate(PoseStack pose) {
    }
}
