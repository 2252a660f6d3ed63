// Stand-in for Minecraft: a server level's chunk source.
package net.minecraft.server.level;

public class ServerChunkCache {
    public final ChunkMap chunkMap;

    ServerChunkCache(ServerLevel level) { chunkMap = new ChunkMap(level); }
}
