// Stand-in for Minecraft.
package net.minecraft.world.phys;

public abstract class HitResult {
    /**
     * Lacks ENTITY, unlike Minecraft.
     */
    public enum Type { MISS, BLOCK }

    public abstract Type getType();
}
