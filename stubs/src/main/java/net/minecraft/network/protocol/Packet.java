// Stand-in for Minecraft.
package net.minecraft.network.protocol;

import net.minecraft.client.Minecraft;

/**
 * Handled directly against the client object, while Minecraft's packets are generic over the
 * listener that handles them.
 */
public interface Packet {
    void handle(Minecraft client);
}
