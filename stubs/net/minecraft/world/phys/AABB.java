// Stand-in for Minecraft's AABB (not the game's code): an axis-aligned box.
package net.minecraft.world.phys;

/**
 * Unlike the game's AABB, the corners are not sorted into min and max.
 */
public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public AABB inflate(double x, double y, double z) {
        return new AABB(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z);
    }

    public AABB m_82400_(double amount) { return inflate(amount, amount, amount); }

    public AABB inflate(double amount) { return m_82400_(amount); }

    public boolean intersects(AABB other) {
        return minX < other.maxX && maxX > other.minX && minY < other.maxY && maxY > other.minY
                && minZ < other.maxZ && maxZ > other.minZ;
    }
}
