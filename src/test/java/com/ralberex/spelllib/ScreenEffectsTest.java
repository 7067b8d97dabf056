/*
 * Checks the mod's screen-effect entities end to end. Each test spawns effects in the server level
 * and expects a client copy with the same id in the client level. It advances both levels with
 * ticks, then reads camera pitch, yaw and roll from computeCameraAngles and full-screen fills from
 * renderFrame. Every test builds its own StartedMod, but the client is one shared Minecraft
 * instance that each StartedMod points at its new client player with no screen open.
 */
package com.ralberex.spelllib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralberex.spelllib.entity.GSLFollowingScreenShakeEntity;
import com.ralberex.spelllib.entity.GSLPowerInversionEntity;
import com.ralberex.spelllib.entity.GSLScreenFlashEntity;
import com.ralberex.spelllib.entity.GSLScreenShakeEntity;
import com.mojang.blaze3d.platform.GlStateManager;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.GuiGraphics.Fill;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.Test;

class ScreenEffectsTest {
    /**
     * Equal to what the stub RenderSystem records after blendFunc with these two factors; a fill
     * holding it was drawn inverting, a fill holding null under the default blend.
     */
    private static final Object INVERT = List.of(GlStateManager.SourceFactor.ONE_MINUS_DST_COLOR, GlStateManager.DestFactor.ONE_MINUS_SRC_COLOR);

    private final StartedMod mod = new StartedMod();

    /** Spawns on the server level; the client draws from its own copy. */
    private <T extends Entity> T spawn(T entity) {
        mod.level.m_7967_(entity);
        return entity;
    }

    /**
     * Server level first, then client; one step is enough for the client copy to follow a moved
     * entity.
     */
    private void ticks(int count) {
        for (int i = 0; i < count; i++) {
            mod.level.tick();
            mod.clientLevel.tick();
        }
    }

    /** The pitch ClientEvents gives a total shake amplitude at the client player's current tick. */
    private float pitchFor(float amplitude) { return (float) (amplitude * Math.cos(mod.clientPlayer.tickCount * 3.0F + 2.0F) * 25.0D); }

    /**
     * Covers the whole 640 x 360 GUI; alpha is truncated into the top byte, so 0.8 gives 204, 0.5
     * gives 127 and 1.0 gives 255.
     */
    private static Fill screenFill(float alpha, int rgb, Object blend) { return new Fill(0, 0, 640, 360, ((int) (alpha * 255.0F) << 24) | rgb, blend); }

    private List<Fill> fills(float partialTick) { return mod.client.renderFrame(partialTick).fills; }

    @Test
    void shakeMovesTheCameraAndFadesUntilItRemovesItself() {
        GSLScreenShakeEntity shake = spawn(new GSLScreenShakeEntity(mod.level, new Vec3(3, 0, 0), 10.0F, 0.4F, 10));
        ViewportEvent.ComputeCameraAngles angles = mod.client.computeCameraAngles(0.0F);
        // Roll is amplitude times 25 (0.4 gives 10); pitch and yaw scale it by cosine terms.
        assertEquals(pitchFor(0.4F), angles.getPitch(), 1e-4);
        assertEquals((float) (0.4F * Math.cos(1.0F) * 25.0D), angles.getYaw(), 1e-4);
        assertEquals(10.0F, angles.getRoll(), 1e-4);

        // Found by the server entity's id, yet a separate object in the client level; both must
        // remove themselves at the end.
        GSLScreenShakeEntity copy = (GSLScreenShakeEntity) mod.clientLevel.m_6815_(shake.m_19879_());
        assertTrue(copy != shake && copy.level() == mod.clientLevel);

        // Halfway through its 10 ticks the amplitude is 0.4 × 5/10 = 0.2, a linear fade.
        ticks(5);
        assertEquals(pitchFor(0.2F), mod.client.computeCameraAngles(0.0F).getPitch(), 1e-4);
        ticks(5);
        assertTrue(shake.isRemoved() && copy.isRemoved());
        assertEquals(0.0F, mod.client.computeCameraAngles(0.0F).getRoll());
    }

    @Test
    void followingShakeStaysOnWhatItFollows() {
        Entity walker = spawn(new Summon(mod.level, null));
        walker.setPos(40, 0, 0);
        GSLFollowingScreenShakeEntity shake = spawn(new GSLFollowingScreenShakeEntity(mod.level, walker, 10.0F, 0.5F, 100));
        assertEquals(walker.position(), mod.clientLevel.m_6815_(shake.m_19879_()).position());
        // With the walker 40 out along x, the camera gets no roll.
        assertEquals(0.0F, mod.client.computeCameraAngles(0.0F).getRoll());

        walker.setPos(2, 0, 3);
        ticks(1);
        assertEquals(new Vec3(2, 0, 3), mod.clientLevel.m_6815_(shake.m_19879_()).position());
        // After 1 of 100 ticks the amplitude is 0.5 × 99/100 = 0.495, with the copy at the
        // walker's new place.
        assertEquals(pitchFor(0.5F * 0.99F), mod.client.computeCameraAngles(0.0F).getPitch(), 1e-4);
    }

