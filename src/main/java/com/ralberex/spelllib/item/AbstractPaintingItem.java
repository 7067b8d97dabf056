/*
 * Places paintings of one PaintingType that is fixed per item and set when the item is built. The
 * id, width and height constructor registers a new type through PaintingRegistry and then
 * delegates to the other constructor, which binds the type back to this item. Using the item on a
 * block builds a GSLPaintingEntity of that type and spawns it server-side if its m_7088_ check
 * passes. The tooltip shows the type's title and author when translations exist, and always shows
 * its size.
 */
package com.ralberex.spelllib.item;

import com.ralberex.spelllib.entity.misc.painting.GSLPaintingEntity;
import com.ralberex.spelllib.painting.PaintingRegistry;
import com.ralberex.spelllib.painting.PaintingType;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

/**
 * Painting item that supports dynamic {@link PaintingType}s
 */
public class AbstractPaintingItem extends Item
{
    private final PaintingType type;

    public AbstractPaintingItem(ResourceLocation id, int width, int height, Properties properties)
    {
        // Each call adds a type to the registry before the item exists, so the registry sees the
        // size given here.
        this(PaintingRegistry.register(id, width, height), properties);
    }


    public AbstractPaintingItem(PaintingType pType, Properties properties)
    {
        super(properties);
        this.type = pType;
        // Runs after the field is set, so a null pType throws a NullPointerException here.
        type.bindItem(this);
    }

    public PaintingType getPaintingType()
    {
        return type;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {
        Direction direction = pContext.m_43719_();
        if (direction.m_122434_().m_122478_()) {
            return InteractionResult.FAIL;
        } else {
            BlockPos blockpos = pContext.m_8083_().m_121945_(direction);
            Player player = pContext.m_43723_();
            ItemStack itemstack = pContext.m_43722_();
            // A null player skips the m_36204_ check, so placement goes on without it.
            if (player != null && !player.m_36204_(blockpos, direction, itemstack)) {
                return InteractionResult.FAIL;
            } else {
                Level level = pContext.m_43725_();
                GSLPaintingEntity paintingentity = new GSLPaintingEntity(level, blockpos, direction, type);
                if (paintingentity.m_7088_()) {
                    // Only when f_46443_ is false is the entity spawned and the game event fired,
                    // while the stack shrinks by one on both sides.
                    if (!level.f_46443_) {
                        paintingentity.m_7084_();
                        level.m_220400_(player, GameEvent.f_157810_, paintingentity.m_20182_());
                        level.m_7967_(paintingentity);
                    }

                    itemstack.m_41774_(1);
                    return InteractionResult.m_19078_(level.f_46443_);
                } else {
                    // A rejected entity costs nothing: the stack is not shrunk.
                    return InteractionResult.CONSUME;
                }
            }
        }
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltip, TooltipFlag pFlag)
    {
        Language language = Language.m_128107_();
        // A type lacking translation keys shows only the size line, e.g. two wide by one tall.
        if(language.m_6722_(type.titleKey()))
            pTooltip.add(Component.m_237115_(type.titleKey()).m_130940_(ChatFormatting.YELLOW));
        if(language.m_6722_(type.authorKey()))
            pTooltip.add(Component.m_237110_("tooltip.gtbcs_spell_lib.painting.author", Component.m_237115_(type.authorKey()).m_130940_(ChatFormatting.DARK_PURPLE)).m_130940_(ChatFormatting.LIGHT_PURPLE));
        pTooltip.add(Component.m_237110_("tooltip.gtbcs_spell_lib.painting.size", type.blocksWide(), type.blocksTall()).m_130940_(ChatFormatting.DARK_GRAY));
    }
}
