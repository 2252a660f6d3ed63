/*
 * Registers the vault chest block entity type under the mod id, tying the VaultBlockEntity
 * constructor to the VAULT_CHEST block; the mod constructor attaches BLOCK_ENTITIES to the event
 * bus.
 */
package com.quabeno;

import com.quabeno.block.entity.VaultBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, Vault.MOD_ID);

    public static final Supplier<BlockEntityType<VaultBlockEntity>> VAULT_CHEST =
            BLOCK_ENTITIES.register(
                    "vault_chest",
                    () -> BlockEntityType.Builder.of(
                            VaultBlockEntity::new,
                            ModBlocks.VAULT_CHEST.get()
                    ).build(null)
            );

    private ModBlockEntities() {
    }
}
