package com.ralberex.spelllib.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * What the screen effect entities share: a radius within which players see the effect, and a
 * lifetime in ticks, at the end of which the entity removes itself.
 */
public abstract class GSLScreenEffectEntity extends Entity {
    private float radius;
    private int duration;

    protected GSLScreenEffectEntity(EntityType<? extends GSLScreenEffectEntity> entityType, Level level) {
        super(entityType, level);
    }

    protected GSLScreenEffectEntity(EntityType<? extends GSLScreenEffectEntity> entityType, Level level, Vec3 position,
            float radius, int duration) {
        this(entityType, level);
        this.setPos(position.x(), position.y(), position.z());
        this.radius = radius;
        this.duration = duration;
    }

    @Override
    public void tick() {
        super.tick();
        if (this.tickCount >= this.duration) {
            this.discard();
        }
    }

    public float getRadius() {
        return this.radius;
    }

    /**
     * How far through its lifetime the effect is: 0 at spawn, 0.5 halfway, 1 from the end on.
     */
    protected float progress(float partialTick) {
        return this.duration <= 0 ? 1.0F : Math.min(1.0F, (this.tickCount + partialTick) / this.duration);
    }
}
