/*
 * Container screen for a vault that draws the standard chest background sized to the menu's row
 * count, with a code field and lock and show-name buttons above the panel. Each widget takes its
 * starting state from the menu in init. Every action goes through sendConfig, which sends the full
 * code, lock and show-name values for the menu's position to the server and then closes the
 * screen, so one change is sent per opening.
 */
package com.quabeno.client.screen;

import com.quabeno.container.VaultMenu;
import com.quabeno.network.UpdateVaultConfigPayload;
import com.quabeno.storage.VaultKey;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.PacketDistributor;

import org.lwjgl.glfw.GLFW;

public class VaultScreen extends AbstractContainerScreen<VaultMenu> implements MenuAccess<VaultMenu> {

    private static final ResourceLocation CONTAINER_BACKGROUND =
            ResourceLocation.withDefaultNamespace("textures/gui/container/generic_54.png");

    private final int containerRows;

    private EditBox codeBox;
    private Button lockButton;
    private Button showNameButton;

    public VaultScreen(VaultMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.containerRows = menu.getRowCount();
        // The height is 114 pixels of title strip and player inventory plus 18 per row; 6 rows
        // give 222, which puts the inventory label at 222 - 94 = 128.
        this.imageHeight = 114 + containerRows * 18;
        this.inventoryLabelY = imageHeight - 94;
    }

    @Override
    protected void init() {
        super.init();
        int x = leftPos + 8;
        // The widgets sit 28 pixels above the panel's top edge: a 120 pixel field, then buttons at
        // offsets 128 and 196.
        int y = topPos - 28;

        codeBox = new EditBox(font, x, y, 120, 18, Component.literal("code"));
        codeBox.setMaxLength(VaultKey.MAX_CODE_LENGTH);
        codeBox.setValue(menu.getCode());
        addRenderableWidget(codeBox);

        lockButton = Button.builder(Component.empty(), b -> toggleLock())
                .bounds(x + 128, y, 62, 18)
                .build();
        addRenderableWidget(lockButton);
        // Labels are set only here, since any click closes the screen before a refresh could
        // matter.
        updateLockLabel();

        showNameButton = Button.builder(Component.empty(), b -> toggleShowName())
                .bounds(x + 196, y, 72, 18)
                .build();
        addRenderableWidget(showNameButton);
        updateShowNameLabel();
    }

    private void sendConfig(String code, boolean lock, boolean showName) {
        // Envía la configuración al servidor y cierra la pantalla
        PacketDistributor.sendToServer(
                new UpdateVaultConfigPayload(menu.getPos(), code, lock, showName));
        onClose();
    }

    private void applyCode() {
        sendConfig(codeBox.getValue(), menu.isLocked(), menu.isShowName());
    }

    private void toggleLock() {
        // This flips only the lock flag but still submits the field's current text, so an edited
        // code is saved along with the toggle.
        sendConfig(codeBox.getValue(), !menu.isLocked(), menu.isShowName());
    }

    private void toggleShowName() {
        sendConfig(codeBox.getValue(), menu.isLocked(), !menu.isShowName());
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Enter submits the code even when the field is not focused.
        if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
            applyCode();
            return true;
        }
        // While the code field has focus it takes every other key but Escape, so letters and digits
        // are typed instead of closing the screen or swapping hotbar items.
        if (codeBox.isFocused() && keyCode != GLFW.GLFW_KEY_ESCAPE) {
            codeBox.keyPressed(keyCode, scanCode, modifiers);
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    private void updateLockLabel() {
        if (lockButton == null) return;
        lockButton.setMessage(Component.translatable(
                menu.isLocked() ? "gui.quabeno.locked" : "gui.quabeno.unlocked"));
        // When the menu reports that locking is not allowed, the label still shows the current
        // state but the button ignores clicks.
        lockButton.active = menu.canLock();
    }

    private void updateShowNameLabel() {
        if (showNameButton == null) return;
        showNameButton.setMessage(Component.translatable(
                menu.isShowName() ? "gui.quabeno.show_name_on" : "gui.quabeno.show_name_off"));
    }

    @Override
    protected void renderBg(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        // The top slice covers the 17 pixel title strip plus 18 pixels per row, and the next line
        // places the 96 pixel player inventory part from texture row 126 directly below it.
        g.blit(CONTAINER_BACKGROUND, leftPos, topPos, 0, 0, imageWidth, containerRows * 18 + 17);
        g.blit(CONTAINER_BACKGROUND, leftPos, topPos + containerRows * 18 + 17, 0, 126, imageWidth, 96);
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        super.render(g, mouseX, mouseY, partialTick);
        renderTooltip(g, mouseX, mouseY);
    }
}
