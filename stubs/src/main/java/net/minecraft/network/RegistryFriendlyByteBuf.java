// Stand-in for Minecraft.
package net.minecraft.network;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
    /**
     * Carries no registry access, unlike Minecraft's.
     */
    public RegistryFriendlyByteBuf(byte[] bytes) { super(bytes); }
}
