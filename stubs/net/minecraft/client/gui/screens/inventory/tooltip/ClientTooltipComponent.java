// Stand-in for Minecraft's ClientTooltipComponent (not the game's code): draws tooltip data; factories come from Forge's event.
package net.minecraft.client.gui.screens.inventory.tooltip;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public interface ClientTooltipComponent {
    /** The factories RegisterClientTooltipComponentFactoriesEvent registered, by data class. */
    Map<Class<?>, Function<TooltipComponent, ClientTooltipComponent>> FACTORIES = new HashMap<>();

    int m_142103_();

    int m_142069_(Font font);

    void m_183452_(Font font, int x, int y, GuiGraphics graphics);

    static ClientTooltipComponent create(TooltipComponent data) {
        Function<TooltipComponent, ClientTooltipComponent> factory = FACTORIES.get(data.getClass());
        if (factory == null) {
            throw new IllegalArgumentException("Unknown TooltipComponent " + data.getClass());
        }
        return factory.apply(data);
    }
}
