package com.quabeno.storage;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.ContainerListener;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

/**
 * Inventario persistente de un cofre virtual: 6 filas de 9 huecos, compartido por todos los cofres
 * con la misma clave. Cada cambio avisa al listener, que marca el almacen como sucio.
 */
public class VaultInventory extends SimpleContainer {

    /** Six rows of nine, the size VaultMenu lays out. */
    public static final int SIZE = 54;

    public VaultInventory(ContainerListener listener) {
        super(SIZE);
        addListener(listener);
    }

    private VaultInventory() {
        super(SIZE);
    }

    /** Lee un inventario guardado con {@link #toNbt}. */
    public static VaultInventory fromNbt(CompoundTag tag, HolderLookup.Provider registries, ContainerListener listener) {
        VaultInventory inventory = new VaultInventory();
        ListTag items = tag.getList("Items", Tag.TAG_COMPOUND);
        for (int i = 0; i < items.size(); i++) {
            CompoundTag entry = items.getCompound(i);
            inventory.setItem(entry.getInt("Slot"), ItemStack.parseOptional(registries, entry));
        }
        // The listener is attached after filling, so loading does not mark the storage dirty.
        inventory.addListener(listener);
        return inventory;
    }

    /** Guarda los huecos no vacios con su indice. */
    public CompoundTag toNbt(HolderLookup.Provider registries) {
        ListTag items = new ListTag();
        for (int slot = 0; slot < getContainerSize(); slot++) {
            ItemStack stack = getItem(slot);
            if (!stack.isEmpty()) {
                CompoundTag entry = new CompoundTag();
                entry.putInt("Slot", slot);
                items.add(stack.save(registries, entry));
            }
        }
        CompoundTag tag = new CompoundTag();
        tag.put("Items", items);
        return tag;
    }
}
