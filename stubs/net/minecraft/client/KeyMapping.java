// Stand-in for Minecraft's KeyMapping (not the game's code): a named binding to a keyboard key.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.network.chat.Component;

public class KeyMapping {
    private final String name;
    private final int keyCode;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.keyCode = keyCode;
    }

    public String getName() { return name; }

    /** matches: a keyboard key is matched by its key code. */
    public boolean m_90832_(int keyCode, int scanCode) { return keyCode == this.keyCode; }

    /** getTranslatedKeyMessage: the bound key's name as the controls menu shows it. */
    public Component m_90863_() {
        return Component.m_237113_(switch (keyCode) {
            case 262 -> "Right Arrow";
            case 263 -> "Left Arrow";
            default -> "Key " + keyCode;
        });
    }
}
