// Stand-in for the spells mod's SpellDamageEvent: a spell is about to hurt its target; the hurt takes the final amount.
package io.redspace.ironsspellbooks.api.events;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.neoforged.bus.api.ICancellableEvent;

public class SpellDamageEvent extends LivingEvent implements ICancellableEvent {
    private final DamageSource spellDamageSource;
    private float amount;

    public SpellDamageEvent(LivingEntity target, float amount, DamageSource spellDamageSource) {
        super(target);
        this.amount = amount;
        this.spellDamageSource = spellDamageSource;
    }

    public DamageSource getSpellDamageSource() { return spellDamageSource; }

    public float getAmount() { return amount; }

    public void setAmount(float amount) { this.amount = amount; }
}
