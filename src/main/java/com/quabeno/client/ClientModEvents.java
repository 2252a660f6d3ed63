/*
 * Client-side mod-bus listeners: one binds the vault menu type to VaultScreen so that opening that
 * menu shows the screen, and the other gives the vault chest block the cutout render layer during
 * client setup.
 */
package com.quabeno.client;

import com.quabeno.ModBlocks;
import com.quabeno.client.screen.VaultScreen;
import com.quabeno.container.VaultMenus;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(modid = "quabeno", value = Dist.CLIENT,
        bus = EventBusSubscriber.Bus.MOD)
public class ClientModEvents {

    @SubscribeEvent
    public static void onRegisterMenuScreens(RegisterMenuScreensEvent event) {
        // VaultScreen::new fits because its constructor takes the menu, the player inventory and
        // the title.
        event.register(VaultMenus.VAULT.get(), VaultScreen::new);
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Render layer cutout para el cofre
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.VAULT_CHEST.get(), RenderType.cutout());
    }
}
