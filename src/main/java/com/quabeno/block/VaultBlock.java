/*
 * Vault chest block. A right-click on the server checks the block entity's lock and owner and
 * picks a private or global storage key from the chest's code. It then fetches that inventory from
 * VaultStorageManager and opens a VaultMenuProvider over it. Breaking a natural vault spills its
 * global inventory into the world and removes that storage entry. Per-chest state lives in
 * VaultBlockEntity and the items live in the storage manager.
 */
package com.quabeno.block;

import com.quabeno.block.entity.VaultBlockEntity;
import com.quabeno.container.VaultMenuProvider;
import com.quabeno.storage.VaultInventory;
import com.quabeno.storage.VaultKey;
import com.quabeno.storage.VaultStorageManager;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class VaultBlock extends BaseEntityBlock {
    public static final MapCodec<VaultBlock> CODEC = simpleCodec(VaultBlock::new);

    public VaultBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new VaultBlockEntity(pos, state);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    protected InteractionResult useWithoutItem(
            BlockState state,
            Level level,
            BlockPos pos,
            Player player,
            BlockHitResult hitResult
    ) {
        // The client reports success right away so the click counts as handled; every check and
        // the menu opening run on the server.
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }

        if (!(player instanceof ServerPlayer serverPlayer)) {
            return InteractionResult.PASS;
        }
        if (!(level instanceof ServerLevel serverLevel)) {
            return InteractionResult.PASS;
        }
        if (!(level.getBlockEntity(pos) instanceof VaultBlockEntity be)) {
            return InteractionResult.PASS;
        }
        // A locked vault opens only for its owner or for players with permission level 2 or
        // higher. Because canLock is false while no owner is set, a locked vault without an owner
        // opens only for those players.
        if (be.isLocked() && !be.canLock(player.getUUID()) && !player.hasPermissions(2)) {
            player.displayClientMessage(Component.translatable("message.quabeno.locked"), true);
            return InteractionResult.FAIL;
        }
        // The first successful open of a natural vault marks it permanent and shows the claimed
        // message; later opens skip this because the flag never resets.
        if (be.isNatural() && !be.isPermanent()) {
            be.markPermanent();
            player.displayClientMessage(Component.translatable("message.quabeno.claimed"), true);
        }

        // The lock state picks the inventory. A locked vault uses owner plus code, and an unlocked
        // one uses the code alone. Toggling the lock therefore switches between two different
        // keys, and unlocked vaults with the same code request the same key.
        VaultKey key = be.isLocked()
                ? VaultKey.privateOf(be.getOwner(), be.getCode())
                : VaultKey.global(be.getCode());
        VaultStorageManager manager = VaultStorageManager.get(serverLevel);
        VaultInventory inventory = manager.getOrCreate(key);

        // canLock is passed so the menu knows whether this player is the owner, alongside the
        // current lock and show-name state.
        serverPlayer.openMenu(new VaultMenuProvider(
                inventory,
                Component.translatable("container.quabeno.vault", be.getCode()),
                pos,
                be.getCode(),
                be.isLocked(),
                be.canLock(player.getUUID()),
                be.isShowName()
        ));
        serverLevel.playSound(
                null,
                pos,
                SoundEvents.CHEST_OPEN,
                SoundSource.BLOCKS,
                0.5F,
                serverLevel.random.nextFloat() * 0.1F + 0.9F
        );
        return InteractionResult.CONSUME;
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // A state change that keeps the same block is not a removal, so storage is left alone.
        if (state.is(newState.getBlock())) {
            super.onRemove(state, level, pos, newState, isMoving);
            return;
        }

        // Only natural vaults are cleaned up. The block entity is read before super.onRemove,
        // because that call removes the entity once the block changes.
        if (!level.isClientSide && level instanceof ServerLevel serverLevel
                && level.getBlockEntity(pos) instanceof VaultBlockEntity be
                && be.isNatural()) {
            VaultStorageManager manager = VaultStorageManager.get(serverLevel);
            // Only the global key for the code is looked up, whatever the lock state.
            VaultKey key = VaultKey.global(be.getCode());
            VaultInventory inventory = manager.getInventoryIfPresent(key);
            if (inventory != null) {
                // Each non-empty slot drops as an item entity at the block's position before the
                // storage entry is removed, so the items leave with the block instead of vanishing
                // with the entry.
                for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
                    ItemStack stack = inventory.getItem(slot);
                    if (!stack.isEmpty()) {
                        Block.popResource(level, pos, stack);
                    }
                }
                manager.remove(key);
            }
        }

        super.onRemove(state, level, pos, newState, isMoving);
    }
}
