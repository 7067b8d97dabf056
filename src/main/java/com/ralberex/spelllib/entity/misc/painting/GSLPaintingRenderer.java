/*
 * Draws a custom painting entity on the client as a slab made of 16-pixel tiles. The entry method
 * turns the pose by 180 degrees minus the yaw and scales it so one unit is one texture pixel. It
 * then passes the type's pixel size to renderFront, which spreads the type's own texture across
 * the front of every tile, and to renderFrame, which draws each tile's back and four edge faces
 * with one shared back texture. Both loops walk the same tile grid and call cellLight once per
 * tile, so each tile is lit from the block its centre falls in. Every vertex is written through
 * the vertex helper.
 */
package com.ralberex.spelllib.entity.misc.painting;

import com.ralberex.spelllib.painting.PaintingType;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

@OnlyIn(Dist.CLIENT)
public class GSLPaintingRenderer extends EntityRenderer<GSLPaintingEntity> {

    private static final ResourceLocation BACK_TEXTURE = ResourceLocation
            .fromNamespaceAndPath("gtbcs_spell_lib", "textures/custom_painting/back.png");
    /**
     * A texture coordinate of 1/16, so each edge face samples only a strip one sixteenth wide of
     * the back texture, one pixel of a 16-pixel image.
     */
    private static final float EDGE_INSET = 0.0625F;

