// Stand-in for Minecraft.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    /**
     * Keyed by location alone, so unlike Minecraft's tag keys these carry no registry.
     */
    public static final TagKey<Block> DIRT = new TagKey<>(ResourceLocation.withDefaultNamespace("dirt"));
    public static final TagKey<Block> BASE_STONE_OVERWORLD = new TagKey<>(ResourceLocation.withDefaultNamespace("base_stone_overworld"));
}
