/*
 * Client-side setup that registers a renderer for four of the mod's entity types, passing
 * RendererNull's constructor as the factory for each, when Forge fires the renderer registration
 * event.
 */
package com.ralberex.spelllib.setup;

import com.ralberex.spelllib.init.GSLEntities;
import com.ralberex.spelllib.render.RendererNull;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Bus MOD is required because Forge posts RegisterRenderers on the mod event bus, so a handler on
 * the game bus would never run.
 */
@Mod.EventBusSubscriber(modid = "gtbcs_spell_lib", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class GSLEntityRenderers {
    // BEWARE: This needs to exist client side only. Do not do this on the server.
    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers evt) {
        // Each entity type needs its own registration, so an entity added to GSLEntities without a
        // line here has no renderer.
        evt.registerEntityRenderer(GSLEntities.GSL_SCREEN_SHAKE.get(), RendererNull::new);
        evt.registerEntityRenderer(GSLEntities.GSL_SCREEN_FLASH.get(), RendererNull::new);
        evt.registerEntityRenderer(GSLEntities.GSL_SCREEN_POWER_INVERSION.get(), RendererNull::new);
        evt.registerEntityRenderer(GSLEntities.GSL_FOLLOWING_SCREEN_SHAKE.get(), RendererNull::new);
    }
}
