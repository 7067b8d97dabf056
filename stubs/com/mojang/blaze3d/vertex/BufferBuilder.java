// Stand-in for Mojang's BufferBuilder (not the game's code): records the positions of the vertices ended.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class BufferBuilder implements VertexConsumer {
    public final List<Vector3f> vertices = new ArrayList<>();
    private Vector3f position;

    /** begin */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) { vertices.clear(); }

    @Override
    public VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
        position = matrix.transformPosition(new Vector3f(x, y, z));
        return this;
    }

    /**
     * Colour is dropped here, as are the attributes below; the game's BufferBuilder writes them
     * into the vertex data.
     */
    @Override
    public VertexConsumer m_6122_(int red, int green, int blue, int alpha) { return this; }

    @Override
    public VertexConsumer m_193479_(int argb) { return this; }

    @Override
    public VertexConsumer m_7421_(float u, float v) { return this; }

    @Override
    public VertexConsumer m_86008_(int overlay) { return this; }

    @Override
    public VertexConsumer m_85969_(int packedLight) { return this; }

    @Override
    public VertexConsumer m_252939_(Matrix3f normals, float x, float y, float z) { return this; }

    @Override
    public void m_5752_() { vertices.add(position); }

    /** end */
    public RenderedBuffer m_231175_() { return new RenderedBuffer(List.copyOf(vertices)); }

    public record RenderedBuffer(List<Vector3f> vertices) { }
}
