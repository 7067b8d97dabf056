/*
 * Registers this library's items in a deferred register under the gtbcs_spell_lib namespace: two
 * example items, a treasure pouch and a painting item. Unlike the attribute register, ITEMS is
 * public and has no register method here, so registration depends on a caller passing the mod
 * event bus to ITEMS.register before these handles resolve.
 */
package com.ralberex.spelllib.init;

import com.ralberex.spelllib.item.AbstractPaintingItem;
import com.ralberex.spelllib.item.TreasurePouchItem;
import com.ralberex.spelllib.item.test_items.CriticalStrikeStaffItem;
import com.ralberex.spelllib.item.test_items.ExampleLoreItem;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class GSLItems {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "gtbcs_spell_lib");

    public static final RegistryObject<Item> EXAMPLE_LORE_ITEM = GSLItems.ITEMS.register("gsl_example_lore_item", () -> new ExampleLoreItem());
    public static final RegistryObject<Item> EXAMPLE_CRITICAL_STAFF = GSLItems.ITEMS.register("gsl_example_crit_staff", () -> new CriticalStrikeStaffItem());

    /**
     * The pouch is the only item here given a Rarity, set through m_41497_, along with
     * m_41487_(1), on its properties.
     */
    public static final RegistryObject<Item> TREASURE_POUCH = ITEMS.register("treasure_pouch",
            () -> new TreasurePouchItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    /**
     * Typed as AbstractPaintingItem rather than Item, so callers get the subclass without a cast;
     * it is built from the spell_lib location in this namespace and the values 2 and 2.
     */
    public static final RegistryObject<AbstractPaintingItem> PAINTING_SPELL_LIB = ITEMS.register("painting_spell_lib",
            () -> new AbstractPaintingItem(ResourceLocation.fromNamespaceAndPath("gtbcs_spell_lib", "spell_lib"), 2, 2, new Item.Properties()));
}
