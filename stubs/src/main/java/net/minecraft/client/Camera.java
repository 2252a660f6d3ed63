// Stand-in for Minecraft.
package net.minecraft.client;

import org.joml.Quaternionf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Camera {
    private Vec3 position = new Vec3(0, 0, 0);
    private final Quaternionf rotation = new Quaternionf();

    /**
     * Takes only the entity, always viewing first person from its eyes.
     */
    public void setup(Entity entity) {
        position = entity.getEyePosition();
        rotation.rotationYXZ((float) Math.PI - entity.getYRot() * (float) Math.PI / 180, -entity.getXRot() * (float) Math.PI / 180, 0);
    }

    public Vec3 getPosition() { return position; }

    public Quaternionf rotation() { return rotation; }
}
