/*
 * Declares two client key mappings for the lore item's previous and next actions and registers
 * them when Forge fires RegisterKeyMappingsEvent on the mod bus. The mappings are created when the
 * class loads, so other client code can poll these same static instances.
 */
package com.ralberex.spelllib.init;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "gtbcs_spell_lib", bus = Mod.EventBusSubscriber.Bus.MOD)
public class GSLKeybinds {

    /**
     * Both mappings share the gtbcs_spell_lib category, so they are grouped together in the
     * controls screen; 263 and 262 are only default key codes, which players can rebind.
     */
    public static final KeyMapping KEY_ARROW_LEFT = new KeyMapping(
            "key.gtbcs_spell_lib.lore_item_previous",
            InputConstants.Type.KEYSYM,
            263,
            "key.categories.gtbcs_spell_lib");
    public static final KeyMapping KEY_ARROW_RIGHT = new KeyMapping(
            "key.gtbcs_spell_lib.lore_item_next",
            InputConstants.Type.KEYSYM,
            262,
            "key.categories.gtbcs_spell_lib");


    /**
     * A mapping never passed to event.register is not listed in the controls screen.
     */
    @SubscribeEvent
    public static void registerKeyBindings(RegisterKeyMappingsEvent event) {
        event.register(KEY_ARROW_LEFT);
        event.register(KEY_ARROW_RIGHT);
    }
}
