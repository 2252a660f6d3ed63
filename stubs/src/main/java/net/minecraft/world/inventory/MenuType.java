// Stand-in for Minecraft and NeoForge.
package net.minecraft.world.inventory;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class MenuType<T extends AbstractContainerMenu> {
    private final Factory<T> factory;

    /**
     * Takes only the factory, while Minecraft's constructor also takes feature flags.
     */
    public MenuType(Factory<T> factory) { this.factory = factory; }

    public T create(int containerId, Inventory inventory, RegistryFriendlyByteBuf buf) {
        return factory.create(containerId, inventory, buf);
    }

    public interface Factory<T> {
        T create(int containerId, Inventory inventory, RegistryFriendlyByteBuf buf);
    }
}
