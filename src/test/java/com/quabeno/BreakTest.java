/*
 * Checks what breaking a vault chest does to its items. A natural vault spills the global
 * inventory of its code plus the chest block itself, and the record for that code is then gone. A
 * placed vault drops only the chest, and its items stay with the other vaults of the same code.
 */
package com.quabeno;

import static org.junit.jupiter.api.Assertions.*;

import com.quabeno.block.entity.VaultBlockEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class BreakTest extends ConsoleTest {
    /**
     * Lists each item entity in the overworld as its stack text, such as "1 quabeno:vault_chest",
     * in the order the level holds them.
     */
    private List<String> ground() {
        List<String> items = new ArrayList<>();
        for (ItemEntity item : overworld().items) items.add(item.getItem().toString());
        return items;
    }

    @Test
    void aBrokenNaturalVaultDropsItsCodesItemsAndForgetsThem() {
        // With no chunk rolls, spawnnatural makes the only natural vault, so get(0) is the one
        // under test.
        noRolls();
        opWithChests(0);
        run("/quabeno spawnnatural");
        VaultBlockEntity natural = naturalVaults().get(0);
        String code = natural.getCode();
        List<String> loot = new ArrayList<>();
        // Non-empty stacks are gathered in slot order over all 54 slots, and the ground list must
        // match that order with the chest added last.
        for (int i = 0; i < 54; i++) {
            ItemStack stack = globalInventory(code).getItem(i);
            if (!stack.isEmpty()) loot.add(stack.toString());
        }
        assertFalse(loot.isEmpty());
        run("break " + at(natural));
        loot.add("1 quabeno:vault_chest");
        assertEquals(loot, ground());
        // The global record for the code is removed by the break, so the lookup gives null.
        assertNull(globalInventory(code));
    }

    @Test
    void aBrokenPlacedVaultLeavesItsItemsToTheOthers() {
        opWithChests(3);
        run("place 2 64 2", "place 4 64 2");
        // Two of the three chests are placed, and put 0 moves the third into slot 0 of the gold
        // inventory.
        run("use 2 64 2", "type gold", "key enter", "put 0", "key escape");
        run("use 4 64 2", "type gold", "key enter", "key escape");
        run("break 2 64 2");
        assertEquals(List.of("1 quabeno:vault_chest"), ground());
        // The other gold vault still shows that chest, so the break dropped only the broken block.
        assertTrue(run("use 4 64 2", "screen").contains("slot 0: 1 quabeno:vault_chest"));
    }
}
