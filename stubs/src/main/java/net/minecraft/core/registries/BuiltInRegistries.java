// Stand-in for Minecraft.
package net.minecraft.core.registries;

import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BuiltInRegistries {
    /**
     * An unknown block id gives null here; Minecraft's block registry gives air.
     */
    public static final Registry<Block> BLOCK = new Registry<>(Registries.BLOCK, null);
    // A vanilla item the stand-in does not list (one named by a loot table) is a plain item of that id.
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM,
            id -> id.getNamespace().equals("minecraft") ? new Item(new Item.Properties()) : null);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registry<>(Registries.BLOCK_ENTITY_TYPE, null);
    public static final Registry<MenuType<?>> MENU = new Registry<>(Registries.MENU, null);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(Registries.CREATIVE_MODE_TAB, null);
    public static final List<Registry<?>> LOAD_ORDER = List.of(BLOCK, ITEM, BLOCK_ENTITY_TYPE, MENU, CREATIVE_MODE_TAB);

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> get(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) LOAD_ORDER.stream().filter(r -> r.key().equals(key)).findFirst().orElseThrow();
    }
}
