// Stand-in for Minecraft.
package net.minecraft.server.level;

public class ServerChunkCache {
    public final ChunkMap chunkMap;

    /**
     * Built from the level alone, while Minecraft's constructor also needs storage, executors and
     * a generator.
     */
    ServerChunkCache(ServerLevel level) { chunkMap = new ChunkMap(level); }
}
