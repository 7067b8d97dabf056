/*
 * Registers the mod's network payloads on the mod event bus under the gtbcs_spell_lib namespace,
 * with version 1.0.0 and marked optional, so a peer without this channel can still connect.
 */
package com.ralberex.spelllib.init;

import com.ralberex.spelllib.network.OpenLoreScreenPacket;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = "gtbcs_spell_lib", bus = EventBusSubscriber.Bus.MOD)
public class GSLPayloadHandler {
    @SubscribeEvent
    public static void register(final RegisterPayloadHandlersEvent event) {
        final PayloadRegistrar registrar = event.registrar("gtbcs_spell_lib")
                .versioned("1.0.0")
                .optional();

        // Server-to-client only: each OpenLoreScreenPacket is decoded with its stream codec and
        // passed, with its context, to OpenLoreScreenPacket.handle.
        registrar.playToClient(
                OpenLoreScreenPacket.TYPE,
                OpenLoreScreenPacket.STREAM_CODEC,
                (payload, context) -> OpenLoreScreenPacket.handle(payload, context)
        );
    }
}
