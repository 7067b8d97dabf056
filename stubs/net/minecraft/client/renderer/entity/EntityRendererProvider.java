// Stand-in for Minecraft's EntityRendererProvider (not the game's code): makes a renderer for an entity type.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    /** What the game hands each new renderer; the stand-in has no models or atlases to hand over. */
    class Context {
    }
}
