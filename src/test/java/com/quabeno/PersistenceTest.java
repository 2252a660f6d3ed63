/*
 * Checks what survives a restart and how saved vault records load. Two vaults keep their codes,
 * items, lock state and owner, and an edited config value is read again. The nether gets the same
 * storage manager as the overworld, keys that cannot be parsed are dropped, and a loaded code is
 * trimmed, lowercased and cut to 32 characters.
 */
package com.quabeno;

import static org.junit.jupiter.api.Assertions.*;

import com.quabeno.block.entity.VaultBlockEntity;
import com.quabeno.config.QuabeNoConfig;
import com.quabeno.storage.VaultKey;
import com.quabeno.storage.VaultStorageManager;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class PersistenceTest extends ConsoleTest {
    @Test
    void vaultsTheirItemsLockAndOwnerAndTheConfigSurviveARestart() throws Exception {
        opWithChests(2);
        // Both starting chests are placed and a third is given, so put 0 stores the third in the
        // locked vault; the next give supplies a fourth for slot 1 of the open vault.
        run("place 2 64 2", "place 4 64 2", "/quabeno give");
        // click 1 locks the vault, which the "Locked" button read after the restart confirms.
        run("use 2 64 2", "type locked", "key enter", "click 1", "put 0", "key escape");
        run("/quabeno give", "use 4 64 2", "type open", "key enter", "put 1", "key escape");
        Path config = dir.resolve("world/serverconfig/quabeno-server.toml");
        // Edits the file on disk so the restart must read it again; the replace changes nothing
        // unless the text "maxPerDay = 1" is present.
        Files.writeString(config, Files.readString(config).replace("maxPerDay = 1", "maxPerDay = 7"));

        run("restart");
        assertEquals(7, QuabeNoConfig.MAX_PER_DAY.get());
        String locked = run("use 2 64 2", "screen", "key escape");
        assertTrue(locked.contains("button: Locked\n"));
        assertTrue(locked.contains("slot 0: 1 quabeno:vault_chest"));
        assertTrue(run("use 4 64 2", "screen", "key escape").contains("slot 1: 1 quabeno:vault_chest"));
        // bob, neither owner nor op, is refused at the locked vault after the restart, so the
        // owner was kept too.
        assertTrue(run("join bob", "use 2 64 2").contains("[action bar] This vault is locked."));
    }

    @Test
    void theNetherSharesTheOverworldsRecords() {
        // Both levels get the very same manager object, so vault records are not split by
        // dimension.
        assertSame(VaultStorageManager.get(overworld()), VaultStorageManager.get(console.server().getLevel(Level.NETHER)));
    }

    @Test
    void anEntryWhoseKeyCannotBeParsedIsSkipped() {
        CompoundTag vaults = new CompoundTag();
        // Of the three keys only g|gold loads; the p: key with a bad UUID and the key with no bar
        // are skipped, so exactly one record is saved back.
        vaults.put("g|gold", new CompoundTag());
        vaults.put("p:not-a-uuid|gold", new CompoundTag());
        vaults.put("nobar", new CompoundTag());
        CompoundTag tag = new CompoundTag();
        tag.put("vaults", vaults);
        VaultStorageManager loaded = VaultStorageManager.load(tag, Level.REGISTRIES);
        assertTrue(loaded.hasInventory(VaultKey.global("gold")));
        assertEquals(1, loaded.save(new CompoundTag(), Level.REGISTRIES).getCompound("vaults").getAllKeys().size());
    }

    @Test
    void aLoadedCodeIsNormalisedAndCut() {
        opWithChests(1);
        run("place 2 64 2");
        VaultBlockEntity vault = (VaultBlockEntity) overworld().getBlockEntity(new BlockPos(2, 64, 2));
        CompoundTag tag = new CompoundTag();
        // After trimming and lowercasing, the first 32 characters are the 26 letters followed by
        // 012345.
        tag.putString("Code", "  ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789  ");
        vault.loadWithComponents(tag, Level.REGISTRIES);
        assertEquals("abcdefghijklmnopqrstuvwxyz012345", vault.getCode());
    }
}
