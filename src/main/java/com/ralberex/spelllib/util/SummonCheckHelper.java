package com.ralberex.spelllib.util;

import io.redspace.ironsspellbooks.entity.mobs.IMagicSummon;

import java.util.List;
import java.util.Set;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class SummonCheckHelper {
    /**
         * Checks if a player has any active summons within the given range that match any of the provided types.
         * Only real IMagicSummon implemented entities created by the player will be considered.
         *
         * @param player The player to check for.
         * @param range  Radius to search.
         * @param summonRegistry The set of summon types to check against.
         * @return true if any summons are found; false otherwise.
         */
        public static boolean hasActiveSummons(Player player, double range, Set<Class<? extends IMagicSummon>> summonRegistry) {
            // Off a ServerLevel the result is always false, with no search.
            if (player.m_9236_() instanceof ServerLevel serverLevel) {
                // The search area is a box around the player, not a sphere.
                AABB area = player.m_20191_().m_82400_(range);
                List<LivingEntity> summons = serverLevel.m_6443_(
                        LivingEntity.class,
                        area,
                        // Filter for registered summon types owned by the player
                        entity -> isRegisteredSummon(entity, summonRegistry) &&
                                entity instanceof IMagicSummon magicSummon &&
                                magicSummon.getSummoner() != null &&
                                magicSummon.getSummoner().m_20148_().equals(player.m_20148_())
                );
                // The full match list is gathered, though only its emptiness is used.
                return !summons.isEmpty();
            }
            return false;
        }

    /**
     * Subclasses of a listed type also match; an empty set never matches.
     */
    private static boolean isRegisteredSummon(LivingEntity entity, Set<Class<? extends IMagicSummon>> summonRegistry) {
        for (Class<? extends IMagicSummon> summonClass : summonRegistry) {
            if (summonClass.isAssignableFrom(entity.getClass())) {
                return true;
            }
        }
        return false;
    }
}
