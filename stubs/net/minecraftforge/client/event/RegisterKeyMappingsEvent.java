// Stand-in for Forge's RegisterKeyMappingsEvent: adds key mappings to the controls menu.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.eventbus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    public void register(KeyMapping mapping) { Minecraft.getInstance().options.keyMappings.add(mapping); }
}
