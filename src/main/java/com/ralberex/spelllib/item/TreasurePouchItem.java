package com.ralberex.spelllib.item;

import com.ralberex.spelllib.init.GSLItems;
import com.ralberex.spelllib.tooltip.TreasurePouchTooltip;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * An item that stores a list of items in its NBT data.
 * When used, it "shatters" the pouch and gives the items to the player.
 */
public class TreasurePouchItem extends Item {

    /**
     * These keys are read back from existing stacks, so renaming them leaves older pouches showing
     * no items and the default name.
     */
    private static final String TAG_ITEMS = "PouchItems";
    private static final String TAG_NAME = "PouchName";
    /**
     * Caps the tooltip at ten combined entries, and the rest are reported as an overflow count.
     */
    private static final int MAX_TOOLTIP_ENTRIES = 10;

    public TreasurePouchItem(Properties pProperties) {
        super(pProperties);
    }

    /**
     * Creates a new instance of the Treasure Pouch with the given contents.
     * @param name The custom name of the pouch.
     * @param contents The list of ItemStacks to store inside.
     * @return A new Treasure Pouch ItemStack.
     */
    public static ItemStack create(Component name, List<ItemStack> contents) {
        ItemStack pouch = new ItemStack(GSLItems.TREASURE_POUCH.get());
        CompoundTag nbt = pouch.m_41784_();

        ListTag itemList = new ListTag();
        for (ItemStack stack : contents) {
            // Empty stacks are skipped, so a pouch never stores them. Empty contents give an empty
            // list tag.
            if (!stack.m_41619_()) {
                itemList.add(stack.m_41739_(new CompoundTag()));
            }
        }

        nbt.m_128365_(TAG_ITEMS, itemList);
        // The name is stored as a serialized text string and parsed back in m_7626_.
        nbt.m_128359_(TAG_NAME, Component.Serializer.m_130703_(name));
        return pouch;
    }

    public static List<ItemStack> getStoredItems(ItemStack stack) {
        List<ItemStack> items = new ArrayList<>();
        CompoundTag nbt = stack.m_41783_();
        // If the tag is missing or has another type, the result is an empty list. Entries that
        // read back as empty are dropped.
        if (nbt != null && nbt.m_128425_(TAG_ITEMS, 9)) { // 9 is ListTag
            ListTag itemList = nbt.m_128437_(TAG_ITEMS, 10); // 10 is CompoundTag
            for (int i = 0; i < itemList.size(); i++) {
                ItemStack stored = ItemStack.m_41712_(itemList.m_128728_(i));
                if (!stored.m_41619_()) {
                    items.add(stored);
                }
            }
        }
        return items;
    }

    @Override
    public Component m_7626_(ItemStack pStack) {
        CompoundTag nbt = pStack.m_41783_();
        if (nbt != null && nbt.m_128441_(TAG_NAME)) {
            Component customName = Component.Serializer.m_130701_(nbt.m_128461_(TAG_NAME));
            // If parsing gives null, the default item name is used instead.
            if (customName != null) {
                return customName;
            }
        }
        return super.m_7626_(pStack);
    }
    @Override
    public Optional<TooltipComponent> m_142422_(ItemStack pStack) {
        List<ItemStack> items = getStoredItems(pStack);
        if (items.isEmpty()) {
            return Optional.empty();
        }

        // Logic to combine stacks of the same item
        List<ItemStack> combinedStacks = new ArrayList<>();
        for (ItemStack stored : items) {
            // A linear search is done for each item. Matches have their counts summed, and the
            // total may exceed a normal stack size because it is only for display.
            ItemStack existing = combinedStacks.stream()
                    .filter(s -> ItemStack.m_150942_(s, stored))
                    .findFirst()
                    .orElse(null);
            if (existing != null) {
                existing.m_41764_(existing.m_41613_() + stored.m_41613_());
            } else {
                // The copy is mutated when later matches are added, so the stored list is never
                // altered.
                combinedStacks.add(stored.m_41777_());
            }
        }

        // Calculate overflow
        int overflow = Math.max(0, combinedStacks.size() - MAX_TOOLTIP_ENTRIES);

        // Create the custom Tooltip component object
        return Optional.of(new TreasurePouchTooltip(combinedStacks.subList(0, Math.min(combinedStacks.size(), MAX_TOOLTIP_ENTRIES)), overflow));
    }

    // Adds a usage hint to the tooltip
    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.m_237115_("item.gtbcs_spell_lib.treasure_pouch.open")
                .m_130940_(net.minecraft.ChatFormatting.DARK_GRAY)
                .m_130940_(net.minecraft.ChatFormatting.ITALIC));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack pouch = pPlayer.m_21120_(pUsedHand);

        // Items are granted only when f_46443_ is false. Each item that m_36054_ returns false for
        // is passed to m_7197_.
        if (!pLevel.f_46443_) {
            List<ItemStack> items = getStoredItems(pouch);
            for (ItemStack item : items) {
                if (!pPlayer.m_150109_().m_36054_(item)) {
                    pPlayer.m_7197_(item, false, false);
                }
            }

            // Consume the pouch unless player is in creative
            if (!pPlayer.m_150110_().f_35937_) {
                // Only one pouch is used per use, so a stack of pouches opens one at a time.
                pouch.m_41774_(1);
            }
        }

        return InteractionResultHolder.m_19092_(pouch, pLevel.f_46443_);
    }
}
