// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.ChunkEvent;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final Map<Long, List<CompoundTag>> savedChunks;
    private final DimensionDataStorage dataStorage;
    private final ServerChunkCache chunkSource = new ServerChunkCache(this);
    private final List<ServerPlayer> players = new ArrayList<>();
    public final List<ItemEntity> items = new ArrayList<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, MinecraftServer.Save save) {
        super(dimension, false, save.blocks.computeIfAbsent(dimension, d -> new HashMap<>()),
                save.seed + dimension.location().hashCode());
        this.server = server;
        this.savedChunks = save.chunks.computeIfAbsent(dimension, d -> new HashMap<>());
        this.dataStorage = new DimensionDataStorage(save.data.computeIfAbsent(dimension, d -> new HashMap<>()));
    }

    public MinecraftServer getServer() { return server; }

    public DimensionDataStorage getDataStorage() { return dataStorage; }

    public ServerChunkCache getChunkSource() { return chunkSource; }

    public List<ServerPlayer> players() { return players; }

    @Override public long getDayTime() { return server.dayTime; }

    public void loadChunk(int x, int z) {
        ChunkPos pos = new ChunkPos(x, z);
        if (chunks.containsKey(pos.toLong())) return;
        LevelChunk chunk = new LevelChunk(pos);
        for (CompoundTag tag : savedChunks.getOrDefault(pos.toLong(), List.of())) {
            BlockPos at = new BlockPos(tag.getInt("x"), tag.getInt("y"), tag.getInt("z"));
            BlockEntity be = BlockEntity.loadStatic(at, getBlockState(at), tag, registryAccess());
            if (be != null) addBlockEntity(chunk, be);
        }
        savedChunks.remove(pos.toLong());
        chunks.put(pos.toLong(), chunk);
        players.forEach(p -> sendChunk(p, chunk));
        NeoForge.EVENT_BUS.post(new ChunkEvent.Load(chunk, this));
    }

    public void unloadChunk(int x, int z) {
        LevelChunk chunk = chunks.get(ChunkPos.asLong(x, z));
        if (chunk == null) return;
        NeoForge.EVENT_BUS.post(new ChunkEvent.Unload(chunk, this));
        save(chunk);
        chunks.remove(chunk.getPos().toLong());
        players.forEach(p -> p.connection.send(mc -> mc.level.forgetChunk(x, z)));
    }

    // Stopping saves the loaded chunks' block entities; it unloads no chunk.
    public void saveAll() { chunks.values().forEach(this::save); }

    private void save(LevelChunk chunk) {
        List<CompoundTag> tags = new ArrayList<>();
        chunk.getBlockEntities().values().forEach(be -> tags.add(be.saveWithFullMetadata(registryAccess())));
        if (!tags.isEmpty()) savedChunks.put(chunk.getPos().toLong(), tags);
    }

    // Loads the chunks within two of the player's chunk.
    public void loadAround(ServerPlayer player) {
        ChunkPos center = new ChunkPos(player.blockPosition());
        for (int dx = -2; dx <= 2; dx++) for (int dz = -2; dz <= 2; dz++) loadChunk(center.x + dx, center.z + dz);
    }

    public void addPlayer(ServerPlayer player) {
        players.add(player);
        chunks.values().forEach(c -> sendChunk(player, c));
        loadAround(player);
    }

    public void removePlayer(ServerPlayer player) { players.remove(player); }

    // What the client gets of a chunk: its set blocks and each block entity's update tag.
    private void sendChunk(ServerPlayer player, LevelChunk chunk) {
        ChunkPos pos = chunk.getPos();
        Map<BlockPos, BlockState> set = new HashMap<>();
        blocks.forEach((p, s) -> { if (p.getX() >> 4 == pos.x && p.getZ() >> 4 == pos.z) set.put(p, s); });
        Map<BlockPos, CompoundTag> tags = new HashMap<>();
        chunk.getBlockEntities().forEach((p, be) -> tags.put(p, be.getUpdateTag(registryAccess())));
        player.connection.send(mc -> mc.level.receiveChunk(pos, set, tags));
    }

    @Override protected void blockChanged(BlockPos pos, BlockState state, int flags) {
        if ((flags & 2) != 0 && isLoaded(pos)) players.forEach(p -> p.connection.send(mc -> mc.level.setBlock(pos, state, 0)));
    }

    /**
     * Plays no sound; each player other than except gets a text notice instead.
     */
    @Override public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        String text = "[sound] " + sound.location().getPath() + " at " + pos.getX() + " " + pos.getY() + " " + pos.getZ();
        players.stream().filter(p -> p != except).forEach(p -> p.connection.send(mc -> mc.notice(text)));
    }

    @Override public boolean addFreshEntity(Entity entity) {
        // Accepts only item entities and returns false for any other, where Minecraft adds any
        // entity; each drop is also reported to every player as a text notice.
        if (!(entity instanceof ItemEntity item)) return false;
        items.add(item);
        BlockPos at = item.blockPosition();
        String text = "[dropped] " + item.getItem() + " at " + at.getX() + " " + at.getY() + " " + at.getZ();
        players.forEach(p -> p.connection.send(mc -> mc.notice(text)));
        return true;
    }
}
