// Stand-in for Mojang's RenderSystem (not the game's code): no GPU; keeps the blend function the recording reads.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;

import java.util.List;
import java.util.function.Supplier;

public final class RenderSystem {
    private static Object blendFunction;

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void defaultBlendFunc() { blendFunction = null; }

    public static void blendFunc(GlStateManager.SourceFactor source, GlStateManager.DestFactor dest) { blendFunction = List.of(source, dest); }

    /** The blend function set, or null for the default one. */
    public static Object blendFunction() { return blendFunction; }

    public static void setShader(Supplier<?> shader) {
    }
}
