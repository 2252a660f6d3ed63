/*
 * A six-row chest menu over a vault inventory that also carries the vault's position, code, lock
 * state, whether the viewer may lock it, and a show-name flag. On the server VaultMenuProvider
 * builds it around the real inventory; on the client fromNetwork rebuilds it from the buffer
 * around an empty placeholder container. Closing it on the server plays a chest-close sound at the
 * vault.
 */
package com.quabeno.container;

import com.quabeno.storage.VaultKey;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;

public class VaultMenu extends ChestMenu {

    private static final int ROWS = 6;

    private final BlockPos pos;
    private final String code;
    private final boolean locked;
    private final boolean canLock;
    private final boolean showName;

    public VaultMenu(MenuType<?> type, int containerId, Inventory playerInventory,
                     Container vaultInventory, BlockPos pos, String code,
                     boolean locked, boolean canLock, boolean showName) {
        // Six rows give 9 x 6 = 54 vault slots, so the container passed in needs at least that
        // many.
        super(type, containerId, playerInventory, vaultInventory, ROWS);
        this.pos = pos;
        this.code = code;
        this.locked = locked;
        this.canLock = canLock;
        this.showName = showName;
    }

    public static VaultMenu fromNetwork(int containerId, Inventory playerInventory,
                                         RegistryFriendlyByteBuf buf) {
        // Reads in the order VaultMenuProvider.writeClientSideData writes: position, code capped
        // at MAX_CODE_LENGTH, then locked, canLock and showName; reordering either side would
        // misread every field after the change.
        BlockPos pos = buf.readBlockPos();
        String code = buf.readUtf(VaultKey.MAX_CODE_LENGTH);
        boolean locked = buf.readBoolean();
        boolean canLock = buf.readBoolean();
        boolean showName = buf.readBoolean();
        // Slot contents arrive through normal menu synchronisation, so the client only needs an
        // empty container of the right size.
        return new VaultMenu(VaultMenus.VAULT.get(), containerId, playerInventory,
                new SimpleContainer(9 * ROWS), pos, code, locked, canLock, showName);
    }

    public BlockPos getPos() {
        return pos;
    }

    public String getCode() {
        return code;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean canLock() {
        return canLock;
    }

    public boolean isShowName() {
        return showName;
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        // Runs only on the server; the null player argument means the closing player hears the
        // sound too, at a pitch between 0.9 and 1.0.
        if (!player.level().isClientSide() && pos != null) {
            player.level().playSound(null, pos, SoundEvents.CHEST_CLOSE, SoundSource.BLOCKS,
                    0.5f, player.level().random.nextFloat() * 0.1f + 0.9f);
        }
    }
}
