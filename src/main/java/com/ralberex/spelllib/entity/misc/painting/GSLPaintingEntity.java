package com.ralberex.spelllib.entity.misc.painting;

import com.ralberex.spelllib.init.GSLEntities;
import com.ralberex.spelllib.painting.PaintingRegistry;
import com.ralberex.spelllib.painting.PaintingType;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.decoration.HangingEntity;
import net.minecraft.world.level.Level;

/**
 * A hanging painting of any registered {@link PaintingType}. The type is saved by id and read back
 * through PaintingRegistry.resolve, so an id that is no longer registered loads as MISSING.
 */
public class GSLPaintingEntity extends HangingEntity {

    /**
     * Read back from saved worlds, so renaming it turns every saved painting into MISSING.
     */
    private static final String TAG_TYPE = "PaintingType";

    private PaintingType type = PaintingRegistry.MISSING;

    public GSLPaintingEntity(EntityType<? extends GSLPaintingEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Hangs in the given block, facing the given direction away from the wall behind it.
     */
    public GSLPaintingEntity(Level level, BlockPos pos, Direction direction, PaintingType type) {
        super(GSLEntities.GSL_PAINTING.get(), level, pos);
        this.type = type;
        this.m_6022_(direction);
    }

    public PaintingType getPaintingType() {
        return type;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128359_(TAG_TYPE, type.id().toString());
        super.m_7380_(tag);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        type = PaintingRegistry.resolve(tag.m_128461_(TAG_TYPE));
        super.m_7378_(tag);
    }
}
