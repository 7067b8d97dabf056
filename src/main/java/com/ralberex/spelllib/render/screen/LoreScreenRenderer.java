/*
 * Draws a client-side reader for a lore item stack, paging from a preview cover at index 0 through
 * the item's lore pages to an optional credits page at the end. Each frame the render override
 * advances a seconds-based clock, recounts the pages from the item, and builds a 483-pixel-wide
 * panel. The panel height comes from the wrapped text, and the background, borders, particles and
 * corner stars are drawn under the page content. The key and mouse overrides step currentPage by
 * one within the same page count that rendering uses. Glow effects draw the same glyphs several
 * times at small offsets, using colours whose top byte is replaced by a computed alpha. The shared
 * animationTime drives every pulse.
 */
package com.ralberex.spelllib.render.screen;

import com.ralberex.spelllib.init.GSLKeybinds;
import com.ralberex.spelllib.item.AbstractLoreItem;
import com.ralberex.spelllib.util.GUIColorBuilder;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix4f;

/**
 * Page indices follow one rule throughout: 0 is the preview, 1..N map to lore page index-1, and
 * N+1 is the credits page when credits exist. Because totalPages counts the lore pages plus
 * credits, the largest valid index always equals totalPages.
 */
@OnlyIn(Dist.CLIENT)
public class LoreScreenRenderer extends Screen {

    // Layout constants
    private static final int MAX_TEXT_WIDTH = 435;
    /**
     * Margin inside each panel edge. With MAX_TEXT_WIDTH of 435 it gives the fixed panel width of
     * 435 + 2 × 24 = 483 that both page renderers hard-code.
     */
    private static final int PADDING = 24;
    /**
     * Used both when drawing wrapped lines and in calculateContentHeight, so changing it moves the
     * text and the panel height together.
     */
    private static final int LINE_HEIGHT = 11;
    /**
     * Returned by renderTitle and also summed into the page-1 height, which keeps the cursor
     * advance and the panel size in step.
     */
    private static final int TITLE_SPACING = 28;
    /**
     * Same dual use as TITLE_SPACING, but for renderSubtitle.
     */
    private static final int SUBTITLE_SPACING = 20;
    private static final int SECTION_SPACING = 10;
    /**
     * Reserved at the bottom of the panel only when there is more than one page, matching the
     * condition under which indicators are drawn.
     */
    private static final int PAGE_INDICATOR_HEIGHT = 20;
    /**
     * Together with PAGE_DOT_SPACING this sets the indicator row width as n × 6 + (n − 1) × 10 for
     * n pages.
     */
    private static final int PAGE_DOT_SIZE = 6;
    private static final int PAGE_DOT_SPACING = 10;

    // Page spacing constants
    private static final int PAGE_TOP_SPACING = 35;
    /**
     * Added once on pages after the first, right after renderPageDecorator, before the first
     * paragraph.
     */
    private static final int PAGE_CONTENT_OFFSET = 18; // Content offset from content area
    /**
     * Returned by every renderCreditsField call and counted once per non-empty field in
     * calculateCreditsHeight.
     */
    private static final int CREDITS_FIELD_SPACING = 15; // Spacing between credit fields

    /**
     * Passed back into every loreItem query, so pages, credits and subtitle are re-read from this
     * stack on each frame and input event.
     */
    private final ItemStack bookStack;
    /**
     * Cast at construction; a stack whose item is not an AbstractLoreItem fails here with
     * ClassCastException.
     */
    private final AbstractLoreItem loreItem;
    /**
     * Fetched once in the constructor and read by every drawing helper for all colours.
     */
    private final GUIColorBuilder colors;

    /**
     * Index into the scheme described on the class; starts on the preview.
     */
    private int currentPage = 0;
    /**
     * Seconds of elapsed time, accumulated from wall-clock deltas between frames; every pulse and
     * particle position is derived from it.
     */
    private float animationTime = 0;
    /**
     * Millisecond timestamp of the previous frame; 0 means no frame has been timed yet.
     */
    private long lastFrameTime = 0;

    /**
     * Resolves the item and its colour set immediately, so the screen stays bound to the stack it
     * was opened with.
     */
    public LoreScreenRenderer(ItemStack stack) {
        super(Component.m_237119_());
        this.bookStack = stack;
        this.loreItem = (AbstractLoreItem) stack.m_41720_();
        this.colors = loreItem.getColorSet();
    }

    /**
     * Returns to the preview and stamps the clock, so the first frame's delta is measured from
     * this point.
     */
    @Override
    protected void m_7856_() {
        super.m_7856_();
        this.currentPage = 0;
        this.lastFrameTime = System.currentTimeMillis();
    }

    /**
     * Runs per frame: it advances the clock, recounts pages, bounds the index and then draws
     * either the fixed-size preview or a content page sized to its text.
     */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Update animation
        long currentTime = System.currentTimeMillis();
        // Skipping the first delta keeps a zero timestamp from adding the whole epoch to the
        // clock; for frames 16 ms apart, 0.016 s is added.
        if (lastFrameTime != 0) {
            animationTime += (currentTime - lastFrameTime) / 1000.0f;
        }
        lastFrameTime = currentTime;

        // Dim background
        m_280273_(graphics);

        // Queried again on every frame rather than cached, so page data always reflects the
        // stack's current state.
        AbstractLoreItem.LorePages lorePages = loreItem.getLorePages(bookStack);
        AbstractLoreItem.LoreCredits credits = loreItem.getLoreCredits(bookStack);
        int totalPages = lorePages.getTotalPages();
        // The credits page occupies one extra index after the last lore page.
        if (credits != null) totalPages++;

        // Bounds currentPage to 0..totalPages on every frame, so the index stays valid even if the
        // stack's page count shrinks while the screen is open.
        currentPage = Mth.m_14045_(currentPage, 0, totalPages);

