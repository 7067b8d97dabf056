// Stand-in for Minecraft's GameRenderer (not the game's code): names the shader; there is none to run.
package net.minecraft.client.renderer;

public class GameRenderer {
    /** getPositionColorShader */
    public static String m_172811_() { return "position_color"; }
}
