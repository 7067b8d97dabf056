package com.ralberex.spelllib.entity.misc.painting;

import com.ralberex.spelllib.init.GSLEntities;
import com.ralberex.spelllib.painting.PaintingRegistry;
import com.ralberex.spelllib.painting.PaintingType;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.decoration.HangingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.network.NetworkHooks;

/**
 * A hanging painting of any registered {@link PaintingType}. The type is saved by id and read back
 * through PaintingRegistry.resolve, so an id that is no longer registered loads as MISSING. The
 * client's copy gets the type, the block and the facing with its spawn data.
 */
public class GSLPaintingEntity extends HangingEntity implements IEntityAdditionalSpawnData {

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

    @Override
    public int m_7076_() {
        return type.pixelWidth();
    }

    @Override
    public int m_7068_() {
        return type.pixelHeight();
    }

    /**
     * A broken painting gives back its type's item, unless a player in creative broke it.
     */
    @Override
    public void m_5553_(@Nullable Entity breaker) {
        if (type.hasItem() && !(breaker instanceof Player player && player.m_150110_().f_35937_)) {
            this.m_19998_(type.item());
        }
    }

    @Override
    public void m_7084_() {
        this.m_5496_(SoundEvents.PAINTING_PLACE, 1.0F, 1.0F);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public void writeSpawnData(FriendlyByteBuf buffer) {
        buffer.m_130070_(type.id().toString());
        buffer.m_130064_(this.f_31698_);
        buffer.m_130068_(this.m_6350_());
    }

    @Override
    public void readSpawnData(FriendlyByteBuf buffer) {
        type = PaintingRegistry.resolve(buffer.m_130277_());
        this.f_31698_ = buffer.m_130135_();
        this.m_6022_(buffer.m_130066_(Direction.class));
    }
}
