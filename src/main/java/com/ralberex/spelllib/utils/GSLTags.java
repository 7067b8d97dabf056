/*
 * Declares the item tag key gtbcs_spell_lib:spell_imbued_curio. init has an empty body, so calling
 * it only loads the class.
 */
package com.ralberex.spelllib.utils;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class GSLTags {
    public static final TagKey<Item> SPELL_IMBUED_CURIO =
            TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("gtbcs_spell_lib", "spell_imbued_curio"));

    public static void init() {
    }
}
