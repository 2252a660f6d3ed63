// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
    public static final Block AIR = register("air", Properties.of().air());
    public static final Block CAVE_AIR = register("cave_air", Properties.of().air());
    public static final Block VOID_AIR = register("void_air", Properties.of().air());
    public static final Block STONE = register("stone", Properties.of().tag(BlockTags.BASE_STONE_OVERWORLD));
    public static final Block DIRT = register("dirt", Properties.of().tag(BlockTags.DIRT));
    public static final Block GRASS_BLOCK = register("grass_block", Properties.of().tag(BlockTags.DIRT));
    public static final Block BEDROCK = register("bedrock", Properties.of());
    /**
     * A plain block here; Minecraft's sand is a falling block.
     */
    public static final Block SAND = register("sand", Properties.of());
    /**
     * A plain block carrying a water fluid; Minecraft's water is a liquid block.
     */
    public static final Block WATER = register("water", Properties.of().liquid());

    private static Block register(String name, Properties properties) {
        return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), new Block(properties));
    }
}
