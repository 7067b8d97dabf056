// Stand-in for Minecraft's DeltaTracker (not the game's code): how far the frame is between two ticks.
package net.minecraft.client;

public class DeltaTracker {
    private float partialTick;

    public void setPartialTick(float partialTick) { this.partialTick = partialTick; }

    public float getGameTimeDeltaPartialTick(boolean runsNormally) { return partialTick; }
}
