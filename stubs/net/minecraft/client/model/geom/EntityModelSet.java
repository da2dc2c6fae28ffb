// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.model.geom;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;

public class EntityModelSet {

    public ModelPart bakeLayer(ModelLayerLocation layer) {
        EntityModelLayerRegistry.TexturedModelDataProvider provider = EntityModelLayerRegistry.PROVIDERS.get(layer);
        if (provider == null) throw new IllegalArgumentException("No model for layer " + layer);
        return provider.createModelData().bakeRoot();
    }
}
