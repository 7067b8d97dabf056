package com.ralberex.spelllib.entity;

import com.ralberex.spelllib.init.GSLEntities;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Shakes the camera of players within its radius. The shake starts at its full intensity and
 * fades to nothing over the lifetime.
 */
public class GSLScreenShakeEntity extends GSLScreenEffectEntity {
    private float intensity;

    public GSLScreenShakeEntity(EntityType<? extends GSLScreenShakeEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Intensity 1 is the strongest shake ClientEvents applies; duration is in ticks.
     */
    public GSLScreenShakeEntity(Level level, Vec3 position, float radius, float intensity, int duration) {
        super(GSLEntities.GSL_SCREEN_SHAKE.get(), level, position, radius, duration);
        this.intensity = intensity;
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
