// Stand-in for Forge's NetworkEvent.Context: runs a received packet's queued work.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        public void enqueueWork(Runnable work) { work.run(); }

        /** The stand-in has no network thread to report to. */
        public void setPacketHandled(boolean packetHandled) {
        }
    }
}
