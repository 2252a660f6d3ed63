package com.quabeno.client.render;

import com.quabeno.block.entity.VaultBlockEntity;

import net.minecraft.client.Camera;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;

import org.joml.Matrix4f;
import org.joml.Vector4f;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Draws vault names as a GUI layer on top of all others, every frame. Only vaults with show-name
 * on, within range and with no block in the way get a label.
 */
@EventBusSubscriber(modid = "quabeno", value = Dist.CLIENT,
        bus = EventBusSubscriber.Bus.MOD)
public class VaultNameHud {

    /**
     * Compared as a square against the distance to the block centre, so 64 gives a limit of 4096.
     */
    private static final int MAX_DISTANCE = 64;
    /**
     * The label sits two blocks above the block origin. The raycast and the projection both use
     * it, so they always agree.
     */
    private static final int Y_OFFSET = 2;
    private static final float NAME_SCALE = 1.0f;
    // Distancia de referencia (en bloques) a la que el texto se muestra a su tamaño base * escala.
    // A distancias menores el texto crece, a mayores se encoge.
    private static final double REF_DISTANCE = 8.0;
    /**
     * With REF_DISTANCE 8 the cap is reached at 4 blocks or closer.
     */
    private static final float MAX_SCALE = 2.0f;

    private VaultNameHud() {}

    @SubscribeEvent
    public static void onRegisterGuiLayers(RegisterGuiLayersEvent event) {
        event.registerAboveAll(
                ResourceLocation.fromNamespaceAndPath("quabeno", "vault_names"),
                VaultNameHud::render);
    }

