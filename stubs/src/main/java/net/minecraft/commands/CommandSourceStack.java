// Stand-in for Minecraft.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final ServerPlayer player;
    private final int permission;

    public CommandSourceStack(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.player = player;
        this.permission = player == null ? 4 : server.getProfilePermissions(player);
    }

    public boolean hasPermission(int level) { return permission >= level; }

    public Entity getEntity() { return player; }

    private String name() { return player == null ? "Server" : player.getScoreboardName(); }

    private void tell(Component message) {
        if (player != null) player.sendSystemMessage(message);
        else Minecraft.getInstance().notice("[console] " + message.getString());
    }

    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        Component text = message.get();
        tell(text);
        if (!allowLogging) return;
        Component note = Component.literal("[" + name() + ": " + text.getString() + "]");
        // Only level-4 players get the note and no game rule is checked, while Minecraft sends it
        // to operators when its feedback rules allow.
        for (ServerPlayer other : server.getPlayerList()) {
            if (other != player && server.getProfilePermissions(other) >= 4) other.sendSystemMessage(note);
        }
    }

    public void sendFailure(Component message) { tell(message); }
}
