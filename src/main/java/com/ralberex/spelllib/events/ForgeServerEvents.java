/*
 * Forge-bus handlers that change combat and death outcomes through this mod's attributes and its
 * keep-inventory helper. Spell damage is scaled by the caster's attributes and offered to
 * SpellCritEvent.Pre listeners, then a crit is rolled. On a crit, the amount goes through
 * SpellCritEvent.Post before being written back. The death-related handlers share the mark held by
 * GSLKeepInventory: a death marks the player, the drop handler cancels drops and returns the
 * items, experience and curios are kept while the mark lasts, and the clone restores everything.
 * Heal and hurt amounts are scaled by attributes, and magic summons joining a level get health
 * derived from their owner.
 */
package com.ralberex.spelllib.events;

import com.ralberex.spelllib.entity.IKeepInventoryEntity;
import com.ralberex.spelllib.init.GSLAttributeRegistry;
import com.ralberex.spelllib.util.GSLGeneralUtils;
import com.ralberex.spelllib.util.GSLKeepInventory;

import io.redspace.ironsspellbooks.api.events.SpellDamageEvent;
import io.redspace.ironsspellbooks.entity.mobs.IMagicSummon;
import io.redspace.ironsspellbooks.entity.spells.AbstractMagicProjectile;

import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.event.DropRulesEvent;
import top.theillusivec4.curios.api.type.capability.ICurio;

