// Stand-in for Minecraft's Inventory (not the game's code): 36 main slots, 4 armour slots and the off hand of a player.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    /** The saved slot number of each compartment's first slot: main, armour, off hand. */
    private static final int[] FIRST_SLOTS = { 0, 100, 150 };
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    public final List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));
    public final List<ItemStack> offhand = new ArrayList<>(Collections.nCopies(1, ItemStack.EMPTY));
    public int selected;
    /** Main, armour and off hand, in the order of FIRST_SLOTS. */
    private final List<List<ItemStack>> compartments = List.of(items, armor, offhand);
    private final Player player;

    public Inventory(Player player) { this.player = player; }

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
        Collections.copy(armor, other.armor);
        Collections.copy(offhand, other.offhand);
        selected = other.selected;
    }

    public void replaceWith(Inventory other) { m_36006_(other); }

    /** dropAll: the player drops every stack, one item entity each, and the slots are emptied. */
    public void m_36071_() {
        for (List<ItemStack> compartment : compartments) {
            for (int slot = 0; slot < compartment.size(); slot++) {
                if (!compartment.get(slot).m_41619_()) {
                    player.m_7197_(compartment.get(slot), true, false);
                    compartment.set(slot, ItemStack.EMPTY);
                }
            }
        }
    }

    /** save: each non-empty stack with its slot (main 0-35, armour 100-103, off hand 150). */
    public ListTag m_36026_(ListTag list) {
        for (int c = 0; c < FIRST_SLOTS.length; c++) {
            List<ItemStack> compartment = compartments.get(c);
            for (int slot = 0; slot < compartment.size(); slot++) {
                if (!compartment.get(slot).m_41619_()) {
                    CompoundTag tag = compartment.get(slot).m_41739_(new CompoundTag());
                    tag.putInt("Slot", FIRST_SLOTS[c] + slot);
                    list.add(tag);
                }
            }
        }
        return list;
    }

    /** load: empties every slot, then puts each saved stack back in its slot. */
    public void m_36035_(ListTag list) {
        compartments.forEach(compartment -> Collections.fill(compartment, ItemStack.EMPTY));
        for (int i = 0; i < list.size(); i++) {
            CompoundTag tag = list.m_128728_(i);
            int slot = tag.getInt("Slot");
            int c = slot >= FIRST_SLOTS[2] ? 2 : slot >= FIRST_SLOTS[1] ? 1 : 0;
            compartments.get(c).set(slot - FIRST_SLOTS[c], ItemStack.m_41712_(tag));
        }
    }
}
