/*
 * Covers vault chests placed by players. Chests given the same code through the screen share one
 * inventory, and codes are lowercased. A locked vault opens only for its owner or an op and keeps
 * its own items. An invalid code is refused, only the owner may toggle the lock, and a natural
 * vault is claimed the first time it is opened.
 */
package com.quabeno;

import static org.junit.jupiter.api.Assertions.*;

import com.quabeno.block.entity.VaultBlockEntity;
import com.quabeno.network.UpdateVaultConfigPayload;

import net.minecraft.core.BlockPos;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

class VaultTest extends ConsoleTest {
    /**
     * Every vault in these tests sits at y 64, z 2.
     */
    private VaultBlockEntity vault(int x) { return (VaultBlockEntity) overworld().getBlockEntity(new BlockPos(x, 64, 2)); }

    /** Opens the vault at x, gives it the code through the screen and leaves the screen open. */
    private String setCode(int x, String code) {
        // use opens the screen, type fills the code box and enter applies it; the caller has to
        // close the screen.
        return run("use " + x + " 64 2", "type " + code, "key enter");
    }

    @Test
    void vaultsGivenTheSameCodeInTheScreenShareTheirItems() {
        opWithChests(4);
        run("place 2 64 2", "place 4 64 2", "place 6 64 2");
        // "Gold" is stored as "gold", as the screen title shows.
        String opened = setCode(2, "Gold");
        assertTrue(opened.contains("[sound] block.chest.open at 2 64 2"));
        assertTrue(opened.contains("[screen] opened: Vault gold"));
        assertTrue(run("put 0", "key escape").contains("[sound] block.chest.close at 2 64 2"));
        // Setting the code made alex the owner.
        assertEquals(alexUuid(), vault(2).getOwner());

        setCode(4, "GOLD");
        // The vault given "GOLD" reads the same gold inventory, with the chest in slot 0, and
        // starts unlocked.
        String shared = run("screen");
        assertTrue(shared.contains("text box: \"gold\""));
        assertTrue(shared.contains("button: Unlocked\n"));
        assertTrue(shared.contains("slot 0: 1 quabeno:vault_chest"));

        run("key escape");
        assertTrue(setCode(6, "silver").contains("opened: Vault silver"));
        // The "silver" code has its own, empty inventory.
        assertFalse(run("screen").contains("slot 0"));
    }

    private java.util.UUID alexUuid() { return console.player().getUUID(); }

    @Test
    void aLockedVaultOpensForItsOwnerOrAnOpAndKeepsItsOwnItems() {
        opWithChests(2);
        run("place 2 64 2");
        setCode(2, "gold");
        // click 1 locks the vault before put 0 stores the second chest.
        run("click 1", "put 0");
        assertTrue(run("screen").contains("button: Locked"));
        run("key escape", "join bob");
        assertTrue(run("use 2 64 2").contains("[action bar] This vault is locked."));
        // Once bob is an op, he opens the locked vault and sees alex's item.
        assertTrue(run("op bob", "use 2 64 2", "screen").contains("slot 0: 1 quabeno:vault_chest"));
        run("key escape", "/quabeno give", "place 4 64 2");
        setCode(4, "gold");
        run("click 1");
        // bob's own vault with the same code, once he locks it, does not show alex's locked item.
        String bobs = run("screen");
        assertTrue(bobs.contains("button: Locked"));
        assertFalse(bobs.contains("slot 0"));
        run("key escape", "join alex");
        // alex still finds his chest in his own locked vault.
        assertTrue(run("use 2 64 2", "screen").contains("slot 0: 1 quabeno:vault_chest"));
    }

    @Test
    void anInvalidCodeChangesNothing() {
        opWithChests(1);
        run("place 2 64 2");
        setCode(2, "gold");
        // A code with a space and "!" is refused, and the old code stays.
        assertTrue(run("type bad code!", "key enter").contains("[chat] Invalid code"));
        assertEquals("gold", vault(2).getCode());
    }

    @Test
    void onlyTheOwnerMayToggleTheLock() {
        opWithChests(1);
        run("place 2 64 2");
        setCode(2, "gold");
        run("key escape", "join bob", "use 2 64 2");
        // For bob the lock button is inactive, and clicking it prints nothing.
        assertTrue(run("screen").contains("button: Unlocked (inactive)"));
        assertEquals("", run("click 1"));
        // A client that sends the toggle anyway is refused by the server.
        PacketDistributor.sendToServer(new UpdateVaultConfigPayload(new BlockPos(2, 64, 2), "gold", true, true));
        // The refusal shows up in the output of the next console line, here inv.
        assertTrue(run("inv").contains("[chat] Only the owner can lock or unlock this vault."));
        assertFalse(vault(2).isLocked());
    }

    @Test
    void aNaturalVaultIsClaimedOnItsFirstOpeningOnly() {
        noRolls();
        opWithChests(0);
        run("/quabeno spawnnatural");
        VaultBlockEntity natural = naturalVaults().get(0);
        // The first opening claims the vault and makes it permanent.
        assertTrue(run("use " + at(natural)).contains("[action bar] You claimed this vault: it will not despawn."));
        assertTrue(natural.isPermanent());
        // A second opening prints no claim message.
        assertFalse(run("key escape", "use " + at(natural)).contains("claimed"));
    }
}
