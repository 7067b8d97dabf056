// Stand-in for Forge's MinecraftForge: the game event bus, shared with NeoForge's.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;
import net.neoforged.bus.api.BusBuilder;

public class MinecraftForge {
    public static final IEventBus EVENT_BUS = IEventBus.wrap(BusBuilder.builder().build());
}
