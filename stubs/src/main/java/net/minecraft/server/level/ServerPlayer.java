// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();
    public MinecraftServer server;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.server = server;
    }

    public ServerLevel serverLevel() { return (ServerLevel) level; }

    @Override public boolean hasPermissions(int level) { return server.getProfilePermissions(this) >= level; }

    @Override public void displayClientMessage(Component message, boolean actionBar) {
        // Sends a text notice marked chat or action bar instead of a chat packet.
        String text = (actionBar ? "[action bar] " : "[chat] ") + message.getString();
        connection.send(mc -> mc.notice(text));
    }

    public void sendSystemMessage(Component message) { displayClientMessage(message, false); }

    /**
     * Returns nothing here, where Minecraft returns the new container id as an OptionalInt.
     */
    public void openMenu(MenuProvider provider) {
        if (containerMenu != null) closeContainer();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, inventory, this);
        if (menu == null) return;
        containerMenu = menu;
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(new byte[0]);
        provider.writeClientSideData(menu, buf);
        byte[] data = buf.toByteArray();
        MenuType<?> type = menu.getType();
        Component title = provider.getDisplayName();
        int id = containerCounter;
        connection.send(mc -> mc.openMenuScreen(type, id, title, data));
    }

    @Override public void closeContainer() {
        connection.send(mc -> mc.player.clientSideCloseContainer());
        super.closeContainer();
    }

    // The client's close packet closes only the menu it names.
    public void handleContainerClose(int containerId) {
        if (containerMenu != null && containerMenu.containerId == containerId) super.closeContainer();
    }
}
