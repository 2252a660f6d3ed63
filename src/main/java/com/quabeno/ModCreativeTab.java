/*
 * Registers one creative-mode tab with a translated title, the vault chest item as its icon, and
 * that item as the only entry in its display list.
 */
package com.quabeno;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModCreativeTab {
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, Vault.MOD_ID);

    public static final Supplier<CreativeModeTab> QUABENO_TAB = TABS.register(
            "quabeno_tab",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.quabeno"))
                    .icon(() -> new ItemStack(ModBlocks.VAULT_CHEST_ITEM.get()))
                    .displayItems((parameters, output) -> {
                        output.accept(ModBlocks.VAULT_CHEST_ITEM.get());
                    })
                    .build()
    );

    private ModCreativeTab() {
    }
}
