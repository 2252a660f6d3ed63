// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public record Slot(Container container, int index) {
    public ItemStack getItem() { return container.getItem(index); }

    public void set(ItemStack stack) {
        container.setItem(index, stack);
        container.setChanged();
    }
}
