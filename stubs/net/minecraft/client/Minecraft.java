// Stand-in for Minecraft 1.21.1.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Font font = new Font();
    private final EntityModelSet entityModels = new EntityModelSet();
    public AbstractClientPlayer player;
    public MultiPlayerGameMode gameMode;
    public Screen screen;
    public static Minecraft getInstance() { return INSTANCE; }

    public void joinServer(ServerPlayer served) {
        setScreen(null);
        player = new AbstractClientPlayer(new Level(true), served.getScoreboardName());
        gameMode = new MultiPlayerGameMode(this, served);
        served.connection = gameMode;
    }

    public EntityModelSet getEntityModels() { return entityModels; }

    public void setScreen(Screen next) {
        if (screen != null) screen.removed();
        screen = next;
        // Screens always get a fixed 480 by 270 size here, where Minecraft uses the scaled window
        // size.
        if (next != null) next.init(this, 480, 270);
    }

    public void keyPress(int key) {
        if (screen != null) {
            screen.keyPressed(key, 0, 0);
        } else {
            KeyMapping.click(key);
        }
    }

    /**
     * Only the screen tick and end-of-tick callbacks run here; Minecraft's tick also updates
     * world, player and input.
     */
    public void tick() {
        if (screen != null) screen.tick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
