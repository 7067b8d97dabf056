package com.ralberex.spelllib.entity;

import com.ralberex.spelllib.init.GSLEntities;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A screen shake that moves with the entity it follows, such as a boss that keeps shaking the
 * ground while it walks. It fades like GSLScreenShakeEntity and stays where it was last if the
 * followed entity is removed.
 */
public class GSLFollowingScreenShakeEntity extends Entity {
    private Entity followed;
    private float radius;
    private float intensity;
    private int duration;

    public GSLFollowingScreenShakeEntity(EntityType<? extends GSLFollowingScreenShakeEntity> entityType, Level level) {
        super(entityType, level);
    }

    public GSLFollowingScreenShakeEntity(Level level, Entity followed, float radius, float intensity, int duration) {
        this(GSLEntities.GSL_FOLLOWING_SCREEN_SHAKE.get(), level);
        this.followed = followed;
        this.radius = radius;
        this.intensity = intensity;
        this.duration = duration;
        this.follow();
    }

    @Override
    public void tick() {
        super.tick();
        this.follow();
        if (this.tickCount >= this.duration) {
            this.discard();
        }
    }

    private void follow() {
        if (this.followed != null && !this.followed.isRemoved()) {
            this.setPos(this.followed.position().x(), this.followed.position().y(), this.followed.position().z());
        }
    }

    public float getRadius() {
        return this.radius;
    }

    public float getShakeAmount(Player player, float partialTick) {
        return GSLScreenShakeEntity.fade(this.intensity, this.tickCount + partialTick, this.duration);
    }
}
