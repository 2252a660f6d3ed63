/*
 * A client-to-server packet asking to change a vault's code, lock state and name visibility.
 * handle checks that the sender has a VaultMenu open at that position, that the chunk is loaded
 * and holds a vault block entity, and that the sender may make the change; it then stores the new
 * settings, resends the block entity data to players watching the chunk, and reopens the vault.
 * Storage is keyed by code, plus owner when locked, so reopening can switch which inventory the
 * player sees.
 */
package com.quabeno.network;

import com.quabeno.block.entity.VaultBlockEntity;
import com.quabeno.container.VaultMenu;
import com.quabeno.container.VaultMenuProvider;
import com.quabeno.storage.VaultInventory;
import com.quabeno.storage.VaultKey;
import com.quabeno.storage.VaultStorageManager;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record UpdateVaultConfigPayload(BlockPos pos, String code, boolean locked, boolean showName)
        implements CustomPacketPayload {

    public static final Type<UpdateVaultConfigPayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("quabeno", "update_vault_config"));

    public static final StreamCodec<FriendlyByteBuf, UpdateVaultConfigPayload> STREAM_CODEC =
            new StreamCodec<>() {
                @Override
                public void encode(FriendlyByteBuf buf, UpdateVaultConfigPayload msg) {
                    buf.writeBlockPos(msg.pos);
                    // A null code is sent as an empty string. The 32-character cap must match
                    // readUtf in decode.
                    buf.writeUtf(msg.code != null ? msg.code : "", VaultKey.MAX_CODE_LENGTH);
                    buf.writeBoolean(msg.locked);
                    buf.writeBoolean(msg.showName);
                }

                @Override
                public UpdateVaultConfigPayload decode(FriendlyByteBuf buf) {
                    return new UpdateVaultConfigPayload(
                            buf.readBlockPos(),
                            buf.readUtf(VaultKey.MAX_CODE_LENGTH),
                            buf.readBoolean(),
                            buf.readBoolean()
                    );
                }
            };

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(UpdateVaultConfigPayload msg, IPayloadContext ctx) {
        // The checks and writes below touch the level and block entity, so they are queued onto
        // the main server thread.
        ctx.enqueueWork(() -> {
            if (!(ctx.player() instanceof ServerPlayer player)) {
                return;
            }
            // A client can only edit a vault whose menu it has open at exactly this position and
            // which still passes stillValid.
            if (msg.pos == null
                    || !(player.containerMenu instanceof VaultMenu openMenu)
                    || !msg.pos.equals(openMenu.getPos())
                    || !openMenu.stillValid(player)) {
                return;
            }
            ServerLevel level = player.serverLevel();
            // Checked first so an unloaded position is rejected rather than having its chunk
            // fetched.
            if (!level.isLoaded(msg.pos)) {
                return;
            }
            if (!(level.getBlockEntity(msg.pos) instanceof VaultBlockEntity be)) {
                return;
            }
            // A locked vault accepts changes only from someone canLock allows or an operator at
            // level 2; an unlocked vault accepts changes from anyone who passed the checks above.
            if (be.isLocked() && !be.canLock(player.getUUID()) && !player.hasPermissions(2)) {
                player.sendSystemMessage(Component.translatable("message.quabeno.locked"));
                return;
            }
            // The code is trimmed before validation, so "  abc " is checked as "abc", and the
            // normalized trimmed form is what gets stored.
            String newCode = msg.code == null ? "" : msg.code.trim();
            if (!VaultKey.isValid(newCode)) {
                player.sendSystemMessage(Component.translatable("message.quabeno.invalid_code"));
                return;
            }
            // Changing lock state demands ownership or op.
            boolean newLocked = msg.locked;
            // Toggling the lock needs ownership or operator rights even on an unlocked vault;
            // sending the current lock state skips this check.
            if (newLocked != be.isLocked() && !be.canLock(player.getUUID()) && !player.hasPermissions(2)) {
                player.sendSystemMessage(Component.translatable("message.quabeno.lock_denied"));
                return;
            }
            be.setCode(VaultKey.normalize(newCode));
            be.setLocked(newLocked);
            be.setShowName(msg.showName);

            ClientboundBlockEntityDataPacket packet = ClientboundBlockEntityDataPacket.create(be);
            ChunkPos chunkPos = level.getChunk(msg.pos).getPos();
            // Every player tracking the chunk gets the updated block entity data, so their copies
            // reflect the new code, lock and name settings.
            level.getChunkSource().chunkMap.getPlayers(chunkPos, false)
                    .forEach(p -> p.connection.send(packet));

            // Re-open the vault under the new code/lock with a fresh provider.
            player.closeContainer();
            VaultStorageManager storage = VaultStorageManager.get(level);
            // Locked vaults use a private key of owner plus code, unlocked ones a global key of
            // code alone; locking a vault with code "abc" moves the player from the shared "abc"
            // inventory to the owner's private one, created if it did not exist.
            VaultKey key = be.isLocked() ? VaultKey.privateOf(be.getOwner(), be.getCode())
                    : VaultKey.global(be.getCode());
            VaultInventory inventory = storage.getOrCreate(key);

            // canLock is recomputed for this sender, so the reopened menu reflects their own lock
            // rights.
            player.openMenu(new VaultMenuProvider(inventory,
                    Component.translatable("container.quabeno.vault", be.getCode()),
                    msg.pos, be.getCode(), be.isLocked(), be.canLock(player.getUUID()), be.isShowName()));
        });
    }
}
