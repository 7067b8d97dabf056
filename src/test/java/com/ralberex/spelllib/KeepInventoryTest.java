/*
 * Tests keep-inventory on death against a Guardian that implements IKeepInventoryEntity. The
 * constructor puts the Guardian in the level and fills the player's inventory, armour, offhand,
 * experience and ring curio slot. Each case kills the player with a generic damage source and
 * respawns it. It then checks the respawned slots, item entities on the ground, experience orbs
 * and the ring. JUnit builds a new instance for each test, so every test starts from a fresh mod
 * and Guardian, and flipping one of the Guardian's flags picks the case.
 */
package com.ralberex.spelllib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralberex.spelllib.entity.IKeepInventoryEntity;
import com.ralberex.spelllib.util.GSLKeepInventory;

import io.redspace.ironsspellbooks.item.curios.CurioBaseItem;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

class KeepInventoryTest {
    /**
     * A curio item, so it fits the ring slot that ring() reads.
     */
    private static final Item RING = new CurioBaseItem(new Item.Properties());

    /** A caller's boss that keeps inventories. */
    static class Guardian extends LivingEntity implements IKeepInventoryEntity {
        /**
         * Built here and never registered; it only gives the Guardian a type.
         */
        static final EntityType<Guardian> TYPE = EntityType.Builder.<Guardian>m_20704_(Guardian::new, MobCategory.MISC).m_20712_("guardian");
        /**
         * All three flags start true, so by default the Guardian covers the player.
         */
        boolean active = true;
        boolean keepsExperience = true;
        boolean forEveryone = true;

        Guardian(EntityType<? extends Guardian> type, Level level) { super(type, level); }

        @Override
        public boolean isKeepInventoryActive() { return active; }

        @Override
        public boolean keepInventoryFor(Player player) { return forEveryone; }

        @Override
        public double getKeepInventoryRange() { return 10.0; }

        @Override
        public boolean shouldKeepExperience() { return keepsExperience; }
    }

    private final StartedMod mod = new StartedMod();
    private final Guardian guardian = new Guardian(Guardian.TYPE, mod.level);

    KeepInventoryTest() {
        guardian.setPos(6, 0, 0);
        mod.level.m_7967_(guardian);
        mod.player.m_150109_().m_36054_(new ItemStack(Items.DIAMOND, 5));
        // The slots helper reads items 0 and 7, armour 2 and offhand 0, in the order HELD lists
        // them.
        mod.player.m_150109_().items.set(7, new ItemStack(Items.EMERALD, 2));
        mod.player.m_150109_().armor.set(2, new ItemStack(Items.EMERALD));
        mod.player.m_150109_().offhand.set(0, new ItemStack(Items.DIAMOND, 3));
        // The tests expect 5 and 120 back on a kept respawn.
        mod.player.setExperience(5, 120, 0.5F);
        ring(mod.player).setStackInSlot(0, new ItemStack(RING));
    }

    private static IDynamicStackHandler ring(Player player) {
        return CuriosApi.getCuriosInventory(player).orElseThrow().getStacksHandler("ring").orElseThrow().getStacks();
    }