    @Test
    void brightestFlashFillsTheScreenOnTheCrosshairLayerOnly() {
        spawn(new GSLScreenFlashEntity(mod.level, new Vec3(1, 0, 0), 10.0F, 0.4F, 0xFF0000, 20));
        spawn(new GSLScreenFlashEntity(mod.level, new Vec3(2, 0, 0), 10.0F, 0.8F, 0x00FF00, 20));
        // Only the brighter flash is drawn, not both; after 10 of 20 ticks green has faded to 0.4
        // and is still the brighter.
        assertEquals(List.of(screenFill(0.8F, 0x00FF00, null)), fills(0.0F));
        ticks(10);
        assertEquals(List.of(screenFill(0.4F, 0x00FF00, null)), fills(0.0F));

        GuiGraphics hotbar = new GuiGraphics(640, 360);
        // renderFrame posts hotbar and crosshair; hotbar alone draws nothing, so each frame above
        // holds one fill.
        NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Post(ResourceLocation.withDefaultNamespace("hotbar"), hotbar, mod.client.getTimer()));
        assertTrue(hotbar.fills.isEmpty());
    }

    @Test
    void powerInversionDrawsEachPhaseAtItsIntensities() {
        GSLPowerInversionEntity power = spawn(new GSLPowerInversionEntity(mod.level, new Vec3(1, 0, 0), 10.0F, 8, true, 0x3366FF));
        GSLPowerInversionEntity plain = new GSLPowerInversionEntity(mod.level, new Vec3(1, 0, 0), 10.0F, 8, false, 0x3366FF);
        Entity copy = mod.clientLevel.m_6815_(power.m_19879_());
        assertEquals(List.of(screenFill(1.0F, 0x3366FF, null)), fills(0.0F));
        // At partial tick 1.0 the colour and inverting fills are each at 0.5, inversion first;
        // inversion is full by tick 4 and back to 0.5 at tick 6 plus one partial tick.
        assertEquals(List.of(screenFill(0.5F, 0xFFFFFF, INVERT), screenFill(0.5F, 0x3366FF, null)), fills(1.0F));
        ticks(4);
        assertEquals(List.of(screenFill(1.0F, 0xFFFFFF, INVERT)), fills(0.0F));
        ticks(2);
        assertEquals(List.of(screenFill(0.5F, 0xFFFFFF, INVERT)), fills(1.0F));
        ticks(2);
        assertTrue(copy.isRemoved());
        assertTrue(fills(0.0F).isEmpty());

        // Without the inversion flag only the colour fill is drawn, and it is gone by tick 4.
        spawn(plain);
        assertEquals(List.of(screenFill(1.0F, 0x3366FF, null)), fills(0.0F));
        ticks(4);
        assertTrue(fills(0.0F).isEmpty());
    }

    @Test
    void effectsAreCappedAndStopOutOfRangeOrWhilePaused() {
        spawn(new GSLScreenShakeEntity(mod.level, new Vec3(1, 0, 0), 10.0F, 0.8F, 100));
        spawn(new GSLScreenShakeEntity(mod.level, new Vec3(0, 0, 1), 10.0F, 0.8F, 100));
        // Two 0.8 shakes sum to 1.6, capped at 1.0, which gives roll 25.
        assertEquals(pitchFor(1.0F), mod.client.computeCameraAngles(0.0F).getPitch(), 1e-4);
        assertEquals(25.0F, mod.client.computeCameraAngles(0.0F).getRoll(), 1e-4);

        // far.client is the same singleton, now on far's client player; effects at x 5 with radius
        // 4 do not reach it.
        StartedMod far = new StartedMod();
        far.level.m_7967_(new GSLScreenShakeEntity(far.level, new Vec3(5, 0, 0), 4.0F, 0.8F, 100));
        far.level.m_7967_(new GSLScreenFlashEntity(far.level, new Vec3(5, 0, 0), 4.0F, 0.8F, 0xFFFFFF, 100));
        assertEquals(0.0F, far.client.computeCameraAngles(0.0F).getRoll());
        assertTrue(far.client.renderFrame(0.0F).fills.isEmpty());

        far.level.m_7967_(new GSLScreenShakeEntity(far.level, new Vec3(1, 0, 0), 4.0F, 0.8F, 100));
        far.level.m_7967_(new GSLScreenFlashEntity(far.level, new Vec3(1, 0, 0), 4.0F, 0.8F, 0xFFFFFF, 100));
        // Moved to x 1, the effects still stop once a screen is open.
        far.client.m_91152_(new Screen(Component.m_237119_()) { });
        assertEquals(0.0F, far.client.computeCameraAngles(0.0F).getRoll());
        assertTrue(far.client.renderFrame(0.0F).fills.isEmpty());
    }
}
