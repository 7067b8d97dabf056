// Stand-in for Forge's ModContainer: a loaded mod and its mods.toml info.
package net.minecraftforge.fml;

import net.minecraftforge.forgespi.language.IModInfo;

public class ModContainer implements IModInfo {
    private final String modId;
    private final String displayName;

    public ModContainer(String modId, String displayName) {
        this.modId = modId;
        this.displayName = displayName;
    }

    @Override
    public String getModId() { return modId; }

    @Override
    public String getDisplayName() { return displayName; }

    public IModInfo getModInfo() { return this; }
}
