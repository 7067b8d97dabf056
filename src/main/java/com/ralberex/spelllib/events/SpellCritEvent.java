/*
 * Carries the data of a spell critical strike through Forge's event bus in two stages. The
 * abstract base stores the caster, an optional target, the damage source and the damage before any
 * crit, and offers two checks on the source's damage type. Pre holds a mutable crit chance, crit
 * damage and override that listeners may change before the crit is settled. Post holds the settled
 * crit damage and a final amount that listeners can still adjust. Nothing here rolls the crit or
 * applies the amount, so the code that posts these events must read the values back after posting.
 */
package com.ralberex.spelllib.events;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

import org.jetbrains.annotations.Nullable;

public abstract class SpellCritEvent extends Event {

    private final LivingEntity caster;
    private final LivingEntity target;
    private final DamageSource damageSource;
    private final float incomingDamage;

    /**
     * Only the target is marked nullable; the other arguments are stored as given, with no checks.
     */
    protected SpellCritEvent(LivingEntity caster, @Nullable LivingEntity target, DamageSource damageSource, float incomingDamage) {
        this.caster = caster;
        this.target = target;
        this.damageSource = damageSource;
        this.incomingDamage = incomingDamage;
    }

    public LivingEntity getCaster() {
        return this.caster;
    }

    @Nullable
    public LivingEntity getTarget() {
        return this.target;
    }

    public DamageSource getDamageSource() {
        return this.damageSource;
    }

    public float getIncomingDamage() {
        return this.incomingDamage;
    }

    /**
     * The two overloads split on the kind of key: a single damage type key goes to m_276093_ and a
     * tag of types goes to m_269533_, both called on the stored source.
     */
    public boolean isDamageType(ResourceKey<DamageType> type) {
        return this.damageSource.m_276093_(type);
    }

    public boolean isDamageType(TagKey<DamageType> tag) {
        return this.damageSource.m_269533_(tag);
    }

    /**
     * Set methods replace a value and add or multiply methods stack on it, so order matters and
     * nothing is clamped: crit damage 1.5 with addCritDamage(0.5) then multiplyCritDamage(2) gives
     * 4.0, while the reverse order gives 3.5.
     */
    public static class Pre extends SpellCritEvent {

        private double critChance;
        private double critDamage;
        private CritOverride override;

        public Pre(LivingEntity caster, @Nullable LivingEntity target, DamageSource damageSource, float incomingDamage, double critChance, double critDamage) {
            super(caster, target, damageSource, incomingDamage);
            // Starts at DEFAULT, so it differs only if a listener calls setOverride.
            this.override = CritOverride.DEFAULT;
            this.critChance = critChance;
            this.critDamage = critDamage;
        }

        public double getCritChance() { return this.critChance; }

        public void setCritChance(double critChance) { this.critChance = critChance; }

        public void addCritChance(double amount) { this.critChance += amount; }

        public double getCritDamage() { return this.critDamage; }

        public void setCritDamage(double critDamage) { this.critDamage = critDamage; }

        public void addCritDamage(double amount) { this.critDamage += amount; }

        public void multiplyCritDamage(double factor) { this.critDamage *= factor; }

        public CritOverride getOverride() { return this.override; }

        public void setOverride(CritOverride override) { this.override = override; }
    }

    /**
     * Crit damage is final here, so listeners can no longer change the multiplier and can only
     * adjust the final amount.
     */
    public static class Post extends SpellCritEvent {

        private final double critDamage;
        private float amount;

        public Post(LivingEntity caster, @Nullable LivingEntity target, DamageSource damageSource, float incomingDamage, double critDamage, float amount) {
            super(caster, target, damageSource, incomingDamage);
            this.critDamage = critDamage;
            this.amount = amount;
        }

        public double getCritDamage() { return this.critDamage; }

        public float getAmount() { return this.amount; }

        /**
         * Clamps at zero, so setAmount(-3) stores 0.
         */
        public void setAmount(float amount) { this.amount = Math.max(0.0f, amount); }

        /**
         * Goes through setAmount, so a negative bonus cannot drive the amount below zero: amount 5
         * plus a bonus of -8 stores 0.
         */
        public void addAmount(float bonus) { this.setAmount(this.amount + bonus); }

        /**
         * Extra damage over the pre-crit value, floored at zero: incoming 10 and amount 16 give 6,
         * and an amount cut to 8 gives 0 rather than -2.
         */
        public float getCritBonusDamage() { return Math.max(0.0f, this.amount - this.getIncomingDamage()); }
    }

    /**
     * The enum only labels the choice; how FORCE and PREVENT are honoured depends on the code that
     * reads getOverride.
     */
    public enum CritOverride {
        DEFAULT, FORCE, PREVENT
    }
}
