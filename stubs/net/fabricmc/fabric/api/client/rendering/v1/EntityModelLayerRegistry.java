// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public final class EntityModelLayerRegistry {
    public static final Map<ModelLayerLocation, TexturedModelDataProvider> PROVIDERS = new HashMap<>();

    public static void registerModelLayer(ModelLayerLocation layer, TexturedModelDataProvider provider) {
        PROVIDERS.put(layer, provider);
    }

    public interface TexturedModelDataProvider {
        LayerDefinition createModelData();
    }
}
