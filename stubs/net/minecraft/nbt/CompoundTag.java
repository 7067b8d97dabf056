// Stand-in for Minecraft's CompoundTag (not the game's code): named tags, read back with the game's defaults.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    @Override
    public byte getId() { return 10; }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, tag) -> copy.tags.put(key, tag.copy()));
        return copy;
    }

    public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); }

    public Tag put(String key, Tag tag) { return m_128365_(key, tag); }

    public void m_128359_(String key, String value) { put(key, new Value((byte) 8, value)); }

    public void m_128379_(String key, boolean value) { put(key, new Value((byte) 1, value)); }

    public void putBoolean(String key, boolean value) { m_128379_(key, value); }

    public void putInt(String key, int value) { put(key, new Value((byte) 3, value)); }

    public void putDouble(String key, double value) { put(key, new Value((byte) 6, value)); }

    public boolean m_128441_(String key) { return tags.containsKey(key); }

    public boolean contains(String key) { return m_128441_(key); }

    /**
     * Type 99, which the game takes as any numeric tag, matches nothing here.
     */
    public boolean m_128425_(String key, int type) {
        Tag tag = tags.get(key);
        return tag != null && tag.getId() == type;
    }

    /**
     * Only the exact id is read, so getInt, getDouble or getBoolean on another numeric tag gives
     * the default; the game converts.
     */
    private Object value(String key, int type, Object fallback) {
        return m_128425_(key, type) ? ((Value) tags.get(key)).data() : fallback;
    }

    public String m_128461_(String key) { return (String) value(key, 8, ""); }

    public boolean m_128471_(String key) { return (Boolean) value(key, 1, false); }

    public boolean getBoolean(String key) { return m_128471_(key); }

    public int getInt(String key) { return (Integer) value(key, 3, 0); }

    public double getDouble(String key) { return (Double) value(key, 6, 0.0); }

    /** A missing or other-typed entry gives a new empty compound that is not stored. */
    public CompoundTag m_128469_(String key) { return m_128425_(key, 10) ? (CompoundTag) tags.get(key) : new CompoundTag(); }

    public CompoundTag getCompound(String key) { return m_128469_(key); }

    /** The list under key when it holds elements of elementType (or none); otherwise a new empty list. */
    public ListTag m_128437_(String key, int elementType) {
        if (m_128425_(key, 9)) {
            ListTag list = (ListTag) tags.get(key);
            if (list.isEmpty() || list.get(0).getId() == elementType) {
                return list;
            }
        }
        return new ListTag();
    }

    public void m_128473_(String key) { tags.remove(key); }

    public void remove(String key) { m_128473_(key); }

    @Override
    public boolean equals(Object other) { return other instanceof CompoundTag tag && tags.equals(tag.tags); }

    @Override
    public int hashCode() { return tags.hashCode(); }
}