        if (currentPage == 0) {
            renderPreviewPage(graphics);
        } else {
            renderContentPage(graphics, lorePages, credits, totalPages);
        }

        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    /**
     * Draws the cover page at a fixed 483 × 280 size, independent of any lore text, stacking
     * ornament, title, subtitle, divider, author, icon and prompt downward from a running
     * currentY.
     */
    private void renderPreviewPage(GuiGraphics graphics) {
        Component itemName = bookStack.m_41786_();
        AbstractLoreItem.LoreCredits credits = loreItem.getLoreCredits(bookStack);
        // The author line is shown only when credits exist and name an author; otherwise it stays
        // blank, and the layout below uses the shorter gap.
        String author = (credits != null && !credits.getLoreAuthor().isEmpty()) 
            ? credits.getLoreAuthor() 
            : "";
        String subtitle = loreItem.getLoreSubtitle(bookStack);

        // Fixed book dimensions
        int bookWidth = 483;
        // Fixed height, unlike content pages, whose height is computed from their text.
        int bookHeight = 280;
        // Centres the panel on screen; on an 854-pixel-wide screen bookX = (854 − 483) / 2 = 185.
        int bookX = (this.f_96543_ - bookWidth) / 2;
        int bookY = (this.f_96544_ - bookHeight) / 2;

        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_252880_(0, 0, 0);

        // Draw book background
        renderBookBackground(graphics, bookX, bookY, bookWidth, bookHeight);

        // Draw borders and effects
        renderBorders(graphics, bookX, bookY, bookWidth, bookHeight);
        renderParticles(graphics, bookX, bookY, bookWidth, bookHeight);
        renderCornerStars(graphics, this.f_96547_, bookX, bookY, bookWidth, bookHeight);

        int centerX = bookX + bookWidth / 2;
        int contentX = bookX + PADDING;
        // Content starts 54 pixels below the panel top (PADDING 24 plus 30).
        int currentY = bookY + PADDING + 30;

        // ===== HEADER SECTION =====

        // Decorative header ornament
        float pulse = (Mth.m_14031_(animationTime * 2.0f) + 1.0f) / 2.0f;
        Component topOrnament = Component.m_237113_("❖");
        int ornamentWidth = this.f_96547_.m_92852_(topOrnament);
        // With the pulse running 0..1, the alpha spans 150..255; at pulse 0.5 it is (int) 202.5 =
        // 202.
        int ornamentAlpha = (int)(150 + pulse * 105);
        // Keeps the RGB of borderHighlight and replaces its top byte with the computed alpha, the
        // pattern used for every animated colour here.
        int ornamentColor = (ornamentAlpha << 24) | (colors.borderHighlight & 0x00FFFFFF);

        graphics.m_280614_(this.f_96547_, topOrnament, 
                          centerX - ornamentWidth / 2, currentY, ornamentColor, false);

        // Steps past the ornament before placing the title.
        currentY += 18;

        // Title with enhanced effects
        graphics.m_280168_().m_85836_();
        float titleScale = 1.5f;
        // The measured width is multiplied by the scale so that subtracting half of it centres the
        // enlarged title on centerX.
        int titleWidth = (int)(this.f_96547_.m_92852_(itemName) * titleScale);
        graphics.m_280168_().m_252880_(centerX - titleWidth / 2, currentY, 0);
        graphics.m_280168_().m_85841_(titleScale, titleScale, 1.0f);

        // Multi-layer glow
        Component styledName = Component.m_237113_(itemName.getString())
                                       .m_130940_(ChatFormatting.ITALIC);

        // Glow alpha runs 50..120 with the pulse.
        int glowAlpha = (int)(50 + pulse * 70);

        // Outer ring first: with glowAlpha 120, the ±2 copies get 120 / 3 = 40 and the ±1 copies
        // get 120 / 2 = 60, so the glow fades outward.
        for (int i = 2; i > 0; i--) {
            int layerAlpha = glowAlpha / (i + 1);
            int layerColor = (layerAlpha << 24) | (colors.titleColor & 0x00FFFFFF);
            graphics.m_280614_(this.f_96547_, styledName, -i, -i, layerColor, false);
            graphics.m_280614_(this.f_96547_, styledName, i, -i, layerColor, false);
            graphics.m_280614_(this.f_96547_, styledName, -i, i, layerColor, false);
            graphics.m_280614_(this.f_96547_, styledName, i, i, layerColor, false);
        }

        // The solid title is drawn last so it sits over all eight glow copies.
        graphics.m_280614_(this.f_96547_, styledName, 0, 0, colors.titleColor, false);
        graphics.m_280168_().m_85849_();

        // Advances by the scaled line height plus an 18-pixel gap.
        currentY += (int)(this.f_96547_.f_92710_ * titleScale) + 18;

        // Subtitle with side ornaments
        if (!subtitle.isEmpty()) {
            int ornamentMargin = 25;
            int ornamentY = currentY + 6;

            // Width is estimated with the same 1.05 factor used as the scale below, so the text
            // and its side ornaments line up.
            int subtitleWidth = (int)(this.f_96547_.m_92895_(subtitle) * 1.05f);
            int subtitleStartX = centerX - subtitleWidth / 2;
            // The ornaments run from contentX to 25 px before the subtitle and from 25 px after it
            // to contentX + 435. A subtitle wide enough to make either span negative leaves that
            // ornament undrawn.
            int subtitleEndX = centerX + subtitleWidth / 2;

            // Left ornament
            renderOrnament(graphics, contentX, ornamentY, subtitleStartX - ornamentMargin);

            // Right ornament
            renderOrnament(graphics, subtitleEndX + ornamentMargin, ornamentY,
                          contentX + MAX_TEXT_WIDTH);

            // Subtitle text
            graphics.m_280168_().m_85836_();
            float subtitleScale = 1.05f;
            Component subtitleComp = Component.m_237113_(subtitle)
                                             .m_130940_(ChatFormatting.ITALIC);
            graphics.m_280168_().m_252880_(centerX - subtitleWidth / 2, currentY, 0);
            graphics.m_280168_().m_85841_(subtitleScale, subtitleScale, 1.0f);

            // Subtle glow
            int subtitleGlow = (int)(35 + pulse * 45);
            // Fainter than the title glow: 35..80 alpha, one ring only.
            int subtitleGlowColor = (subtitleGlow << 24) | (colors.subtitleColor & 0x00FFFFFF);
            graphics.m_280614_(this.f_96547_, subtitleComp, -1, -1, subtitleGlowColor, false);
            graphics.m_280614_(this.f_96547_, subtitleComp, 1, -1, subtitleGlowColor, false);
            graphics.m_280614_(this.f_96547_, subtitleComp, -1, 1, subtitleGlowColor, false);
            graphics.m_280614_(this.f_96547_, subtitleComp, 1, 1, subtitleGlowColor, false);

            graphics.m_280614_(this.f_96547_, subtitleComp, 0, 0, colors.subtitleColor, false);
            graphics.m_280168_().m_85849_();

            // Only reached when a subtitle exists, so an empty subtitle adds no vertical space.
            currentY += (int)(this.f_96547_.f_92710_ * subtitleScale) + 22;
        }

        // Divider with animated gradient
        int lineWidth = 150;

        // Draws 50 single-pixel dots over 150 px (every third pixel). The i × 0.1 phase shift
        // makes the brightness wave travel along the line.
        for (int i = 0; i < lineWidth; i += 3) {
            float linePulse = (Mth.m_14031_(animationTime * 1.5f + i * 0.1f) + 1.0f) / 2.0f;
            // Each dot's alpha spans 80..200.
            int dotAlpha = (int)(80 + linePulse * 120);
            int dotColor = (dotAlpha << 24) | (colors.borderAccent & 0x00FFFFFF);
            graphics.m_280509_(centerX - lineWidth / 2 + i, currentY,
                        centerX - lineWidth / 2 + i + 1, currentY + 1, dotColor);
        }

        // Gap between divider and author line.
        currentY += 20;

        // ===== AUTHOR SECTION =====
        if (!author.isEmpty()) {
            // Only the decorative "~ by" and "~" parts are italic; the author name itself keeps
            // plain style.
            Component authorText = Component.m_237113_("~ by ")
                                           .m_130940_(ChatFormatting.ITALIC)
                                           .m_7220_(Component.m_237113_(author))
                                           .m_7220_(Component.m_237113_(" ~")
                                           .m_130940_(ChatFormatting.ITALIC));
            int authorWidth = this.f_96547_.m_92852_(authorText);
            graphics.m_280614_(this.f_96547_, authorText, centerX - authorWidth / 2,
                              currentY, colors.textColor, false);

            // After an author line the cursor moves by a line plus 25; without one it moves only
            // 15, so the icon sits higher.
            currentY += this.f_96547_.f_92710_ + 25;
        } else {
            currentY += 15;
        }

        // ===== CENTRAL DECORATIVE ELEMENT =====
        Component diamondIcon = Component.m_237113_("◆");
        // Diamond icon scaled 1.2, centred with its scaled width like the title.
        graphics.m_280168_().m_85836_();
        float iconScale = 1.2f;
        int iconWidth = (int)(this.f_96547_.m_92852_(diamondIcon) * iconScale);
        graphics.m_280168_().m_252880_(centerX - iconWidth / 2, currentY, 0);
        graphics.m_280168_().m_85841_(iconScale, iconScale, 1.0f);

        int iconAlpha = (int)(160 + pulse * 95);
        int iconColor = (iconAlpha << 24) | (colors.borderHighlight & 0x00FFFFFF);

        // The glow uses a constant alpha of 0x32 instead of the pulse, so only the core icon
        // breathes.
        int iconGlow = (0x32 << 24) | (colors.particleColor & 0x00FFFFFF);
        graphics.m_280614_(this.f_96547_, diamondIcon, -2, -2, iconGlow, false);
        graphics.m_280614_(this.f_96547_, diamondIcon, 2, -2, iconGlow, false);
        graphics.m_280614_(this.f_96547_, diamondIcon, -2, 2, iconGlow, false);
        graphics.m_280614_(this.f_96547_, diamondIcon, 2, 2, iconGlow, false);

        graphics.m_280614_(this.f_96547_, diamondIcon, 0, 0, iconColor, false);
        graphics.m_280168_().m_85849_();

        currentY += 30;

        // ===== CALL TO ACTION WITH ANIMATION =====
        Component prompt = Component.m_237115_("lore_item.gtbcs_spell_lib.preview.continue.start")
                                   .m_7220_(GSLKeybinds.KEY_ARROW_RIGHT.m_90863_())
                                   .m_7220_(Component.m_237115_("lore_item.gtbcs_spell_lib.preview.continue.end"))
                                   .m_130940_(ChatFormatting.ITALIC);
        // The prompt is built from two translated halves around the right-arrow keybinding's
        // component, so it names whatever key is bound.
        int promptWidth = this.f_96547_.m_92852_(prompt);

        // Pulsing effect for the prompt
        int promptAlpha = (int)(100 + pulse * 155);
        // Prompt alpha spans 100..255, the widest pulse on the page.
        int promptColor = (promptAlpha << 24) | (colors.borderHighlight & 0x00FFFFFF);
        graphics.m_280614_(this.f_96547_, prompt, centerX - promptWidth / 2,
                          currentY, promptColor, false);

        // Closes the pose scope opened at the start of the method.
        graphics.m_280168_().m_85849_();
    }

