// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.phys.Vec3;

public final class LootContextParams<T> {
    public static final LootContextParams<Vec3> ORIGIN = new LootContextParams<>();
}
