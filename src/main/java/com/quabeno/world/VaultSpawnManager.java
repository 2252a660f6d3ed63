package com.quabeno.world;

import com.quabeno.ModBlocks;
import com.quabeno.block.entity.VaultBlockEntity;
import com.quabeno.config.QuabeNoConfig;
import com.quabeno.storage.VaultInventory;
import com.quabeno.storage.VaultKey;
import com.quabeno.storage.VaultStorageManager;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Spawn NATURAL ALEATORIO de cofres. La aparicion se decide solo al cargar un chunk. Cada celda del
 * espaciado de chunks ({@code chunkInterval}) tira el dado como mucho UNA vez por fase dia/noche:
 * ese tiro se registra en {@code rolledCells} y una recarga posterior de la misma celda en la misma
 * fase ya no lo repite.
 *
 * <p>Cap por fase: {@code maxPerDay}/{@code maxPerNight} se evaluan contra las altas realizadas en la
 * fase actual. {@code dayChance}/{@code nightChance} son las probabilidades (0..1) de que un tiro de
 * celda "salga".
 *
 * <p>Persistencia: se guarda en el overworld. Guarda el control de celdas, los contadores de fase y
 * un conjunto de despawns pendientes para cofres naturales cuyo chunk se descargo.
 */
public class VaultSpawnManager extends SavedData {

    private static final String DATA_NAME = "quabeno_spawns";
    /** Intentos de colocar un cofre antes de dar el tiro por perdido. */
    private static final int MAX_PLACEMENT_ATTEMPTS = 32;
    /** Longitud de los codigos alfanumericos asignados a los cofres que spawnean naturalmente. */
    private static final int RANDOM_CODE_LENGTH = 6;
    private static final Logger LOGGER = LoggerFactory.getLogger("QuabeNo");

    /**
     * Starts as day with no saved data. A world first handled at night resets the counters on its
     * first roll.
     */
    private boolean lastDayPhase = true;
    private int daySpawned = 0;
    private int nightSpawned = 0;
    /** Celdas ya evaluadas en la fase ACTUAL (clave {@code cellX|cellZ}) — solo un tiro por fase. */
    private final Set<String> rolledCells = new HashSet<>();
    /** Cofres naturales cuyo despawn quedo pendiente: posiciones (long) de bloque a borrar al recargar su chunk. */
    private final Set<Long> pendingDespawn = new HashSet<>();

    public static VaultSpawnManager get(ServerLevel level) {
        ServerLevel overworld = level.getServer().overworld();
        return overworld.getDataStorage().computeIfAbsent(
                new SavedData.Factory<>(VaultSpawnManager::new, VaultSpawnManager::load),
                DATA_NAME);
    }

    /** Dia = los primeros 13000 ticks de cada ciclo de 24000. */
    public static boolean isDayPhase(long dayTime) {
        // dayTime keeps growing across days, so only the remainder matters. For example, 37000 %
        // 24000 = 13000 counts as night.
        return dayTime % 24000L < 13000L;
    }

    public static String cellKey(int chunkX, int chunkZ, int interval) {
        // floorDiv keeps negative chunks in their own cell. With interval 4, chunks -4..-1 map to
        // cell -1 and 0..3 map to cell 0. An interval of 0 throws ArithmeticException.
        return Math.floorDiv(chunkX, interval) + "|" + Math.floorDiv(chunkZ, interval);
    }

    /** Si cambio la fase del ciclo, descarta el control de la fase anterior y resetea los contadores. */
    public void resetPhaseIfChanged(ServerLevel level) {
        boolean day = isDayPhase(level.getDayTime());
        if (day != lastDayPhase) {
            lastDayPhase = day;
            daySpawned = 0;
            nightSpawned = 0;
            // Clearing the rolled cells lets every cell roll again in the new phase.
            rolledCells.clear();
            setDirty();
            LOGGER.info("[QuabeNo] fase de spawn cambiada a {} — contadores reseteados", day ? "dia" : "noche");
        }
    }

