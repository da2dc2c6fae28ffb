/*
 * Defines and draws the worn backpack mesh as two parts, cloth and trim, on a 64 by 64 texture.
 * createLayer supplies the definition registered under LAYER. The constructor looks both parts up
 * by name in the baked root, so the child names there must match those used in createLayer. render
 * draws the cloth with the caller's color and the trim with -1.
 */
package dev.lukas.backpacksplus.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import dev.lukas.backpacksplus.BackpacksPlus;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Worn backpack model: the cloth part is tinted with the dye color, the trim renders untinted.
 */
public class BackpackModel {

    public static final ModelLayerLocation LAYER =
            new ModelLayerLocation(BackpacksPlus.id("backpack"), "main");

    private final ModelPart cloth;
    private final ModelPart trim;

    public BackpackModel(ModelPart root) {
        this.cloth = root.getChild("cloth");
        this.trim = root.getChild("trim");
    }

    /**
     * Coordinates are model pixels relative to the parent part the pose was moved into. Each
     * texOffs sets the UV origin for the box added after it, so the offsets have to fit, without
     * overlapping, inside the 64 by 64 sheet passed at the end.
     */
    public static LayerDefinition createLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("cloth", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-3.5F, 1.5F, 2.4F, 7.0F, 9.0F, 4.0F)
                .texOffs(0, 13).addBox(-3.5F, 0.5F, 2.4F, 7.0F, 3.0F, 5.0F)
                .texOffs(30, 13).addBox(-5.0F, 5.5F, 3.0F, 1.0F, 4.0F, 3.0F)
                .texOffs(30, 20).addBox(4.0F, 5.5F, 3.0F, 1.0F, 4.0F, 3.0F)
                .texOffs(0, 21).addBox(-3.5F, 10.5F, 2.9F, 7.0F, 2.0F, 3.0F)
                .texOffs(24, 27).addBox(-3.0F, -0.6F, -2.6F, 2.0F, 1.0F, 5.0F)
                .texOffs(24, 33).addBox(1.0F, -0.6F, -2.6F, 2.0F, 1.0F, 5.0F)
                .texOffs(38, 27).addBox(-3.0F, -0.6F, -2.6F, 2.0F, 7.0F, 1.0F)
                .texOffs(46, 27).addBox(1.0F, -0.6F, -2.6F, 2.0F, 7.0F, 1.0F),
                PartPose.ZERO);
        // Several trim boxes are slightly larger than or offset from the cloth they sit on. For
        // example, the band is 7.2 wide starting at -3.6, against the cloth's 7.0 starting at
        // -3.5, so its faces lie just outside the cloth surface.
        root.addOrReplaceChild("trim", CubeListBuilder.create()
                .texOffs(0, 40).addBox(-1.0F, 2.0F, 7.4F, 2.0F, 3.0F, 1.0F)
                .texOffs(8, 40).addBox(-3.6F, 3.4F, 2.3F, 7.2F, 1.0F, 5.2F)
                .texOffs(0, 45).addBox(-5.1F, 6.5F, 3.4F, 1.0F, 1.0F, 2.0F)
                .texOffs(8, 45).addBox(4.1F, 6.5F, 3.4F, 1.0F, 1.0F, 2.0F)
                .texOffs(16, 40).addBox(-3.0F, 5.4F, -2.9F, 2.0F, 1.0F, 1.0F)
                .texOffs(16, 43).addBox(1.0F, 5.4F, -2.9F, 2.0F, 1.0F, 1.0F),
                PartPose.ZERO);
        return LayerDefinition.create(mesh, 64, 64);
    }

    public void render(PoseStack pose, VertexConsumer buffer, int light, int overlay, int clothColor) {
        cloth.render(pose, buffer, light, overlay, clothColor);
        // -1 is 0xFFFFFFFF, opaque white, so the trim keeps its texture colors whatever the dye.
        trim.render(pose, buffer, light, overlay, -1);
    }
}
