// Stand-in for Minecraft.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.FluidState;

public final class FluidTags {
    /**
     * Typed by FluidState here; Minecraft's is TagKey<Fluid>.
     */
    public static final TagKey<FluidState> WATER = new TagKey<>(ResourceLocation.withDefaultNamespace("water"));
}
