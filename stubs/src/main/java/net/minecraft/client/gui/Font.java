// Stand-in for Minecraft.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    /**
     * Every character is six wide; real widths come from glyphs.
     */
    public int width(Component text) { return 6 * text.getString().length(); }
}
