/*
 * Grants bonuses on the library's two spell crit attributes, but only while the stack is in the
 * main hand. Every other slot gets an empty map, so the bonuses disappear as soon as the staff is
 * moved out of that hand.
 */
package com.ralberex.spelllib.item.test_items;

import com.ralberex.spelllib.init.GSLAttributeRegistry;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Example staff that grants spell critical hit bonuses while held in the main hand
 */
public class CriticalStrikeStaffItem extends Item {

    /**
     * Fixed UUIDs give each modifier a stable identity across calls, so applying the same modifier
     * again replaces it instead of stacking a second copy.
     */
    private static final UUID CRIT_CHANCE_UUID = UUID.fromString("a1b2c3d4-e5f6-4a5b-8c9d-0e1f2a3b4c5d");
    private static final UUID CRIT_DAMAGE_UUID = UUID.fromString("b2c3d4e5-f6a7-5b6c-9d0e-1f2a3b4c5d6e");

    public CriticalStrikeStaffItem() {
        super(new Item.Properties()
                .m_41487_(1)
                .m_41503_(500));
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        Multimap<Attribute, AttributeModifier> attributeModifiers = HashMultimap.create();

        if (slot == EquipmentSlot.MAINHAND) {
            // MULTIPLY_BASE adds the amount times the base value: with 0.5, a base of 0.2 becomes
            // 0.2 + 0.2 × 0.5 = 0.3, and the 1.0 below doubles its base.
            attributeModifiers.put(GSLAttributeRegistry.SPELL_CRIT_CHANCE.get(),
                new AttributeModifier(CRIT_CHANCE_UUID, "Crit Chance", 0.5, AttributeModifier.Operation.MULTIPLY_BASE));
            attributeModifiers.put(GSLAttributeRegistry.SPELL_CRIT_DAMAGE.get(),
                new AttributeModifier(CRIT_DAMAGE_UUID, "Crit Damage", 1.0, AttributeModifier.Operation.MULTIPLY_BASE));
        }

        return attributeModifiers;
    }
}
