package com.quabeno;

import com.quabeno.block.entity.VaultBlockEntity;
import com.quabeno.config.QuabeNoConfig;
import com.quabeno.storage.VaultInventory;
import com.quabeno.storage.VaultKey;
import com.quabeno.storage.VaultStorageManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Drives the console as a player would: a fresh world a test, the mod loaded once as the game loads it. */
abstract class ConsoleTest {
    @TempDir
    Path dir;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private int seen;
    Main console;

    @BeforeEach
    void startServer() {
        console = new Main(0, dir, new PrintStream(out, true));
    }

    @AfterEach
    void stopServer() {
        console.server().stop();
    }

    /** Runs the lines and returns what they printed. */
    String run(String... lines) {
        for (String line : lines) console.run(line);
        String all = out.toString();
        String fresh = all.substring(seen);
        seen = all.length();
        return fresh;
    }

    /** An op named alex holding the given number of vault chests. */
    void opWithChests(int chests) {
        run("join alex", "op alex");
        for (int i = 0; i < chests; i++) run("/quabeno give");
    }

    /** No chunk load rolls a natural vault, so only the ones a test makes are there. */
    static void noRolls() {
        QuabeNoConfig.DAY_CHANCE.set(0.0);
        QuabeNoConfig.NIGHT_CHANCE.set(0.0);
    }

    ServerLevel overworld() { return console.server().overworld(); }

    List<VaultBlockEntity> naturalVaults() {
        List<VaultBlockEntity> found = new ArrayList<>();
        for (int cx = -40; cx <= 40; cx++) {
            for (int cz = -40; cz <= 40; cz++) {
                var chunk = overworld().getChunk(cx, cz);
                if (chunk == null) continue;
                for (BlockEntity be : chunk.getBlockEntities().values()) {
                    if (be instanceof VaultBlockEntity vault && vault.isNatural()) found.add(vault);
                }
            }
        }
        return found;
    }

    VaultInventory globalInventory(String code) {
        return VaultStorageManager.get(overworld()).getInventoryIfPresent(VaultKey.global(code));
    }

    static String at(VaultBlockEntity vault) {
        return vault.getBlockPos().getX() + " " + vault.getBlockPos().getY() + " " + vault.getBlockPos().getZ();
    }
}
