// Stand-in for Minecraft's RandomSource (not the game's code), backed by java.util.Random.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random;

    protected RandomSource(long seed) { this.random = new Random(seed); }

    public static RandomSource create() { return new RandomSource(new Random().nextLong()); }

    public static RandomSource create(long seed) { return new RandomSource(seed); }

    /** nextDouble: in [0, 1). */
    public double m_188500_() { return random.nextDouble(); }

    public int nextIntBetweenInclusive(int min, int max) { return min + random.nextInt(max - min + 1); }
}
