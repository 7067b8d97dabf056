/*
 * Client-only handlers that turn nearby spell effect entities into camera and screen effects. Each
 * frame, onCameraSetup sums the shake of regular and following screen shake entities near the
 * local player and adds a capped wobble to pitch, yaw and roll. After the crosshair layer draws,
 * onRenderGuiLayer picks the strongest screen flash and the strongest power inversion effect and
 * hands each to ScreenEffectOverlayHelper. Every lookup searches a box grown 50 blocks around the
 * player, then keeps only entities whose own radius reaches the player.
 */
package com.ralberex.spelllib.events;

import com.ralberex.spelllib.entity.GSLFollowingScreenShakeEntity;
import com.ralberex.spelllib.entity.GSLPowerInversionEntity;
import com.ralberex.spelllib.entity.GSLScreenFlashEntity;
import com.ralberex.spelllib.entity.GSLScreenShakeEntity;
import com.ralberex.spelllib.render.overlay.ScreenEffectOverlayHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;

@EventBusSubscriber(modid = "gtbcs_spell_lib", value = Dist.CLIENT)
public class ClientEvents {
    /**
     * Handles camera shake effects from screen shake entities.
     *
     * @param event The compute camera angles event
     */
    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void onCameraSetup(ViewportEvent.ComputeCameraAngles event) {
        // No player exists before a world is joined, and a paused game keeps its camera still, so
        // in both cases the angles are left untouched.
        Player player = Minecraft.getInstance().player;
        if (player == null || Minecraft.getInstance().isPaused()) {
            return;
        }

        final float delta = Minecraft.getInstance().getTimer().getGameTimeDeltaPartialTick(true);
        // Tick count plus the partial tick gives a smooth, rising time value, so the shake moves
        // between ticks instead of stepping; for example, tick 100 at half a tick gives 100.5.
        final float ticksExistedDelta = player.tickCount + delta;
        float shakeAmplitude = 0.0F;

        // Process regular screen shake entities
        for (GSLScreenShakeEntity screenShake : player.level().getEntitiesOfClass(
                GSLScreenShakeEntity.class, player.getBoundingBox().inflate(50.0D, 50.0D, 50.0D)
        )) {
            // The search box only finds entities within 50 blocks on each axis, so a radius larger
            // than that still cannot reach a farther player.
            if (screenShake.distanceTo(player) <= screenShake.getRadius()) {
                shakeAmplitude += screenShake.getShakeAmount(player, delta);
            }
        }

        // Process following screen shake entities
        for (GSLFollowingScreenShakeEntity screenShake : player.level().getEntitiesOfClass(
                GSLFollowingScreenShakeEntity.class, player.getBoundingBox().inflate(50.0D, 50.0D, 50.0D)
        )) {
            if (screenShake.distanceTo(player) <= screenShake.getRadius()) {
                shakeAmplitude += screenShake.getShakeAmount(player, delta);
            }
        }

        // Limit the total shake amount
        if (shakeAmplitude > 1.0F) {
            // Cap the combined strength, so shakes of 0.4 and 0.8 give 1.0 rather than 1.2, and no
            // axis moves by more than 25 degrees.
            shakeAmplitude = 1.0F;
        }

        // Apply camera shake if needed
        if (shakeAmplitude > 0.0F) {
            // Each axis uses a cosine of the same time value at a different rate (3, 5 and 4) and
            // offset, so the three angles swing out of step; at strength 0.5 an axis moves at most
            // 12.5 degrees either way.
            event.setPitch((float) (event.getPitch() + shakeAmplitude * Math.cos(ticksExistedDelta * 3.0F + 2.0F) * 25.0D));
            event.setYaw((float) (event.getYaw() + shakeAmplitude * Math.cos(ticksExistedDelta * 5.0F + 1.0F) * 25.0D));
            event.setRoll((float) (event.getRoll() + shakeAmplitude * Math.cos(ticksExistedDelta * 4.0F) * 25.0D));
        }
    }

