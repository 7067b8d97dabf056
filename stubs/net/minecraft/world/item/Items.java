// Stand-in for Minecraft's Items (not the game's code): the game's items the code, example and tests use.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    /** AIR: the empty item. */
    public static final Item f_41852_ = register("air");
    public static final Item DIAMOND = register("diamond");
    public static final Item EMERALD = register("emerald");

    private static Item register(String name) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties()));
    }
}
