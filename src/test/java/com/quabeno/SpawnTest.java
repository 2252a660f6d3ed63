/*
 * Drives the spawning of natural vaults through chunk loads. A roll puts one vault full of loot at
 * y 64 with a six-character code, and each cell of chunks rolls once per day or night phase under
 * that phase's cap. Nothing spawns in the nether, when spawning is disabled, or on water or sand.
 * An unclaimed vault goes when its chunk unloads, while a claimed one stays through a restart.
 */
package com.quabeno;

import static com.quabeno.config.QuabeNoConfig.DAY_CHANCE;
import static com.quabeno.config.QuabeNoConfig.MAX_PER_DAY;
import static com.quabeno.config.QuabeNoConfig.NIGHT_CHANCE;
import static org.junit.jupiter.api.Assertions.*;

import com.quabeno.block.entity.VaultBlockEntity;
import com.quabeno.config.QuabeNoConfig;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class SpawnTest extends ConsoleTest {
    @Test
    void aLoadedChunkGetsANaturalVaultFullOfLoot() {
        // A day chance of 1 makes the cell that alex's join loads roll a vault.
        DAY_CHANCE.set(1.0);
        run("join alex");
        List<VaultBlockEntity> vaults = naturalVaults();
        assertEquals(1, vaults.size());
        VaultBlockEntity vault = vaults.get(0);
        assertEquals(64, vault.getBlockPos().getY());
        assertEquals(6, vault.getCode().length());
        boolean loot = false;
        for (int i = 0; i < 54; i++) loot |= !globalInventory(vault.getCode()).getItem(i).isEmpty();
        assertTrue(loot);
    }

    @Test
    void eachCellRollsOncePerPhaseUnderThePhasesCap() {
        DAY_CHANCE.set(1.0);
        NIGHT_CHANCE.set(1.0);
        // A day cap of 100 lets every cell around the origin spawn.
        MAX_PER_DAY.set(100);
        run("join alex");
        // Chunks -2..2 lie in the four cells of chunkInterval 10 around the origin.
        assertEquals(4, naturalVaults().size());
        // Chunk 3 3 lies in a cell that already rolled this phase, so the count stays at four.
        run("load 3 3");
        assertEquals(4, naturalVaults().size());

        // A cap equal to the four already spawned stops chunk 20 20, in a new cell, from spawning.
        MAX_PER_DAY.set(4);
        run("load 20 20");
        assertEquals(4, naturalVaults().size());

        // Time 13000 is night, a new phase with its own count, so the cell of chunk 4 4 rolls
        // again.
        run("time 13000", "load 4 4");
        assertEquals(5, naturalVaults().size());
        // Time 24000 starts a new day whose count starts over, so the same cell spawns a sixth
        // vault.
        run("time 24000", "load 5 5");
        assertEquals(6, naturalVaults().size());
    }

    @Test
    void nothingSpawnsOutsideTheOverworldOrWhenDisabled() {
        DAY_CHANCE.set(1.0);
        // A nether chunk loaded directly with day chance 1 must still hold no block entities.
        console.server().getLevel(Level.NETHER).loadChunk(0, 0);
        assertTrue(console.server().getLevel(Level.NETHER).getChunk(0, 0).getBlockEntities().isEmpty());
        // With spawning disabled, the chunks loaded by alex's join get no vault even at chance 1.
        QuabeNoConfig.ENABLED.set(false);
        run("join alex");
        assertTrue(naturalVaults().isEmpty());
    }

    @Test
    void noNaturalVaultStandsOnWaterOrSand() {
        noRolls();
        run("join alex", "op alex");
        // Each pass covers y 63 from -16 to 16, first with water and then with sand, so no valid
        // floor is left near the origin.
        for (var floor : List.of(Blocks.WATER, Blocks.SAND)) {
            for (int x = -16; x <= 16; x++) {
                for (int z = -16; z <= 16; z++) {
                    overworld().setBlock(new net.minecraft.core.BlockPos(x, 63, z), floor.defaultBlockState(), 3);
                }
            }
            assertEquals("[chat] No valid spot found near you.\n", run("/quabeno spawnnatural"));
        }
        assertTrue(naturalVaults().isEmpty());
    }

    @Test
    void anUnclaimedVaultDespawnsWithItsChunkAndAClaimedOneStays() {
        noRolls();
        // The vault near 8 64 8 comes first in naturalVaults, whose scan runs chunk x upward, and
        // the far one near 200 64 200 comes second.
        run("join alex", "op alex", "tp 8 64 8", "/quabeno spawnnatural", "tp 200 64 200", "/quabeno spawnnatural");
        BlockPos claimed = naturalVaults().get(0).getBlockPos(), unclaimed = naturalVaults().get(1).getBlockPos();
        String code = naturalVaults().get(1).getCode();
        // Opening the near vault claims it.
        run("tp 8 64 8", "use " + claimed.getX() + " 64 " + claimed.getZ(), "key escape");
        // Shifting a block coordinate right by 4 gives its chunk coordinate; unloading the
        // unclaimed vault's chunk drops its global inventory at once.
        run("unload " + (claimed.getX() >> 4) + " " + (claimed.getZ() >> 4), "unload " + (unclaimed.getX() >> 4) + " " + (unclaimed.getZ() >> 4));
        assertNull(globalInventory(code));
        // The pending despawn is saved with the world; the player's log-in loads the claimed vault's chunk again.
        run("restart", "load " + (unclaimed.getX() >> 4) + " " + (unclaimed.getZ() >> 4));
        // Once its chunk loads after the restart, the unclaimed vault's block has turned to air.
        assertTrue(overworld().getBlockState(unclaimed).isAir());
        assertEquals(List.of(claimed), naturalVaults().stream().map(v -> v.getBlockPos()).toList());
    }
}
