/*
 * Mod entry point: the constructor attaches each deferred register to the mod event bus, hooks
 * network payload registration, and registers the server config spec.
 */
package com.quabeno;

import com.quabeno.config.QuabeNoConfig;
import com.quabeno.container.VaultMenus;
import com.quabeno.network.VaultPayloads;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

@Mod(Vault.MOD_ID)
public class Vault {
    public static final String MOD_ID = "quabeno";

    public Vault(IEventBus modEventBus) {
        // Registers have to be attached here, before the bus fires registry events, or their
        // entries are never created.
        ModBlocks.BLOCKS.register(modEventBus);
        ModBlocks.ITEMS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModCreativeTab.TABS.register(modEventBus);
        VaultMenus.MENUS.register(modEventBus);
        modEventBus.addListener(VaultPayloads::register);

        ModLoadingContext.get().getActiveContainer().registerConfig(ModConfig.Type.SERVER, QuabeNoConfig.SPEC);
    }
}
