// Stand-in for the spells mod's IMagicSummon: an entity summoned by another.
package io.redspace.ironsspellbooks.entity.mobs;

import net.minecraft.world.entity.Entity;

public interface IMagicSummon {
    Entity getSummoner();
}
