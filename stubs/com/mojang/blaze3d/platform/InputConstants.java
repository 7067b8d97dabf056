// Stand-in for Mojang's InputConstants (not the game's code).
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type {
        KEYSYM
    }
}
