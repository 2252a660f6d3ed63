/*
 * Records the placing player's UUID as owner of a newly placed vault chest's block entity.
 * Placements of other blocks, on the client, or by non-player entities are ignored, so those
 * chests get no owner here.
 */
package com.quabeno.listener;

import com.quabeno.ModBlocks;
import com.quabeno.block.entity.VaultBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;

@EventBusSubscriber(modid = "quabeno")
public class VaultPlaceHandler {

    private VaultPlaceHandler() {}

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        BlockState placed = event.getPlacedBlock();
        if (!placed.is(ModBlocks.VAULT_CHEST.get())) {
            return;
        }
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) {
            return;
        }
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        BlockPos pos = event.getPos();
        // The pattern check skips the owner step if the position holds no VaultBlockEntity.
        if (serverLevel.getBlockEntity(pos) instanceof VaultBlockEntity be) {
            be.setOwner(player.getUUID());
        }
    }
}
