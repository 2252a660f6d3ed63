// Stand-in for Minecraft.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    protected final T menu;
    protected int imageWidth = 176, imageHeight = 166, leftPos, topPos, inventoryLabelY = imageHeight - 94;

    protected AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.menu = menu;
    }

    @Override protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    @Override public T getMenu() { return menu; }

    protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    /**
     * Draws only the background; Minecraft's screen also draws slots, items and labels.
     */
    @Override public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        renderBg(graphics, partialTick, mouseX, mouseY);
    }

    /**
     * Draws nothing; Minecraft shows the hovered slot's tooltip here.
     */
    protected void renderTooltip(GuiGraphics graphics, int x, int y) {
    }

    // E, the inventory key, closes it as Escape does.
    @Override public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        return super.keyPressed(keyCode == 69 ? 256 : keyCode, scanCode, modifiers);
    }

    @Override public void onClose() {
        minecraft.player.closeContainer();
        super.onClose();
    }
}
