// Stand-in for Minecraft's Attributes (not the game's code): the game's attributes the code calls.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Attributes {
    /** MAX_HEALTH */
    public static final Attribute f_22276_ = BuiltInRegistries.ATTRIBUTE.register(ResourceLocation.withDefaultNamespace("generic.max_health"),
            new RangedAttribute("attribute.name.generic.max_health", 20.0, 1.0, 1024.0));
}
