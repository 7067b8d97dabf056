// Stand-in for Minecraft's ChatFormatting (not the game's code): the colours and styles text is given.
package net.minecraft;

public enum ChatFormatting {
    DARK_PURPLE(true), GOLD(true), DARK_GRAY(true), LIGHT_PURPLE(true), YELLOW(true), BOLD(false), ITALIC(false);

    private final boolean color;

    ChatFormatting(boolean color) { this.color = color; }

    public boolean isColor() { return color; }
}
