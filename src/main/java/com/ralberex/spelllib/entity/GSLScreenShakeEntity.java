package com.ralberex.spelllib.entity;

import com.ralberex.spelllib.init.GSLEntities;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Shakes the camera of players within its radius. The shake starts at its full intensity and
 * fades to nothing over the lifetime, when the entity removes itself.
 */
public class GSLScreenShakeEntity extends Entity {
    private float radius;
    private float intensity;
    private int duration;

    public GSLScreenShakeEntity(EntityType<? extends GSLScreenShakeEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Intensity 1 is the strongest shake ClientEvents applies; duration is in ticks.
     */
    public GSLScreenShakeEntity(Level level, Vec3 position, float radius, float intensity, int duration) {
        this(GSLEntities.GSL_SCREEN_SHAKE.get(), level);
        this.setPos(position.x(), position.y(), position.z());
        this.radius = radius;
        this.intensity = intensity;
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

    public float getShakeAmount(Player player, float partialTick) {
        return fade(this.intensity, this.tickCount + partialTick, this.duration);
    }

    /**
     * Linear fade: the full value at age 0, half at half the duration, 0 from the end on.
     */
    static float fade(float value, float age, int duration) {
        return duration <= 0 ? 0.0F : value * Math.max(0.0F, 1.0F - age / duration);
    }
}
