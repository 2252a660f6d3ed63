/*
 * Checks the label the HUD draws over a vault in view: its text, screen position and scale, and
 * when it is hidden. Each test places a vault eight blocks south of alex, who faces it, and reads
 * the labels drawn by one GUI render.
 */
package com.quabeno;

import static org.junit.jupiter.api.Assertions.*;

import com.quabeno.block.entity.VaultBlockEntity;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

import org.junit.jupiter.api.Test;

class HudTest extends ConsoleTest {
    /**
     * Each call renders the GUI layers afresh and returns what they drew.
     */
    private List<GuiGraphics.Drawn> labels() { return Minecraft.getInstance().renderGui().drawn; }

    /** alex places a vault eight blocks south of where he stands and gives it a code. */
    private void vaultAhead(String code) {
        noRolls();
        opWithChests(1);
        run("place 0 64 8", "tp 0.5 64 0.5 0 0");
        if (code != null) run("use 0 64 8", "type " + code, "key enter", "key escape");
    }

    @Test
    void aPlayerSeesTheCodeOfAVaultAhead() {
        vaultAhead("gold");
        GuiGraphics.Drawn label = labels().get(0);
        assertEquals("gold", label.text());
        // 427 is half of the 854-wide window, rounded up, and "gold" is four characters of width
        // six, so the scaled centre of the text must lie within three of the middle.
        assertEquals(427 / 2.0, label.x() + 6 * 4 * label.scale() / 2, 3);
        assertTrue(label.y() < 120 && label.y() > 60);
        // The expected scale is 8 divided by sqrt(64 + 0.38 squared), about 0.999.
        assertEquals(8 / Math.sqrt(64 + 0.38 * 0.38), label.scale(), 0.01);
    }

    @Test
    void noLabelWithShowNameOffBehindAWallOrBehindTheCamera() {
        vaultAhead("gold");
        // Yaw 180 turns alex away, so the vault is behind the camera.
        run("tp 0.5 64 0.5 180 0");
        assertEquals(List.of(), labels());
        // Stone at 0 65 4 stands between alex and the vault.
        run("tp 0.5 64 0.5 0 0", "setblock 0 65 4 stone");
        assertEquals(List.of(), labels());
        // The wall is removed, and click 2 in the vault screen is the setting change that must
        // still hide the label.
        run("setblock 0 65 4 air", "use 0 64 8", "click 2", "key escape");
        assertEquals(List.of(), labels());
    }

    @Test
    void aNaturalVaultIsNamedVaultAndOneWithoutACodeByItsBlock() {
        vaultAhead(null);
        assertEquals("Vault Chest", labels().get(0).text());
        run("break 0 64 8", "/quabeno spawnnatural");
        VaultBlockEntity natural = naturalVaults().get(0);
        // Stands 7.5 blocks north of the natural vault's centre, facing it, matching the layout of
        // vaultAhead.
        run("tp " + (natural.getBlockPos().getX() + 0.5) + " 64 " + (natural.getBlockPos().getZ() - 7.5) + " 0 0");
        assertEquals("Vault: " + natural.getCode(), labels().get(0).text());
    }
}
