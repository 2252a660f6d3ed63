/*
 * Boots the mod and checks that its registrations are in place: the block, the item, the block
 * entity, the menu, the creative tab, the client-to-server payload, the command root and the
 * block's cutout render type. It also reads the server config file written at start for each spawn
 * key, and checks the tab as a joined player sees it.
 */
package com.quabeno;

import static org.junit.jupiter.api.Assertions.*;

import com.quabeno.block.VaultBlock;
import com.quabeno.config.QuabeNoConfig;

import java.nio.file.Files;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.Test;

class LoadTest extends ConsoleTest {
    /**
     * Builds an id in the quabeno namespace.
     */
    private static ResourceLocation id(String path) { return ResourceLocation.fromNamespaceAndPath("quabeno", path); }

    @Test
    void theLoaderJoinsEveryPartOfTheMod() throws Exception {
        assertInstanceOf(VaultBlock.class, BuiltInRegistries.BLOCK.get(id("vault_chest")));
        assertInstanceOf(BlockItem.class, BuiltInRegistries.ITEM.get(id("vault_chest")));
        assertNotNull(BuiltInRegistries.BLOCK_ENTITY_TYPE.get(id("vault_chest")));
        assertNotNull(BuiltInRegistries.MENU.get(id("vault")));
        var tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id("quabeno_tab"));
        assertEquals("QuabeNo", tab.getDisplayName().getString());
        // The first item shown in the tab must be the vault chest item.
        assertEquals(ModBlocks.VAULT_CHEST_ITEM.get(), tab.getDisplayItems().get(0).getItem());
        assertTrue(PayloadRegistrar.TO_SERVER.containsKey(id("update_vault_config")));
        assertTrue(console.server().getCommands().getDispatcher().getRoot().getChildren().containsKey("quabeno"));
        assertEquals(RenderType.cutout(), ItemBlockRenderTypes.getChunkRenderType(ModBlocks.VAULT_CHEST.get().defaultBlockState()));

        // The file lies under the world's serverconfig folder, and each key must appear as "key =
        // " for the check to pass.
        String config = Files.readString(dir.resolve("world/serverconfig/quabeno-server.toml"));
        for (String key : new String[] {"enabled", "chunkInterval", "dayChance", "nightChance", "maxPerDay", "maxPerNight"}) {
            assertTrue(config.contains(key + " = "), key);
        }
        // Expects an interval of 10, the value the cell comment in SpawnTest also relies on.
        assertEquals(10, QuabeNoConfig.CHUNK_INTERVAL.get());
        // After alex joins, the tabs output gives the tab name, its icon stack and the names of
        // its items.
        assertTrue(run("join alex", "tabs").contains("\"QuabeNo\" icon 1 quabeno:vault_chest, items Vault Chest"));
    }
}
