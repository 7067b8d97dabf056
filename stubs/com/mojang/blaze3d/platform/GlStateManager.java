// Stand-in for Mojang's GlStateManager (not the game's code): the blend factors the code names.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public enum SourceFactor {
        ONE_MINUS_DST_COLOR
    }

    public enum DestFactor {
        ONE_MINUS_SRC_COLOR
    }
}
