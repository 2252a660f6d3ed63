/*
 * Supplies a VaultMenu for one vault inventory and its settings, and writes the extra data a
 * client needs to rebuild the same menu. createMenu runs on the server with the real
 * VaultInventory, while writeClientSideData sends the position, code and flags that
 * VaultMenu.fromNetwork reads back.
 */
package com.quabeno.container;

import com.quabeno.storage.VaultInventory;
import com.quabeno.storage.VaultKey;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class VaultMenuProvider implements MenuProvider {

    private final Component title;
    private final VaultInventory container;
    private final BlockPos pos;
    private final String code;
    private final boolean locked;
    private final boolean canLock;
    private final boolean showName;

    public VaultMenuProvider(VaultInventory container, Component title, BlockPos pos,
                             String code, boolean locked, boolean canLock, boolean showName) {
        this.container = container;
        this.title = title;
        this.pos = pos;
        this.code = code;
        this.locked = locked;
        this.canLock = canLock;
        this.showName = showName;
    }

    @Override
    public Component getDisplayName() {
        return title;
    }

    /**
     * Every menu made by this provider wraps the same VaultInventory object, so slot changes go
     * straight into that stored inventory.
     */
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        return new VaultMenu(VaultMenus.VAULT.get(), containerId, playerInventory, container,
                pos, code, locked, canLock, showName);
    }

    /**
     * The menu argument is unused; all data comes from this provider's fields, in the order pos,
     * code, locked, canLock, showName that fromNetwork expects.
     */
    public void writeClientSideData(AbstractContainerMenu menu, RegistryFriendlyByteBuf buffer) {
        buffer.writeBlockPos(pos);
        // A null code is written as an empty string. The 32-character cap must match readUtf
        // in VaultMenu.fromNetwork.
        buffer.writeUtf(code != null ? code : "", VaultKey.MAX_CODE_LENGTH);
        buffer.writeBoolean(locked);
        buffer.writeBoolean(canLock);
        buffer.writeBoolean(showName);
    }
}
