// Stand-in for Minecraft's Mth (not the game's code): the maths helpers the code calls.
package net.minecraft.util;

public final class Mth {
    public static float m_14031_(float value) { return (float) Math.sin(value); }

    public static int m_14045_(int value, int min, int max) { return Math.min(Math.max(value, min), max); }

    public static int m_14107_(double value) { return (int) Math.floor(value); }
}
