// Stand-in for Mojang's BufferUploader (not the game's code): there is no GPU to upload to.
package com.mojang.blaze3d.vertex;

public class BufferUploader {
    public static void m_231202_(BufferBuilder.RenderedBuffer buffer) {
    }
}
