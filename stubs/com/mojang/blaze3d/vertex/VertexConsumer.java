// Stand-in for Mojang's VertexConsumer (not the game's code).
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public interface VertexConsumer {
    VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z);

    VertexConsumer m_6122_(int red, int green, int blue, int alpha);

    VertexConsumer m_193479_(int argb);

    VertexConsumer m_7421_(float u, float v);

    VertexConsumer m_86008_(int overlay);

    VertexConsumer m_85969_(int packedLight);

    VertexConsumer m_252939_(Matrix3f normals, float x, float y, float z);

    void m_5752_();
}