@Mod.EventBusSubscriber(modid = "gtbcs_spell_lib", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ForgeServerEvents {

    /**
     * The crit-chance attribute is read with this subtracted, so a value of 1.25 means a 25%
     * chance. At 1.0 or below, the default roll never crits.
     */
    private static final double CRIT_CHANCE_BASELINE = 1.0;

    @SubscribeEvent
    public static void onSpellDamage(SpellDamageEvent event) {
        DamageSource damageSource = event.getSpellDamageSource();
        // Damage whose source does not resolve to a living caster is left as it was.
        if (!(damageSource.m_7639_() instanceof LivingEntity caster)) {
            return;
        }

        double damageMultiplier = caster.m_21133_(GSLAttributeRegistry.SPELL_DAMAGE.get());
        float originalDamage = event.getAmount();
        // Example: 10 damage with a spell damage attribute of 1.2 becomes 12, and if a magic
        // projectile with a projectile attribute of 1.5 is involved, it becomes 18.
        float modifiedDamage = (float) (originalDamage * damageMultiplier);

        if (damageSource.m_7640_() instanceof AbstractMagicProjectile) {
            double projectileDamage = caster.m_21133_(GSLAttributeRegistry.MAGIC_PROJECTILE_DAMAGE.get());
            modifiedDamage *= projectileDamage;
        }

        LivingEntity target = event.getEntity();
        double critChance = caster.m_21133_(GSLAttributeRegistry.SPELL_CRIT_CHANCE.get())
                - CRIT_CHANCE_BASELINE;
        double critDamage = caster.m_21133_(GSLAttributeRegistry.SPELL_CRIT_DAMAGE.get());

        SpellCritEvent.Pre pre = new SpellCritEvent.Pre(
                caster, target, damageSource, modifiedDamage, critChance, critDamage);
        // Listeners may change the crit chance, the crit damage or the override. Everything after
        // this point reads those values back from pre, not from the locals.
        MinecraftForge.EVENT_BUS.post(pre);

        if (!rollsCrit(pre, caster)) {
            // A non-crit still applies the attribute scaling.
            event.setAmount(modifiedDamage);
            return;
        }

        // Post receives the pre-crit amount, the multiplier and the crit amount, for example 18 x
        // 2.0 = 36. Its listeners may replace the amount, and post.getAmount() is both what is
        // applied and what is shown.
        float originalCritDamage = modifiedDamage;
        modifiedDamage = (float) (modifiedDamage * pre.getCritDamage());
        SpellCritEvent.Post post = new SpellCritEvent.Post(
                caster, target, damageSource, originalCritDamage, pre.getCritDamage(), modifiedDamage);
        MinecraftForge.EVENT_BUS.post(post);

        event.setAmount(post.getAmount());
        if (caster instanceof ServerPlayer player) {
            displayCriticalHit(player, post.getAmount(), pre.getCritDamage());
        }
    }

    /**
     * PREVENT and FORCE decide the result without rolling. DEFAULT crits when a random draw from
     * the caster falls below the chance. A chance of zero or less returns false before any draw is
     * made.
     */
    private static boolean rollsCrit(SpellCritEvent.Pre pre, LivingEntity caster) {
        return switch (pre.getOverride()) {
            case PREVENT -> false;
            case FORCE -> true;
            case DEFAULT -> pre.getCritChance() > 0.0 && caster.m_217043_().m_188500_() < pre.getCritChance();
        };
    }

    /**
     * Shows the crit on the action bar, e.g. "Critical Hit! 20.0 damage (x2.0)".
     */
    private static void displayCriticalHit(ServerPlayer player, float baseDamage, double critDamage) {
        // Locale.ROOT keeps the decimal separator a dot whatever the server's locale, and both
        // numbers are shown with one decimal place.
        player.m_5661_(Component.m_237110_("message.gtbcs_spell_lib.critical_hit",
                String.format(Locale.ROOT, "%.1f", baseDamage), String.format(Locale.ROOT, "%.1f", critDamage))
                .m_130940_(ChatFormatting.GOLD), true);
    }

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        // A player dying near an active source is marked here, with its items saved; the death's
        // drops give them back, and the clone on respawn restores and clears the mark.
        if (event.getEntity() instanceof Player player) {
            IKeepInventoryEntity source = GSLKeepInventory.findKeepInventorySource(player);
            if (source != null) {
                GSLKeepInventory.mark(player, source);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerDrops(LivingDropsEvent event) {
        // The death emptied a marked player's inventory into these drops; they stay out of the
        // level and the items go back in their slots.
        if (event.getEntity() instanceof Player player && GSLKeepInventory.takeBackItems(player)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // Only clones caused by a death are handled, and only for a player marked at death. Both
        // the inventory and the curios are copied from the original.
        if (event.isWasDeath() && GSLKeepInventory.isMarked(event.getOriginal())) {
            GSLKeepInventory.restoreInventory(event.getOriginal(), event.getEntity());
            GSLKeepInventory.restoreCurios(event.getOriginal(), event.getEntity());
        }
    }

    @SubscribeEvent
    public static void onExperienceDrop(LivingExperienceDropEvent event) {
        // Experience is kept only when the player is marked and the helper reports that experience
        // should be kept as well.
        if (event.getEntity() instanceof Player player
                && GSLKeepInventory.isMarked(player)
                && GSLKeepInventory.keepsExperience(player)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onCurioDrops(DropRulesEvent event) {
        // The predicate matches every stack, so a marked player keeps all curios.
        if (event.getEntity() instanceof Player player && GSLKeepInventory.isMarked(player)) {
            event.addOverride(stack -> true, ICurio.DropRule.ALWAYS_KEEP);
        }
    }

    @SubscribeEvent
    public static void onLivingHeal(LivingHealEvent event) {
        double healingReceived = event.getEntity().m_21133_(GSLAttributeRegistry.HEALING_RECEIVED.get());
        // A value of 1.0 leaves the amount untouched. Otherwise it multiplies it, so 0.5 turns a
        // 4-point heal into 2.
        if (healingReceived != 1.0) {
            event.setAmount((float) (event.getAmount() * healingReceived));
        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Works like healing: an attribute of 1.5 turns 6 incoming damage into 9.
        double damageTaken = event.getEntity().m_21133_(GSLAttributeRegistry.DAMAGE_TAKEN.get());
        if (damageTaken != 1.0) {
            event.setAmount((float) (event.getAmount() * damageTaken));
        }
    }

    @SubscribeEvent
    public static void onEntitySpawn(EntityJoinLevelEvent event) {
        if (!(event.getEntity() instanceof IMagicSummon summon)) {
            return;
        }
        // The handler also returns when the summon is not a living entity, when the level's
        // f_46443_ flag is set, or when the summoner is not living. Health is applied only when
        // all three checks pass.
        if (!(event.getEntity() instanceof LivingEntity entity)
                || event.getLevel().f_46443_
                || !(summon.getSummoner() instanceof LivingEntity owner)) {
            return;
        }
        GSLGeneralUtils.applySummonHealth(entity, owner);
    }
}
