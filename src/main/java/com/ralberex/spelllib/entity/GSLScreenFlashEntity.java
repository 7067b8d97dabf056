package com.ralberex.spelllib.entity;

import com.ralberex.spelllib.init.GSLEntities;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Flashes the screen of players within its radius in one colour. The flash starts at its full
 * alpha and fades out over the lifetime.
 */
public class GSLScreenFlashEntity extends GSLScreenEffectEntity {
    private float alpha;
    private int flashColor;

    public GSLScreenFlashEntity(EntityType<? extends GSLScreenFlashEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Alpha runs from 0 to 1 and the colour is 0xRRGGBB; duration is in ticks.
     */
    public GSLScreenFlashEntity(Level level, Vec3 position, float radius, float alpha, int flashColor, int duration) {
        super(GSLEntities.GSL_SCREEN_FLASH.get(), level, position, radius, duration);
        this.alpha = alpha;
        this.flashColor = flashColor;
    }

    public float getFlashAlpha(Player player, float partialTick) {
        return this.alpha * (1.0F - this.progress(partialTick));
    }

    public int getFlashColor() {
        return this.flashColor;
    }

    @Override
    public void writeSpawnData(FriendlyByteBuf buffer) {
        super.writeSpawnData(buffer);
        buffer.writeFloat(this.alpha);
        buffer.writeInt(this.flashColor);
    }

    @Override
    public void readSpawnData(FriendlyByteBuf buffer) {
        super.readSpawnData(buffer);
        this.alpha = buffer.readFloat();
        this.flashColor = buffer.readInt();
    }
}