    /**
     * Draws a lore or credits page whose panel height comes from wrapping the page's paragraphs
     * before anything is drawn, so the background can be sized first.
     */
    private void renderContentPage(GuiGraphics graphics, AbstractLoreItem.LorePages lorePages,
                                  AbstractLoreItem.LoreCredits credits, int totalPages) {
        // The credits page is chosen only when credits exist and the index equals totalPages;
        // without credits, that same index is the last lore page.
        boolean isCreditsPage = credits != null && currentPage == totalPages;

        // Pre-calculate wrapped text for content pages
        List<WrappedParagraph> wrappedParagraphs = new ArrayList<>();
        if (!isCreditsPage) {
            // Index 1 reads lore page 0, which is the one-off shift between page numbers and
            // stored pages.
            List<String> paragraphs = lorePages.getPage(currentPage - 1);
            for (String paragraph : paragraphs) {
                wrappedParagraphs.add(wrapText(paragraph, this.f_96547_, MAX_TEXT_WIDTH));
            }
        }

        // Calculate dimensions
        int contentHeight = isCreditsPage 
            ? calculateCreditsHeight(credits) 
            : calculateContentHeight(wrappedParagraphs, totalPages);
        // Same fixed width as the preview: MAX_TEXT_WIDTH plus two paddings.
        int bookWidth = 483;
        // Example: a content height of 130 gives a panel 130 + 48 = 178 tall.
        int bookHeight = contentHeight + PADDING * 2;
        int bookX = (this.f_96543_ - bookWidth) / 2;
        int bookY = (this.f_96544_ - bookHeight) / 2;

        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_252880_(0, 0, 0);

        // Draw background and effects
        renderBookBackground(graphics, bookX, bookY, bookWidth, bookHeight);
        renderBorders(graphics, bookX, bookY, bookWidth, bookHeight);
        renderParticles(graphics, bookX, bookY, bookWidth, bookHeight);
        renderCornerStars(graphics, this.f_96547_, bookX, bookY, bookWidth, bookHeight);

        // Content area
        int contentX = bookX + PADDING;
        int contentY = bookY + PADDING;

        // Render content based on page type
        if (isCreditsPage) {
            // Credits ignore the wrapped text built above, which stays empty on this page.
            renderCreditsPage(graphics, this.f_96547_, credits, contentX, contentY, MAX_TEXT_WIDTH);
        } else if (currentPage == 1) {
            // First content page
            contentY += renderTitle(graphics, this.f_96547_, loreItem.getLoreTitle(bookStack), contentX, contentY, MAX_TEXT_WIDTH);
            // Title and subtitle appear only on page 1, matching the TITLE_SPACING +
            // SUBTITLE_SPACING start used in calculateContentHeight.
            contentY += renderSubtitle(graphics, this.f_96547_, loreItem.getLoreSubtitle(bookStack), contentX, contentY, MAX_TEXT_WIDTH);

            for (int i = 0; i < wrappedParagraphs.size(); i++) {
                // Only the first paragraph of page 1 gets the enlarged first word, shifted by the
                // item's first-word margin.
                contentY += renderParagraph(graphics, this.f_96547_, wrappedParagraphs.get(i),
                                          contentX, contentY, i == 0, loreItem.getFirstWordMargin());
                contentY += SECTION_SPACING;
            }
        } else {
            // Other content pages
            renderPageDecorator(graphics, this.f_96547_, contentX, contentY, MAX_TEXT_WIDTH);
            // Later pages start their text 18 px below the decorator line.
            contentY += PAGE_CONTENT_OFFSET;

            for (WrappedParagraph para : wrappedParagraphs) {
                contentY += renderParagraph(graphics, this.f_96547_, para, contentX, contentY, false, 0);
                contentY += SECTION_SPACING;
            }
        }

        // Page indicators
        if (currentPage > 0 && totalPages > 1) {
            // Indicators sit 34 px above the panel's bottom edge (PADDING plus 10), inside the
            // PAGE_INDICATOR_HEIGHT reserved by the height calculations.
            renderPageIndicators(graphics, this.f_96547_, bookX, bookY + bookHeight - PADDING - 10,
                               bookWidth, currentPage, totalPages);
        }

        graphics.m_280168_().m_85849_();
    }

