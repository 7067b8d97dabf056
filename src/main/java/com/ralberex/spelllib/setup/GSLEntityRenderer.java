/*
 * Binds four spell-library entity types to RendererNull on the client when entity renderers are
 * registered.
 */
package com.ralberex.spelllib.setup;

import com.ralberex.spelllib.init.GSLEntities;
import com.ralberex.spelllib.render.RendererNull;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Subscribes on the mod event bus and only on the client dist, so a dedicated server does not
 * register this handler.
 */
@EventBusSubscriber(modid = "gtbcs_spell_lib", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class GSLEntityRenderer {

    @SubscribeEvent
    public static void rendererRegister(EntityRenderersEvent.RegisterRenderers event) {
        // Each of the four types uses the same RendererNull constructor, and get() resolves each
        // entity type when the event fires.
        event.registerEntityRenderer(GSLEntities.GSL_SCREEN_SHAKE.get(), RendererNull::new);
        event.registerEntityRenderer(GSLEntities.GSL_FOLLOWING_SCREEN_SHAKE.get(), RendererNull::new);
        event.registerEntityRenderer(GSLEntities.GSL_SCREEN_FLASH.get(), RendererNull::new);
        event.registerEntityRenderer(GSLEntities.GSL_SCREEN_POWER_INVERSION.get(), RendererNull::new);
    }
}
