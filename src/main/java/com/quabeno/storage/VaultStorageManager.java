package com.quabeno.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Gestor central de todos los cofres virtuales, guardado en el mundo principal (overworld).
 * Mantiene un indice en memoria `Map<VaultKey, VaultInventory>` y lo persiste en un unico fichero
 * compartido, de forma que desde cualquier dimension se accede al mismo almacen.
 *
 * <p>Este almacen no crea ni borra bloques del mundo: un cofre solo existe como un registro en el
 * indice para su codigo.
 */
public class VaultStorageManager extends SavedData {

    private static final String DATA_NAME = "quabeno_storage";

    private final Map<VaultKey, VaultInventory> vaults = new HashMap<>();

    /** Obtiene (o crea, guardado en el overworld) el gestor de cofres para este servidor. */
    public static VaultStorageManager get(ServerLevel level) {
        // Always resolved through the overworld, so every dimension shares one instance and one
        // saved file.
        ServerLevel overworld = level.getServer().overworld();
        return overworld.getDataStorage().computeIfAbsent(
                new SavedData.Factory<>(VaultStorageManager::new, VaultStorageManager::load),
                DATA_NAME);
    }

    /**
     * Devuelve el inventario persistente del cofre con esta clave, creandolo vacio si no existia.
     */
    public VaultInventory getOrCreate(VaultKey key) {
        return vaults.computeIfAbsent(key, k -> {
            // Any change inside an inventory marks the whole manager dirty, and the full index is
            // rewritten on the next save.
            VaultInventory inv = new VaultInventory(v -> setDirty());
            // Creating an empty record is itself a change. The record is saved and still counts
            // for hasInventory after a reload.
            setDirty();
            return inv;
        });
    }

    /** {@code true} si existe (o se creo) un registro para esta clave. */
    public boolean hasInventory(VaultKey key) {
        return vaults.containsKey(key);
    }

    /**
     * Inventario del cofre con esta clave, o {@code null} si no existe un registro para ella todavia.
     * A diferencia de {@link #getOrCreate}, no crea un registro vacio al consultar.
     */
    public VaultInventory getInventoryIfPresent(VaultKey key) {
        return vaults.get(key);
    }

    /** Borra el registro de un cofre. */
    public void remove(VaultKey key) {
        // Removing an absent key does not mark the data dirty.
        if (vaults.remove(key) != null) {
            setDirty();
        }
    }

    public static VaultStorageManager load(CompoundTag tag, HolderLookup.Provider registries) {
        VaultStorageManager manager = new VaultStorageManager();
        CompoundTag vaultsTag = tag.getCompound("vaults");
        for (String keyStr : vaultsTag.getAllKeys()) {
            VaultKey key = parseKey(keyStr);
            // Entries whose key cannot be parsed are skipped. They disappear from the file on the
            // next save.
            if (key == null) continue;
            manager.vaults.put(key, VaultInventory.fromNbt(
                    vaultsTag.getCompound(keyStr), registries, v -> manager.setDirty()));
        }
        return manager;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        CompoundTag vaultsTag = new CompoundTag();
        for (var entry : vaults.entrySet()) {
            vaultsTag.put(keyToString(entry.getKey()), entry.getValue().toNbt(registries));
        }
        tag.put("vaults", vaultsTag);
        return tag;
    }

    /** Serializa una clave como `g|<code>` (global) o `p:<uuid>|<code>` (privado). */
    private static String keyToString(VaultKey key) {
        // The owner part never contains '|', so parseKey splits at the first '|' and the code may
        // hold anything. Example: "g|abc123".
        return (key.owner() == null ? "g" : "p:" + key.owner()) + "|" + key.code();
    }

    private static VaultKey parseKey(String keyStr) {
        int sep = keyStr.indexOf('|');
        if (sep < 0) return null;
        String ownerPart = keyStr.substring(0, sep);
        String code = keyStr.substring(sep + 1);
        if (ownerPart.equals("g")) {
            return VaultKey.global(code);
        }
        try {
            // substring(2) skips the "p:" prefix. A malformed UUID makes fromString throw, and
            // that entry is dropped. Codes are normalized again on load.
            return VaultKey.privateOf(UUID.fromString(ownerPart.substring(2)), code);
        } catch (Exception e) {
            return null;
        }
    }
}
