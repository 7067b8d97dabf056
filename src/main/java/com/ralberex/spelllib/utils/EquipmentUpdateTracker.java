/*
 * Keeps a static flag per player for marking, checking and unmarking. It uses a WeakHashMap, so
 * entries for players no longer referenced elsewhere can be dropped.
 */
package com.ralberex.spelllib.utils;

import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

public class EquipmentUpdateTracker {
    private static final WeakHashMap<Player, Boolean> updatingPlayers = new WeakHashMap<>();

    public static void markPlayer(Player player) {
        updatingPlayers.put(player, true);
    }

    public static boolean isMarked(Player player) {
        return updatingPlayers.getOrDefault(player, false);
    }

    public static void unmarkPlayer(Player player) {
        updatingPlayers.remove(player);
    }
}
