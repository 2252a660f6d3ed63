// Stand-in for Minecraft.
package net.minecraft.client.multiplayer;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

public class ClientLevel extends Level {
    private final Level server;

    public ClientLevel(ResourceKey<Level> dimension, Level server) {
        super(dimension, true, new HashMap<>(), 0);
        this.server = server;
    }

    /**
     * Reads the time straight from the server level, where Minecraft's client keeps its own copy
     * updated by packets.
     */
    @Override public long getDayTime() { return server.getDayTime(); }

    public void receiveChunk(ChunkPos pos, Map<BlockPos, BlockState> set, Map<BlockPos, CompoundTag> blockEntities) {
        blocks.putAll(set);
        LevelChunk chunk = new LevelChunk(pos);
        chunks.put(pos.toLong(), chunk);
        blockEntities.forEach((at, tag) -> {
            BlockState state = getBlockState(at);
            BlockEntity be = state.getBlock() instanceof EntityBlock block ? block.newBlockEntity(at, state) : null;
            if (be == null) return;
            addBlockEntity(chunk, be);
            be.handleUpdateTag(tag.copy(), registryAccess());
        });
    }

    public void forgetChunk(int x, int z) { chunks.remove(ChunkPos.asLong(x, z)); }

    // Sounds and entities reach the client from the server; the client makes none of its own.
    @Override public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    @Override public boolean addFreshEntity(Entity entity) { return false; }
}
