/*
 * Registers the "vault" menu type under "quabeno", with VaultMenu.fromNetwork as the client-side
 * factory that reads the extra buffer data.
 */
package com.quabeno.container;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class VaultMenus {

    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(BuiltInRegistries.MENU, "quabeno");

    public static final Supplier<MenuType<VaultMenu>> VAULT = MENUS.register("vault",
            () -> IMenuTypeExtension.create(VaultMenu::fromNetwork));

    private VaultMenus() {}
}