    private static void render(GuiGraphics graphics, DeltaTracker deltaTracker) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null || mc.player == null) return;

        ClientLevel level = mc.level;
        Camera camera = mc.gameRenderer.getMainCamera();
        Vec3 camPos = camera.getPosition();

        // Escanear chunks cercanos buscando BlockEntities
        int chunkRadius = 5;
        // Shifting by 4 turns a block coordinate into a chunk coordinate and rounds negatives
        // down, so -1 gives -1.
        int cX = mc.player.blockPosition().getX() >> 4;
        int cZ = mc.player.blockPosition().getZ() >> 4;
        int found = 0;
        int projected = 0;

        // Scans 11×11 chunks, which reach at least 80 blocks from the player's chunk on each axis,
        // more than the 64-block cutoff.
        for (int dz = -chunkRadius; dz <= chunkRadius; dz++) {
            for (int dx = -chunkRadius; dx <= chunkRadius; dx++) {
                LevelChunk chunk = level.getChunk(cX + dx, cZ + dz);
                if (chunk == null) continue;

                for (BlockPos pos : chunk.getBlockEntitiesPos()) {
                    if (pos.distToCenterSqr(camPos.x, camPos.y, camPos.z) > MAX_DISTANCE * MAX_DISTANCE) continue;
                    if (!(level.getBlockEntity(pos) instanceof VaultBlockEntity be)) continue;
                    if (!be.isShowName()) continue;

                    // Raycast: verificar que no hay bloques entre la cámara y el nombre
                    Vec3 labelPos = new Vec3(
                            pos.getX() + 0.5,
                            pos.getY() + Y_OFFSET,
                            pos.getZ() + 0.5
                    );
                    // Casts from the camera to the label point against collision shapes only.
                    // Fluids do not block it.
                    BlockHitResult hit = level.clip(new ClipContext(
                            camPos, labelPos,
                            ClipContext.Block.COLLIDER,
                            ClipContext.Fluid.NONE,
                            mc.player));
                    // A hit on the vault itself still counts as visible, so the chest does not
                    // hide its own label.
                    if (hit.getType() != HitResult.Type.MISS && !hit.getBlockPos().equals(pos)) {
                        continue; // Hay un bloque entre nosotros y el nombre
                    }
                    // Both counters only feed the debug log below.
                    found++;

                    // Proyectar manualmente al espacio de pantalla
                    ScreenPos sp = projectToScreen(be, camera, deltaTracker.getGameTimeDeltaPartialTick(true));
                    if (sp == null) continue; // No visible
                    projected++;

                    // Mostrar el nombre con fallback: código > nombre traducido del bloque
                    String code = be.getCode();
                    Component name;
                    if (code == null || code.isBlank()) {
                        // .translatable() para traducir según el idioma del cliente
                        name = Component.translatable("block.quabeno.vault_chest");
                    } else if (be.isNatural()) {
                        // Cofre natural con código
                        name = Component.literal("Vault: " + code);
                    } else {
                        // Cofre personalizado: sin el prefijo "Vault: "
                        name = Component.literal(code);
                    }

                    // Dibujar en pantalla usando guiGraphics en coordenadas absolutas
                    int x = (int) sp.x;
                    int y = (int) sp.y;

                    // The push/pop pair keeps this translate and scale from affecting later draws.
                    graphics.pose().pushPose();
                    graphics.pose().translate(x, y, 0.0f);
                    graphics.pose().scale(sp.scale, sp.scale, 1.0f);
                    // Shifting x by half the text width centres the name on the projected point.
                    graphics.drawString(mc.font, name,
                            -mc.font.width(name) / 2, 0,
                            0xFFFF55, true);
                    graphics.pose().popPose();
                }
            }
        }

        // Debug: log cada segundo
        if (System.currentTimeMillis() - lastLog > 1000) {
            // Logs at most once per second rather than every frame.
            lastLog = System.currentTimeMillis();
            LOGGER.info("[QuabeNo] VaultNameHud: found={} projected={}", found, projected);
        }
    }

    private static long lastLog = 0;

    /** Proyecta la posición de un VaultBlockEntity al espacio de pantalla. */
    private static ScreenPos projectToScreen(VaultBlockEntity be, Camera camera, float partialTick) {
        Minecraft mc = Minecraft.getInstance();
        // Posición relativa a la cámara
        Vec3 camPos = camera.getPosition();
        float rx = (float) (be.getBlockPos().getX() + 0.5 - camPos.x);
        float ry = (float) (be.getBlockPos().getY() + Y_OFFSET - camPos.y);
        float rz = (float) (be.getBlockPos().getZ() + 0.5 - camPos.z);

        // Distancia a la cámara para escalar el texto (perspectiva natural).
        double dist = Math.sqrt(rx * rx + ry * ry + rz * rz);
        // Example: 16 blocks gives 8/16 = 0.5. Distances under 1 are treated as 1 so the division
        // stays finite.
        float scale = NAME_SCALE * (float) (REF_DISTANCE / Math.max(1.0, dist));
        if (scale > MAX_SCALE) scale = MAX_SCALE;

        // Rotación inversa de la cámara
        Matrix4f view = new Matrix4f().rotation(camera.rotation()).invert();

        // Aplicar transformación de vista
        Vector4f v = new Vector4f(rx, ry, rz, 1.0f);
        // The view matrix holds only rotation, since the camera position was already subtracted.
        // In view space the camera looks along negative z.
        v.mul(view);

        // Si z > 0, está detrás de la cámara
        if (v.z > 0) return null;

        // Proyección usando la matriz del GameRenderer
        double fov = mc.options.fov().get();
        v.mul(mc.gameRenderer.getProjectionMatrix(fov));
        // A non-positive w cannot be divided through for a valid screen point.
        if (v.w <= 0) return null;

        // Perspective divide. Results outside [-1, 1] lie off screen and are rejected.
        float ndcX = v.x / v.w;
        float ndcY = v.y / v.w;

        // Fuera de la pantalla
        if (ndcX < -1 || ndcX > 1 || ndcY < -1 || ndcY > 1) return null;

        // NDC [-1,1] -> espacio de pantalla de GuiGraphics (gui-scaled)
        float screenX = (ndcX * 0.5f + 0.5f) * mc.getWindow().getGuiScaledWidth();
        // Y is flipped because NDC y grows upward and GUI y grows downward. An NDC of 0 maps to
        // half the scaled width or height.
        float screenY = (-ndcY * 0.5f + 0.5f) * mc.getWindow().getGuiScaledHeight();

        return new ScreenPos(screenX, screenY, scale);
    }

    /** Resultado de la proyección: coordenadas en espacio de pantalla + escala por distancia. */
    private record ScreenPos(float x, float y, float scale) {}

    private static final Logger LOGGER =
            LoggerFactory.getLogger("QuabeNo");
}
