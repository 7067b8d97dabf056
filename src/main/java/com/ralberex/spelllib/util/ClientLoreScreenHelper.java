package com.ralberex.spelllib.util;

import com.ralberex.spelllib.item.AbstractLoreItem;
import com.ralberex.spelllib.render.screen.LoreScreenRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only class; reach it only from client-side code paths.
 */
@OnlyIn(Dist.CLIENT)
public class ClientLoreScreenHelper {
    /**
     * Opens the lore screen for the AbstractLoreItem held in the given hand.
     * This method is safe to call only from the client-side.
     */
    public static void openLoreScreen(InteractionHand hand) {
        Minecraft mc = Minecraft.m_91087_();
        // When this field is null, nothing is opened.
        if (mc.f_91074_ != null) {
            ItemStack stack = mc.f_91074_.m_21120_(hand);
            // Held items that are not AbstractLoreItem are ignored silently.
            if (stack.m_41720_() instanceof AbstractLoreItem) {
                mc.m_91152_(new LoreScreenRenderer(stack));
            }
        }
    }
}
