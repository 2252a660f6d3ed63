// Stand-in for Minecraft.
package net.minecraft.client.main;

import java.io.*;
import java.nio.file.Path;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

/**
 * Runs a server and one client in the same process and drives them from text lines on standard
 * input, where Minecraft's entry point parses launch options and starts the game window.
 */
public class Main {
    private final Minecraft mc = Minecraft.getInstance();
    private final MinecraftServer.Save save;
    private MinecraftServer server;

    public Main(long seed, Path dir, PrintStream out) {
        mc.out = out;
        ModLoader.load();
        save = new MinecraftServer.Save(seed, dir.resolve("world"));
        server = new MinecraftServer(save);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
        Main console = new Main(Long.getLong("standin.seed", 0), Path.of(System.getProperty("standin.dir", ".")), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            if (System.console() == null) System.out.println("> " + line);
            try {
                console.run(line);
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
        console.server.stop();
    }

    public MinecraftServer server() { return server; }

    public ServerPlayer player() { return mc.connection(); }

    // One console line, then the queued client-to-server packets.
    public void run(String line) {
        String[] w = line.trim().split("\\s+", 2);
        String rest = w.length > 1 ? w[1] : "";
        String[] a = rest.split("\\s+");
        if (mc.screen == null && List.of("type", "key", "click").contains(w[0])) {
            mc.notice("[screen] none");
            return;
        }
        switch (w[0]) {
            case "join" -> join(rest);
            case "op" -> {
                save.ops.add(rest);
                mc.notice("[console] Made " + rest + " a server operator");
            }
            case "console" -> server.getCommands().performPrefixedCommand(new CommandSourceStack(server, null), rest);
            case "tp" -> {
                player().setPos(num(a[0]), num(a[1]), num(a[2]));
                if (a.length == 5) player().setRot((float) num(a[3]), (float) num(a[4]));
                player().serverLevel().loadAround(player());
                mc.syncPlayer();
            }
            case "select" -> player().getInventory().selected = Integer.parseInt(a[0]);
            case "place" -> place(pos(a));
            case "use" -> level().getBlockState(pos(a)).useWithoutItem(level(), player(), new BlockHitResult(pos(a), false));
            case "break" -> breakBlock(pos(a));
            case "setblock" -> {
                Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(a[3]));
                if (block == null) mc.notice("[console] Unknown block " + a[3]);
                else if (level().setBlock(pos(a), block.defaultBlockState(), 2)) mc.notice("[console] Changed the block at " + rest);
            }
            case "time" -> {
                server.dayTime = Long.parseLong(a[0]);
                mc.notice("[console] Set the time to " + server.dayTime);
            }
            case "load" -> level().loadChunk(Integer.parseInt(a[0]), Integer.parseInt(a[1]));
            case "unload" -> level().unloadChunk(Integer.parseInt(a[0]), Integer.parseInt(a[1]));
            case "type" -> {
                EditBox box = widgets(EditBox.class).get(0);
                box.setFocused(true);
                // Each character is a key press on the screen first (its GLFW code is the upper-case character).
                for (char c : rest.toUpperCase().toCharArray()) if (mc.screen != null) mc.screen.keyPressed(c, 0, 0);
                if (mc.screen != null) box.setValue(rest);
            }
            case "key" -> mc.screen.keyPressed(rest.equals("enter") ? 257 : rest.equals("escape") ? 256 : -1, 0, 0);
            case "click" -> widgets(Button.class).get(Integer.parseInt(a[0]) - 1).onPress();
            case "put" -> mc.sendToServer(p -> put(p, Integer.parseInt(a[0])));
            case "take" -> mc.sendToServer(p -> take(p, Integer.parseInt(a[0])));
            case "screen" -> printScreen();
            case "inv" -> printInventory();
            case "hud" -> {
                GuiGraphics graphics = mc.renderGui();
                graphics.drawn.forEach(d -> mc.notice("[hud] " + d));
                if (graphics.drawn.isEmpty()) mc.notice("[hud] nothing drawn");
            }
            case "tabs" -> BuiltInRegistries.CREATIVE_MODE_TAB.values().forEach(tab -> mc.notice("[tab] "
                    + BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab) + " \"" + tab.getDisplayName().getString()
                    + "\" icon " + tab.getIconItem() + ", items " + names(tab)));
            case "restart" -> restart();
            default -> {
                if (line.trim().startsWith("/")) server.getCommands().performPrefixedCommand(new CommandSourceStack(server, player()), line.trim());
                else if (!line.isBlank()) mc.notice("unknown line: " + line);
            }
        }
        mc.handleServerbound();
    }

    private ServerLevel level() { return player() != null ? player().serverLevel() : server.overworld(); }

    private static double num(String s) { return Double.parseDouble(s); }

    private static BlockPos pos(String[] a) { return new BlockPos(Integer.parseInt(a[0]), Integer.parseInt(a[1]), Integer.parseInt(a[2])); }

