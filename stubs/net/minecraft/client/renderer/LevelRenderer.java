// Stand-in for Minecraft's LevelRenderer (not the game's code): the stand-in level has no light engine.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class LevelRenderer {
    /** getLightColor: every block is fully lit (sky 15, block 15). */
    public static int m_109541_(Level level, BlockPos pos) { return 0xF000F0; }
}
