/*
 * Registers client-side rendering hooks on the mod event bus: a tooltip factory that turns a
 * TreasurePouchTooltip into its drawn form, and a renderer for each of five entity types.
 */
package com.ralberex.spelllib.setup;

import com.ralberex.spelllib.entity.misc.painting.GSLPaintingRenderer;
import com.ralberex.spelllib.init.GSLEntities;
import com.ralberex.spelllib.render.RendererNull;
import com.ralberex.spelllib.render.tooltip.ClientTreasurePouchTooltip;
import com.ralberex.spelllib.tooltip.TreasurePouchTooltip;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientTooltipComponentFactoriesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * value = Dist.CLIENT keeps these handlers from loading on a dedicated server, where the client
 * rendering classes are absent.
 */
@Mod.EventBusSubscriber(modid = "gtbcs_spell_lib", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class GSLRenderers {

    @SubscribeEvent
    public static void registerTooltipComponents(RegisterClientTooltipComponentFactoriesEvent event) {
        // Each TreasurePouchTooltip attached to an item tooltip is drawn by a new
        // ClientTreasurePouchTooltip built from that record.
        event.register(TreasurePouchTooltip.class, ClientTreasurePouchTooltip::new);
    }

    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Register invisible entity renderers
        event.registerEntityRenderer(GSLEntities.GSL_SCREEN_SHAKE.get(), RendererNull::new);
        event.registerEntityRenderer(GSLEntities.GSL_SCREEN_FLASH.get(), RendererNull::new);
        event.registerEntityRenderer(GSLEntities.GSL_SCREEN_POWER_INVERSION.get(), RendererNull::new);
        event.registerEntityRenderer(GSLEntities.GSL_FOLLOWING_SCREEN_SHAKE.get(), RendererNull::new);

        // The painting is the only entity here that gets a visible renderer.
        event.registerEntityRenderer(GSLEntities.GSL_PAINTING.get(), GSLPaintingRenderer::new);
    }
}
