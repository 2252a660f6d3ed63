// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private boolean focused;

    /**
     * Font, position and size are ignored; Minecraft's box keeps them to draw itself.
     */
    public EditBox(Font font, int x, int y, int width, int height, Component message) { super(message); }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        setValue(value);
    }

    public void setValue(String text) { value = text.length() > maxLength ? text.substring(0, maxLength) : text; }

    public String getValue() { return value; }

    public void setFocused(boolean focused) { this.focused = focused; }

    public boolean isFocused() { return focused; }

    // No editing keys: the text comes through setValue.
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) { return false; }
}
