// Stand-in for NeoForge's NeoForge class: its game bus is the one under Forge's MinecraftForge.EVENT_BUS.
package net.neoforged.neoforge.common;

import net.minecraftforge.common.MinecraftForge;
import net.neoforged.bus.api.IEventBus;

public class NeoForge {
    public static final IEventBus EVENT_BUS = MinecraftForge.EVENT_BUS.unwrap();
}
