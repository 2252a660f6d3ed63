/*
 * Exercises /quabeno give: an op gets one vault chest in the first inventory slot, a full
 * inventory makes the chest drop at the player's feet, and neither the console nor a non-op player
 * can run it.
 */
package com.quabeno;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class GiveTest extends ConsoleTest {
    @Test
    void anOpIsGivenAVaultChest() {
        run("join alex", "op alex");
        assertEquals("[chat] Gave you a vault chest.\n", run("/quabeno give"));
        assertEquals("1 quabeno:vault_chest", console.player().getInventory().getItem(0).toString());
    }

    @Test
    void aFullInventoryDropsTheChestAtThePlayersFeet() {
        run("join alex", "op alex");
        var inventory = console.player().getInventory();
        // Filling every slot with 64 stone leaves no room, which forces the drop branch.
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            inventory.setItem(i, new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse("minecraft:stone")), 64));
        }
        assertTrue(run("/quabeno give").contains("[dropped] 1 quabeno:vault_chest at 0 64 0"));
    }

    @Test
    void onlyOpPlayersMayRunIt() {
        assertEquals("[console] Must be a player.\n", run("console quabeno give"));
        // For bob, who is not an op, the command is reported as unknown rather than refused.
        run("join bob");
        assertEquals("[chat] Unknown or incomplete command\n", run("/quabeno give"));
    }
}
