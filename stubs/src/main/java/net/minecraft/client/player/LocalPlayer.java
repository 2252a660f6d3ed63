// Stand-in for Minecraft.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    private final Minecraft minecraft;

    /**
     * Built from a name, while Minecraft's constructor takes the connection, stats and recipe book
     * instead.
     */
    public LocalPlayer(Minecraft minecraft, ClientLevel level, String name) {
        super(level, name);
        this.minecraft = minecraft;
    }

    @Override public void closeContainer() {
        if (containerMenu != null) {
            int id = containerMenu.containerId;
            minecraft.sendToServer(player -> player.handleContainerClose(id));
        }
        clientSideCloseContainer();
    }

    public void clientSideCloseContainer() {
        super.closeContainer();
        minecraft.setScreen(null);
    }
}
