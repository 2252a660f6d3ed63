// Stand-in for Minecraft.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.*;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class MinecraftServer {
    // What survives a restart: set blocks, block entity tags of unloaded chunks, saved data, ops, time.
    public static final class Save {
        public final long seed;
        public final Path dir;
        public final Map<ResourceKey<Level>, Map<BlockPos, BlockState>> blocks = new HashMap<>();
        public final Map<ResourceKey<Level>, Map<Long, List<CompoundTag>>> chunks = new HashMap<>();
        public final Map<ResourceKey<Level>, Map<String, CompoundTag>> data = new HashMap<>();
        public final Set<String> ops = new HashSet<>();
        public long dayTime;

        public Save(long seed, Path dir) {
            this.seed = seed;
            this.dir = dir;
        }
    }

    private final Save save;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final Commands commands = new Commands();
    private final ReloadableServerRegistries.Holder reloadableRegistries = new ReloadableServerRegistries.Holder();
    private final List<ServerPlayer> players = new ArrayList<>();
    public long dayTime;

    public MinecraftServer(Save save) {
        this.save = save;
        this.dayTime = save.dayTime;
        // Creates only the overworld and the nether; Minecraft also has the end.
        for (ResourceKey<Level> dimension : List.of(Level.OVERWORLD, Level.NETHER)) levels.put(dimension, new ServerLevel(this, dimension, save));
    }

    public void start() {
        ModConfig.load(ModConfig.Type.SERVER, save.dir.resolve("serverconfig"));
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
    }

    public void stop() {
        players.forEach(p -> { if (p.containerMenu != null) p.closeContainer(); });
        levels.values().forEach(ServerLevel::saveAll);
        levels.values().forEach(l -> l.getDataStorage().save());
        save.dayTime = dayTime;
        ModConfig.unload(ModConfig.Type.SERVER);
    }

    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }

    public ServerLevel getLevel(ResourceKey<Level> dimension) { return levels.get(dimension); }

    public Commands getCommands() { return commands; }

    public ReloadableServerRegistries.Holder reloadableRegistries() { return reloadableRegistries; }

    public List<ServerPlayer> getPlayerList() { return players; }

    /**
     * Any op gets level 4 here; Minecraft uses the permission level stored for that op.
     */
    public int getProfilePermissions(Player player) { return save.ops.contains(player.getScoreboardName()) ? 4 : 0; }
}
