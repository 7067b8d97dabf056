// Stand-in for Minecraft's HangingEntity (not the game's code): hangs in a block, facing out of the wall behind it, and
// breaks when hurt; the members the game declares abstract stay abstract.
package net.minecraft.world.entity.decoration;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class HangingEntity extends Entity {
    /** pos: the block it hangs in. */
    protected BlockPos f_31698_ = new BlockPos(0, 0, 0);
    protected Direction direction = Direction.SOUTH;

    protected HangingEntity(EntityType<? extends HangingEntity> type, Level level) { super(type, level); }

    protected HangingEntity(EntityType<? extends HangingEntity> type, Level level, BlockPos pos) {
        this(type, level);
        this.f_31698_ = pos;
    }

    /** setDirection: faces that way, centred on the wall side of its block. */
    protected void m_6022_(Direction facing) {
        this.direction = facing;
        setPos(f_31698_.x() + 0.5 - facing.stepX * 0.46875, f_31698_.y() + 0.5, f_31698_.z() + 0.5 - facing.stepZ * 0.46875);
    }

    public Direction m_6350_() { return direction; }

    public BlockPos getPos() { return f_31698_; }

    /** survives: the stand-in level has no blocks, so there is always a wall to hang on. */
    public boolean m_7088_() { return true; }

    /** getWidth in pixels */
    public abstract int m_7076_();

    /** getHeight in pixels */
    public abstract int m_7068_();

    /** dropItem: what a broken one leaves; breaker is who broke it, or null. */
    public abstract void m_5553_(Entity breaker);

    /** playPlacementSound */
    public abstract void m_7084_();

    /** hurt: on the server any hit breaks it, removing it and dropping its item. */
    public boolean hurt(DamageSource source, float amount) {
        if (!m_213877_() && !m_9236_().f_46443_) {
            discard();
            m_5553_(source.m_7639_());
        }
        return true;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.putInt("TileX", f_31698_.x());
        tag.putInt("TileY", f_31698_.y());
        tag.putInt("TileZ", f_31698_.z());
        tag.m_128359_("Facing", direction.name());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        f_31698_ = new BlockPos(tag.getInt("TileX"), tag.getInt("TileY"), tag.getInt("TileZ"));
        m_6022_(Direction.valueOf(tag.m_128461_("Facing")));
    }
}
