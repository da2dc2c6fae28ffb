// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.model;

import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> {
    /**
     * This body has no cubes or children.
     */
    public final ModelPart body = new ModelPart(0, Map.of());
}
