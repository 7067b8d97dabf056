/*
 * Replaces the normal hover tooltip of any item extending the lore item base with a fixed-width
 * preview panel. The panel shows the stack name, an optional author line, a pulsing open prompt
 * and the owning mod's display name. The Forge event handler cancels the default tooltip, advances
 * a shared animation clock from wall time and stores the item's colour set in a static field. It
 * then calls the panel renderer, which reads both. The gradient helper draws the background
 * directly with a colour-quad buffer.
 */
package com.ralberex.spelllib.render.tooltip;

import com.ralberex.spelllib.item.AbstractLoreItem;
import com.ralberex.spelllib.util.GUIColorBuilder;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Matrix4f;

/**
 * Renders custom tooltips for Lore Items - preview mode always shown on hover.
 */
@Mod.EventBusSubscriber(modid = "gtbcs_spell_lib", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class LoreTooltipRenderer {
    
    private static final int PREVIEW_TOOLTIP_WIDTH = 280;
    /**
     * A lastFrameTime of 0 means no frame has been seen yet. The first event therefore only
     * records the time, and animationTime does not jump by the whole epoch value.
     */
    private static long lastFrameTime = 0;
    private static float animationTime = 0;
    
    private static GUIColorBuilder colors;
    
    @SubscribeEvent
    public static void onTooltipRender(RenderTooltipEvent.Pre event) {
        ItemStack stack = event.getItemStack();
        
        // Only render custom tooltip for AbstractLoreItem
        if (!(stack.m_41720_() instanceof AbstractLoreItem)) {
            return;
        }
        
        // Cancelling here means only this panel is drawn, while the early return above leaves
        // every other item's tooltip untouched.
        event.setCanceled(true); // Cancel default tooltip rendering
        
        AbstractLoreItem loreItem = (AbstractLoreItem) stack.m_41720_();
        long currentTime = System.currentTimeMillis();
        if (lastFrameTime != 0) {
            animationTime += (currentTime - lastFrameTime) / 1000.0f;
        }
        lastFrameTime = currentTime;
        
        colors = loreItem.getColorSet();
        
        GuiGraphics guiGraphics = event.getGraphics();
        Font font = event.getFont();
        
        renderPreviewTooltip(guiGraphics, font, loreItem, stack, event.getX(), event.getY(), 
            event.getScreenWidth(), event.getScreenHeight());
    }
    
    private static void renderPreviewTooltip(GuiGraphics graphics, Font font, AbstractLoreItem loreItem, ItemStack stack, int mouseX, int mouseY, int screenWidth, int screenHeight) {
        Component itemName = stack.m_41786_();
        AbstractLoreItem.LoreCredits credits = loreItem.getLoreCredits(stack);
        // A null credits object or an empty author gives an empty string. That later drops the
        // author line and removes one line from the height.
        String author = credits != null && !credits.getLoreAuthor().isEmpty() ? credits.getLoreAuthor() : "";
        String modId = ForgeRegistries.ITEMS.getKey(stack.m_41720_()).m_135827_();
        Component modName = Component.m_237113_(modId);
        
        try {
            // Falls back to the raw namespace when no mod container matches it, and the empty
            // catch keeps that namespace if the lookup throws.
            String modDisplayName = ModList.get().getModContainerById(modId)
                .map(modContainer -> modContainer.getModInfo().getDisplayName())
                .orElse(modId);
            modName = Component.m_237113_(modDisplayName);
        } catch (Exception e) {
        }
        
        int lineHeight = font.f_92714_;
        // With a line height of 9, this is 10 + 36 + 15 = 61 pixels with an author and 52 without.
        int tooltipHeight = 10 + (lineHeight * (author.isEmpty() ? 3 : 4)) + 15; // Title, separator, author, prompt, mod name
        int tooltipWidth = PREVIEW_TOOLTIP_WIDTH;
        
        // Position tooltip near mouse
        int tooltipX = mouseX + 12;
        int tooltipY = mouseY - 12;
        
        // Keep on screen
        if (tooltipX + tooltipWidth > screenWidth - 10) {
            tooltipX = screenWidth - tooltipWidth - 10;
        }
        if (tooltipY + tooltipHeight > screenHeight - 10) {
            tooltipY = screenHeight - tooltipHeight - 10;
        }
        if (tooltipX < 10) tooltipX = 10;
        if (tooltipY < 10) tooltipY = 10;
        
        // The pose is pushed and lifted 400 along z so the panel draws in front of other GUI
        // elements. The matching pop at the end must stay, or the offset carries into later
        // rendering.
        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_252880_(0, 0, 400);
        
        // Outer shadow
        graphics.m_280509_(tooltipX - 1, tooltipY - 1, tooltipX + tooltipWidth + 1, tooltipY + tooltipHeight + 1, 0xF0100010);
        
        // Main background
        fillGradient(graphics, tooltipX, tooltipY, tooltipX + tooltipWidth, tooltipY + tooltipHeight, 
                     colors.bgBase, colors.bgDark);
        
        // Border
        graphics.m_280509_(tooltipX - 1, tooltipY - 1, tooltipX + tooltipWidth + 1, tooltipY, colors.borderAccent);
        graphics.m_280509_(tooltipX - 1, tooltipY + tooltipHeight, tooltipX + tooltipWidth + 1, tooltipY + tooltipHeight + 1, colors.borderAccent);
        graphics.m_280509_(tooltipX - 1, tooltipY, tooltipX, tooltipY + tooltipHeight, colors.borderAccent);
        graphics.m_280509_(tooltipX + tooltipWidth, tooltipY, tooltipX + tooltipWidth + 1, tooltipY + tooltipHeight, colors.borderAccent);
        
        int y = tooltipY + 8;
        int leftX = tooltipX + 8;
        
        // Item name
        graphics.m_280614_(font, itemName, leftX, y, colors.titleColor, false);
        y += lineHeight + 4;
        
        // Separator
        graphics.m_280509_(leftX, y, tooltipX + tooltipWidth - 8, y + 1, colors.borderAccent);
        y += 6;
        
        // Author
        if (!author.isEmpty()) {
            Component authorLabel = Component.m_237115_("lore_item.gtbcs_spell_lib.preview.author");
            Component authorComp = authorLabel.m_6881_().m_130946_(": ").m_7220_(Component.m_237113_(author).m_130940_(ChatFormatting.ITALIC));
            graphics.m_280614_(font, authorComp, leftX, y, colors.subtitleColor, false);
            y += lineHeight + 2;
        }
        
        // "Right-click to open" prompt with glow animation
        Component prompt = Component.m_237115_("lore_item.gtbcs_spell_lib.tooltip.open_prompt").m_130940_(ChatFormatting.ITALIC);
        // If the wave value lies in -1..1, pulse lies in 0..1. Alpha then runs from 150 to 255, so
        // the prompt dims but never becomes fully transparent.
        float pulse = (Mth.m_14031_(animationTime * 3.0f) + 1.0f) / 2.0f;
        int alpha = (int)(150 + pulse * 105);
        // Only the low 24 colour bits of borderHighlight are kept, and the computed alpha fills
        // the top byte. For example, alpha 200 with 0x55AAFF gives 0xC855AAFF.
        int promptColor = (alpha << 24) | (colors.borderHighlight & 0xFFFFFF);
        
        graphics.m_280614_(font, prompt, leftX, y, promptColor, false);
        y += lineHeight + 6;
        
        // Mod name at bottom
        graphics.m_280614_(font, modName, leftX, y, 0xFF5555FF, false);
        
        graphics.m_280168_().m_85849_();
    }
    
    private static void fillGradient(GuiGraphics graphics, int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {
        // Taking the matrix from the current pose makes the quad inherit the z lift the caller
        // applied.
        Matrix4f matrix = graphics.m_280168_().m_85850_().m_252922_();
        
        // Blending lets the alpha in the theme colours take effect, and it is switched off again
        // after upload so later draws are not affected.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::m_172811_);
        
        BufferBuilder bufferBuilder = Tesselator.m_85913_().m_85915_();
        bufferBuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
        
        // The two y1 vertices carry colorTop and the two y2 vertices carry colorBottom, so the
        // colour blends vertically from top to bottom.
        bufferBuilder.m_252986_(matrix, x2, y1, 0).m_193479_(colorTop).m_5752_();
        bufferBuilder.m_252986_(matrix, x1, y1, 0).m_193479_(colorTop).m_5752_();
        bufferBuilder.m_252986_(matrix, x1, y2, 0).m_193479_(colorBottom).m_5752_();
        bufferBuilder.m_252986_(matrix, x2, y2, 0).m_193479_(colorBottom).m_5752_();
        
        BufferUploader.m_231202_(bufferBuilder.m_231175_());
        RenderSystem.disableBlend();
    }
}
