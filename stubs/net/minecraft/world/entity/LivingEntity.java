// Stand-in for Minecraft's LivingEntity (not the game's code): health, attributes, hands, hurt, heal and death.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private float health;
    public RandomSource random = RandomSource.create();

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        type.getAttributes().forEach(attribute -> attributes.put(attribute, new AttributeInstance(attribute)));
        health = (float) attributes.get(Attributes.f_22276_).getValue();
    }

    /** getAttribute: null when the entity's type does not have it. */
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }

    /** getAttributeValue: base and modifiers, with those of the items in hand, clamped to the attribute's range. */
    public double m_21133_(Attribute attribute) {
        AttributeInstance instance = m_21051_(attribute);
        if (instance == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute.getDescriptionId());
        }
        // The game adds held items' modifiers to the instance when equipment changes; here they
        // are read on each call.
        List<AttributeModifier> held = new ArrayList<>();
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = m_21120_(hand);
            EquipmentSlot slot = hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
            held.addAll(stack.m_41720_().getAttributeModifiers(slot, stack).get(attribute));
        }
        return instance.getValue(held);
    }

    public float m_21223_() { return health; }

    public void m_21153_(float health) { this.health = Math.max(0.0F, Math.min(health, m_21233_())); }

    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }

    public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }

    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }

    public RandomSource m_217043_() { return random; }

    /** hurt: posts LivingHurtEvent and takes the event's final amount from health; dies at 0. */
    public boolean hurt(DamageSource source, float amount) {
        // Unlike the game, a dead entity is hurt and dies again, and no LivingAttackEvent,
        // LivingDamageEvent, armour, absorption or hurt cooldown applies.
        LivingHurtEvent event = new LivingHurtEvent(this, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return false;
        }
        m_21153_(health - event.getAmount());
        if (health <= 0.0F) {
            die(source);
        }
        return true;
    }

    /** heal: posts LivingHealEvent and adds the event's final amount. */
    public void heal(float amount) {
        // This also heals an entity at 0 health, unlike the game, which heals only while health is
        // above 0.
        LivingHealEvent event = new LivingHealEvent(this, amount);
        if (!MinecraftForge.EVENT_BUS.post(event)) {
            m_21153_(health + event.getAmount());
        }
    }

    /** Posts LivingDeathEvent; false when a listener cancels the death. */
    public boolean die(DamageSource source) {
        // Only the event is posted here; the game's die also drops the death loot and returns
        // nothing.
        return !MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this));
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() { return new ClientboundAddEntityPacket(this); }
}
