// Stand-in for Minecraft.
package net.minecraft.server.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.Packet;

public class ServerGamePacketListenerImpl {
    public Minecraft client;

    /**
     * Handles packets immediately, in this thread; without a client, drops them.
     */
    public void send(Packet packet) {
        if (client != null) packet.handle(client);
    }
}
