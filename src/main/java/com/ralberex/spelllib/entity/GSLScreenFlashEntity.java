package com.ralberex.spelllib.entity;

import com.ralberex.spelllib.init.GSLEntities;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Flashes the screen of players within its radius in one colour. The flash starts at its full
 * alpha and fades out over the lifetime, when the entity removes itself.
 */
public class GSLScreenFlashEntity extends Entity {
    private float radius;
    private float alpha;
    private int flashColor;
    private int duration;

    public GSLScreenFlashEntity(EntityType<? extends GSLScreenFlashEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Alpha runs from 0 to 1 and the colour is 0xRRGGBB; duration is in ticks.
     */
    public GSLScreenFlashEntity(Level level, Vec3 position, float radius, float alpha, int flashColor, int duration) {
        this(GSLEntities.GSL_SCREEN_FLASH.get(), level);
        this.setPos(position.x(), position.y(), position.z());
        this.radius = radius;
        this.alpha = alpha;
        this.flashColor = flashColor;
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

    public float getFlashAlpha(Player player, float partialTick) {
        return GSLScreenShakeEntity.fade(this.alpha, this.tickCount + partialTick, this.duration);
    }

    public int getFlashColor() {
        return this.flashColor;
    }
}