    public GSLPaintingRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(GSLPaintingEntity painting, float yaw, float partialTicks, PoseStack matrix,
            MultiBufferSource buffer, int packedLight) {
        PaintingType type = painting.getPaintingType();
        matrix.m_85836_();
        // The turn is applied before the scale, and everything drawn below uses both, so the tile
        // grid is laid out in the painting's own frame.
        matrix.m_252781_(Axis.f_252436_.m_252977_(180.0F - yaw));
        float scale = 0.0625F; // 1 block = 16 pixels.
        matrix.m_85841_(scale, scale, scale);

        // Sizes are in pixels, and the pose is now scaled to 1/16, so a 32x16 type spans two
        // blocks by one.
        int width = type.pixelWidth();
        int height = type.pixelHeight();
        // Each texture gets its own buffer from the source, which is why the front and the frame
        // are drawn as two passes with separate vertex consumers.
        VertexConsumer frontPass = buffer.m_6299_(RenderType.m_110446_(type.texture()));
        renderFront(matrix, frontPass, painting, width, height);
        VertexConsumer backPass = buffer.m_6299_(RenderType.m_110446_(BACK_TEXTURE));
        renderFrame(matrix, backPass, painting, width, height);
        matrix.m_85849_();
        super.m_7392_(painting, yaw, partialTicks, matrix, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(GSLPaintingEntity painting) {
        return painting.getPaintingType().texture();
    }

    // Front face (normal -Z), drawn as 16x16 tiles; the texture is spread over
    // the whole painting (UVs 0 to 1).
    private void renderFront(PoseStack matrix, VertexConsumer buffer, GSLPaintingEntity painting, int width,
            int height) {
        PoseStack.Pose pose = matrix.m_85850_();
        Matrix4f poseMatrix = pose.m_252922_();
        Matrix3f normals = pose.m_252943_();
        // The grid is centred on the origin: a 64-pixel-wide type starts at x = -32 and a
        // 32-pixel-tall one at y = -16.
        float left = -width / 2.0F;
        float bottom = -height / 2.0F;
        // Types are cut into whole 16-pixel tiles, so a 64x32 type gives 4 columns and 2 rows.
        int columns = Math.max(1, width / 16);
        int rows = Math.max(1, height / 16);
        for (int column = 0; column < columns; ++column) {
            for (int row = 0; row < rows; ++row) {
                float posLeft = left + column * 16;
                float posRight = left + (column + 1) * 16;
                float posBottom = bottom + row * 16;
                float posTop = bottom + (row + 1) * 16;
                int cellLight = cellLight(painting, posLeft, posRight, posTop, posBottom);

                // U runs against column order. With 4 columns, column 0 takes u 0.75 to 1 and
                // column 3 takes 0 to 0.25. V runs the same way against rows, so with 2 rows the
                // bottom row gets v 0.5 to 1, the lower half of the image.
                float u1 = (float) (columns - column) / (float) columns;
                float u0 = (float) (columns - (column + 1)) / (float) columns;
                float v1 = (float) (rows - row) / (float) rows;
                float v0 = (float) (rows - (row + 1)) / (float) rows;
                // Each tile is one four-vertex quad at z = -0.5, half a pixel in front of the
                // origin, with its normal along -Z.
                vertex(poseMatrix, normals, buffer, posRight, posBottom, u0, v1, -0.5F, 0, 0, -1, cellLight);
                vertex(poseMatrix, normals, buffer, posLeft, posBottom, u1, v1, -0.5F, 0, 0, -1, cellLight);
                vertex(poseMatrix, normals, buffer, posLeft, posTop, u1, v0, -0.5F, 0, 0, -1, cellLight);
                vertex(poseMatrix, normals, buffer, posRight, posTop, u0, v0, -0.5F, 0, 0, -1, cellLight);
            }
        }
    }

    // Back, top, bottom and side faces of each tile, using the back texture.
    private void renderFrame(PoseStack matrix, VertexConsumer buffer, GSLPaintingEntity painting, int width,
            int height) {
        PoseStack.Pose pose = matrix.m_85850_();
        Matrix4f poseMatrix = pose.m_252922_();
        Matrix3f normals = pose.m_252943_();
        float left = -width / 2.0F;
        float bottom = -height / 2.0F;
        // Unlike the front, every tile maps the full 0 to 1 range, so the back image repeats once
        // per tile.
        float u0 = 0.0F;
        float u1 = 1.0F;
        float v0 = 0.0F;
        float v1 = 1.0F;
        // With the front at -0.5 and the back at 0.5, the slab is one pixel thick.
        float front = -0.5F;
        float back = 0.5F;
        int columns = Math.max(1, width / 16);
        int rows = Math.max(1, height / 16);
        for (int column = 0; column < columns; ++column) {
            for (int row = 0; row < rows; ++row) {
                float posLeft = left + column * 16;
                float posRight = left + (column + 1) * 16;
                float posBottom = bottom + row * 16;
                float posTop = bottom + (row + 1) * 16;
                int cellLight = cellLight(painting, posLeft, posRight, posTop, posBottom);
                // back
                vertex(poseMatrix, normals, buffer, posRight, posTop, u1, v0, back, 0, 0, 1, cellLight);
                vertex(poseMatrix, normals, buffer, posLeft, posTop, u0, v0, back, 0, 0, 1, cellLight);
                vertex(poseMatrix, normals, buffer, posLeft, posBottom, u0, v1, back, 0, 0, 1, cellLight);
                vertex(poseMatrix, normals, buffer, posRight, posBottom, u1, v1, back, 0, 0, 1, cellLight);
                // top
                vertex(poseMatrix, normals, buffer, posRight, posTop, u0, v0, front, 0, 1, 0, cellLight);
                vertex(poseMatrix, normals, buffer, posLeft, posTop, u1, v0, front, 0, 1, 0, cellLight);
                vertex(poseMatrix, normals, buffer, posLeft, posTop, u1, EDGE_INSET, back, 0, 1, 0, cellLight);
                vertex(poseMatrix, normals, buffer, posRight, posTop, u0, EDGE_INSET, back, 0, 1, 0, cellLight);
                // bottom
                vertex(poseMatrix, normals, buffer, posRight, posBottom, u0, v0, back, 0, -1, 0, cellLight);
                vertex(poseMatrix, normals, buffer, posLeft, posBottom, u1, v0, back, 0, -1, 0, cellLight);
                vertex(poseMatrix, normals, buffer, posLeft, posBottom, u1, EDGE_INSET, front, 0, -1, 0, cellLight);
                vertex(poseMatrix, normals, buffer, posRight, posBottom, u0, EDGE_INSET, front, 0, -1, 0, cellLight);
                // right end
                vertex(poseMatrix, normals, buffer, posRight, posTop, EDGE_INSET, v0, back, -1, 0, 0, cellLight);
                vertex(poseMatrix, normals, buffer, posRight, posBottom, EDGE_INSET, v1, back, -1, 0, 0, cellLight);
                vertex(poseMatrix, normals, buffer, posRight, posBottom, u0, v1, front, -1, 0, 0, cellLight);
                vertex(poseMatrix, normals, buffer, posRight, posTop, u0, v0, front, -1, 0, 0, cellLight);
                // left end
                vertex(poseMatrix, normals, buffer, posLeft, posTop, EDGE_INSET, v0, front, 1, 0, 0, cellLight);
                vertex(poseMatrix, normals, buffer, posLeft, posBottom, EDGE_INSET, v1, front, 1, 0, 0, cellLight);
                vertex(poseMatrix, normals, buffer, posLeft, posBottom, u0, v1, back, 1, 0, 0, cellLight);
                vertex(poseMatrix, normals, buffer, posLeft, posTop, u0, v0, back, 1, 0, 0, cellLight);
            }
        }
    }

    /**
     * Converts the tile centre from pixels to blocks by dividing by 16. The vertical offset is
     * added to the entity's y, and the horizontal offset is applied along x or z depending on
     * facing: added for north and east, subtracted for south and west. Example: a tile spanning x
     * -16..0 and y 0..16 gives mid -0.5 and a vertical offset of 0.5. Facing north with the entity
     * at x 10.2 and y 64.0, this yields x = floor(9.7) = 9 and y = floor(64.5) = 64.
     */
    private static int cellLight(GSLPaintingEntity painting, float left, float right, float top, float bottom) {
        // The entity's block x and z are the defaults. For any facing outside the four horizontal
        // ones, both stay unchanged.
        int x = painting.m_146903_();
        int y = Mth.m_14107_(painting.m_20186_() + (top + bottom) / 2.0F / 16.0F);
        int z = painting.m_146907_();
        float mid = (left + right) / 2.0F / 16.0F;
        Direction facing = painting.m_6350_();
        if (facing == Direction.NORTH) {
            x = Mth.m_14107_(painting.m_20185_() + mid);
        } else if (facing == Direction.SOUTH) {
            x = Mth.m_14107_(painting.m_20185_() - mid);
        } else if (facing == Direction.WEST) {
            z = Mth.m_14107_(painting.m_20189_() - mid);
        } else if (facing == Direction.EAST) {
            z = Mth.m_14107_(painting.m_20189_() + mid);
        }

        // The chosen block and the entity's level go to LevelRenderer for the light value. Each
        // tile is therefore lit from its own block, not from the packedLight handed to the entry
        // method.
        return LevelRenderer.m_109541_(painting.m_9236_(), new BlockPos(x, y, z));
    }

    /**
     * Arguments come in the order x, y, u, v and only then z, so depth sits after the texture
     * coordinates. The normal is given as integer components, which are used with the pose's
     * normal matrix.
     */
    private void vertex(Matrix4f matrix, Matrix3f normals, VertexConsumer buffer, float x, float y, float u, float v,
            float z, int nx, int ny, int nz, int light) {
        buffer.m_252986_(matrix, x, y, z).m_6122_(255, 255, 255, 255).m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(normals, nx, ny, nz)
                .m_5752_();
    }
}
