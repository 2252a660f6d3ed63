/*
 * Holds the per-chest state for a vault: its code, an owner that can be set at most once, and the
 * locked, show-name, natural and permanent flags. Each setter marks the entity changed, so the
 * data is written through saveAdditional and read back through loadAdditional, which normalizes
 * the code. The client sync tag carries every field except the permanent flag.
 */
package com.quabeno.block.entity;

import com.quabeno.ModBlockEntities;
import com.quabeno.storage.VaultKey;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class VaultBlockEntity extends BlockEntity {
    public static final String DEFAULT_CODE = "";

    private String code = DEFAULT_CODE;
    /**
     * Stays null until setOwner first receives a non-null id; canLock treats null as having no
     * owner.
     */
    private UUID owner;
    private boolean locked = false;
    /**
     * Defaults to true, and loading keeps it true when the tag lacks ShowName.
     */
    private boolean showName = true;
    private boolean natural = false;
    private boolean permanent = false;

    public VaultBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.VAULT_CHEST.get(), pos, state);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code == null ? DEFAULT_CODE : code;
        setChanged();
    }

    public UUID getOwner() {
        return owner;
    }

    public void setOwner(UUID owner) {
        // Write-once: a later call with a different id is ignored, and so is null.
        if (this.owner == null && owner != null) {
            this.owner = owner;
            setChanged();
        }
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        setChanged();
    }

    public boolean canLock(UUID playerId) {
        // Returns false for every player while no owner is set.
        return this.owner != null && this.owner.equals(playerId);
    }

    public boolean isShowName() {
        return showName;
    }

    public void setShowName(boolean showName) {
        this.showName = showName;
        setChanged();
    }

    public boolean isNatural() {
        return natural;
    }

    public void setNatural(boolean natural) {
        this.natural = natural;
        setChanged();
    }

    public boolean isPermanent() {
        return permanent;
    }

    public void markPermanent() {
        // One-way flag; repeat calls do not mark the entity changed again.
        if (!this.permanent) {
            this.permanent = true;
            setChanged();
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putString("Code", code);
        // Owner is written only when set, and loading reads its absence as null.
        if (owner != null) {
            tag.putUUID("Owner", owner);
        }
        tag.putBoolean("Locked", locked);
        tag.putBoolean("ShowName", showName);
        tag.putBoolean("Natural", natural);
        tag.putBoolean("Permanent", permanent);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Codes read from saved data go through the same normalization and length cap, so a stored
        // code matches what VaultKey.normalize would produce.
        this.code = normalizeLoadedCode(tag.contains("Code") ? tag.getString("Code") : DEFAULT_CODE);
        this.owner = tag.contains("Owner") ? tag.getUUID("Owner") : null;
        // getBoolean yields false for a missing key, so tags without these entries load the flags
        // as false.
        this.locked = tag.getBoolean("Locked");
        this.showName = !tag.contains("ShowName") || tag.getBoolean("ShowName");
        this.natural = tag.getBoolean("Natural");
        this.permanent = tag.getBoolean("Permanent");
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Permanent is left out, so clients never receive it and handleUpdateTag leaves their copy
        // unchanged.
        CompoundTag tag = super.getUpdateTag(registries);
        tag.putString("Code", code);
        if (owner != null) {
            tag.putUUID("Owner", owner);
        }
        tag.putBoolean("Locked", locked);
        tag.putBoolean("ShowName", showName);
        tag.putBoolean("Natural", natural);
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider registries) {
        super.handleUpdateTag(tag, registries);
        this.code = normalizeLoadedCode(tag.contains("Code") ? tag.getString("Code") : DEFAULT_CODE);
        this.owner = tag.contains("Owner") ? tag.getUUID("Owner") : null;
        this.locked = tag.getBoolean("Locked");
        this.showName = !tag.contains("ShowName") || tag.getBoolean("ShowName");
        this.natural = tag.getBoolean("Natural");
    }

    // Normalizes a stored code and caps it at 32 characters.
    private static String normalizeLoadedCode(String rawCode) {
        // Truncation runs after normalize, so the cap applies to the normalized text. A shorter
        // code passes through whole, and a longer one keeps only its first MAX_CODE_LENGTH
        // characters.
        String normalized = rawCode.isEmpty() ? DEFAULT_CODE : VaultKey.normalize(rawCode);
        return normalized.substring(0, Math.min(VaultKey.MAX_CODE_LENGTH, normalized.length()));
    }
}
