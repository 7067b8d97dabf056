// Stand-in for Minecraft's Entity (not the game's code): type, network id, position, box, life, UUID, Forge's persistent data,
// save and load, drops; the members the game declares abstract stay abstract.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final EntityType<?> type;
    private final Level level;
    private int id = NEXT_ID.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    public int tickCount;
    private boolean removed;
    private final CompoundTag persistentData = new CompoundTag();
    private Collection<ItemEntity> capturedDrops;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
    }

    public EntityType<?> getType() { return type; }

    /** getId: the network id, the same for an entity on the server and its copy on the client. */
    public int m_19879_() { return id; }

    public void setId(int id) { this.id = id; }

    public Level m_9236_() { return level; }

    public Level level() { return level; }

    public UUID m_20148_() { return uuid; }

    public UUID getUUID() { return uuid; }

    public void setUUID(UUID uuid) { this.uuid = uuid; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 m_20182_() { return new Vec3(x, y, z); }

    public Vec3 position() { return m_20182_(); }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public int m_146903_() { return Mth.m_14107_(x); }

    public int m_146907_() { return Mth.m_14107_(z); }

    /** Every stand-in entity is 0.6 wide and 1.8 tall, standing on its position. */
    public AABB m_20191_() { return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }

    public AABB getBoundingBox() { return m_20191_(); }

    public double m_20280_(Entity other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceToSqr(Entity other) { return m_20280_(other); }

    public float distanceTo(Entity other) { return (float) Math.sqrt(m_20280_(other)); }

    public boolean m_213877_() { return removed; }

    public boolean isRemoved() { return m_213877_(); }

    public void discard() { removed = true; }

    public void tick() { tickCount++; }

    public CompoundTag getPersistentData() { return persistentData; }

    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.m_128359_("UUID", uuid.toString());
        tag.putDouble("X", x);
        tag.putDouble("Y", y);
        tag.putDouble("Z", z);
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        uuid = UUID.fromString(tag.m_128461_("UUID"));
        setPos(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"));
        m_7378_(tag);
    }

    /** defineSynchedData: run by the constructor. */
    protected abstract void m_8097_();

    /** readAdditionalSaveData */
    protected abstract void m_7378_(CompoundTag tag);

    /** addAdditionalSaveData: what a subclass saves beside the position. */
    protected abstract void m_7380_(CompoundTag tag);

    /** getAddEntityPacket: what the server sends for the client to build its copy. */
    public abstract Packet<ClientGamePacketListener> m_5654_();

    /** playSound: the stand-in has no sound. */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
    }

    /** spawnAtLocation: one of the item dropped where this entity is; null, and nothing dropped, for the empty item. */
    public ItemEntity m_19998_(Item item) {
        ItemStack stack = new ItemStack(item);
        return stack.m_41619_() ? null : addDrop(new ItemEntity(level, x, y, z, stack));
    }

    /** Forge's captureDrops: while set, dropped items go into it instead of the level; returns the one set before. */
    public Collection<ItemEntity> captureDrops(Collection<ItemEntity> drops) {
        Collection<ItemEntity> previous = capturedDrops;
        capturedDrops = drops;
        return previous;
    }

    protected ItemEntity addDrop(ItemEntity item) {
        if (capturedDrops != null) {
            capturedDrops.add(item);
        } else {
            level.m_7967_(item);
        }
        return item;
    }
}
