// Stand-in for Forge's IForgeRegistry: a registry of values keyed by id.
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {
    <T extends V> T register(ResourceLocation id, T value);

    ResourceLocation getKey(V value);

    V getValue(ResourceLocation id);

    Collection<V> getValues();
}
