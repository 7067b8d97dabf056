// Stand-in for Minecraft's GameEvent (not the game's code).
package net.minecraft.world.level.gameevent;

public class GameEvent {
    public static final GameEvent f_157810_ = new GameEvent();
}
