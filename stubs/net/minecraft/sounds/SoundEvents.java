// Stand-in for Minecraft's SoundEvents (not the game's code): the sounds the mod plays.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent PAINTING_PLACE = new SoundEvent("entity.painting.place");
}