    /**
     * Recounts pages the same way rendering does so the bounds agree. A step is consumed only when
     * it stays within 0..totalPages.
     */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        AbstractLoreItem.LorePages lorePages = loreItem.getLorePages(bookStack);
        AbstractLoreItem.LoreCredits credits = loreItem.getLoreCredits(bookStack);
        int totalPages = lorePages.getTotalPages();
        if (credits != null) totalPages++;

        // At the last page the right key is not consumed and falls through to the superclass
        // handler.
        if (GSLKeybinds.KEY_ARROW_RIGHT.m_90832_(keyCode, scanCode) && currentPage < totalPages) {
            currentPage++;
            return true;
        } else if (GSLKeybinds.KEY_ARROW_LEFT.m_90832_(keyCode, scanCode) && currentPage > 0) {
            currentPage--;
            return true;
        } else if (keyCode == 256) { // ESC
            this.m_7379_();
            return true;
        }

        // Any key not handled above, including blocked page turns, goes to the superclass.
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Mirrors the arrow keys: button 0 moves forward, button 1 moves back, each only within
        // bounds.
        if (button == 0) { // Left click - next page
            AbstractLoreItem.LorePages lorePages = loreItem.getLorePages(bookStack);
            AbstractLoreItem.LoreCredits credits = loreItem.getLoreCredits(bookStack);
            int totalPages = lorePages.getTotalPages();
            if (credits != null) totalPages++;

            // A left click on the final page changes nothing and is passed to the superclass.
            if (currentPage < totalPages) {
                currentPage++;
                return true;
            }
        } else if (button == 1 && currentPage > 0) { // Right click - previous page
            currentPage--;
            return true;
        }

        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7043_() {
        // Answers false regardless of page or state.
        return false;
    }

    // ===== HELPER METHODS =====

    private void renderBookBackground(GuiGraphics graphics, int x, int y, int width, int height) {
        // Shadow
        fillGradient(graphics, x - 8, y - 8, x + width + 8, y + height + 8, 0x80000000, 0x40000000);

        // Outer glow
        fillGradient(graphics, x - 4, y - 4, x + width + 4, y + height + 4, 0xA0000000, 0x60000000);

        // Main background
        graphics.m_280509_(x, y, x + width, y + height, colors.bgDark);

        // Inner gradient
        fillGradient(graphics, x, y, x + width, y + height / 2, colors.bgBase, colors.bgDark);
        // The lower half fades from bgDark to bgDark, so it is effectively solid; only the top
        // half carries a gradient from bgBase.
        fillGradient(graphics, x, y + height / 2, x + width, y + height, colors.bgDark, colors.bgDark);

        // Vignette effect
        int smoothWidth = width / 4;
        // Darkens a left strip a quarter of the width wide, 120 px on a 483 panel, fading to
        // transparent toward the right.
        fillGradientHorizontal(graphics, x, y, x + smoothWidth, y + height, 0x30000000, 0x00000000);

        // Top, bottom and right edges get a narrower 25 px shade at alpha 0x30 over black.
        int vignetteSize = 25;
        fillGradient(graphics, x, y, x + width, y + vignetteSize, 0x30000000, 0x00000000);
        fillGradient(graphics, x, y + height - vignetteSize, x + width, y + height, 0x00000000, 0x30000000);
        fillGradientHorizontal(graphics, x + width - vignetteSize, y, x + width, y + height, 0x00000000, 0x30000000);
    }

    /**
     * Draws three nested one-pixel rings (dark at 3 px out, accent at 2, highlight at 1), then
     * L-shaped corner brackets and pulsing edge marks further out.
     */
    private void renderBorders(GuiGraphics graphics, int x, int y, int width, int height) {
        // Outer border
        graphics.m_280509_(x - 3, y - 3, x + width + 3, y - 2, colors.borderDark);
        graphics.m_280509_(x - 3, y + height + 2, x + width + 3, y + height + 3, colors.borderDark);
        graphics.m_280509_(x - 3, y - 2, x - 2, y + height + 2, colors.borderDark);
        graphics.m_280509_(x + width + 2, y - 2, x + width + 3, y + height + 2, colors.borderDark);

        // Middle border
        graphics.m_280509_(x - 2, y - 2, x + width + 2, y - 1, colors.borderAccent);
        graphics.m_280509_(x - 2, y + height + 1, x + width + 2, y + height + 2, colors.borderAccent);
        graphics.m_280509_(x - 2, y - 1, x - 1, y + height + 1, colors.borderAccent);
        graphics.m_280509_(x + width + 1, y - 1, x + width + 2, y + height + 1, colors.borderAccent);

        // Inner border
        graphics.m_280509_(x - 1, y - 1, x + width + 1, y, colors.borderHighlight);
        graphics.m_280509_(x - 1, y + height, x + width + 1, y + height + 1, colors.borderHighlight);
        graphics.m_280509_(x - 1, y, x, y + height, colors.borderHighlight);
        graphics.m_280509_(x + width, y, x + width + 1, y + height, colors.borderHighlight);

        // Corner brackets
        int cornerSize = 12;
        // Each bracket is two 12 × 2 bars meeting at a point 5 px outside the panel corner.
        int cornerThick = 2;

        // Top-left
        graphics.m_280509_(x - 5, y - 5, x - 5 + cornerSize, y - 5 + cornerThick, colors.borderHighlight);
        graphics.m_280509_(x - 5, y - 5, x - 5 + cornerThick, y - 5 + cornerSize, colors.borderHighlight);

        // Top-right
        graphics.m_280509_(x + width + 5 - cornerSize, y - 5, x + width + 5, y - 5 + cornerThick, colors.borderHighlight);
        graphics.m_280509_(x + width + 5 - cornerThick, y - 5, x + width + 5, y - 5 + cornerSize, colors.borderHighlight);

        // Bottom-left
        graphics.m_280509_(x - 5, y + height + 5 - cornerThick, x - 5 + cornerSize, y + height + 5, colors.borderHighlight);
        graphics.m_280509_(x - 5, y + height + 5 - cornerSize, x - 5 + cornerThick, y + height + 5, colors.borderHighlight);

        // Bottom-right
        graphics.m_280509_(x + width + 5 - cornerSize, y + height + 5 - cornerThick, x + width + 5, y + height + 5, colors.borderHighlight);
        graphics.m_280509_(x + width + 5 - cornerThick, y + height + 5 - cornerSize, x + width + 5, y + height + 5, colors.borderHighlight);

        // Animated edge accents
        float pulse = (Mth.m_14031_(animationTime * 2.0f) + 1.0f) / 2.0f;
        // Accent alpha spans 100..255 with a 2× pulse shared with the title glow rate.
        int accentAlpha = (int)(100 + pulse * 155);
        int accentColor = (accentAlpha << 24) | (colors.particleColor & 0x00FFFFFF);

        // 30-pixel bars are centred on the top and bottom edges, 4 px outside; accentHeight does
        // the same on the left and right.
        int accentWidth = 30;
        graphics.m_280509_(x + width / 2 - accentWidth / 2, y - 4, x + width / 2 + accentWidth / 2, y - 3, accentColor);
        graphics.m_280509_(x + width / 2 - accentWidth / 2, y + height + 3, x + width / 2 + accentWidth / 2, y + height + 4, accentColor);
        int accentHeight = 30;
        graphics.m_280509_(x - 4, y + height / 2 - accentHeight / 2, x - 3, y + height / 2 + accentHeight / 2, accentColor);
        graphics.m_280509_(x + width + 3, y + height / 2 - accentHeight / 2, x + width + 4, y + height / 2 + accentHeight / 2, accentColor);

        // Edge midpoint accent dots
        int dotSize = 2;
        // 2 × 2 dots sit 5 px out at each edge midpoint, in line with the corner brackets.
        graphics.m_280509_(x + width / 2 - 1, y - 5, x + width / 2 + 1, y - 5 + dotSize, accentColor);
        graphics.m_280509_(x + width / 2 - 1, y + height + 5 - dotSize, x + width / 2 + 1, y + height + 5, accentColor);
        graphics.m_280509_(x - 5, y + height / 2 - 1, x - 5 + dotSize, y + height / 2 + 1, accentColor);
        graphics.m_280509_(x + width + 5 - dotSize, y + height / 2 - 1, x + width + 5, y + height / 2 + 1, accentColor);
    }

