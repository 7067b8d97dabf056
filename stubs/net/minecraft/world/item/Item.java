// Stand-in for Minecraft's Item (not the game's code), with Forge's held-item attribute modifiers.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    private final int maxStackSize;

    public Item(Properties properties) { this.maxStackSize = properties.maxStackSize; }

    /** item.NAMESPACE.PATH of the id it is registered under. */
    public String getDescriptionId() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return "item." + id.m_135827_() + "." + id.m_135815_();
    }

    public int getMaxStackSize() { return maxStackSize; }

    /** use: does nothing by default. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return new InteractionResultHolder<>(InteractionResult.PASS, player.m_21120_(hand));
    }

    /** useOn: does nothing by default. */
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

    /** appendHoverText: no lines by default. */
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    /** getName */
    public Component m_7626_(ItemStack stack) { return Component.m_237115_(getDescriptionId()); }

    /** getTooltipImage */
    public Optional<TooltipComponent> m_142422_(ItemStack stack) { return Optional.empty(); }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        return ImmutableMultimap.of();
    }

    /** Only the stack size matters to the stand-in; rarity, fire resistance and durability change nothing it shows. */
    public static class Properties {
        private int maxStackSize = 64;

        public Properties m_41487_(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties stacksTo(int maxStackSize) { return m_41487_(maxStackSize); }

        public Properties m_41497_(Rarity rarity) { return this; }

        public Properties m_41486_() { return this; }

        public Properties fireResistant() { return m_41486_(); }

        /** durability: a damageable item does not stack. */
        public Properties m_41503_(int maxDamage) { return m_41487_(1); }
    }
}
