// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.BlockHitResult;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));
    public static final HolderLookup.Provider REGISTRIES = new HolderLookup.Provider() {};

    public final boolean isClientSide;
    public final Random random;
    private final ResourceKey<Level> dimension;
    protected final Map<BlockPos, BlockState> blocks;
    protected final Map<Long, LevelChunk> chunks = new HashMap<>();

    protected Level(ResourceKey<Level> dimension, boolean isClientSide, Map<BlockPos, BlockState> blocks, long seed) {
        this.dimension = dimension;
        this.isClientSide = isClientSide;
        this.blocks = blocks;
        this.random = new Random(seed);
    }

    public boolean isClientSide() { return isClientSide; }

    public ResourceKey<Level> dimension() { return dimension; }

    public HolderLookup.Provider registryAccess() { return REGISTRIES; }

    public abstract long getDayTime();

    /**
     * Fixed for every dimension here; Minecraft takes both bounds from the dimension type, so the
     * nether spans 0 to 256.
     */
    public int getMinBuildHeight() { return -64; }

    public int getMaxBuildHeight() { return 320; }

    /**
     * Positions never set give flat terrain chosen by height alone, where Minecraft reads the
     * state stored in the chunk.
     */
    public BlockState getBlockState(BlockPos pos) {
        BlockState set = blocks.get(pos);
        if (set != null) return set;
        int y = pos.getY();
        return (y < getMinBuildHeight() || y >= getMaxBuildHeight() ? Blocks.VOID_AIR : y == -64 ? Blocks.BEDROCK
                : y < 60 ? Blocks.STONE : y < 63 ? Blocks.DIRT : y == 63 ? Blocks.GRASS_BLOCK : Blocks.AIR).defaultBlockState();
    }

    /**
     * Unlike Minecraft, never calls onPlace and hands flags to blockChanged, which does nothing
     * here, so no neighbor updates or client sync follow.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (pos.getY() < getMinBuildHeight() || pos.getY() >= getMaxBuildHeight()) return false;
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        blocks.put(pos, state);
        if (!isClientSide) old.onRemove(this, pos, state, false);
        else if (!old.is(state.getBlock()) && old.hasBlockEntity()) removeBlockEntity(pos);
        LevelChunk chunk = getChunk(pos);
        if (chunk != null && !old.is(state.getBlock()) && state.getBlock() instanceof EntityBlock block) {
            BlockEntity be = block.newBlockEntity(pos, state);
            if (be != null) addBlockEntity(chunk, be);
        }
        blockChanged(pos, state, flags);
        return true;
    }

    protected void blockChanged(BlockPos pos, BlockState state, int flags) {
    }

    protected void addBlockEntity(LevelChunk chunk, BlockEntity be) {
        be.setLevel(this);
        chunk.getBlockEntities().put(be.getBlockPos(), be);
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        LevelChunk chunk = getChunk(pos);
        return chunk == null ? null : chunk.getBlockEntities().get(pos);
    }

    public void removeBlockEntity(BlockPos pos) {
        LevelChunk chunk = getChunk(pos);
        if (chunk != null) chunk.getBlockEntities().remove(pos);
    }

    public boolean isLoaded(BlockPos pos) { return getChunk(pos) != null; }

    /**
     * Gives null for a chunk not in the map; Minecraft loads or generates it.
     */
    public LevelChunk getChunk(int x, int z) { return chunks.get(ChunkPos.asLong(x, z)); }

    public LevelChunk getChunk(BlockPos pos) { return getChunk(pos.getX() >> 4, pos.getZ() >> 4); }

    // First free position of the column: one above its highest block that blocks motion or holds a fluid.
    public BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) {
        for (int y = getMaxBuildHeight() - 1; y >= getMinBuildHeight(); y--) {
            BlockState state = getBlockState(new BlockPos(pos.getX(), y, pos.getZ()));
            if (state.blocksMotion() || !state.getFluidState().isEmpty()) return new BlockPos(pos.getX(), y + 1, pos.getZ());
        }
        return new BlockPos(pos.getX(), getMinBuildHeight(), pos.getZ());
    }

    // Walks the ray in small steps and stops at the first block that blocks motion (a full cube).
    public BlockHitResult clip(ClipContext context) {
        int steps = (int) Math.ceil(context.from.distanceTo(context.to) * 64);
        for (int i = 0; i <= steps; i++) {
            var point = context.from.lerp(context.to, steps == 0 ? 0 : (double) i / steps);
            BlockPos pos = BlockPos.containing(point.x, point.y, point.z);
            if (getBlockState(pos).blocksMotion()) return new BlockHitResult(pos, false);
        }
        return new BlockHitResult(BlockPos.containing(context.to.x, context.to.y, context.to.z), true);
    }

    public abstract void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

    public abstract boolean addFreshEntity(Entity entity);
}
