/*
 * Tests library helpers against a started mod: a curio that adds attribute modifiers while worn,
 * trades that roll their amounts, the two summon-check helpers, the looting and crafting flags of
 * the spell base classes, and the equipment tracker. Most tests share the per-test StartedMod
 * field. The summon test instead builds a fresh StartedMod for each helper, so entities spawned
 * while checking one helper never reach the other's world.
 */
package com.ralberex.spelllib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralberex.spelllib.init.GSLAttributeRegistry;
import com.ralberex.spelllib.item.MultiAttributeCurio;
import com.ralberex.spelllib.spells.AbstractUniqueSpell;
import com.ralberex.spelllib.spells.AbstractWeaponSpell;
import com.ralberex.spelllib.utils.AdvancedTrades;
import com.ralberex.spelllib.utils.EquipmentUpdateTracker;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.entity.mobs.IMagicSummon;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Function;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

class LibraryCallsTest {
    /** A caller's summon type that extends another. */
    static class Familiar extends Summon {
        /**
         * Familiar gets its own entity type so it can be spawned as a subclass of Summon. The
         * summon test then shows that listing only Summon.class also matches subclasses.
         */
        static final EntityType<Familiar> TYPE = EntityType.Builder.<Familiar>m_20704_(Familiar::new, MobCategory.MISC).m_20712_("familiar");

        Familiar(EntityType<? extends Familiar> type, Level level) { super(type, level); }
    }

    /**
     * JUnit's default lifecycle creates a new test instance for each test method, so every test
     * starts with its own mod, players and levels.
     */
    private final StartedMod mod = new StartedMod();

    @Test
    void curioWithAttributesRaisesItsWearersAttributesWhileWorn() {
        // The amulet holds two modifiers: an ADDITION of 0.5 on spell damage and a MULTIPLY_BASE
        // of 1.0 on summon health.
        Item amulet = new MultiAttributeCurio(new Item.Properties(), Map.of(
                GSLAttributeRegistry.SPELL_DAMAGE.get(), new AttributeModifier(UUID.randomUUID(), "Amulet damage", 0.5, AttributeModifier.Operation.ADDITION),
                GSLAttributeRegistry.SUMMON_HEALTH.get(), new AttributeModifier(UUID.randomUUID(), "Amulet summons", 1.0, AttributeModifier.Operation.MULTIPLY_BASE)));
        // Both orElseThrow calls fail the test if the player has no curios inventory or no
        // "necklace" slot type.
        IDynamicStackHandler necklace = CuriosApi.getCuriosInventory(mod.player).orElseThrow().getStacksHandler("necklace").orElseThrow().getStacks();

        necklace.setStackInSlot(0, new ItemStack(amulet));
        // The base value is 1.0, as the checks after removal show, so adding 0.5 gives 1.5.
        assertEquals(1.5, mod.player.m_21133_(GSLAttributeRegistry.SPELL_DAMAGE.get()), 1e-9);
        // MULTIPLY_BASE adds base times amount: 1.0 + 1.0 × 1.0 = 2.0.
        assertEquals(2.0, mod.player.m_21133_(GSLAttributeRegistry.SUMMON_HEALTH.get()), 1e-9);
        // Emptying the slot must take both modifiers off again, leaving each attribute at 1.0.
        necklace.setStackInSlot(0, ItemStack.EMPTY);
        assertEquals(1.0, mod.player.m_21133_(GSLAttributeRegistry.SPELL_DAMAGE.get()), 1e-9);
        assertEquals(1.0, mod.player.m_21133_(GSLAttributeRegistry.SUMMON_HEALTH.get()), 1e-9);
    }

