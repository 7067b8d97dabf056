// Stand-in for Minecraft's RenderType (not the game's code): a render pass, told apart by name and texture.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
    /** entitySolid */
    public static RenderType m_110446_(ResourceLocation texture) { return new RenderType("entity_solid", texture); }
}
