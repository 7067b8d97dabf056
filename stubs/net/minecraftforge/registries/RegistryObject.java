// Stand-in for Forge's RegistryObject: a value made and registered when its registry is filled.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final Supplier<? extends T> supplier;
    private T value;

    RegistryObject(ResourceLocation id, Supplier<? extends T> supplier) {
        this.id = id;
        this.supplier = supplier;
    }

    public ResourceLocation getId() { return id; }

    /** Throws until the registry has been filled. */
    @Override
    public T get() { return Objects.requireNonNull(value, () -> "Registry Object not present: " + id); }

    void register(IForgeRegistry<? super T> registry) { value = registry.register(id, supplier.get()); }
}
