// Stand-in for Forge's IModInfo: what a mod's mods.toml says of it.
package net.minecraftforge.forgespi.language;

public interface IModInfo {
    String getModId();

    String getDisplayName();
}
