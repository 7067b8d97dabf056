package com.ralberex.spelllib.entity;

import com.ralberex.spelllib.init.GSLEntities;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A screen shake that moves with the entity it follows, such as a boss that keeps shaking the
 * ground while it walks. It fades like GSLScreenShakeEntity and stays where it was last if the
 * followed entity is removed.
 */
public class GSLFollowingScreenShakeEntity extends GSLScreenEffectEntity {
    private Entity followed;
    private float intensity;

    public GSLFollowingScreenShakeEntity(EntityType<? extends GSLFollowingScreenShakeEntity> entityType, Level level) {
        super(entityType, level);
    }

    public GSLFollowingScreenShakeEntity(Level level, Entity followed, float radius, float intensity, int duration) {
        super(GSLEntities.GSL_FOLLOWING_SCREEN_SHAKE.get(), level, followed.position(), radius, duration);
        this.followed = followed;
        this.intensity = intensity;
    }

    @Override
    public void tick() {
        super.tick();
        if (this.followed != null && !this.followed.isRemoved()) {
            Vec3 position = this.followed.position();
            this.setPos(position.x(), position.y(), position.z());
        }
    }

    public float getShakeAmount(Player player, float partialTick) {
        return this.intensity * (1.0F - this.progress(partialTick));
    }

    @Override
    public void writeSpawnData(FriendlyByteBuf buffer) {
        super.writeSpawnData(buffer);
        buffer.writeFloat(this.intensity);
    }

    @Override
    public void readSpawnData(FriendlyByteBuf buffer) {
        super.readSpawnData(buffer);
        this.intensity = buffer.readFloat();
    }
}