    /**
     * Twenty 2 × 2 specks drift inside the panel area; each index gets its own phase, so they move
     * and fade independently.
     */
    private void renderParticles(GuiGraphics graphics, int x, int y, int width, int height) {
        // Animated particles
        for (int i = 0; i < 20; i++) {
            // Particle 5 has a base column of (5 × 23) % width = 115 and sways ±20 px around it
            // with the sine. For particle 0 that sway can carry it up to 20 px left of the panel.
            float offsetX = (float)(Math.sin(animationTime * 0.5f + i * 0.3f) * 20 + (i * 23) % width);
            // Moves down 10 px per second, wrapping to the top via the float modulus of the
            // height.
            float offsetY = ((animationTime * 10 + i * 17) % height);
            float alpha = (Mth.m_14031_(animationTime * 2.0f + i) + 1.0f) / 2.0f;

            // Alpha spans 0..180, so specks fade fully out.
            int particleAlpha = (int)(alpha * 180);
            int particleColor = (particleAlpha << 24) | (colors.particleColor & 0x00FFFFFF);

            graphics.m_280509_(x + (int)offsetX, y + (int)offsetY, x + (int)offsetX + 2, y + (int)offsetY + 2, particleColor);
        }
    }

    /**
     * Places the diamond glyph 6 px inside each corner. The right and bottom offsets subtract the
     * glyph's size times 0.9, matching the scale renderStar applies.
     */
    private void renderCornerStars(GuiGraphics graphics, Font font, int x, int y, int width, int height) {
        Component star = Component.m_237113_("◆");
        int offset = 6;

        float pulse = (Mth.m_14031_(animationTime * 2.5f) + 1.0f) / 2.0f;
        int glowAlpha = (int)(120 + pulse * 135);

        // Render stars with glow
        renderStar(graphics, font, star, x + offset, y + offset, glowAlpha);
        // Right-side stars are shifted by the scaled glyph width so their right edge sits 6 px
        // from the panel edge.
        renderStar(graphics, font, star, x + width - offset - (int)(font.m_92852_(star) * 0.9f), y + offset, glowAlpha);
        renderStar(graphics, font, star, x + offset, y + height - offset - (int)(font.f_92710_ * 0.9f), glowAlpha);
        renderStar(graphics, font, star, x + width - offset - (int)(font.m_92852_(star) * 0.9f), 
                  y + height - offset - (int)(font.f_92710_ * 0.9f), glowAlpha);
    }

    /**
     * Draws a glyph at 0.9 scale with two glow rings (dark outer, accent inner) under a highlight
     * core.
     */
    private void renderStar(GuiGraphics graphics, Font font, Component symbol, int x, int y, int glowAlpha) {
        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_252880_(x, y, 0);
        graphics.m_280168_().m_85841_(0.9f, 0.9f, 1.0f);

        // Division binds tighter than the shift, so the outer ring gets half alpha: glowAlpha 255
        // gives 127 in the top byte.
        int outerColor = (glowAlpha / 2 << 24) | (colors.borderDark & 0x00FFFFFF);
        int innerColor = (glowAlpha << 24) | (colors.borderAccent & 0x00FFFFFF);

        // Outer glow
        graphics.m_280614_(font, symbol, -2, -2, outerColor, false);
        graphics.m_280614_(font, symbol, 2, -2, outerColor, false);
        graphics.m_280614_(font, symbol, -2, 2, outerColor, false);
        graphics.m_280614_(font, symbol, 2, 2, outerColor, false);

        // Inner glow
        graphics.m_280614_(font, symbol, -1, -1, innerColor, false);
        graphics.m_280614_(font, symbol, 1, -1, innerColor, false);
        graphics.m_280614_(font, symbol, -1, 1, innerColor, false);
        graphics.m_280614_(font, symbol, 1, 1, innerColor, false);

        // Core
        graphics.m_280614_(font, symbol, 0, 0, colors.borderHighlight, false);

        graphics.m_280168_().m_85849_();
    }

    /**
     * Draws the page-1 title at 1.3 scale, centred in maxWidth. It returns the fixed TITLE_SPACING
     * rather than a measured height.
     */
    private int renderTitle(GuiGraphics graphics, Font font, String text, int x, int y, int maxWidth) {
        graphics.m_280168_().m_85836_();

        float scale = 1.3f;
        int scaledWidth = (int)(font.m_92895_(text) * scale);
        // Text 100 px wide scales to 130 and starts at x + (435 − 130) / 2 = x + 152.
        int centeredX = x + (maxWidth - scaledWidth) / 2;

        graphics.m_280168_().m_252880_(centeredX, y, 0);
        graphics.m_280168_().m_85841_(scale, scale, 1.0f);

        Component styled = Component.m_237113_(text).m_130940_(ChatFormatting.ITALIC);

        // Animated glow
        float pulse = (Mth.m_14031_(animationTime * 2.0f) + 1.0f) / 2.0f;
        int glowAlpha = (int)(40 + pulse * 60);
        int glowColor = (glowAlpha << 24) | (colors.titleColor & 0x00FFFFFF);

        // Unlike the preview title, both glow rings share one alpha of 40..100.
        for (int i = 2; i > 0; i--) {
            graphics.m_280614_(font, styled, -i, -i, glowColor, false);
            graphics.m_280614_(font, styled, i, -i, glowColor, false);
            graphics.m_280614_(font, styled, -i, i, glowColor, false);
            graphics.m_280614_(font, styled, i, i, glowColor, false);
        }

        graphics.m_280614_(font, styled, 0, 0, colors.titleColor, false);
        graphics.m_280168_().m_85849_();

        return TITLE_SPACING;
    }

