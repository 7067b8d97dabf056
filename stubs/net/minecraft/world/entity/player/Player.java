// Stand-in for Minecraft's Player (not the game's code): inventory, abilities, experience, messages, item use.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    /** Experience under both the intermediate and the readable names; setExperience sets both. */
    public int f_36078_;
    public int experienceLevel;
    public int f_36079_;
    public int totalExperience;
    public float f_36080_;
    public float experienceProgress;
    public final List<Component> overlayMessages = new ArrayList<>();
    public final List<Component> chatMessages = new ArrayList<>();

    protected Player(Level level) { super(EntityType.PLAYER, level); }

    public Inventory m_150109_() { return inventory; }

    public Inventory getInventory() { return inventory; }

    public Abilities m_150110_() { return abilities; }

    public void setExperience(int level, int total, float progress) {
        f_36078_ = experienceLevel = level;
        f_36079_ = totalExperience = total;
        f_36080_ = experienceProgress = progress;
    }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.offhand.get(0);
    }

    @Override
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            inventory.items.set(inventory.selected, stack);
        } else {
            inventory.offhand.set(0, stack);
        }
    }

    /** mayUseItemAt: whether this player may build. */
    public boolean m_36204_(BlockPos pos, Direction face, ItemStack stack) { return abilities.mayBuild; }

    /** drop: the stack lands in the level at the player's feet, or in the drops a death is capturing. */
    public ItemEntity m_7197_(ItemStack stack, boolean dropAround, boolean includeThrower) {
        return addDrop(new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), stack));
    }

    /** displayClientMessage: the action bar when actionBar is set, otherwise the chat. */
    public void m_5661_(Component message, boolean actionBar) {
        (actionBar ? overlayMessages : chatMessages).add(message);
    }

    /** Right-click with the item in hand, as the game does: the stack the use returns is left in the hand. */
    public InteractionResult useItem(InteractionHand hand) {
        InteractionResultHolder<ItemStack> result = m_21120_(hand).m_41720_().m_7203_(m_9236_(), this, hand);
        setItemInHand(hand, result.getObject());
        return result.getResult();
    }

    /** Right-click on a face of a block with the item in hand. */
    public InteractionResult useItemOn(InteractionHand hand, BlockPos pos, Direction face) {
        ItemStack stack = m_21120_(hand);
        return stack.m_41720_().m_6225_(new UseOnContext(m_9236_(), this, hand, stack, pos, face));
    }
}
