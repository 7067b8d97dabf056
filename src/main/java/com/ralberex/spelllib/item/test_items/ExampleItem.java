package com.ralberex.spelllib.item.test_items;

import net.minecraft.world.item.Item;

/**
 * Fire resistance is the only behaviour change, since 64 is already the default stack size.
 */
public class ExampleItem extends Item {
    public ExampleItem() {
        super(new Item.Properties()
                .stacksTo(64) // Default stack size
                .fireResistant() // Make it fire resistant
        );
    }
}
