// Stand-in for Curios' IDynamicStackHandler (a class here: the stand-in has one kind): the stacks of one slot type.
// Putting a curio into a functional slot applies its modifiers to the wearer; taking it out removes them.
package top.theillusivec4.curios.api.type.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class IDynamicStackHandler {
    private final LivingEntity wearer;
    private final String identifier;
    private final boolean cosmetic;
    private final List<ItemStack> stacks;

    public IDynamicStackHandler(LivingEntity wearer, String identifier, int slots, boolean cosmetic) {
        this.wearer = wearer;
        this.identifier = identifier;
        this.cosmetic = cosmetic;
        this.stacks = new ArrayList<>(Collections.nCopies(slots, ItemStack.EMPTY));
    }

    public int getSlots() { return stacks.size(); }

    public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }

    /**
     * This stub adds and removes the curio's attribute modifiers directly when a slot is set,
     * using the modifiers of the stack leaving the slot before the swap. Curios instead only
     * stores the stack here, and applies modifier changes in its own per-tick equipment handling.
     */
    public void setStackInSlot(int slot, ItemStack stack) {
        applyModifiers(slot, false);
        stacks.set(slot, stack);
        applyModifiers(slot, true);
    }

    private void applyModifiers(int slot, boolean add) {
        ItemStack stack = stacks.get(slot);
        if (cosmetic || !(stack.m_41720_() instanceof ICurioItem curio)) {
            return;
        }
        SlotContext context = new SlotContext(identifier, wearer, slot, false, true);
        curio.getAttributeModifiers(context, ResourceLocation.fromNamespaceAndPath("curios", identifier + "/" + slot), stack).forEach((attribute, modifier) -> {
            AttributeInstance instance = wearer.m_21051_(attribute.value());
            if (instance != null && add) {
                instance.addTransientModifier(modifier);
            } else if (instance != null) {
                instance.m_22120_(modifier.id());
            }
        });
    }
}
