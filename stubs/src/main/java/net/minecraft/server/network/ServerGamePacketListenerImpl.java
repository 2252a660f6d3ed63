// Stand-in for Minecraft: a player's connection; packets reach the client at once, or nowhere if it has none.
package net.minecraft.server.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.Packet;

public class ServerGamePacketListenerImpl {
    public Minecraft client;

    public void send(Packet packet) {
        if (client != null) packet.handle(client);
    }
}
