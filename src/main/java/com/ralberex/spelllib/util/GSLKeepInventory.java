package com.ralberex.spelllib.util;

import com.ralberex.spelllib.entity.IKeepInventoryEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

/**
 * Handles preserving a player's inventory on death when an IKeepInventoryEntity is nearby.
 * Also preserves Curios slots.
 */
public class GSLKeepInventory {
    /**
     * These keys live in persisted player data, so renaming them drops marks already saved.
     */
    private static final String KEEP_INVENTORY_TAG = "GSLKeepInventory";
    private static final String KEEP_EXPERIENCE_TAG = "GSLKeepExperience";
    /**
     * Saved in the player's own data, which the respawn clone does not carry over.
     */
    private static final String KEPT_ITEMS_TAG = "GSLKeptItems";
    /**
     * Hard cap on the search box; a source's own range is clamped to it.
     */
    private static final double MAX_SCAN_RANGE = 128.0D;

    /** Checks nearby entities for an active IKeepInventoryEntity that should preserve this player's items in the given range. */
    public static IKeepInventoryEntity findKeepInventorySource(Player player) {
        // Returns null early when this level flag is set, with no scan.
        if (player.m_9236_().f_46443_) return null;

        AABB area = player.m_20191_().m_82400_(MAX_SCAN_RANGE);
        for (LivingEntity entity : player.m_9236_().m_45976_(LivingEntity.class, area)) {
            if (!(entity instanceof IKeepInventoryEntity boss)) continue;
            // Skips flagged, inactive or non-applying sources; the first qualifying entity in list
            // order wins.
            if (entity.m_213877_() || !boss.isKeepInventoryActive() || !boss.keepInventoryFor(player)) continue;

            // Clamped because entities beyond the box are never listed. For example, a range of
            // 200 becomes 128, so the threshold is 16384.
            double range = Math.min(boss.getKeepInventoryRange(), MAX_SCAN_RANGE);
            // Compared against range squared, so no square root is needed.
            if (player.m_20280_(entity) <= range * range) return boss;
        }
        return null;
    }

    /** Marks the player for a one-time item restore on respawn. */
    public static void mark(Player player, IKeepInventoryEntity source) {
        // Marking again overwrites the experience flag with the latest source's choice.
        CompoundTag data = persistedData(player);
        data.m_128379_(KEEP_INVENTORY_TAG, true);
        data.m_128379_(KEEP_EXPERIENCE_TAG, source.shouldKeepExperience());
        // The items, slot by slot, for takeBackItems once the death has dropped them.
        player.getPersistentData().m_128365_(KEPT_ITEMS_TAG, player.m_150109_().m_36026_(new ListTag()));
    }

    /**
     * Puts the items saved by mark back in their slots of the dead player, for restoreInventory to
     * copy on respawn; false when mark saved none.
     */
    public static boolean takeBackItems(Player player) {
        CompoundTag data = player.getPersistentData();
        if (!data.m_128441_(KEPT_ITEMS_TAG)) return false;
        player.m_150109_().m_36035_(data.m_128437_(KEPT_ITEMS_TAG, 10));
        data.m_128473_(KEPT_ITEMS_TAG);
        return true;
    }

    public static boolean isMarked(Player player) {
        return persistedData(player).m_128471_(KEEP_INVENTORY_TAG);
    }

    public static boolean keepsExperience(Player player) {
        return persistedData(player).m_128471_(KEEP_EXPERIENCE_TAG);
    }

    /** Restore inventory (main armor offhand) and optionally XP; then clear the marker. */
    public static void restoreInventory(Player original, Player respawned) {
        // Inventory
        respawned.m_150109_().m_36006_(original.m_150109_());

        // Experience (optional)
        if (keepsExperience(original)) {
            // The three experience fields are copied together so they stay consistent with each
            // other.
            respawned.f_36078_ = original.f_36078_;
            respawned.f_36079_ = original.f_36079_;
            respawned.f_36080_ = original.f_36080_;
        }

        // Clear one-time marker
        CompoundTag data = persistedData(respawned);
        // Markers are cleared on the respawned player's data; the original player's data is left
        // unchanged.
        data.m_128473_(KEEP_INVENTORY_TAG);
        data.m_128473_(KEEP_EXPERIENCE_TAG);
    }

    /**
     * Creates the PlayerPersisted compound when absent, so even read-only callers such as isMarked
     * add an empty compound.
     */
    private static CompoundTag persistedData(Player player) {
        CompoundTag root = player.getPersistentData();
        if (!root.m_128441_("PlayerPersisted")) {
            root.m_128365_("PlayerPersisted", new CompoundTag());
        }
        return root.m_128469_("PlayerPersisted");
    }

    /** Restore Curios inventory including cosmetics. Call with the respawned (current) player. */
    public static void restoreCurios(Player original, Player respawned) {
        // Does nothing unless both players have a Curios inventory.
        CuriosApi.getCuriosInventory(original).ifPresent(originalInventory ->
                CuriosApi.getCuriosInventory(respawned).ifPresent(respawnedInventory ->
                        copyCurios(originalInventory, respawnedInventory)
                )
        );
    }

    private static void copyStacks(IDynamicStackHandler from, IDynamicStackHandler to) {
        // Copies only up to the smaller slot count. For example, 3 source slots into 5 target
        // slots overwrite slots 0 to 2 and leave 3 and 4 as they were.
        int slots = Math.min(from.getSlots(), to.getSlots());
        for (int i = 0; i < slots; i++) {
            to.setStackInSlot(i, from.getStackInSlot(i).m_41777_());
        }
    }

    private static void copyCurios(ICuriosItemHandler originalInventory, ICuriosItemHandler respawnedInventory) {
        // Slot groups that exist only on the original player are skipped.
        originalInventory.getCurios().forEach((identifier, originalHandler) ->
                respawnedInventory.getStacksHandler(identifier).ifPresent(respawnedHandler -> {
                    copyStacks(originalHandler.getStacks(), respawnedHandler.getStacks());
                    // Cosmetic slots are copied separately from the functional ones.
                    copyStacks(originalHandler.getCosmeticStacks(), respawnedHandler.getCosmeticStacks());
                })
        );
    }
}
