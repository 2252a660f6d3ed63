// Stand-in for Minecraft: a server-to-client packet, handled by the client as it arrives.
package net.minecraft.network.protocol;

import net.minecraft.client.Minecraft;

public interface Packet {
    void handle(Minecraft client);
}
