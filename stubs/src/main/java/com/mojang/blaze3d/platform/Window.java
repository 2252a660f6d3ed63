// Stand-in for Minecraft.
package com.mojang.blaze3d.platform;

public class Window {
    /**
     * The size is fixed here, unlike the real window.
     */
    public int getWidth() { return 854; }

    public int getHeight() { return 480; }

    public int getGuiScaledWidth() { return (int) Math.ceil(getWidth() / 2.0); }

    public int getGuiScaledHeight() { return getHeight() / 2; }
}
