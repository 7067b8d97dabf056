package com.ralberex.spelllib.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.network.NetworkHooks;

/**
 * What the screen effect entities share: a radius within which players see the effect, and a
 * lifetime in ticks, at the end of which the entity removes itself. Spawned on the server, they
 * reach the client with their spawn data, which each subclass extends with its own fields.
 */
public abstract class GSLScreenEffectEntity extends Entity implements IEntityAdditionalSpawnData {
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

    @Override
    public void writeSpawnData(FriendlyByteBuf buffer) {
        buffer.writeFloat(this.radius);
        buffer.writeInt(this.duration);
    }

    @Override
    public void readSpawnData(FriendlyByteBuf buffer) {
        this.radius = buffer.readFloat();
        this.duration = buffer.readInt();
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * Effects last seconds, so they are not saved.
     */
    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }
}