    /**
     * Draws the subtitle at 1.05 scale with flowing ornaments filling the space on each side, and
     * returns the fixed SUBTITLE_SPACING.
     */
    private int renderSubtitle(GuiGraphics graphics, Font font, String text, int x, int y, int maxWidth) {
        graphics.m_280168_().m_85836_();

        float scale = 1.05f;
        int scaledWidth = (int)(font.m_92895_(text) * scale);
        int centeredX = x + (maxWidth - scaledWidth) / 2;

        // Ornaments
        int ornamentMargin = 12;
        // Ornaments are placed at half the scaled line height so they run through the text's
        // vertical middle.
        int ornamentY = y + (int)(font.f_92710_ * scale / 2);
        // Left ornament ends 12 px before the text and the right one starts 12 px after it. A
        // subtitle wider than the area leaves them with negative length, so they are skipped.
        renderOrnament(graphics, x, ornamentY, centeredX - ornamentMargin);
        renderOrnament(graphics, centeredX + scaledWidth + ornamentMargin, ornamentY, x + maxWidth);

        graphics.m_280168_().m_252880_(centeredX, y, 0);
        graphics.m_280168_().m_85841_(scale, scale, 1.0f);

        Component styled = Component.m_237113_(text).m_130940_(ChatFormatting.ITALIC);

        // Subtle glow
        float pulse = (Mth.m_14031_(animationTime * 2.5f) + 1.0f) / 2.0f;
        int glowAlpha = (int)(30 + pulse * 50);
        int glowColor = (glowAlpha << 24) | (colors.subtitleColor & 0x00FFFFFF);

        graphics.m_280614_(font, styled, -1, -1, glowColor, false);
        graphics.m_280614_(font, styled, 1, -1, glowColor, false);
        graphics.m_280614_(font, styled, -1, 1, glowColor, false);
        graphics.m_280614_(font, styled, 1, 1, glowColor, false);

        graphics.m_280614_(font, styled, 0, 0, colors.subtitleColor, false);
        graphics.m_280168_().m_85849_();

        return SUBTITLE_SPACING;
    }

    /**
     * Dots run every 2 px along the length, then three small plus shapes sit at a quarter, half
     * and three quarters of it. For example, a length of 100 puts them at startX + 25, 50 and 75.
     * Drawing always runs rightward from startX, and nothing is drawn when endX lies before it.
     */
    private void renderOrnament(GuiGraphics graphics, int startX, int y, int endX) {
        int length = endX - startX;
        if (length < 0) return;
        float flow = animationTime * 1.5f;

        // Base line
        for (int i = 0; i < length; i += 2) {
            // Brightness alpha spans 80..200. The per-pixel phase i × 0.15 makes a wave run along
            // the line as the clock advances.
            float brightness = (Mth.m_14031_(flow + i * 0.15f) + 1.0f) / 2.0f;
            int alpha = (int)(80 + brightness * 120);
            int color = (alpha << 24) | (colors.borderAccent & 0x00FFFFFF);
            graphics.m_280509_(startX + i, y, startX + i + 1, y + 1, color);
        }

        // Accent diamonds
        for (int i = 0; i < 3; i++) {
            float position = (i + 1) / 4.0f;
            int dotX = startX + (int)(length * position);
            float dotPulse = (Mth.m_14031_(animationTime * 2.0f + i * 0.5f) + 1.0f) / 2.0f;
            int dotAlpha = (int)(150 + dotPulse * 105);
            int dotColor = (dotAlpha << 24) | (colors.particleColor & 0x00FFFFFF);

            graphics.m_280509_(dotX, y - 1, dotX + 1, y, dotColor);
            graphics.m_280509_(dotX - 1, y, dotX + 2, y + 1, dotColor);
            graphics.m_280509_(dotX, y + 1, dotX + 1, y + 2, dotColor);
        }
    }

    /**
     * Marks the top of pages after the first with an 80-pixel pulsing line and a highlight glyph
     * centred on it.
     */
    private void renderPageDecorator(GuiGraphics graphics, Font font, int x, int y, int width) {
        float pulse = (Mth.m_14031_(animationTime * 2.0f) + 1.0f) / 2.0f;
        int lineAlpha = (int)(120 + pulse * 135);
        int lineColor = (lineAlpha << 24) | (colors.borderAccent & 0x00FFFFFF);

        int centerX = x + width / 2;
        int lineWidth = 80;
        graphics.m_280509_(centerX - lineWidth / 2, y, centerX + lineWidth / 2, y + 1, lineColor);

        Component ornament = Component.m_237113_("❖");
        int ornamentWidth = font.m_92852_(ornament);
        // The glyph is raised 4 px so it sits over the one-pixel line rather than below it.
        graphics.m_280614_(font, ornament, centerX - ornamentWidth / 2, y - 4, colors.borderHighlight, false);
    }

    /**
     * Draws one dot per page from index 1, a filled glowing dot for the current page and a hollow
     * one for the rest, with arrows when there are pages before or after.
     */
    private void renderPageIndicators(GuiGraphics graphics, Font font, int x, int y, int width, int page, int totalPages) {
        // The preview has no indicator, and the dot loop starts at 1 to match.
        if (page == 0) return;

        // Four pages give 4 × 6 + 3 × 10 = 54 px, so on a 483 panel the row starts at x + 214.
        int totalWidth = totalPages * PAGE_DOT_SIZE + (totalPages - 1) * PAGE_DOT_SPACING;
        int startX = x + (width - totalWidth) / 2;

        float pulse = (Mth.m_14031_(animationTime * 3.0f) + 1.0f) / 2.0f;

        for (int i = 1; i <= totalPages; i++) {
            // Dots are spaced 16 px apart from the row start.
            int dotX = startX + (i - 1) * (PAGE_DOT_SIZE + PAGE_DOT_SPACING);
            int dotY = y + 1;

            if (i == page) {
                Component dot = Component.m_237113_("●");
                // The active dot stays near opaque, at 220..255 alpha.
                int glowAlpha = (int)(220 + pulse * 35);
                int activeColor = (glowAlpha << 24) | (colors.borderHighlight & 0x00FFFFFF);

                int glowColor = (0x50 << 24) | (colors.particleColor & 0x00FFFFFF);
                graphics.m_280614_(font, dot, dotX - 2, dotY - 2, glowColor, false);
                graphics.m_280614_(font, dot, dotX + 2, dotY - 2, glowColor, false);
                graphics.m_280614_(font, dot, dotX - 2, dotY + 2, glowColor, false);
                graphics.m_280614_(font, dot, dotX + 2, dotY + 2, glowColor, false);

                graphics.m_280614_(font, dot, dotX, dotY, activeColor, false);
            } else {
                Component dot = Component.m_237113_("○");
                // Inactive dots use a fixed alpha of 0xB4 over borderBase, with no pulse.
                int inactiveColor = (0xB4 << 24) | (colors.borderBase & 0x00FFFFFF);
                graphics.m_280614_(font, dot, dotX, dotY, inactiveColor, false);
            }
        }

        int arrowAlpha = (int)(120 + pulse * 135);
        int arrowColor = (arrowAlpha << 24) | (colors.subtitleColor & 0x00FFFFFF);

        // The left arrow appears from page 2 onward, 20 px left of the row; the right arrow
        // appears until the last index.
        if (page > 1) {
            graphics.m_280614_(font, Component.m_237113_("◄"), startX - 20, y, arrowColor, false);
        }
        if (page < totalPages) {
            graphics.m_280614_(font, Component.m_237113_("►"), startX + totalWidth + 12, y, arrowColor, false);
        }
    }

