/*
 * Declares the vault chest block and its item form through two deferred registers keyed by the mod
 * id. The item's supplier reads the block supplier, so the block entry must exist by the time
 * items are built.
 */
package com.quabeno;

import com.quabeno.block.VaultBlock;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(Vault.MOD_ID);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(Vault.MOD_ID);

    public static final DeferredBlock<VaultBlock> VAULT_CHEST = BLOCKS.register(
            "vault_chest",
            () -> new VaultBlock(BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_PURPLE)
                    .strength(2.5F, 1200.0F)
                    .sound(SoundType.WOOD))
    );

    public static final DeferredItem<BlockItem> VAULT_CHEST_ITEM = ITEMS.register(
            "vault_chest",
            () -> new BlockItem(VAULT_CHEST.get(), new Item.Properties())
    );

    private ModBlocks() {
    }
}
