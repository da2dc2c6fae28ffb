// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;

public interface EntityRendererProvider {
    /**
     * Holds only the model set; Minecraft's context offers more.
     */
    final class Context {

        private final EntityModelSet modelSet;
        public Context(EntityModelSet modelSet) { this.modelSet = modelSet; }
        public EntityModelSet getModelSet() { return modelSet; }
    }
}
