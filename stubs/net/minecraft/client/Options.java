// Stand-in for Minecraft's Options (not the game's code): the key mappings in the controls menu.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class Options {
    public final List<KeyMapping> keyMappings = new ArrayList<>();
}