    /** Tira el dado para un chunk recien cargado. @return {@code true} si aparecio un cofre. */
    public boolean trySpawn(ServerLevel level, LevelChunk chunk) {
        if (!QuabeNoConfig.ENABLED.get()) return false;

        // The phase is only checked when a roll happens, so the reset takes effect on the first
        // chunk load after the change.
        resetPhaseIfChanged(level);
        boolean day = isDayPhase(level.getDayTime());

        int interval = QuabeNoConfig.CHUNK_INTERVAL.get();
        String cell = cellKey(chunk.getPos().x, chunk.getPos().z, interval);
        // The cell is marked before the chance, cap and placement checks. A failed chance or
        // failed placement still uses up this cell's roll for the phase.
        if (!rolledCells.add(cell)) return false;   // ya se tiro el dado para esta celda en esta fase
        setDirty();

        double chance = day ? QuabeNoConfig.DAY_CHANCE.get() : QuabeNoConfig.NIGHT_CHANCE.get();
        // nextDouble is in [0,1). A chance of 0 never passes, 1 always passes, and 0.25 passes
        // about one roll in four.
        if (level.random.nextDouble() >= chance) return false;

        int cap = day ? QuabeNoConfig.MAX_PER_DAY.get() : QuabeNoConfig.MAX_PER_NIGHT.get();
        int spawned = day ? daySpawned : nightSpawned;
        // A cap of 0 disables spawning for that phase.
        if (spawned >= cap) return false;

        BlockPos pos = findSurfacePositionInChunk(level, chunk);
        if (pos == null) return false;

        if (!placeNaturalChest(level, pos)) return false;

        // The counter only grows after the chest was actually placed.
        if (day) daySpawned++; else nightSpawned++;
        setDirty();
        LOGGER.info("[QuabeNo] cofre natural aparecido en {} (fase={})", pos, day ? "dia" : "noche");
        return true;
    }

    /**
     * Coloca un cofre cerca de {@code near}, ignorando el dado y el cap.
     * @return {@code true} si se pudo colocar.
     */
    public boolean spawnNaturalForced(ServerLevel level, BlockPos near) {
        if (!QuabeNoConfig.ENABLED.get()) return false;
        for (int i = 0; i < MAX_PLACEMENT_ATTEMPTS; i++) {
            // nextInt(33) - 16 gives offsets from -16 to 16 inclusive on each axis.
            int dx = level.random.nextInt(33) - 16;
            int dz = level.random.nextInt(33) - 16;
            BlockPos found = findSurfacePosition(level, near.getX() + dx, near.getZ() + dz);
            if (found != null && placeNaturalChest(level, found)) {
                LOGGER.info("[QuabeNo] cofre natural forzado en {}", found);
                return true;
            }
        }
        return false;
    }

    /** Asigna un codigo libre y un inventario con loot, coloca el bloque y marca la entidad como natural. */
    private boolean placeNaturalChest(ServerLevel level, BlockPos pos) {
        VaultStorageManager manager = VaultStorageManager.get(level);
        VaultKey key = null;
        // Tries up to five random codes. If all five already have a global record, nothing is
        // placed.
        for (int i = 0; i < 5; i++) {
            String code = VaultKey.randomCode(RANDOM_CODE_LENGTH);
            if (!manager.hasInventory(VaultKey.global(code))) {
                key = VaultKey.global(code);
                break;
            }
        }
        if (key == null) return false;

        // The record is created and filled before the block exists, so the code already has its
        // contents when the entity receives it.
        VaultInventory inventory = manager.getOrCreate(key);
        fillLoot(level, inventory, pos);

        // Flag 3 updates neighbours and sends the change to clients.
        level.setBlock(pos, ModBlocks.VAULT_CHEST.get().defaultBlockState(), 3);
        if (!(level.getBlockEntity(pos) instanceof VaultBlockEntity be)) {
            // Dropping the record created above means a failed placement leaves no inventory
            // behind for this code.
            manager.remove(key);   // no se pudo crear la entidad: deshace el inventario
            return false;
        }
        be.setCode(key.code());
        be.setNatural(true);
        be.setChanged();

        // Sends the entity data to every player in the level, so clients get the code and the
        // natural flag immediately.
        ClientboundBlockEntityDataPacket packet = ClientboundBlockEntityDataPacket.create(be);
        for (ServerPlayer player : level.players()) {
            player.connection.send(packet);
        }
        return true;
    }

