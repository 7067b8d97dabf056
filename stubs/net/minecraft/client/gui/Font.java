// Stand-in for Minecraft's Font (not the game's code): every character 6 px wide, lines 9 px high.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    /** lineHeight, under both names the code reads. */
    public final int f_92710_ = 9;
    public final int f_92714_ = 9;

    public int m_92852_(Component text) { return m_92895_(text.getString()); }

    public int m_92895_(String text) { return text.codePointCount(0, text.length()) * 6; }
}
