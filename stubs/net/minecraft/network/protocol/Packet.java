// Stand-in for Minecraft's Packet (not the game's code): a message the other side handles with its listener.
package net.minecraft.network.protocol;

public interface Packet<T> {
    void handle(T listener);
}
