// Stand-in for Minecraft's GuiGraphics (not the game's code): records what a frame draws, to be read back.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.common.MinecraftForge;

public class GuiGraphics {
    /** A string drawn, as shown (translations resolved), at its untransformed position. */
    public record Text(String text, int x, int y, int color) { }

    /** A filled rectangle; blend is the blend function set for it, null for the default one. */
    public record Fill(int x1, int y1, int x2, int y2, int color, Object blend) { }

    public final List<Text> texts = new ArrayList<>();
    public final List<Fill> fills = new ArrayList<>();
    public final List<ItemStack> items = new ArrayList<>();
    private final PoseStack pose = new PoseStack();
    private final int width;
    private final int height;

    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int guiWidth() { return width; }

    public int guiHeight() { return height; }

    public PoseStack m_280168_() { return pose; }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) { fills.add(new Fill(x1, y1, x2, y2, color, RenderSystem.blendFunction())); }

    public void fill(int x1, int y1, int x2, int y2, int color) { m_280509_(x1, y1, x2, y2, color); }

    /** drawString: returns where the next string would start. */
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        texts.add(new Text(text.getString(), x, y, color));
        return x + font.m_92852_(text);
    }

    public void m_280480_(ItemStack stack, int x, int y) { items.add(stack); }

    /** renderItemDecorations: the count, when it is not 1. */
    public void m_280370_(Font font, ItemStack stack, int x, int y) {
        if (stack.m_41613_() != 1) {
            m_280614_(font, Component.m_237113_(String.valueOf(stack.m_41613_())), x + 17, y + 9, 0xFFFFFF, true);
        }
    }

    /** The hover tooltip of a stack: Forge's RenderTooltipEvent.Pre first; unless it is cancelled, the lines and the image. */
    public void renderTooltip(Font font, ItemStack stack, int mouseX, int mouseY) {
        if (MinecraftForge.EVENT_BUS.post(new RenderTooltipEvent.Pre(stack, this, mouseX, mouseY, width, height, font))) {
            return;
        }
        int y = mouseY - 12;
        for (Component line : stack.getTooltipLines(Minecraft.getInstance().player, TooltipFlag.NORMAL)) {
            m_280614_(font, line, mouseX + 12, y, 0xFFFFFF, true);
            y += 10;
        }
        int imageY = y;
        stack.m_41720_().m_142422_(stack).map(ClientTooltipComponent::create)
                .ifPresent(image -> image.m_183452_(font, mouseX + 12, imageY, this));
    }
}
