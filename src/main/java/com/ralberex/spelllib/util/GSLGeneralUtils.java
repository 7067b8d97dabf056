package com.ralberex.spelllib.util;

import com.ralberex.spelllib.init.GSLAttributeRegistry;

import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class GSLGeneralUtils {

    /**
     * A fixed id, so a summon that joins a level again has its modifier replaced, not stacked.
     */
    private static final UUID SUMMON_HEALTH_UUID = UUID.fromString("5c0d1f6e-2b7a-4e39-9a41-7d3e8b2f6c10");

    /**
     * Scales the summon's max health by the owner's SUMMON_HEALTH and fills its health to the new
     * max. For example, a 20 health summon of an owner with 2.0 gets 40 and is healed to 40. A
     * multiplier of 1.0 leaves the summon as it is.
     */
    public static void applySummonHealth(LivingEntity summon, LivingEntity owner) {
        double multiplier = owner.m_21133_(GSLAttributeRegistry.SUMMON_HEALTH.get());
        if (multiplier == 1.0) {
            return;
        }
        AttributeInstance maxHealth = summon.m_21051_(Attributes.f_22276_);
        maxHealth.m_22120_(SUMMON_HEALTH_UUID);
        // MULTIPLY_BASE adds base * amount, so an amount of multiplier - 1 gives base * multiplier.
        maxHealth.m_22125_(new AttributeModifier(SUMMON_HEALTH_UUID, "Summon health", multiplier - 1.0,
                AttributeModifier.Operation.MULTIPLY_BASE));
        summon.m_21153_(summon.m_21233_());
    }
}