    private ServerPlayer dieAndRespawn(ServerPlayer player) {
        player.die(new DamageSource(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace("generic")), null, null));
        // respawn(true) is the death path every case here takes.
        return player.respawn(true);
    }

    private List<ExperienceOrb> orbs() { return mod.level.m_45976_(ExperienceOrb.class, new AABB(-50, -50, -50, 50, 50, 50)); }

    private List<String> ground() {
        return mod.level.m_45976_(ItemEntity.class, new AABB(-50, -50, -50, 50, 50, 50)).stream().map(item -> item.getItem().toString()).toList();
    }

    private static List<String> slots(Player player) {
        return List.of(player.m_150109_().items.get(0), player.m_150109_().items.get(7), player.m_150109_().armor.get(2),
                player.m_150109_().offhand.get(0)).stream().map(ItemStack::toString).toList();
    }

    /**
     * The four watched slots as count and item id, each string matching ItemStack.toString for its
     * stack.
     */
    private static final List<String> HELD = List.of("5 minecraft:diamond", "2 minecraft:emerald", "1 minecraft:emerald", "3 minecraft:diamond");

    @Test
    void dyingNearASourceKeepsItemsCuriosAndExperience() {
        ServerPlayer respawned = dieAndRespawn(mod.player);

        // Kept experience drops no orbs, and kept items leave nothing on the ground.
        assertTrue(orbs().isEmpty());
        assertEquals(HELD, slots(respawned));
        assertTrue(ground().isEmpty());
        assertEquals(5, respawned.f_36078_);
        assertEquals(120, respawned.f_36079_);
        assertEquals(RING, ring(respawned).getStackInSlot(0).m_41720_());
        // The mark is cleared once the respawned player has been restored.
        assertFalse(GSLKeepInventory.isMarked(respawned));
    }

    @Test
    void aSourceThatDoesNotKeepExperienceKeepsTheRest() {
        guardian.keepsExperience = false;
        ServerPlayer respawned = dieAndRespawn(mod.player);

        // Items and the ring stay, but the experience drops as one orb worth 35 and the level is
        // back to 0.
        assertEquals(35, orbs().get(0).getValue());
        assertEquals(0, respawned.f_36078_);
        assertEquals(HELD, slots(respawned));
        assertTrue(ground().isEmpty());
        assertEquals(RING, ring(respawned).getStackInSlot(0).m_41720_());
    }

    @Test
    void nothingIsKeptWithoutAnActiveCoveringSourceOrAfterAClone() {
        // Four ways to lose cover: out of range, inactive, removed, or refusing this player; each
        // gets a fresh instance because the player dies.
        for (Consumer<Guardian> unkept : List.<Consumer<Guardian>>of(g -> g.setPos(20, 0, 0), g -> g.active = false,
                Guardian::discard, g -> g.forEveryone = false)) {
            KeepInventoryTest test = new KeepInventoryTest();
            unkept.accept(test.guardian);
            ServerPlayer respawned = test.dieAndRespawn(test.mod.player);

            assertTrue(respawned.m_150109_().items.get(0).m_41619_());
            assertEquals(0, respawned.f_36078_);
            assertTrue(ring(respawned).getStackInSlot(0).m_41619_());
            assertEquals(35, test.orbs().get(0).getValue());
            // The first four ground items equal HELD in order, so drops follow slot order.
            assertEquals(HELD, test.ground().subList(0, 4));
        }

        // A mark set by hand does not carry items across respawn(false).
        GSLKeepInventory.mark(mod.player, guardian);
        ServerPlayer cloned = mod.player.respawn(false);
        assertTrue(cloned.m_150109_().items.get(0).m_41619_());
        assertTrue(ring(cloned).getStackInSlot(0).m_41619_());
    }

    @Test
    void theOtherVersionFindsTheSameSourceAndRestoresTheSameWay() {
        // The utils package's isNearBoss finds the same Guardian only while it is active and
        // within range.
        assertTrue(com.ralberex.spelllib.utils.GSLKeepInventory.isNearBoss(mod.player));
        guardian.active = false;
        assertFalse(com.ralberex.spelllib.utils.GSLKeepInventory.isNearBoss(mod.player));
        guardian.active = true;
        guardian.setPos(20, 0, 0);
        assertFalse(com.ralberex.spelllib.utils.GSLKeepInventory.isNearBoss(mod.player));

        // This path does not restore by itself: after mark and respawn, restoreInventory and
        // restoreCurios are called from the old player to the new one, and the mark is gone
        // afterwards.
        com.ralberex.spelllib.utils.GSLKeepInventory.mark(mod.player);
        ServerPlayer respawned = mod.player.respawn(false);
        assertTrue(com.ralberex.spelllib.utils.GSLKeepInventory.isMarked(respawned));
        com.ralberex.spelllib.utils.GSLKeepInventory.restoreInventory(mod.player, respawned);
        com.ralberex.spelllib.utils.GSLKeepInventory.restoreCurios(mod.player, respawned);

        assertEquals(5, respawned.getInventory().items.get(0).m_41613_());
        assertEquals(5, respawned.experienceLevel);
        assertEquals(120, respawned.totalExperience);
        assertEquals(RING, ring(respawned).getStackInSlot(0).m_41720_());
        assertFalse(com.ralberex.spelllib.utils.GSLKeepInventory.isMarked(respawned));
    }
}
