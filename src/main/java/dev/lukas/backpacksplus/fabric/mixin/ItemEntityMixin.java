package dev.lukas.backpacksplus.fabric.mixin;

import dev.lukas.backpacksplus.logic.BackpackLogic;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** The pickup hook: the worn backpack gets the first go at an item the player touches. */
@Mixin(ItemEntity.class)
public abstract class ItemEntityMixin {

    /**
     * Runs before vanilla pickup, once the pickup delay is over; when the backpack took the whole stack,
     * vanilla pickup is skipped.
     */
    @Inject(method = "playerTouch", at = @At("HEAD"), cancellable = true)
    private void backpacksplus$pickUpIntoBackpack(Player player, CallbackInfo ci) {
        if (player instanceof ServerPlayer serverPlayer && !((ItemEntity) (Object) this).hasPickUpDelay()
                && BackpackLogic.tryPickup(serverPlayer, (ItemEntity) (Object) this)) {
            ci.cancel();
        }
    }
}
