// Stand-in for Minecraft.
package net.minecraft.client;

import java.io.PrintStream;
import java.util.*;
import java.util.function.Consumer;
import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel level;
    public LocalPlayer player;
    public Screen screen;
    public final GameRenderer gameRenderer = new GameRenderer(this);
    public final Options options = new Options();
    public final Font font = new Font();
    private final Window window = new Window();
    public final List<LayeredDraw.Layer> guiLayers = new ArrayList<>();
    private final Deque<Consumer<ServerPlayer>> toServer = new ArrayDeque<>();
    private ServerPlayer connection;
    public PrintStream out = System.out;

    public static Minecraft getInstance() { return INSTANCE; }

    public Window getWindow() { return window; }

    public void notice(String line) { out.println(line); }

    // Logs the client in as this server player, with a fresh copy of its level.
    public void connect(ServerPlayer serverPlayer) {
        if (connection != null) connection.connection.client = null;
        screen = null;
        toServer.clear();
        connection = serverPlayer;
        // The client level wraps the server level directly, whereas the game fills its client
        // level from chunk packets.
        level = new ClientLevel(serverPlayer.level().dimension(), serverPlayer.level());
        player = new LocalPlayer(this, level, serverPlayer.getScoreboardName());
        syncPlayer();
        serverPlayer.connection.client = this;
    }

    public ServerPlayer connection() { return connection; }

    public void syncPlayer() {
        var at = connection.position();
        player.setPos(at.x, at.y, at.z);
        player.setRot(connection.getYRot(), connection.getXRot());
    }

    public void sendToServer(Consumer<ServerPlayer> packet) { toServer.add(packet); }

    // Handles the queued client-to-server packets in order, then shows the open menu's slots as the server has them.
    public void handleServerbound() {
        while (!toServer.isEmpty() && connection != null) toServer.poll().accept(connection);
        AbstractContainerMenu server = connection == null ? null : connection.containerMenu;
        AbstractContainerMenu client = player == null ? null : player.containerMenu;
        // Slots are copied straight from the server menu when the container ids match; the game
        // sends container packets instead.
        if (server == null || client == null || server.containerId != client.containerId) return;
        for (int i = 0; i < Math.min(server.slots.size(), client.slots.size()); i++) client.slots.get(i).set(server.slots.get(i).getItem().copy());
    }

    public void openMenuScreen(MenuType<?> type, int containerId, Component title, byte[] data) {
        AbstractContainerMenu menu = type.create(containerId, player.getInventory(), new RegistryFriendlyByteBuf(data));
        player.containerMenu = menu;
        setScreen(MenuScreens.create(menu, player.getInventory(), title));
    }

    public void setScreen(Screen next) {
        if (screen == next) return;
        if (screen != null && next == null) notice("[screen] closed");
        screen = next;
        if (next == null) return;
        next.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
        notice("[screen] opened: " + next.getTitle().getString());
    }

    public GuiGraphics renderGui() {
        GuiGraphics graphics = new GuiGraphics();
        // The partial tick is always 1 here, whereas the game passes the fraction of the current
        // tick.
        guiLayers.forEach(layer -> layer.render(graphics, runsNormally -> 1.0f));
        return graphics;
    }
}
