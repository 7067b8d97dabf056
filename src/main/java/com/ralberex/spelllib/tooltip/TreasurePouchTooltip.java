/*
 * Immutable tooltip data holding the stacks to show and a hiddenCount, which
 * ClientTreasurePouchTooltip renders on the client.
 */
package com.ralberex.spelllib.tooltip;

import java.util.List;

import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

public record TreasurePouchTooltip(List<ItemStack> displayed, int hiddenCount) implements TooltipComponent {
}
