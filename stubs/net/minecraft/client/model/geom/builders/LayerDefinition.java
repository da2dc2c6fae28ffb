// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public class LayerDefinition {
    private final MeshDefinition mesh;
    private LayerDefinition(MeshDefinition mesh) { this.mesh = mesh; }

    /**
     * Texture width and height are ignored here.
     */
    public static LayerDefinition create(MeshDefinition mesh, int textureWidth, int textureHeight) {
        return new LayerDefinition(mesh);
    }

    public ModelPart bakeRoot() { return mesh.getRoot().bake(); }
}
