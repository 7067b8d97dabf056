// Stand-in for Minecraft's Inventory (not the game's code): 36 main slots and the off hand.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    public final List<ItemStack> offhand = new ArrayList<>(Collections.nCopies(1, ItemStack.EMPTY));
    public int selected;

    public ItemStack getSelected() { return items.get(selected); }

    /** add: tops up matching stacks, then fills empty slots; true when the whole stack fit, the rest stays in it. */
    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            ItemStack slot = items.get(i);
            if (slot.m_41619_()) {
                ItemStack placed = stack.m_41777_();
                placed.m_41764_(Math.min(stack.m_41613_(), stack.getMaxStackSize()));
                items.set(i, placed);
                stack.m_41774_(placed.m_41613_());
            } else if (ItemStack.m_150942_(slot, stack)) {
                int moved = Math.min(stack.m_41613_(), slot.getMaxStackSize() - slot.m_41613_());
                slot.m_41764_(slot.m_41613_() + moved);
                stack.m_41774_(moved);
            }
        }
        return stack.m_41619_();
    }

    /** replaceWith: takes the other inventory's stacks and selected slot. */
    public void m_36006_(Inventory other) {
        Collections.copy(items, other.items);
        Collections.copy(offhand, other.offhand);
        selected = other.selected;
    }

    public void replaceWith(Inventory other) { m_36006_(other); }
}
