package com.ralberex.spelllib.entity;

import net.minecraft.world.entity.player.Player;

/**
 * Implemented by a living entity, such as a boss, near which dying players keep their inventory,
 * their curios and, by choice, their experience.
 */
public interface IKeepInventoryEntity {
    /**
     * Checked first; an inactive source keeps nothing for anyone.
     */
    boolean isKeepInventoryActive();

    /**
     * Lets a source keep items for some players only.
     */
    boolean keepInventoryFor(Player player);

    /**
     * Distance in blocks from this entity within which a dying player is covered.
     */
    double getKeepInventoryRange();

    boolean shouldKeepExperience();
}
