// Stand-in for Forge's ModList: the mods loaded, by id.
package net.minecraftforge.fml;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Holds only added mods; Forge's also lists minecraft and forge.
 */
public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();

    public static ModList get() { return INSTANCE; }

    public Optional<ModContainer> getModContainerById(String modId) { return Optional.ofNullable(mods.get(modId)); }

    public Collection<ModContainer> getMods() { return mods.values(); }

    void add(ModContainer container) { mods.put(container.getModId(), container); }
}
