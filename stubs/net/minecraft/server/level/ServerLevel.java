// Stand-in for Minecraft's ServerLevel (not the game's code): the server side of the world.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() { super(false); }
}
