package com.ralberex.spelllib.entity;

import com.ralberex.spelllib.init.GSLEntities;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A burst of power seen by players within its radius. Its lifetime runs through three phases: the
 * first quarter FLASH, where the flash fades while the effect rises; the middle half HOLD, at the
 * full effect; the last quarter FADE, where the effect falls away. After that the phase is NONE.
 */
public class GSLPowerInversionEntity extends GSLScreenEffectEntity {
    private boolean invertColors;
    private int flashColor;

    public GSLPowerInversionEntity(EntityType<? extends GSLPowerInversionEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * With invertColors the effect inverts the screen's colours; the flash is drawn in flashColor
     * (0xRRGGBB). Duration is in ticks.
     */
    public GSLPowerInversionEntity(Level level, Vec3 position, float radius, int duration, boolean invertColors, int flashColor) {
        super(GSLEntities.GSL_SCREEN_POWER_INVERSION.get(), level, position, radius, duration);
        this.invertColors = invertColors;
        this.flashColor = flashColor;
    }

    public PowerEffectData getEffectData(Player player, float partialTick) {
        float progress = this.progress(partialTick);
        if (progress < 0.25F) {
            float rise = progress / 0.25F;
            return new PowerEffectData(1.0F - rise, rise, EffectPhase.FLASH);
        }
        if (progress < 0.75F) {
            return new PowerEffectData(0.0F, 1.0F, EffectPhase.HOLD);
        }
        if (progress < 1.0F) {
            return new PowerEffectData(0.0F, (1.0F - progress) / 0.25F, EffectPhase.FADE);
        }
        return new PowerEffectData(0.0F, 0.0F, EffectPhase.NONE);
    }

    public boolean shouldInvertColors() {
        return this.invertColors;
    }

    public int getFlashColor() {
        return this.flashColor;
    }

    @Override
    public void writeSpawnData(FriendlyByteBuf buffer) {
        super.writeSpawnData(buffer);
        buffer.writeBoolean(this.invertColors);
        buffer.writeInt(this.flashColor);
    }

    @Override
    public void readSpawnData(FriendlyByteBuf buffer) {
        super.readSpawnData(buffer);
        this.invertColors = buffer.readBoolean();
        this.flashColor = buffer.readInt();
    }

    public enum EffectPhase {
        NONE, FLASH, HOLD, FADE
    }

    /**
     * Both intensities run from 0 to 1.
     */
    public static class PowerEffectData {
        public final float flashIntensity;
        public final float effectIntensity;
        public final EffectPhase phase;

        public PowerEffectData(float flashIntensity, float effectIntensity, EffectPhase phase) {
            this.flashIntensity = flashIntensity;
            this.effectIntensity = effectIntensity;
            this.phase = phase;
        }
    }
}
