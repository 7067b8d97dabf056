package com.ralberex.spelllib.render.overlay;

import com.ralberex.spelllib.entity.GSLPowerInversionEntity;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Full-screen overlays for the screen effect entities, drawn by ClientEvents once per frame.
 */
@OnlyIn(Dist.CLIENT)
public class ScreenEffectOverlayHelper {

    /**
     * Fills the whole screen with rgb (0xRRGGBB) at alpha, from 0 to 1.
     */
    public static void renderFlashOverlay(GuiGraphics guiGraphics, float alpha, int rgb) {
        int alphaByte = (int) (Math.min(alpha, 1.0F) * 255.0F);
        guiGraphics.fill(0, 0, guiGraphics.guiWidth(), guiGraphics.guiHeight(), (alphaByte << 24) | (rgb & 0xFFFFFF));
    }

    /**
     * The inversion first, when asked for, at the effect intensity; then the flash on top of it at
     * the flash intensity. An intensity of 0 draws nothing.
     */
    public static void renderPowerInversionOverlay(GuiGraphics guiGraphics, GSLPowerInversionEntity.PowerEffectData data,
            boolean invert, int flashColor) {
        if (invert && data.effectIntensity > 0.0F) {
            // White drawn with this blend function turns what is behind it into its inverse.
            RenderSystem.enableBlend();
            RenderSystem.blendFunc(GlStateManager.SourceFactor.ONE_MINUS_DST_COLOR, GlStateManager.DestFactor.ONE_MINUS_SRC_COLOR);
            renderFlashOverlay(guiGraphics, data.effectIntensity, 0xFFFFFF);
            RenderSystem.defaultBlendFunc();
            RenderSystem.disableBlend();
        }
        if (data.flashIntensity > 0.0F) {
            renderFlashOverlay(guiGraphics, data.flashIntensity, flashColor);
        }
    }
}
