// Stand-in for Minecraft.
package net.minecraft.network.protocol.game;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.*;

public record ClientboundBlockEntityDataPacket(BlockPos pos, BlockEntityType<?> type, CompoundTag tag) implements Packet {
    public static ClientboundBlockEntityDataPacket create(BlockEntity be) {
        return new ClientboundBlockEntityDataPacket(be.getBlockPos(), be.getType(), be.getUpdateTag(be.getLevel().registryAccess()));
    }

    @Override public void handle(Minecraft client) {
        BlockEntity be = client.level == null ? null : client.level.getBlockEntity(pos);
        // Loads even an empty tag, unlike Minecraft, which skips loading when the packet's tag is
        // empty.
        if (be != null && be.getType() == type) be.loadWithComponents(tag.copy(), Level.REGISTRIES);
    }
}