    @SubscribeEvent
    @OnlyIn(Dist.CLIENT)
    public static void onRenderGuiLayer(final RenderGuiLayerEvent.Post event) {
        // Flash and inversion overlays are drawn once per frame, just after the vanilla crosshair
        // layer, so every other layer event returns here.
        if (!event.getName().equals(ResourceLocation.withDefaultNamespace("crosshair"))) {
            return;
        }

        Player player = Minecraft.getInstance().player;
        if (player == null || Minecraft.getInstance().isPaused()) {
            return;
        }

        float delta = event.getPartialTick().getGameTimeDeltaPartialTick(true);
        GuiGraphics guiGraphics = event.getGuiGraphics();

        // Process regular screen flash effects
        processScreenFlashEffects(player, delta, guiGraphics);

        // Process power inversion effects
        processPowerInversionEffects(player, delta, guiGraphics);
    }

    /**
     * Processes screen flash effects from entities
     */
    @OnlyIn(Dist.CLIENT)
    private static void processScreenFlashEffects(Player player, float delta, GuiGraphics guiGraphics) {
        float strongestFlashAlpha = 0.0F;
        int flashColor = 0xFFFFFF; // Default white flash

        // Find highest intensity flash in range
        for (GSLScreenFlashEntity flash : player.level().getEntitiesOfClass(
                GSLScreenFlashEntity.class, player.getBoundingBox().inflate(50.0D, 50.0D, 50.0D)
        )) {
            if (flash.distanceTo(player) <= flash.getRadius()) {
                float alpha = flash.getFlashAlpha(player, delta);
                // Strictly greater means the first entity found wins a tie, and the colour always
                // comes from the entity whose alpha was kept.
                if (alpha > strongestFlashAlpha) {
                    strongestFlashAlpha = alpha;
                    flashColor = flash.getFlashColor();
                }
            }
        }

        // Clamp maximum flash intensity
        if (strongestFlashAlpha > 1.0F) {
            strongestFlashAlpha = 1.0F;
        }

        // Only render if flash has intensity
        if (strongestFlashAlpha > 0.0F) {
            ScreenEffectOverlayHelper.renderFlashOverlay(guiGraphics, strongestFlashAlpha, flashColor);
        }
    }

    /**
     * Processes power inversion effects from entities
     */
    @OnlyIn(Dist.CLIENT)
    private static void processPowerInversionEffects(Player player, float delta, GuiGraphics guiGraphics) {
        // Track the most intense power effect in range
        GSLPowerInversionEntity.PowerEffectData strongestEffect = new GSLPowerInversionEntity.PowerEffectData(
                0.0F, 0.0F, GSLPowerInversionEntity.EffectPhase.NONE);

        boolean shouldInvert = false;
        // These values are only replaced together with the chosen effect data, so the overlay
        // never mixes settings from two entities.
        int flashColor = 0xF8F8F8; // Default near-white color

        // Find strongest effect in range
        for (GSLPowerInversionEntity powerEffect : player.level().getEntitiesOfClass(
                GSLPowerInversionEntity.class, player.getBoundingBox().inflate(50.0D, 50.0D, 50.0D)
        )) {
            if (powerEffect.distanceTo(player) <= powerEffect.getRadius()) {
                GSLPowerInversionEntity.PowerEffectData effectData = powerEffect.getEffectData(player, delta);

                // Skip none phase effects
                if (effectData.phase == GSLPowerInversionEntity.EffectPhase.NONE) {
                    // NONE-phase entities are skipped, so the starting NONE record stays in place
                    // until a live effect is found, and rendering below is skipped when none is
                    // found.
                    continue;
                }

                // Take this effect if either its flash or its effect intensity is higher
                if (effectData.flashIntensity > strongestEffect.flashIntensity
                        || effectData.effectIntensity > strongestEffect.effectIntensity) {
                    // An effect replaces the current one when either intensity is higher; with 0.8
                    // flash and 0.2 effect kept, a later 0.1 flash and 0.3 effect takes over, so
                    // the result depends on entity order.
                    strongestEffect = effectData;
                    shouldInvert = powerEffect.shouldInvertColors();
                    flashColor = powerEffect.getFlashColor();
                }
            }
        }

        // Render if there's an active effect
        if (strongestEffect.phase != GSLPowerInversionEntity.EffectPhase.NONE) {
            ScreenEffectOverlayHelper.renderPowerInversionOverlay(
                    guiGraphics, strongestEffect, shouldInvert, flashColor);
        }
    }
}
