// Stand-in for Minecraft's BlockPos (not the game's code): a block position.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    /** relative: the neighbour on the given side. */
    public BlockPos m_121945_(Direction direction) {
        return new BlockPos(x + direction.stepX, y + direction.stepY, z + direction.stepZ);
    }
}