    @Test
    void tradesRollTheirAmountsWithinBothBounds() {
        // A fixed seed makes the rolls repeatable, and 200 rounds are enough to reach every value
        // in the expected sets.
        RandomSource random = RandomSource.create(42);
        Set<Integer> costs = new TreeSet<>();
        Set<Integer> middles = new TreeSet<>();
        Set<Integer> results = new TreeSet<>();
        // The emerald stack has 9 items, but the rolled cost stays within 2..5, so the count comes
        // from the bounds and not from the stack. The result rolls within 1..3, and maxUses is 12.
        AdvancedTrades.FlexibleTrade single = new AdvancedTrades.SingleItemTrade(12, new ItemStack(Items.EMERALD, 9), 2, 5, new ItemStack(Items.DIAMOND), 1, 3, 0.05F);
        // The second cost, diamonds, rolls within 6..7 on top of a first cost of 2..5 and a result
        // of 1..3.
        AdvancedTrades.FlexibleTrade dual = new AdvancedTrades.DualItemTrade(4, new ItemStack(Items.EMERALD), 2, 5, new ItemStack(Items.DIAMOND), 6, 7, new ItemStack(Items.EMERALD), 1, 3, 0.2F);
        for (int i = 0; i < 200; i++) {
            MerchantOffer offer = single.getOffer(mod.player, random);
            assertEquals(Items.EMERALD, offer.costA().item());
            assertEquals(Optional.empty(), offer.costB());
            assertEquals(Items.DIAMOND, offer.result().m_41720_());
            assertEquals(12, offer.maxUses());
            // No xp is passed to the constructor, and every offer carries 0.
            assertEquals(0, offer.xp());
            assertEquals(0.05F, offer.priceMultiplier());
            costs.add(offer.costA().count());
            results.add(offer.result().m_41613_());

            MerchantOffer both = dual.getOffer(mod.player, random);
            assertEquals(Items.DIAMOND, both.costB().map(ItemCost::item).orElseThrow());
            middles.add(both.costB().orElseThrow().count());
            assertEquals(4, both.maxUses());
            assertEquals(0.2F, both.priceMultiplier());
        }
        // Both ends of each range appear and nothing outside them does, so the bounds are
        // inclusive on both sides.
        assertEquals(Set.of(2, 3, 4, 5), costs);
        assertEquals(Set.of(1, 2, 3), results);
        assertEquals(Set.of(6, 7), middles);

        MerchantOffer built = new MerchantOffer(new ItemCost(Items.EMERALD, 1), new ItemStack(Items.DIAMOND), 1, 2, 0.1F);
        // FlexibleTrade.of wraps a lambda, and getOffer must return the very MerchantOffer that
        // the lambda builds.
        assertSame(built, AdvancedTrades.FlexibleTrade.of((trader, rolls) -> built).getOffer(mod.player, random));
    }

    @Test
    void summonCheckFindsOwnedListedSummonsInRangeOnTheServer() {
        // Only Summon is listed, yet the Familiar subclass is found later in this test, so listed
        // classes match by subtype.
        Set<Class<? extends IMagicSummon>> listed = Set.of(Summon.class);
        // The same checks run against the helper in both the util and utils packages.
        for (Function<Player, Boolean> check : Set.<Function<Player, Boolean>>of(
                player -> com.ralberex.spelllib.util.SummonCheckHelper.hasActiveSummons(player, 8.0, listed),
                player -> com.ralberex.spelllib.utils.SummonCheckHelper.hasActiveSummons(player, 8.0, listed))) {
            StartedMod world = new StartedMod();
            // This summon is in range but belongs to a different ServerPlayer, so it must not
            // count for world.player.
            Summon summon = new Summon(world.level, new ServerPlayer(world.level));
            summon.setPos(4, 0, 0);
            world.level.m_7967_(summon);
            assertFalse(check.apply(world.player));

            Familiar familiar = new Familiar(Familiar.TYPE, world.level);
            familiar.summoner = world.player;
            // Owned and listed, the familiar does not count at x = 20; moved to x = 4, inside the
            // 8.0 range, it does.
            familiar.setPos(20, 0, 0);
            world.level.m_7967_(familiar);
            assertFalse(check.apply(world.player));
            familiar.setPos(4, 0, 0);
            assertTrue(check.apply(world.player));
            // With an empty set of listed classes, even an owned summon in range yields false.
            assertFalse(com.ralberex.spelllib.util.SummonCheckHelper.hasActiveSummons(world.player, 8.0, Set.of()));
            assertFalse(com.ralberex.spelllib.utils.SummonCheckHelper.hasActiveSummons(world.player, 8.0, Set.of()));

            // A summon in the client level, owned by the client player, never counts, so the
            // helpers report only on the server side.
            Entity clientSummon = new Summon(world.clientLevel, world.clientPlayer);
            world.clientLevel.m_7967_(clientSummon);
            assertFalse(check.apply(world.clientPlayer));
        }
    }

    @Test
    void spellBasesChooseLootingAndCrafting() {
        AbstractSpell unique = new AbstractUniqueSpell() { };
        AbstractSpell weapon = new AbstractWeaponSpell() { };
        AbstractSpell plain = new AbstractSpell() { };
        // The unique base turns off both looting and crafting, the weapon base turns off only
        // looting, and a plain AbstractSpell keeps both.
        assertEquals(List.of(false, false), List.of(unique.allowLooting(), unique.allowCrafting()));
        assertEquals(List.of(false, true), List.of(weapon.allowLooting(), weapon.allowCrafting()));
        assertEquals(List.of(true, true), List.of(plain.allowLooting(), plain.allowCrafting()));
    }

    @Test
    void equipmentTrackerRemembersMarkedPlayers() {
        assertFalse(EquipmentUpdateTracker.isMarked(mod.player));
        EquipmentUpdateTracker.markPlayer(mod.player);
        assertTrue(EquipmentUpdateTracker.isMarked(mod.player));
        // The mark is held per player object: marking the server player leaves the separate client
        // player unmarked.
        assertFalse(EquipmentUpdateTracker.isMarked(mod.clientPlayer));
        EquipmentUpdateTracker.unmarkPlayer(mod.player);
        assertFalse(EquipmentUpdateTracker.isMarked(mod.player));
    }
}
