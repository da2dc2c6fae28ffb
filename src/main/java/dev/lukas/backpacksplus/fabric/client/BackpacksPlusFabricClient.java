/*
 * Sets up the client side on Fabric. It first points FabricPlatform's serverbound sender at Fabric
 * client networking; until then, sendToServer throws. It then registers the open key with its
 * per-tick handler, a BackpackScreen for each tier's menu type and item colours for the backpack
 * items. Last, it registers the backpack model layer and attaches a BackpackLayer to player
 * renderers only.
 */
package dev.lukas.backpacksplus.fabric.client;

import dev.lukas.backpacksplus.client.BackpackLayer;
import dev.lukas.backpacksplus.client.BackpackModel;
import dev.lukas.backpacksplus.client.BackpackScreen;
import dev.lukas.backpacksplus.client.BackpacksPlusClient;
import dev.lukas.backpacksplus.content.BackpackTier;
import dev.lukas.backpacksplus.content.ModItems;
import dev.lukas.backpacksplus.content.ModMenus;
import dev.lukas.backpacksplus.fabric.FabricPlatform;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraft.world.item.Item;

@Environment(EnvType.CLIENT)
public class BackpacksPlusFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Route serverbound packets through Fabric's client networking.
        FabricPlatform.setClientSender(ClientPlayNetworking::send);

        KeyBindingHelper.registerKeyBinding(BackpacksPlusClient.OPEN_KEY);
        // BackpacksPlusClient.tick runs at the end of every client tick.
        ClientTickEvents.END_CLIENT_TICK.register(BackpacksPlusClient::tick);

        for (BackpackTier tier : BackpackTier.values()) {
            // Every tier's menu type opens the same BackpackScreen class, so tier differences must
            // come from the menu itself.
            MenuScreens.register(ModMenus.type(tier), BackpackScreen::new);
        }

        // The colour provider covers exactly the items in ModItems.BACKPACKS at this moment; if
        // that map is empty, no item gets it.
        ColorProviderRegistry.ITEM.register(BackpacksPlusClient::itemColor,
                ModItems.BACKPACKS.values().toArray(new Item[0]));

        // The layer definition is registered under BackpackModel.LAYER so the model set passed to
        // BackpackLayer below can build it.
        EntityModelLayerRegistry.registerModelLayer(BackpackModel.LAYER, BackpackModel::createLayer);
        LivingEntityFeatureRendererRegistrationCallback.EVENT.register((type, renderer, helper, context) -> {
            // Only player renderers get the backpack layer
            if (renderer instanceof PlayerRenderer playerRenderer) {
                // BackpackLayer gets the player renderer as its parent and the context's model set
                // for its model.
                helper.register(new BackpackLayer(playerRenderer, context.getModelSet()));
            }
        });
    }
}
