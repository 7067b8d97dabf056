// Stand-in for Forge's ModContainer: a loaded mod, its mods.toml info and its mod bus.
package net.minecraftforge.fml;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.forgespi.language.IModInfo;

public class ModContainer implements IModInfo {
    private final String modId;
    private final String displayName;
    private final IEventBus eventBus;

    public ModContainer(String modId, String displayName, IEventBus eventBus) {
        this.modId = modId;
        this.displayName = displayName;
        this.eventBus = eventBus;
    }

    @Override
    public String getModId() { return modId; }

    @Override
    public String getDisplayName() { return displayName; }

    public IModInfo getModInfo() { return this; }

    public IEventBus getEventBus() { return eventBus; }
}
