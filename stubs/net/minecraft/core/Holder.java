// Stand-in for Minecraft's Holder (not the game's code): wraps a registry value.
package net.minecraft.core;

public record Holder<T>(T value) {
}
