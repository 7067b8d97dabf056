// Stand-in for Minecraft's Entity (not the game's code): position, box, life, UUID, Forge's persistent data, save and load.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    public int tickCount;
    private boolean removed;
    private final CompoundTag persistentData = new CompoundTag();

    public Entity(EntityType<?> type, Level level) {
        this.level = level;
    }

    public Level m_9236_() { return level; }

    public Level level() { return level; }

    public UUID m_20148_() { return uuid; }

    public UUID getUUID() { return uuid; }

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

    /** addAdditionalSaveData: what a subclass saves beside the position. */
    protected void m_7380_(CompoundTag tag) {
    }

    /** readAdditionalSaveData */
    protected void m_7378_(CompoundTag tag) {
    }
}
