// Stand-in for Minecraft's registries (not the game's code): values keyed by id, one value per id.
package net.minecraft.core;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.Collection;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

public class Registry<T> implements IForgeRegistry<T> {
    private final BiMap<ResourceLocation, T> entries = HashBiMap.create();

    @Override
    public <V extends T> V register(ResourceLocation id, V value) {
        if (entries.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration " + id);
        }
        entries.put(id, value);
        return value;
    }

    /**
     * Unknown values and ids give null; the game's defaulted registries, like items, give their
     * default.
     */
    @Override
    public ResourceLocation getKey(T value) { return entries.inverse().get(value); }

    @Override
    public T getValue(ResourceLocation id) { return entries.get(id); }

    @Override
    public Collection<T> getValues() { return entries.values(); }

    public Holder<T> wrapAsHolder(T value) { return new Holder<>(value); }
}
