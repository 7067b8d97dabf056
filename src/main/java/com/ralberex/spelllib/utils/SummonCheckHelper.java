/*
 * Reports whether a player has at least one of their own magic summons within a box around them.
 * Only entities whose class is assignable to a class in the supplied registry are counted.
 */
package com.ralberex.spelllib.utils;

import io.redspace.ironsspellbooks.entity.mobs.IMagicSummon;

import java.util.List;
import java.util.Set;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class SummonCheckHelper {

    public static boolean hasActiveSummons(Player player, double range, Set<Class<? extends IMagicSummon>> summonRegistry) {
        // On client levels the result is always false.
        if (!(player.level() instanceof ServerLevel level)) return false;

        List<LivingEntity> summons = level.getEntitiesOfClass(
                LivingEntity.class,
                player.getBoundingBox().inflate(range),
                entity -> isRegisteredSummon(entity, summonRegistry) &&
                        entity instanceof IMagicSummon magicSummon &&
                        magicSummon.getSummoner() != null &&
                        magicSummon.getSummoner().getUUID().equals(player.getUUID())
        );

        return !summons.isEmpty();
    }

    private static boolean isRegisteredSummon(LivingEntity entity, Set<Class<? extends IMagicSummon>> summonRegistry) {
        // Linear scan of the registry; an empty set matches nothing.
        for (Class<? extends IMagicSummon> summonClass : summonRegistry) {
            if (summonClass.isAssignableFrom(entity.getClass())) {
                return true;
            }
        }
        return false;
    }
}
