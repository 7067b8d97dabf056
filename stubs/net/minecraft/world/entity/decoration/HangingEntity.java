// Stand-in for Minecraft's HangingEntity (not the game's code): hangs in a block, facing out of the wall behind it.
package net.minecraft.world.entity.decoration;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class HangingEntity extends Entity {
    protected BlockPos pos = new BlockPos(0, 0, 0);
    protected Direction direction = Direction.SOUTH;

    protected HangingEntity(EntityType<? extends HangingEntity> type, Level level) { super(type, level); }

    protected HangingEntity(EntityType<? extends HangingEntity> type, Level level, BlockPos pos) {
        this(type, level);
        this.pos = pos;
    }

    /** setDirection: faces that way, centred on the wall side of its block. */
    protected void m_6022_(Direction facing) {
        this.direction = facing;
        setPos(pos.x() + 0.5 - facing.stepX * 0.46875, pos.y() + 0.5, pos.z() + 0.5 - facing.stepZ * 0.46875);
    }

    public Direction m_6350_() { return direction; }

    public BlockPos getPos() { return pos; }

    /** survives: the stand-in level has no blocks, so there is always a wall to hang on. */
    public boolean m_7088_() { return true; }

    /** playPlacementSound: the stand-in has no sound. */
    public void m_7084_() {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.putInt("TileX", pos.x());
        tag.putInt("TileY", pos.y());
        tag.putInt("TileZ", pos.z());
        tag.m_128359_("Facing", direction.name());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        pos = new BlockPos(tag.getInt("TileX"), tag.getInt("TileY"), tag.getInt("TileZ"));
        m_6022_(Direction.valueOf(tag.m_128461_("Facing")));
    }
}
