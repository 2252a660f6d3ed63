// Stand-in for Minecraft: a byte buffer that may carry registry-backed values.
package net.minecraft.network;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
    public RegistryFriendlyByteBuf(byte[] bytes) { super(bytes); }
}
