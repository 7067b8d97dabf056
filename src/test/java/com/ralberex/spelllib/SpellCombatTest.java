/*
 * Checks the mod's spell combat attributes through the spells mod's applyDamage, which posts
 * SpellDamageEvent and then hurts by the event's final amount. Each hit deals 10 to a server
 * player target, and the tests measure the health it lost. Crit rolls are fixed by swapping the
 * caster's random source, and crit events are probed by listeners added for a single hit. Further
 * tests cover clamps, healing, damage taken and summon health.
 */
package com.ralberex.spelllib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralberex.spelllib.events.SpellCritEvent;
import com.ralberex.spelllib.init.GSLAttributeRegistry;
import com.ralberex.spelllib.init.GSLItems;

import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.entity.spells.AbstractMagicProjectile;

import java.util.function.Consumer;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class SpellCombatTest {
    private static final ResourceKey<DamageType> MAGIC = ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace("magic"));

    /**
     * As the direct entity it makes a hit a magic projectile; as a caster it is not a living
     * entity, so nothing scales.
     */
    static class Bolt extends AbstractMagicProjectile {
        static final EntityType<Bolt> TYPE = EntityType.Builder.<Bolt>m_20704_(Bolt::new, MobCategory.MISC).m_20712_("bolt");

        Bolt(EntityType<? extends Bolt> type, Level level) { super(type, level); }
    }

    private final StartedMod mod = new StartedMod();
    private final ServerPlayer target = new ServerPlayer(mod.level);

    /**
     * Sets the value through the entity's instance of the attribute; tests read the effect back
     * through m_21133_ or a hit.
     */
    private static void set(LivingEntity entity, RegistryObject<Attribute> attribute, double value) {
        entity.m_21051_(attribute.get()).m_22100_(value);
    }

    /** The spells mod's hurt of a 10-damage spell; returns the health the target lost. */
    private float spellHit(Entity direct, Entity caster) {
        float health = target.m_21223_();
        DamageSources.applyDamage(target, 10.0F, new DamageSource(MAGIC, direct, caster));
        return health - target.m_21223_();
    }

    private void rolls(double roll) {
        // Every roll the caster makes returns the given value. The tests expect a crit when it is
        // below crit chance minus 1: at chance 1.5, 0.49 crits and 0.51 does not, and at chance
        // 1.0 even 0.0 does not.
        mod.player.random = new RandomSource(0) {
            @Override
            public double m_188500_() { return roll; }
        };
    }

    /**
     * Registered for one hit of the player on itself; unregistering in finally keeps a failed hit
     * from leaving the listener on the bus for later tests.
     */
    private <T extends SpellCritEvent> float withListener(Class<T> type, Consumer<T> listener) {
        MinecraftForge.EVENT_BUS.addListener(type, listener);
        try {
            return spellHit(mod.player, mod.player);
        } finally {
            MinecraftForge.EVENT_BUS.unregister(listener);
        }
    }

    @Test
    void spellDamageScalesByTheCastersAttributes() {
        set(mod.player, GSLAttributeRegistry.SPELL_DAMAGE, 1.2);
        assertEquals(12.0F, spellHit(mod.player, mod.player), 1e-4);

        set(mod.player, GSLAttributeRegistry.SPELL_DAMAGE, 1.2);
        set(mod.player, GSLAttributeRegistry.MAGIC_PROJECTILE_DAMAGE, 1.5);
        // Back to 20, since the first hit left 8 and a larger loss would be cut short by the
        // remaining health.
        target.m_21153_(20.0F);
        // A magic projectile cast by the player also takes the projectile multiplier: 10 × 1.2 ×
        // 1.5 = 18.
        assertEquals(18.0F, spellHit(new Bolt(Bolt.TYPE, mod.level), mod.player), 1e-4);

        target.m_21153_(20.0F);
        // A projectile caster, or no source entities at all, scales nothing: the plain 10.
        assertEquals(10.0F, spellHit(new Bolt(Bolt.TYPE, mod.level), new Bolt(Bolt.TYPE, mod.level)), 1e-4);
        target.m_21153_(20.0F);
        assertEquals(10.0F, spellHit(null, null), 1e-4);
    }

    @Test
    void critStaffInTheMainHandRollsCritsAndShowsThem() {
        mod.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(GSLItems.EXAMPLE_CRITICAL_STAFF.get()));
        // In the main hand the staff raises crit chance to 1.5 and crit damage to 2.0.
        assertEquals(1.5, mod.player.m_21133_(GSLAttributeRegistry.SPELL_CRIT_CHANCE.get()), 1e-9);
        assertEquals(2.0, mod.player.m_21133_(GSLAttributeRegistry.SPELL_CRIT_DAMAGE.get()), 1e-9);

        rolls(0.49);
        // Roll 0.49 crits: 10 × 2.0 = 20, and the caster gets an overlay message with the amount
        // and multiplier; a missed roll adds none.
        assertEquals(20.0F, spellHit(mod.player, mod.player), 1e-4);
        assertEquals("Critical Hit! 20.0 damage (x2.0)", mod.player.overlayMessages.get(0).getString());
        rolls(0.51);
        target.m_21153_(20.0F);
        assertEquals(10.0F, spellHit(mod.player, mod.player), 1e-4);
        assertEquals(1, mod.player.overlayMessages.size());

        mod.player.setItemInHand(InteractionHand.OFF_HAND, mod.player.m_21120_(InteractionHand.MAIN_HAND));
        mod.player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        // Held in the off hand, the same stack gives nothing: both values fall back to 1.0.
        assertEquals(1.0, mod.player.m_21133_(GSLAttributeRegistry.SPELL_CRIT_CHANCE.get()), 1e-9);
        assertEquals(1.0, mod.player.m_21133_(GSLAttributeRegistry.SPELL_CRIT_DAMAGE.get()), 1e-9);
    }

    @Test
    void critListenersForcePreventAndChangeTheAmount() {
        set(mod.player, GSLAttributeRegistry.SPELL_CRIT_DAMAGE, 2.0);
        // FORCE crits at the default chance of 1.0: 10 × 2.0 = 20.
        assertEquals(20.0F, withListener(SpellCritEvent.Pre.class, pre -> pre.setOverride(SpellCritEvent.CritOverride.FORCE)), 1e-4);

        set(mod.player, GSLAttributeRegistry.SPELL_CRIT_CHANCE, 2.0);
        rolls(0.0);
        target.m_21153_(20.0F);
        // Chance 2.0 with roll 0.0 would crit, but PREVENT keeps the plain 10.
        assertEquals(10.0F, withListener(SpellCritEvent.Pre.class, pre -> pre.setOverride(SpellCritEvent.CritOverride.PREVENT)), 1e-4);

        target.m_21153_(20.0F);
        // Post changes the crit's damage after the multiplier: 20 − 15 = 5; 20 − 100 stops at 0,
        // and the message still reports 0.0 with x2.0.
        assertEquals(5.0F, withListener(SpellCritEvent.Post.class, post -> post.addAmount(-15.0F)), 1e-4);
        target.m_21153_(20.0F);
        assertEquals(0.0F, withListener(SpellCritEvent.Post.class, post -> post.addAmount(-100.0F)), 1e-4);
        assertEquals("Critical Hit! 0.0 damage (x2.0)", mod.player.overlayMessages.get(mod.player.overlayMessages.size() - 1).getString());

        set(mod.player, GSLAttributeRegistry.SPELL_CRIT_CHANCE, 1.0);
        target.m_21153_(20.0F);
        assertEquals(10.0F, spellHit(mod.player, mod.player), 1e-4);
    }

    @Test
    void attributeValuesAreClampedToTheirRange() {
        set(mod.player, GSLAttributeRegistry.SPELL_CRIT_CHANCE, 3.0);
        // Crit chance is held at most 2.0 and crit damage at least 1.0, and a negative spell
        // damage leaves the hit at 0.
        assertEquals(2.0, mod.player.m_21133_(GSLAttributeRegistry.SPELL_CRIT_CHANCE.get()));
        set(mod.player, GSLAttributeRegistry.SPELL_CRIT_DAMAGE, 0.5);
        assertEquals(1.0, mod.player.m_21133_(GSLAttributeRegistry.SPELL_CRIT_DAMAGE.get()));
        set(mod.player, GSLAttributeRegistry.SPELL_DAMAGE, -1.0);
        assertEquals(0.0F, spellHit(mod.player, mod.player));
    }

    @Test
    void healingReceivedAndDamageTakenScaleWhatTheEntityGets() {
        target.m_21153_(10.0F);
        set(target, GSLAttributeRegistry.HEALING_RECEIVED, 0.5);
        target.heal(4.0F);
        // Healing is scaled by healing received: 4 × 0.5 = 2 takes 10 to 12, 0.0 blocks it, and
        // 1.0 gives the full 4.
        assertEquals(12.0F, target.m_21223_());
        set(target, GSLAttributeRegistry.HEALING_RECEIVED, 0.0);
        target.heal(4.0F);
        assertEquals(12.0F, target.m_21223_());
        set(target, GSLAttributeRegistry.HEALING_RECEIVED, 1.0);
        target.heal(4.0F);
        assertEquals(16.0F, target.m_21223_());

        set(target, GSLAttributeRegistry.DAMAGE_TAKEN, 2.0);
        target.hurt(new DamageSource(MAGIC, null, null), 3.0F);
        // Damage taken scales the hurt: 3 × 2.0 = 6 takes 16 to 10, then 3 × 1.0 takes it to 7.
        assertEquals(10.0F, target.m_21223_());
        set(target, GSLAttributeRegistry.DAMAGE_TAKEN, 1.0);
        target.hurt(new DamageSource(MAGIC, null, null), 3.0F);
        assertEquals(7.0F, target.m_21223_());
    }

    @Test
    void summonsOfAServerOwnerGetTheOwnersSummonHealth() {
        set(mod.player, GSLAttributeRegistry.SUMMON_HEALTH, 2.0);
        Summon summon = new Summon(mod.level, mod.player);
        summon.m_21153_(5.0F);
        // Adding to the server level gives the summon its owner's summon health: maximum 20 × 2.0
        // = 40, with the earlier 5 raised to that maximum.
        assertTrue(mod.level.m_7967_(summon));
        assertEquals(40.0F, summon.m_21233_());
        assertEquals(40.0F, summon.m_21223_());

        Summon onClient = new Summon(mod.clientLevel, mod.player);
        mod.clientLevel.m_7967_(onClient);
        // On the client level, or with a summoner that is not a living entity, the maximum stays
        // 20.
        assertEquals(20.0F, onClient.m_21233_());
        Summon unowned = new Summon(mod.level, new Bolt(Bolt.TYPE, mod.level));
        mod.level.m_7967_(unowned);
        assertEquals(20.0F, unowned.m_21233_());
    }
}
