// Stand-in for Minecraft's client (not the game's code): its player, screen and font, and a frame that posts the game's frame events.
package net.minecraft.client;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /** The GUI is 640 x 360 scaled pixels. */
    public static final int GUI_WIDTH = 640;
    public static final int GUI_HEIGHT = 360;
    private static final List<String> GUI_LAYERS = List.of("hotbar", "crosshair");

    /** The client's own player, under both names the code reads; setPlayer sets both. */
    public LocalPlayer f_91074_;
    public LocalPlayer player;
    public Screen screen;
    public final Font font = new Font();
    public final Options options = new Options();
    private final DeltaTracker timer = new DeltaTracker();

    public static Minecraft m_91087_() { return INSTANCE; }

    public static Minecraft getInstance() { return INSTANCE; }

    public void setPlayer(LocalPlayer player) { this.f_91074_ = this.player = player; }

    /** setScreen: a new screen is sized to the GUI and initialised; null closes it. */
    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, GUI_WIDTH, GUI_HEIGHT);
        }
    }

    /** The game pauses under a screen that pauses it. */
    public boolean isPaused() { return screen != null && screen.m_7043_(); }

    public DeltaTracker getTimer() { return timer; }

    /** The camera set-up of a frame: posts ViewportEvent.ComputeCameraAngles from level angles and returns it. */
    public ViewportEvent.ComputeCameraAngles computeCameraAngles(float partialTick) {
        timer.setPartialTick(partialTick);
        return NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeCameraAngles(0.0F, 0.0F, 0.0F));
    }

    /** The GUI of a frame: RenderGuiLayerEvent.Post after each vanilla layer, then the open screen on top. */
    public GuiGraphics renderFrame(float partialTick) {
        timer.setPartialTick(partialTick);
        GuiGraphics graphics = new GuiGraphics(GUI_WIDTH, GUI_HEIGHT);
        for (String layer : GUI_LAYERS) {
            NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Post(ResourceLocation.withDefaultNamespace(layer), graphics, timer));
        }
        if (screen != null) {
            screen.m_88315_(graphics, 0, 0, partialTick);
        }
        return graphics;
    }
}