    /**
     * Mirrors the layout of renderContentPage: a fixed top block, then each paragraph's lines at
     * LINE_HEIGHT plus SECTION_SPACING, then the indicator band.
     */
    private int calculateContentHeight(List<WrappedParagraph> paragraphs, int totalPages) {
        int height = currentPage == 1 ? TITLE_SPACING + SUBTITLE_SPACING : PAGE_TOP_SPACING;

        for (WrappedParagraph para : paragraphs) {
            // Page 2 with paragraphs of 3 and 2 lines gives 35 + (33 + 10) + (22 + 10) = 110, plus
            // 20 when there are several pages, for 130.
            height += para.lines.size() * LINE_HEIGHT + SECTION_SPACING;
        }

        if (totalPages > 1) {
            height += PAGE_INDICATOR_HEIGHT;
        }

        return height;
    }

    /**
     * 50 for the header, 15 per non-empty field, 15 extra and the 20 indicator band; three fields
     * give 50 + 45 + 15 + 20 = 130.
     */
    private int calculateCreditsHeight(AbstractLoreItem.LoreCredits credits) {
        int height = 50; // Header space
        if (!credits.getDocumentName().isEmpty()) height += CREDITS_FIELD_SPACING;
        if (!credits.getLoreAuthor().isEmpty()) height += CREDITS_FIELD_SPACING;
        if (!credits.getOriginalAuthor().isEmpty()) height += CREDITS_FIELD_SPACING;
        if (!credits.getCredits().isEmpty()) height += CREDITS_FIELD_SPACING;
        if (!credits.getVolume().isEmpty()) height += CREDITS_FIELD_SPACING;
        if (!credits.getWrittenDate().isEmpty()) height += CREDITS_FIELD_SPACING;
        if (!credits.getLastUpdated().isEmpty()) height += CREDITS_FIELD_SPACING;
        height += CREDITS_FIELD_SPACING; // Extra padding
        height += PAGE_INDICATOR_HEIGHT;
        return height;
    }

    /**
     * Lays out a centred header and then one line per non-empty credit field, in a fixed order
     * that must match the checks in calculateCreditsHeight.
     */
    private void renderCreditsPage(GuiGraphics graphics, Font font, AbstractLoreItem.LoreCredits credits,
                                  int x, int y, int maxWidth) {
        int centerX = x + maxWidth / 2;

        // Add spacing from top
        y += 15;

        // Header
        Component creditsTitle = Component.m_237113_("◆ ").m_7220_(Component.m_237115_("lore_item.gtbcs_spell_lib.credits.title"))
                                         .m_130946_(" ◆");
        int titleWidth = font.m_92852_(creditsTitle);

        // Animated header
        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_252880_(centerX - titleWidth / 2, y, 0);
        graphics.m_280168_().m_85841_(1.15f, 1.15f, 1.0f);

        float pulse = (Mth.m_14031_(animationTime * 2.0f) + 1.0f) / 2.0f;
        int glowAlpha = (int)(50 + pulse * 70);
        int glowColor = (glowAlpha << 24) | (colors.titleColor & 0x00FFFFFF);

        graphics.m_280614_(font, creditsTitle, -1, -1, glowColor, false);
        graphics.m_280614_(font, creditsTitle, 1, -1, glowColor, false);
        graphics.m_280614_(font, creditsTitle, -1, 1, glowColor, false);
        graphics.m_280614_(font, creditsTitle, 1, 1, glowColor, false);

        graphics.m_280614_(font, creditsTitle, 0, 0, colors.titleColor, false);
        graphics.m_280168_().m_85849_();

        // Gap below the header before the first field.
        y += 25;

        // Credit fields
        if (!credits.getDocumentName().isEmpty()) {
            y += renderCreditsField(graphics, font, "lore_item.gtbcs_spell_lib.credits.document", credits.getDocumentName(), x, y, maxWidth);
        }
        if (!credits.getLoreAuthor().isEmpty()) {
            y += renderCreditsField(graphics, font, "lore_item.gtbcs_spell_lib.credits.lore_author", credits.getLoreAuthor(), x, y, maxWidth);
        }
        if (!credits.getOriginalAuthor().isEmpty()) {
            y += renderCreditsField(graphics, font, "lore_item.gtbcs_spell_lib.credits.original_author", credits.getOriginalAuthor(), x, y, maxWidth);
        }
        if (!credits.getCredits().isEmpty()) {
            y += renderCreditsField(graphics, font, "lore_item.gtbcs_spell_lib.credits.credits", credits.getCredits(), x, y, maxWidth);
        }
        if (!credits.getVolume().isEmpty()) {
            y += renderCreditsField(graphics, font, "lore_item.gtbcs_spell_lib.credits.volume", credits.getVolume(), x, y, maxWidth);
        }
        if (!credits.getWrittenDate().isEmpty()) {
            y += renderCreditsField(graphics, font, "lore_item.gtbcs_spell_lib.credits.written_date", credits.getWrittenDate(), x, y, maxWidth);
        }
        if (!credits.getLastUpdated().isEmpty()) {
            // The last field's return value is not added because nothing is drawn after it.
            renderCreditsField(graphics, font, "lore_item.gtbcs_spell_lib.credits.last_updated", credits.getLastUpdated(), x, y, maxWidth);
        }
    }

    /**
     * Draws a bullet, italic translated label and plain value on one centred line, and always
     * reports CREDITS_FIELD_SPACING as its height.
     */
    private int renderCreditsField(GuiGraphics graphics, Font font, String labelKey, String value, int x, int y, int maxWidth) {
        Component labelComp = Component.m_237115_(labelKey).m_130940_(ChatFormatting.ITALIC);
        Component valueComp = Component.m_237113_(value);

        int labelWidth = font.m_92852_(labelComp);
        int valueWidth = font.m_92852_(valueComp);
        int totalWidth = labelWidth + 10 + valueWidth;
        // A 60 px label and 90 px value give 160 px total, starting at x + (435 − 160) / 2 = x +
        // 137, with the bullet 8 px further left.
        int startX = x + (maxWidth - totalWidth) / 2;

        // Bullet point decoration
        Component dot = Component.m_237113_("•");
        graphics.m_280614_(font, dot, startX - 8, y, colors.borderAccent, false);

        graphics.m_280614_(font, labelComp, startX, y, colors.subtitleColor, false);
        graphics.m_280614_(font, valueComp, startX + labelWidth + 10, y, colors.textColor, false);

        return CREDITS_FIELD_SPACING;
    }

