/*
 * Declares the config spec for natural vault chest spawning: an on/off switch, the side length of
 * the chunk cells that roll the chance, separate day and night chances per cell, and global caps
 * per phase. Every value is defined on one shared builder, and SPEC is built from it after all of
 * them.
 */
package com.quabeno.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class QuabeNoConfig {

    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue ENABLED = BUILDER
            .comment("Activates the natural vault chest spawning system.")
            .define("enabled", true);

    public static final ModConfigSpec.IntValue CHUNK_INTERVAL = BUILDER
            .comment("Chunk cell size (chunks per side) that rolls the spawn chance.",
                    "Each cell of chunkInterval x chunkInterval chunks rolls once per day/night phase.")
            .defineInRange("chunkInterval", 10, 1, 100);

    public static final ModConfigSpec.DoubleValue DAY_CHANCE = BUILDER
            .comment("Chance (0.0-1.0) that a cell spawns a vault chest during the day.")
            .defineInRange("dayChance", 0.05d, 0d, 1d);

    public static final ModConfigSpec.DoubleValue NIGHT_CHANCE = BUILDER
            .comment("Chance (0.0-1.0) that a cell spawns a vault chest during the night.")
            .defineInRange("nightChance", 0.10d, 0d, 1d);

    public static final ModConfigSpec.IntValue MAX_PER_DAY = BUILDER
            .comment("Maximum natural vault chests that can spawn globally during the day phase.")
            .defineInRange("maxPerDay", 1, 0, 100);

    public static final ModConfigSpec.IntValue MAX_PER_NIGHT = BUILDER
            .comment("Maximum natural vault chests that can spawn globally during the night phase.")
            .defineInRange("maxPerNight", 1, 0, 100);

    /**
     * Static fields initialise in declaration order, so this must stay last; a value defined below
     * it would be left out of SPEC.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();

    private QuabeNoConfig() {}
}
