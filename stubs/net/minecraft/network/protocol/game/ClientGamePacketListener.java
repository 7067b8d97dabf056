// Stand-in for Minecraft's ClientGamePacketListener (not the game's code): the client side that handles game packets.
package net.minecraft.network.protocol.game;

import net.minecraft.client.multiplayer.ClientLevel;

public interface ClientGamePacketListener {
    ClientLevel getLevel();
}
