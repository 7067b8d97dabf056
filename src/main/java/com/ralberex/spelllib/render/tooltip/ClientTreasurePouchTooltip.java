/*
 * Draws a treasure pouch tooltip as one row of item icons, each 18 pixels wide, followed by a
 * count label when the pouch data reports hidden items. The width calculation and the drawing use
 * the same offsets, so the label lands exactly in the space reserved for it.
 */
package com.ralberex.spelllib.render.tooltip;

import com.ralberex.spelllib.tooltip.TreasurePouchTooltip;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class ClientTreasurePouchTooltip implements ClientTooltipComponent {

    private static final int SLOT_SIZE = 18;
    private static final int OVERFLOW_PADDING = 4;

    private final List<ItemStack> displayed;
    private final int hiddenCount;

    public ClientTreasurePouchTooltip(TreasurePouchTooltip tooltip) {
        this.displayed = tooltip.displayed();
        this.hiddenCount = tooltip.hiddenCount();
    }

    @Override
    public int m_142103_() { return SLOT_SIZE + 2; }

    @Override
    public int m_142069_(Font font) {
        // Example: three shown stacks and two hidden ones give 54 pixels plus the label width plus
        // 4. With none hidden, both the label and its padding are left out.
        int width = displayed.size() * SLOT_SIZE;
        if (hiddenCount > 0) {
            width += font.m_92852_(getOverflowText()) + OVERFLOW_PADDING;
        }
        return width;
    }

    @Override
    public void m_183452_(Font font, int x, int y, GuiGraphics graphics) {
        for (int i = 0; i < displayed.size(); i++) {
            ItemStack stack = displayed.get(i);
            int slotX = x + i * SLOT_SIZE;

            graphics.m_280480_(stack, slotX, y);
            graphics.m_280370_(font, stack, slotX, y);
        }

        if (hiddenCount > 0) {
            int textX = x + displayed.size() * SLOT_SIZE + OVERFLOW_PADDING;
            // The label sits 5 pixels below the row top, at the same x that the width calculation
            // reserved after the last slot.
            graphics.m_280614_(font, getOverflowText(), textX, y + 5, 0xAAAAAA, false);
        }
    }

    private Component getOverflowText() {
        return Component.m_237110_("item.gtbcs_spell_lib.treasure_pouch.more", hiddenCount);
    }
}
