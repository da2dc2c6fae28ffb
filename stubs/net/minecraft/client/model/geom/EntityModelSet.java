// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.model.geom;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;

public class EntityModelSet {
    /**
     * A missing layer gives a null dereference here; Minecraft throws IllegalArgumentException.
     */
    public ModelPart bakeLayer(ModelLayerLocation layer) { return EntityModelLayerRegistry.PROVIDERS.get(layer).createModelData().bakeRoot(); }
}
