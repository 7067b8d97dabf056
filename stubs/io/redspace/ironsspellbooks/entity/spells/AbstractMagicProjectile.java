// Stand-in for the spells mod's AbstractMagicProjectile: the base of spell projectiles.
package io.redspace.ironsspellbooks.entity.spells;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class AbstractMagicProjectile extends Entity {
    protected AbstractMagicProjectile(EntityType<? extends AbstractMagicProjectile> type, Level level) { super(type, level); }
}
