/*
 * A curio item whose attribute bonuses are fixed when the item is built. The constructor turns a
 * map of attributes to modifiers into an immutable multimap keyed by registry holders, and
 * getAttributeModifiers returns that same map for every slot, id and stack.
 */
package com.ralberex.spelllib.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import io.redspace.ironsspellbooks.item.curios.CurioBaseItem;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

public class MultiAttributeCurio extends CurioBaseItem {
    private final Multimap<Holder<Attribute>, AttributeModifier> attributeMap;

    /**
     * Simplified constructor that accepts a map of attributes and their modifiers.
     *
     * @param properties The item properties
     * @param attributes Map of attributes to their modifiers
     */
    public MultiAttributeCurio(Item.Properties properties, Map<Attribute, AttributeModifier> attributes) {
        super(properties);

        // Convert from Attribute to Holder<Attribute> at construction time
        ImmutableMultimap.Builder<Holder<Attribute>, AttributeModifier> attributeBuilder =
                new ImmutableMultimap.Builder<>();

        for (Map.Entry<Attribute, AttributeModifier> entry : attributes.entrySet()) {
            // The override's return type is keyed by Holder<Attribute>, so each attribute is
            // wrapped once here instead of on every call.
            Holder<Attribute> attributeHolder = BuiltInRegistries.ATTRIBUTE.wrapAsHolder(entry.getKey());
            attributeBuilder.put(attributeHolder, entry.getValue());
        }

        // The map is built once and never changed; because the input is a Map, each attribute
        // carries exactly one modifier, and an empty map gives an item with no bonuses.
        this.attributeMap = attributeBuilder.build();
    }

    @Override
    public Multimap<Holder<Attribute>, AttributeModifier> getAttributeModifiers(SlotContext slotContext, ResourceLocation id, ItemStack stack) {
        return this.attributeMap;
    }
}
