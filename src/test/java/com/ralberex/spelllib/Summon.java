/*
 * A test-only living entity that reports whatever entity it was built with as its summoner, so the
 * spells mod's summon interface can be exercised with a player, a non-living projectile or null as
 * owner.
 */
package com.ralberex.spelllib;

import io.redspace.ironsspellbooks.entity.mobs.IMagicSummon;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

/** A caller's summon: a living entity that knows who summoned it. */
public class Summon extends LivingEntity implements IMagicSummon {
    public static final EntityType<Summon> TYPE = EntityType.Builder.<Summon>m_20704_(Summon::new, MobCategory.MISC).m_20712_("summon");

    /**
     * May be null or any entity; nothing here checks it.
     */
    public Entity summoner;

    public Summon(EntityType<? extends Summon> type, Level level) { super(type, level); }

    public Summon(Level level, Entity summoner) {
        this(TYPE, level);
        this.summoner = summoner;
    }

    @Override
    public Entity getSummoner() { return summoner; }
}
