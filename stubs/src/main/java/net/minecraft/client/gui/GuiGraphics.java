// Stand-in for Minecraft.
package net.minecraft.client.gui;

import java.util.*;
import com.mojang.blaze3d.vertex.PoseStack;
import org.joml.Vector3f;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public record Drawn(String text, float x, float y, float scale) {
        @Override public String toString() { return String.format("\"%s\" at %.1f, %.1f scale %.2f", text, x, y, scale); }
    }

    private final PoseStack pose = new PoseStack();
    public final List<Drawn> drawn = new ArrayList<>();

    public PoseStack pose() { return pose; }

    /**
     * Records the text, its transformed position and the x scale of the pose instead of drawing
     * it.
     */
    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        Vector3f at = pose.pose().transformPosition(new Vector3f(x, y, 0));
        drawn.add(new Drawn(text.getString(), at.x, at.y, pose.pose().getScale(new Vector3f()).x));
        return x + font.width(text);
    }

    // Textures are not drawn by the stand-in.
    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
    }
}
