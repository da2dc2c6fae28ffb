// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class AbstractClientPlayer extends Player {
    public AbstractClientPlayer(Level level, String name) { super(level, name); }

    @Override
    public void closeContainer() {
        // Calls doCloseContainer on the server directly, whereas Minecraft's local player sends a
        // close packet.
        if (Minecraft.getInstance().gameMode != null) Minecraft.getInstance().gameMode.server.doCloseContainer();
        super.closeContainer();
    }
}
