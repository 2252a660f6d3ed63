package com.quabeno.world;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.ChunkEvent;

/**
 * Hooks de carga/descarga de chunks del overworld.
 *
 * <ul>
 *   <li>{@link ChunkEvent.Load}: dos tareas —
 *       (1) procesar los despawns pendientes (cofres naturales cuyo chunk se descargo antes);
 *       (2) tirar el dado de spawn para la celda de este chunk.</li>
 *   <li>{@link ChunkEvent.Unload}: registra los cofres naturales no permanentes como pendientes de
 *       despawn; el bloque se borra en el siguiente Load de ese chunk.</li>
 * </ul>
 */
@EventBusSubscriber(modid = "quabeno")
public class VaultSpawnHandler {

    private VaultSpawnHandler() {}

    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        // Only full chunks in the server-side overworld are handled. Client levels, other
        // dimensions and chunks that are not LevelChunk are ignored.
        if (!(event.getLevel() instanceof ServerLevel serverLevel)
                || serverLevel.dimension() != Level.OVERWORLD
                || !(event.getChunk() instanceof LevelChunk levelChunk)) {
            return;
        }
        VaultSpawnManager manager = VaultSpawnManager.get(serverLevel);
        // Pending despawns run before the spawn roll, so a queued block in this chunk is cleared
        // before a new chest can be placed here during the same load.
        manager.processPendingDespawns(serverLevel, levelChunk);
        manager.trySpawn(serverLevel, levelChunk);
    }

    @SubscribeEvent
    public static void onChunkUnload(ChunkEvent.Unload event) {
        if (!(event.getLevel() instanceof ServerLevel serverLevel)
                || serverLevel.dimension() != Level.OVERWORLD
                || !(event.getChunk() instanceof LevelChunk levelChunk)) {
            return;
        }
        // Unload only queues removals. The blocks are cleared on this chunk's next load.
        VaultSpawnManager.get(serverLevel).onChunkUnload(serverLevel, levelChunk);
    }
}
