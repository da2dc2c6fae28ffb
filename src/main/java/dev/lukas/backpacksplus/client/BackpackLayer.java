/*
 * Draws the backpack model on any player whose chest slot holds a backpack item. The cloth is
 * tinted with the stack's dye, or with the tier's default color when undyed, and the tier's entity
 * texture is bound. The model is baked once in the constructor from the shared model set and
 * reused for every frame.
 */
package dev.lukas.backpacksplus.client;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.lukas.backpacksplus.content.BackpackItem;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;

/** Renders the backpack worn in the chest slot, attached to the player's body. */
public class BackpackLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    private final BackpackModel model;

    public BackpackLayer(
            RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent,
            EntityModelSet models) {
        super(parent);
        this.model = new BackpackModel(models.bakeLayer(BackpackModel.LAYER));
    }

    @Override
    public void render(PoseStack pose, MultiBufferSource buffers, int light, AbstractClientPlayer player,
                       float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
                       float netHeadYaw, float headPitch) {
        ItemStack stack = player.getItemBySlot(EquipmentSlot.CHEST);
        // Nothing is drawn for empty slots, non-backpack chest items or invisible players. The
        // pattern binding gives access to the item's tier.
        if (!(stack.getItem() instanceof BackpackItem item) || player.isInvisible()) {
            return;
        }
        // Forces full alpha onto the color: a dye of 0x3366CC becomes 0xFF3366CC, so the cloth is
        // never drawn transparent.
        int color = 0xFF000000 | DyedItemColor.getOrDefault(stack, item.tier().defaultColor());

        pose.pushPose();
        // Moves the pose into the body part's frame so the backpack follows the torso's position
        // and rotation. The surrounding pushPose and popPose keep this transform from leaking into
        // later layers.
        getParentModel().body.translateAndRotate(pose);
        model.render(pose,
                buffers.getBuffer(RenderType.entityCutoutNoCull(item.tier().entityTexture())),
                light,
                OverlayTexture.NO_OVERLAY,
                color);
        pose.popPose();
    }
}
