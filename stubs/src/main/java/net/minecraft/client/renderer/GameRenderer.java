// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import org.joml.Matrix4f;
import net.minecraft.client.*;

public class GameRenderer {
    private final Minecraft minecraft;
    private final Camera mainCamera = new Camera();

    public GameRenderer(Minecraft minecraft) { this.minecraft = minecraft; }

    public Camera getMainCamera() {
        if (minecraft.player != null) mainCamera.setup(minecraft.player);
        return mainCamera;
    }

    public Matrix4f getProjectionMatrix(double fov) {
        var window = minecraft.getWindow();
        // The far plane assumes 12 chunks of view; Minecraft reads the option.
        return new Matrix4f().perspective((float) (fov * Math.PI / 180), (float) window.getWidth() / window.getHeight(), 0.05f, 12 * 16 * 4);
    }
}