    private void join(String name) {
        ServerPlayer player = server.getPlayerList().stream().filter(p -> p.getScoreboardName().equals(name)).findFirst().orElse(null);
        if (player == null) {
            player = new ServerPlayer(server, server.overworld(), name);
            server.getPlayerList().add(player);
            mc.connect(player);
            player.serverLevel().addPlayer(player);
            mc.notice("[chat] " + name + " joined the game");
        } else {
            mc.connect(player);
            ServerLevel level = player.serverLevel();
            level.removePlayer(player);
            level.addPlayer(player);
        }
    }

    private void place(BlockPos pos) {
        ItemStack held = player().getInventory().getSelected();
        BlockState there = level().getBlockState(pos);
        // Only air or a fluid can be replaced here, while in Minecraft any replaceable block, such
        // as tall grass, can take the placed block.
        if (!(held.getItem() instanceof BlockItem item) || !(there.isAir() || !there.getFluidState().isEmpty())) {
            mc.notice("[place] nothing placed");
            return;
        }
        BlockState placed = item.getBlock().defaultBlockState();
        level().setBlock(pos, placed, 11);
        held.shrink(1);
        // The event is posted after the block is set and the item used, and a cancellation is
        // ignored; in NeoForge a cancelled place event puts the old block back.
        NeoForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level(), pos, placed, player()));
    }

    // As in survival: the block goes, then its loot table blocks/<path> drops.
    private void breakBlock(BlockPos pos) {
        Block block = level().getBlockState(pos).getBlock();
        if (level().getBlockState(pos).isAir() || !level().setBlock(pos, Blocks.AIR.defaultBlockState(), 3)) return;
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        var table = server.reloadableRegistries().getLootTable(ResourceKey.create(Registries.LOOT_TABLE,
                ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "blocks/" + id.getPath())));
        table.getRandomItems(new LootParams.Builder(level()).create(LootContextParamSets.BLOCK)).forEach(stack -> Block.popResource(level(), pos, stack));
    }

    private static void put(ServerPlayer player, int index) {
        if (player.containerMenu == null) return;
        Inventory inventory = player.getInventory();
        ItemStack held = inventory.getSelected();
        Slot slot = player.containerMenu.slots.get(index);
        ItemStack there = slot.getItem();
        if (!there.isEmpty()) return;
        slot.set(held.copy());
        held.setCount(0);
    }

    private static void take(ServerPlayer player, int index) {
        if (player.containerMenu == null) return;
        Slot slot = player.containerMenu.slots.get(index);
        ItemStack moving = slot.getItem().copy();
        if (moving.isEmpty()) return;
        player.getInventory().add(moving);
        slot.set(moving.isEmpty() ? ItemStack.EMPTY : moving);
    }

    private <T extends AbstractWidget> List<T> widgets(Class<T> type) {
        List<T> found = new ArrayList<>();
        if (mc.screen != null) mc.screen.renderables.stream().filter(type::isInstance).map(type::cast).forEach(found::add);
        return found;
    }

    private void printScreen() {
        if (mc.screen == null) {
            mc.notice("[screen] none");
            return;
        }
        mc.notice("[screen] " + mc.screen.getTitle().getString());
        for (AbstractWidget widget : mc.screen.renderables) {
            if (widget instanceof EditBox box) mc.notice("  text box: \"" + box.getValue() + "\"");
            else mc.notice("  button: " + widget.getMessage().getString() + (widget.active ? "" : " (inactive)"));
        }
        if (!(mc.screen instanceof MenuAccess<?> access)) return;
        AbstractContainerMenu menu = access.getMenu();
        int size = menu instanceof ChestMenu chest ? chest.getRowCount() * 9 : 0;
        for (int i = 0; i < size; i++) if (!menu.slots.get(i).getItem().isEmpty()) mc.notice("  slot " + i + ": " + menu.slots.get(i).getItem());
    }

    private void printInventory() {
        Inventory inventory = player().getInventory();
        mc.notice("[inv] selected slot " + inventory.selected);
        for (int i = 0; i < inventory.getContainerSize(); i++) if (!inventory.getItem(i).isEmpty()) mc.notice("  slot " + i + ": " + inventory.getItem(i));
        player().serverLevel().items.forEach(e -> mc.notice("  on the ground: " + e.getItem() + " at " + e.blockPosition().getX()
                + " " + e.blockPosition().getY() + " " + e.blockPosition().getZ()));
    }

    private static String names(CreativeModeTab tab) {
        List<String> names = new ArrayList<>();
        tab.getDisplayItems().forEach(s -> names.add(net.minecraft.network.chat.Component.translatable(s.getItem().getDescriptionId()).getString()
                + " (" + BuiltInRegistries.ITEM.getKey(s.getItem()) + ")"));
        return String.join(", ", names);
    }

    // Saves and stops the server, starts it again on the same save; the players log back in where they were.
    private void restart() {
        ServerPlayer client = player();
        List<ServerPlayer> players = new ArrayList<>(server.getPlayerList());
        server.stop();
        server = new MinecraftServer(save);
        server.start();
        mc.notice("[console] Server restarted");
        for (ServerPlayer player : players) {
            player.server = server;
            player.setLevel(server.getLevel(player.level().dimension()));
            server.getPlayerList().add(player);
            if (player == client) mc.connect(player);
            player.serverLevel().addPlayer(player);
        }
    }
}
