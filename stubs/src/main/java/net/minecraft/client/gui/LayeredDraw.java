// Stand-in for Minecraft.
package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;

/**
 * Holds only the Layer interface; Minecraft's LayeredDraw also stacks layers and renders them,
 * which this stub cannot do.
 */
public final class LayeredDraw {
    public interface Layer {
        void render(GuiGraphics graphics, DeltaTracker deltaTracker);
    }
}