    /**
     * Draws a wrapped paragraph line by line and returns the height it used. When stylizeFirst is
     * set, the first word of the first line is drawn enlarged and bold, and the rest of that line
     * follows it.
     */
    private int renderParagraph(GuiGraphics graphics, Font font, WrappedParagraph paragraph,
                               int x, int y, boolean stylizeFirst, int firstWordMargin) {
        int currentY = y;

        for (int lineIdx = 0; lineIdx < paragraph.lines.size(); lineIdx++) {
            String line = paragraph.lines.get(lineIdx);

            if (stylizeFirst && lineIdx == 0 && !line.isEmpty()) {
                // Drop cap styling
                int spaceIndex = line.indexOf(' ');
                // A leading space gives index 0 and fails the > 0 test, so the whole line is
                // treated as the first word; the same happens when there is no space.
                String firstWord = spaceIndex > 0 ? line.substring(0, spaceIndex) : line;
                String restOfLine = spaceIndex > 0 ? line.substring(spaceIndex + 1) : "";

                Component firstWordComp = Component.m_237113_(firstWord).m_130940_(ChatFormatting.BOLD);

                float dropCapScale = 1.3f;

                graphics.m_280168_().m_85836_();
                graphics.m_280168_().m_252880_(x, currentY - 2, 0);
                graphics.m_280168_().m_85841_(dropCapScale, dropCapScale, 1.0f);

                // Multi-layer glow
                for (int i = 2; i >= 0; i--) {
                    // Alpha rises inward: 20 at ±2, 40 at ±1 and 60 for the four copies at the
                    // origin.
                    int glowAlpha = 60 - i * 20;
                    int glowColor = (glowAlpha << 24) | (colors.particleColor & 0x00FFFFFF);
                    graphics.m_280614_(font, firstWordComp, -i, -i, glowColor, false);
                    graphics.m_280614_(font, firstWordComp, i, -i, glowColor, false);
                    graphics.m_280614_(font, firstWordComp, -i, i, glowColor, false);
                    graphics.m_280614_(font, firstWordComp, i, i, glowColor, false);
                }

                // Only this core draw passes true for the final argument; every other text draw in
                // the class passes false.
                graphics.m_280614_(font, firstWordComp, 0, 0, colors.firstWordColor, true);
                graphics.m_280168_().m_85849_();

                // The rest of the line starts after the first word's width scaled by 1.3, plus the
                // caller's margin, and is lowered 1 px to sit on the enlarged word's baseline.
                int firstWordWidth = (int)(font.m_92895_(firstWord) * dropCapScale);
                Component restComp = Component.m_237113_(restOfLine);
                graphics.m_280614_(font, restComp, x + firstWordWidth + firstWordMargin, currentY + 1, colors.textColor, false);

                // The enlarged line takes 3 extra pixels, so a three-line paragraph with a drop
                // cap returns 14 + 11 + 11 = 36.
                currentY += LINE_HEIGHT + 3;
            } else {
                graphics.m_280614_(font, Component.m_237113_(line), x, currentY, colors.textColor, false);
                currentY += LINE_HEIGHT;
            }
        }

        // Height consumed is the distance the cursor moved from the starting y.
        return currentY - y;
    }

    /**
     * Greedy wrap on single spaces: each word joins the current line while the joined text still
     * measures within maxWidth. Otherwise the line is closed and the word starts a new one.
     */
    private WrappedParagraph wrapText(String text, Font font, int maxWidth) {
        String[] words = text.split(" ");
        List<String> lines = new ArrayList<>();
        StringBuilder currentLine = new StringBuilder();

        for (String word : words) {
            // The candidate line is measured with the joining space included, exactly as it would
            // be drawn.
            String testLine = currentLine.isEmpty() ? word : currentLine + " " + word;

            if (font.m_92895_(testLine) <= maxWidth) {
                if (!currentLine.isEmpty()) currentLine.append(" ");
                currentLine.append(word);
            } else {
                // A word wider than maxWidth is never split. After a non-empty line it starts the
                // next line, and on an empty line it is emitted as a line of its own.
                if (!currentLine.isEmpty()) {
                    lines.add(currentLine.toString());
                    currentLine = new StringBuilder(word);
                } else {
                    lines.add(word);
                }
            }
        }

        // The last partial line is flushed here. Empty input splits into one empty word and yields
        // no lines, so such a paragraph adds only SECTION_SPACING.
        if (!currentLine.isEmpty()) {
            lines.add(currentLine.toString());
        }

        return new WrappedParagraph(lines);
    }

    /**
     * Builds one quad with the current pose matrix and blending on, colouring the two top vertices
     * colorA and the two bottom ones colorB, so the fill fades top to bottom; blending is switched
     * off again afterwards.
     */
    private void fillGradient(GuiGraphics graphics, int x1, int y1, int x2, int y2, int colorA, int colorB) {
        Matrix4f matrix = graphics.m_280168_().m_85850_().m_252922_();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::m_172811_);
        BufferBuilder builder = Tesselator.m_85913_().m_85915_();
        builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);

        // Vertex order runs top-right, top-left, bottom-left, bottom-right; both horizontal
        // variants keep this order and only change which colour each corner gets.
        builder.m_252986_(matrix, x2, y1, 0).m_193479_(colorA).m_5752_();
        builder.m_252986_(matrix, x1, y1, 0).m_193479_(colorA).m_5752_();
        builder.m_252986_(matrix, x1, y2, 0).m_193479_(colorB).m_5752_();
        builder.m_252986_(matrix, x2, y2, 0).m_193479_(colorB).m_5752_();

        // The quad is submitted immediately, so it is layered in call order with the text and
        // fills drawn around it.
        BufferUploader.m_231202_(builder.m_231175_());
        RenderSystem.disableBlend();
    }

    /**
     * Same quad as fillGradient, but the left vertices take colorA and the right ones colorB, so
     * the fade runs left to right.
     */
    private void fillGradientHorizontal(GuiGraphics graphics, int x1, int y1, int x2, int y2, int colorA, int colorB) {
        Matrix4f matrix = graphics.m_280168_().m_85850_().m_252922_();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::m_172811_);
        BufferBuilder builder = Tesselator.m_85913_().m_85915_();
        builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);

        builder.m_252986_(matrix, x2, y1, 0).m_193479_(colorB).m_5752_();
        builder.m_252986_(matrix, x1, y1, 0).m_193479_(colorA).m_5752_();
        builder.m_252986_(matrix, x1, y2, 0).m_193479_(colorA).m_5752_();
        builder.m_252986_(matrix, x2, y2, 0).m_193479_(colorB).m_5752_();

        BufferUploader.m_231202_(builder.m_231175_());
        RenderSystem.disableBlend();
    }

    // Helper class
    private static class WrappedParagraph {
        /**
         * Wrapped lines in drawing order; calculateContentHeight reads only their count.
         */
        final List<String> lines;

        /**
         * Keeps the given list itself, the one wrapText built for this paragraph.
         */
        WrappedParagraph(List<String> lines) {
            this.lines = lines;
        }
    }
}
