package com.ralberex.spelllib.render;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Renderer for entities with nothing to show, such as the screen effect entities. It draws
 * nothing, so it has no texture.
 */
@OnlyIn(Dist.CLIENT)
public class RendererNull<T extends Entity> extends EntityRenderer<T> {

    public RendererNull(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return null;
    }
}
