/*
 * Lets a player keep items near an active keep-inventory entity. isNearBoss scans nearby entities
 * for one whose range covers the player, and mark stores a flag in the player's persisted data.
 * restoreInventory and restoreCurios copy inventory, experience and curio slots from the original
 * player object to the respawned one, and restoreInventory clears the flag.
 */
package com.ralberex.spelllib.utils;

import com.ralberex.spelllib.entity.IKeepInventoryEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class GSLKeepInventory {
    private static final String KEEP_INVENTORY_TAG = "GSLKeepInventory";
    private static final double MAX_SCAN_RANGE = 64.0;

    public static boolean isNearBoss(Player player) {
        // Only the server scans; on the client the result is false.
        if (player.level().isClientSide) {
            return false;
        }

        // The box extends 64 blocks each way, so an entity with a larger range is found only if it
        // is inside this box.
        AABB area = player.getBoundingBox().inflate(MAX_SCAN_RANGE);
        for (LivingEntity entity : player.level().getEntitiesOfClass(LivingEntity.class, area)) {
            if (entity instanceof IKeepInventoryEntity boss) {
                if (!entity.isRemoved() && boss.isKeepInventoryActive()) {
                    double range = boss.getKeepInventoryRange();
                    // Squared distances avoid a square root: a range of 10 matches when
                    // distanceToSqr is at most 100.
                    if (player.distanceToSqr(entity) <= range * range) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static void mark(Player player) {
        persistedData(player).putBoolean(KEEP_INVENTORY_TAG, true);
    }

    public static boolean isMarked(Player player) {
        return persistedData(player).getBoolean(KEEP_INVENTORY_TAG);
    }

    public static void restoreInventory(Player original, Player respawned) {
        respawned.getInventory().replaceWith(original.getInventory());
        respawned.experienceLevel = original.experienceLevel;
        respawned.totalExperience = original.totalExperience;
        respawned.experienceProgress = original.experienceProgress;
        persistedData(respawned).remove(KEEP_INVENTORY_TAG);
    }

    private static CompoundTag persistedData(Player player) {
        CompoundTag root = player.getPersistentData();
        // The sub-tag is created on first use, so later writes go into the stored compound.
        if (!root.contains("PlayerPersisted")) {
            root.put("PlayerPersisted", new CompoundTag());
        }
        return root.getCompound("PlayerPersisted");
    }

    public static void restoreCurios(Player original, Player respawned) {
        CuriosApi.getCuriosInventory(original).ifPresent(originalInventory ->
                CuriosApi.getCuriosInventory(respawned).ifPresent(respawnedInventory ->
                        originalInventory.getCurios().forEach((identifier, originalHandler) ->
                                respawnedInventory.getStacksHandler(identifier).ifPresent(respawnedHandler -> {
                                    copyStacks(originalHandler.getStacks(), respawnedHandler.getStacks());
                                    copyStacks(originalHandler.getCosmeticStacks(), respawnedHandler.getCosmeticStacks());
                                }))));
    }

    private static void copyStacks(IDynamicStackHandler from, IDynamicStackHandler to) {
        // Only slots present in both handlers are copied: with 5 source slots and 3 target slots,
        // slots 3 and 4 are skipped. Each stack is copied so the players do not share stack
        // objects.
        int slots = Math.min(from.getSlots(), to.getSlots());
        for (int i = 0; i < slots; i++) {
            to.setStackInSlot(i, from.getStackInSlot(i).copy());
        }
    }
}
