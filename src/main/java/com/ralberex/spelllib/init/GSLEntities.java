/*
 * Registers the library's five entity types on one deferred register, which SpellLib attaches to
 * the mod bus. Each builder takes the class's type-and-level constructor as its factory and
 * MobCategory.MISC. The effect and painting constructors call get() on their own field here, so
 * they work only after registration has run.
 */
package com.ralberex.spelllib.init;

import com.ralberex.spelllib.entity.GSLFollowingScreenShakeEntity;
import com.ralberex.spelllib.entity.GSLPowerInversionEntity;
import com.ralberex.spelllib.entity.GSLScreenFlashEntity;
import com.ralberex.spelllib.entity.GSLScreenShakeEntity;
import com.ralberex.spelllib.entity.misc.painting.GSLPaintingEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class GSLEntities {

    /**
     * The names below become the saved entity ids, so renaming one drops those entities from
     * existing worlds.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "gtbcs_spell_lib");

    /**
     * The name given to register and to m_20712_ is the same string in each entry; changing one
     * without the other makes them differ.
     */
    public static final RegistryObject<EntityType<GSLScreenShakeEntity>> GSL_SCREEN_SHAKE = ENTITY_TYPES.register("gsl_screen_shake",
            () -> EntityType.Builder.<GSLScreenShakeEntity>m_20704_(GSLScreenShakeEntity::new, MobCategory.MISC).m_20712_("gsl_screen_shake"));

    public static final RegistryObject<EntityType<GSLFollowingScreenShakeEntity>> GSL_FOLLOWING_SCREEN_SHAKE = ENTITY_TYPES.register("gsl_following_screen_shake",
            () -> EntityType.Builder.<GSLFollowingScreenShakeEntity>m_20704_(GSLFollowingScreenShakeEntity::new, MobCategory.MISC).m_20712_("gsl_following_screen_shake"));

    public static final RegistryObject<EntityType<GSLScreenFlashEntity>> GSL_SCREEN_FLASH = ENTITY_TYPES.register("gsl_screen_flash",
            () -> EntityType.Builder.<GSLScreenFlashEntity>m_20704_(GSLScreenFlashEntity::new, MobCategory.MISC).m_20712_("gsl_screen_flash"));

    /**
     * GSLPowerInversionEntity's full constructor reads this field, so this entry must stay
     * registered under it.
     */
    public static final RegistryObject<EntityType<GSLPowerInversionEntity>> GSL_SCREEN_POWER_INVERSION = ENTITY_TYPES.register("gsl_screen_power_inversion",
            () -> EntityType.Builder.<GSLPowerInversionEntity>m_20704_(GSLPowerInversionEntity::new, MobCategory.MISC).m_20712_("gsl_screen_power_inversion"));

    /**
     * GSLPaintingEntity's placing constructor reads this field.
     */
    public static final RegistryObject<EntityType<GSLPaintingEntity>> GSL_PAINTING = ENTITY_TYPES.register("gsl_painting",
            () -> EntityType.Builder.<GSLPaintingEntity>m_20704_(GSLPaintingEntity::new, MobCategory.MISC).m_20712_("gsl_painting"));
}