    /** Loot del cofre natural, desde la loot table {@code quabeno:chests/vault_natural}. */
    private static void fillLoot(ServerLevel level, VaultInventory inventory, BlockPos pos) {
        ResourceKey<LootTable> id = ResourceKey.create(Registries.LOOT_TABLE,
                ResourceLocation.fromNamespaceAndPath("quabeno", "chests/vault_natural"));
        LootTable lootTable = level.getServer().reloadableRegistries().getLootTable(id);
        LootParams params = new LootParams.Builder(level)
                .withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(pos))
                .create(LootContextParamSets.CHEST);
        // Each stack gets at most getContainerSize random slot picks, and picks may repeat. An
        // empty slot takes the whole stack, and a matching stack that is not full is topped up.
        for (ItemStack stack : lootTable.getRandomItems(params)) {
            ItemStack remaining = stack;
            for (int i = 0; i < inventory.getContainerSize() && !remaining.isEmpty(); i++) {
                int slot = level.random.nextInt(inventory.getContainerSize());
                ItemStack current = inventory.getItem(slot);
                if (current.isEmpty()) {
                    inventory.setItem(slot, remaining);
                    remaining = ItemStack.EMPTY;
                } else if (ItemStack.isSameItemSameComponents(current, remaining)
                        && current.getCount() < current.getMaxStackSize()) {
                    int space = current.getMaxStackSize() - current.getCount();
                    int toAdd = Math.min(space, remaining.getCount());
                    current.grow(toAdd);
                    remaining.shrink(toAdd);
                }
            }
        }
    }

    private static BlockPos findSurfacePositionInChunk(ServerLevel level, LevelChunk chunk) {
        ChunkPos pos = chunk.getPos();
        int minBlockX = pos.getMinBlockX();
        int maxBlockX = pos.getMaxBlockX();
        int minBlockZ = pos.getMinBlockZ();
        int maxBlockZ = pos.getMaxBlockZ();
        // Both spans are 16 for a chunk, so nextInt picks any column inside it.
        int spanX = maxBlockX - minBlockX + 1;
        int spanZ = maxBlockZ - minBlockZ + 1;

        for (int attempt = 0; attempt < MAX_PLACEMENT_ATTEMPTS; attempt++) {
            int blockX = minBlockX + level.random.nextInt(spanX);
            int blockZ = minBlockZ + level.random.nextInt(spanZ);
            BlockPos found = findSurfacePosition(level, blockX, blockZ);
            if (found != null) return found;
        }
        return null;
    }

    /** Comprueba el hueco justo encima de la superficie (heightmap MOTION_BLOCKING) en esa columna. */
    private static BlockPos findSurfacePosition(ServerLevel level, int blockX, int blockZ) {
        BlockPos base = new BlockPos(blockX, 0, blockZ);
        // An unloaded column returns null instead of forcing a load. This matters for forced
        // spawns near loaded edges.
        if (!level.isLoaded(base)) return null;

        // y is already the first free block above the surface, so the chest goes at y.
        int y = level.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING, base).getY();
        // Keeps the floor (y - 1) and the block above (y + 1) inside the build limits.
        if (y < level.getMinBuildHeight() + 1 || y >= level.getMaxBuildHeight() - 1) return null;

        BlockPos chestPos = new BlockPos(blockX, y, blockZ);
        return isValidSpot(level, chestPos) ? chestPos : null;
    }

    /** Hueco seco (aire/cave-air) con aire encima y suelo de tierra o piedra, sin agua. */
    private static boolean isValidSpot(ServerLevel level, BlockPos chestPos) {
        if (!level.isLoaded(chestPos) || !level.isLoaded(chestPos.below())) return false;

        BlockState at = level.getBlockState(chestPos);
        if (!at.isAir() && !at.is(Blocks.CAVE_AIR) && !at.is(Blocks.VOID_AIR)) return false;
        if (at.getFluidState().is(FluidTags.WATER)) return false;

        BlockState above = level.getBlockState(chestPos.above());
        if (!above.isAir() && !above.is(Blocks.CAVE_AIR)) return false;

        BlockState floor = level.getBlockState(chestPos.below());
        if (floor.isAir() || floor.getFluidState().is(FluidTags.WATER)) return false;
        // Only floors in the dirt or base overworld stone tags qualify. Leaves, sand or planks are
        // rejected.
        return floor.is(BlockTags.DIRT) || floor.is(BlockTags.BASE_STONE_OVERWORLD);
    }

    /**
     * Chunk descargado: borra el inventario de los cofres naturales no permanentes y registra su
     * bloque para despawn diferido.
     */
    public void onChunkUnload(ServerLevel level, LevelChunk chunk) {
        // Permanent and non-natural chests are left alone. For the others, the stored contents are
        // deleted right away, before the block disappears.
        for (BlockEntity be : chunk.getBlockEntities().values()) {
            if (be instanceof VaultBlockEntity vbe && vbe.isNatural() && !vbe.isPermanent()) {
                VaultStorageManager.get(level).remove(VaultKey.global(vbe.getCode()));
                // Stored as a packed long so it survives saving. It is matched against chunks on
                // the next load.
                pendingDespawn.add(vbe.getBlockPos().asLong());
                setDirty();
            }
        }
    }

    /** Chunk cargado: borra los bloques marcados que pertenecen a este chunk. */
    public void processPendingDespawns(ServerLevel level, LevelChunk chunk) {
        if (pendingDespawn.isEmpty()) return;
        ChunkPos chunkPos = chunk.getPos();
        boolean removedAny = false;
        // Iterates over a copy because matching entries are removed from pendingDespawn inside the
        // loop.
        for (BlockPos blockPos : pendingDespawn.stream().map(BlockPos::of).toList()) {
            // >> 4 is floor division by 16, so negative coordinates map correctly. Block x = -1
            // falls in chunk -1.
            if ((blockPos.getX() >> 4) == chunkPos.x && (blockPos.getZ() >> 4) == chunkPos.z) {
                level.setBlock(blockPos, Blocks.AIR.defaultBlockState(), 3);
                pendingDespawn.remove(blockPos.asLong());
                removedAny = true;
                LOGGER.info("[QuabeNo] cofre natural en {} despawneado al recargar el chunk", blockPos);
            }
        }
        if (removedAny) setDirty();
    }

    public static VaultSpawnManager load(CompoundTag tag, HolderLookup.Provider registries) {
        VaultSpawnManager manager = new VaultSpawnManager();
        // Missing keys read as false, 0 or an empty list.
        manager.lastDayPhase = tag.getBoolean("LastDayPhase");
        manager.daySpawned = tag.getInt("DaySpawned");
        manager.nightSpawned = tag.getInt("NightSpawned");

        ListTag cells = tag.getList("RolledCells", Tag.TAG_STRING);
        for (int i = 0; i < cells.size(); i++) {
            manager.rolledCells.add(cells.getString(i));
        }

        ListTag pending = tag.getList("PendingDespawn", Tag.TAG_LONG);
        for (int i = 0; i < pending.size(); i++) {
            // The list was read with TAG_LONG, so every element is a LongTag.
            long packedPos = ((LongTag) pending.get(i)).getAsLong();
            manager.pendingDespawn.add(packedPos);
        }
        return manager;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        tag.putBoolean("LastDayPhase", lastDayPhase);
        tag.putInt("DaySpawned", daySpawned);
        tag.putInt("NightSpawned", nightSpawned);

        ListTag cells = new ListTag();
        for (String cell : rolledCells) {
            cells.add(StringTag.valueOf(cell));
        }
        tag.put("RolledCells", cells);

        ListTag pending = new ListTag();
        for (long packedPos : pendingDespawn) {
            pending.add(LongTag.valueOf(packedPos));
        }
        tag.put("PendingDespawn", pending);
        return tag;
    }
}
