/*
 * Declares this library's entity attributes in a deferred register under the gtbcs_spell_lib
 * namespace and attaches all of them to every entity type. register must be called with the mod
 * event bus during setup so the deferred entries get created, and the RegistryObject fields
 * resolve only after that. The mod-bus subscription then routes EntityAttributeModificationEvent
 * to modifyEntityAttributes, which walks each entity type in the event and adds every entry of the
 * register to it.
 */
package com.ralberex.spelllib.init;

import io.redspace.ironsspellbooks.api.attribute.MagicRangedAttribute;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "gtbcs_spell_lib", bus = Mod.EventBusSubscriber.Bus.MOD)
public class GSLAttributeRegistry {
    /**
     * Private, and entries are added only through the static fields below, so getEntries in
     * modifyEntityAttributes sees exactly these eight attributes.
     */
    private static final DeferredRegister<Attribute> ATTRIBUTES =
            DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "gtbcs_spell_lib");

    public static void register(IEventBus eventBus) {
        ATTRIBUTES.register(eventBus);
    }

    /**
     * Each attribute is a MagicRangedAttribute built from a translation key, a default, a minimum
     * and a maximum, then passed through m_22084_(true); most here default to 1.0 within 0.0 to
     * 10.
     */
    public static final RegistryObject<Attribute> SPELL_DAMAGE = ATTRIBUTES.register("spell_damage",
            () -> (new MagicRangedAttribute("attribute.gtbcs_spell_lib.spell_damage", 1.0D, 0.0D,
                    10F)).m_22084_(true));

    public static final RegistryObject<Attribute> MAGIC_PROJECTILE_DAMAGE = ATTRIBUTES.register("magic_projectile_damage",
            () -> (new MagicRangedAttribute("attribute.gtbcs_spell_lib.magic_projectile_damage", 1.0D, 0.0D,
                    10F)).m_22084_(true));

    /**
     * Crit chance and crit damage differ from the rest: their minimum is 1.0 rather than 0.0, so
     * the default sits on the lower bound, and crit chance's maximum is 2 instead of 10.
     */
    public static final RegistryObject<Attribute> SPELL_CRIT_CHANCE = ATTRIBUTES.register("spell_crit_chance",
            () -> (new MagicRangedAttribute("attribute.gtbcs_spell_lib.spell_crit_chance", 1.0D, 1.0D, 2F)).m_22084_(true));

    public static final RegistryObject<Attribute> SPELL_CRIT_DAMAGE = ATTRIBUTES.register("spell_crit_damage",
            () -> (new MagicRangedAttribute("attribute.gtbcs_spell_lib.spell_crit_damage", 1.0D, 1.0D, 10F)).m_22084_(true));

    public static final RegistryObject<Attribute> ELEMENTAL_PERMEABILITY = ATTRIBUTES.register("elemental_permeability",
            () -> (new MagicRangedAttribute("attribute.gtbcs_spell_lib.elemental_permeability", 1.0D, 0.0D,
                    10F)).m_22084_(true));

    public static final RegistryObject<Attribute> HEALING_RECEIVED = ATTRIBUTES.register("healing_received",
            () -> (new MagicRangedAttribute("attribute.gtbcs_spell_lib.healing_received", 1.0D, 0.0D,
                    10F)).m_22084_(true));

    public static final RegistryObject<Attribute> DAMAGE_TAKEN = ATTRIBUTES.register("damage_taken",
            () -> (new MagicRangedAttribute("attribute.gtbcs_spell_lib.damage_taken", 1.0D, 0.0D,
                    10F)).m_22084_(true));

    public static final RegistryObject<Attribute> SUMMON_HEALTH = ATTRIBUTES.register("summon_health",
            () -> (new MagicRangedAttribute("attribute.gtbcs_spell_lib.summon_health", 1.0D, 0.0D,
                    10F)).m_22084_(true));

    // Attaches every attribute of this registry to every entity type.
    @SubscribeEvent
    public static void modifyEntityAttributes(EntityAttributeModificationEvent event) {
        event.getTypes().forEach(entityType -> {
            ATTRIBUTES.getEntries().forEach(attribute -> {
                // attribute.get() resolves the registry object, which is filled by the time this
                // event fires because attribute registration comes first.
                event.add(entityType, attribute.get());
            });
        });
    }
}
