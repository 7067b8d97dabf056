// Stand-in for Minecraft's ClientLevel (not the game's code): the client side of the world, which also handles the
// game packets the server sends it.
package net.minecraft.client.multiplayer;

import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level implements ClientGamePacketListener {
    public ClientLevel() { super(true); }

    @Override
    public ClientLevel getLevel() { return this; }
}
