// Stand-in for Minecraft's ItemStack (not the game's code): an item, a count and an NBT tag.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.f_41852_, 0);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; }

    public Item getItem() { return m_41720_(); }

    public boolean m_41619_() { return item == Items.f_41852_ || count <= 0; }

    public int m_41613_() { return m_41619_() ? 0 : count; }

    /** setCount; EMPTY never changes. */
    public void m_41764_(int count) {
        if (this != EMPTY) {
            this.count = count;
        }
    }

    public void m_41774_(int amount) { m_41764_(count - amount); }

    public ItemStack m_41777_() {
        if (m_41619_()) {
            return EMPTY;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public ItemStack copy() { return m_41777_(); }

    public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public int getMaxStackSize() { return item.getMaxStackSize(); }

    /** save: the item id, the count and the tag. */
    public CompoundTag m_41739_(CompoundTag out) {
        out.m_128359_("id", BuiltInRegistries.ITEM.getKey(item).toString());
        out.putInt("Count", count);
        if (tag != null) {
            out.m_128365_("tag", tag.copy());
        }
        return out;
    }

    /** of: the saved stack, or EMPTY when its item id is not registered. */
    public static ItemStack m_41712_(CompoundTag in) {
        ResourceLocation id = ResourceLocation.m_135820_(in.m_128461_("id"));
        Item item = id == null ? null : BuiltInRegistries.ITEM.getValue(id);
        if (item == null) {
            return EMPTY;
        }
        ItemStack stack = new ItemStack(item, in.getInt("Count"));
        if (in.m_128425_("tag", 10)) {
            stack.tag = in.m_128469_("tag").copy();
        }
        return stack;
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag);
    }

    /** getHoverName */
    public Component m_41786_() { return m_41720_().m_7626_(this); }

    /** The hover tooltip's lines: the name, then the item's own lines. */
    public List<Component> getTooltipLines(Player player, TooltipFlag flag) {
        // The game also adds enchantment and attribute-modifier lines and, under ADVANCED, the
        // item id; this stub adds only the name and the item's own lines, whatever the flag.
        List<Component> lines = new ArrayList<>();
        lines.add(m_41786_());
        m_41720_().m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
        return lines;
    }

    @Override
    public String toString() { return m_41613_() + " " + BuiltInRegistries.ITEM.getKey(m_41720_()); }
}
