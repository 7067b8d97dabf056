package com.ralberex.spelllib;

import com.ralberex.spelllib.init.GSLAttributeRegistry;
import com.ralberex.spelllib.init.GSLEntities;
import com.ralberex.spelllib.init.GSLItems;
import com.ralberex.spelllib.utils.GSLTags;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry point. The loader constructs it once, before the registries are filled, so each
 * register is attached to the mod bus here.
 */
@Mod("gtbcs_spell_lib")
public class SpellLib {
    public SpellLib() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        GSLItems.ITEMS.register(modEventBus);
        GSLAttributeRegistry.register(modEventBus);
        GSLEntities.ENTITY_TYPES.register(modEventBus);
        GSLTags.init();
    }
}
