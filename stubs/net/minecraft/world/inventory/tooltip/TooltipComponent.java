// Stand-in for Minecraft's TooltipComponent (not the game's code): data for a tooltip image.
package net.minecraft.world.inventory.tooltip;

public interface TooltipComponent {
}
