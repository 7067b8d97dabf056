// Stand-in for the spells mod's DamageSources: how a spell hurts what it hits.
package io.redspace.ironsspellbooks.damage;

import io.redspace.ironsspellbooks.api.events.SpellDamageEvent;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.MinecraftForge;

public class DamageSources {
    /** Posts SpellDamageEvent for a living target, then hurts it by the event's final amount; false when nothing was hurt. */
    public static boolean applyDamage(Entity target, float amount, DamageSource source) {
        if (!(target instanceof LivingEntity living)) {
            return false;
        }
        SpellDamageEvent event = new SpellDamageEvent(living, amount, source);
        return !MinecraftForge.EVENT_BUS.post(event) && living.hurt(source, event.getAmount());
    }
}
