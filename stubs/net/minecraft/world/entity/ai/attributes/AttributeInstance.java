// Stand-in for Minecraft's AttributeInstance (not the game's code): an entity's base value and modifiers of one attribute.
package net.minecraft.world.entity.ai.attributes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.getDefaultValue();
    }

    public void m_22100_(double baseValue) { this.baseValue = baseValue; }

    /** addPermanentModifier; a modifier id already applied is refused, as in the game. */
    public void m_22125_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    public void addTransientModifier(AttributeModifier modifier) { m_22125_(modifier); }

    /** removeModifier by id. */
    public void m_22120_(UUID id) { modifiers.remove(id); }

    public double getValue() { return getValue(List.of()); }

    /** Base plus additions, then each MULTIPLY_BASE adds that share of it; extra modifiers count as applied; clamped. */
    public double getValue(Collection<AttributeModifier> extra) {
        List<AttributeModifier> all = new ArrayList<>(modifiers.values());
        all.addAll(extra);
        double base = baseValue;
        for (AttributeModifier modifier : all) {
            if (modifier.operation() == AttributeModifier.Operation.ADDITION) {
                base += modifier.amount();
            }
        }
        double value = base;
        for (AttributeModifier modifier : all) {
            if (modifier.operation() == AttributeModifier.Operation.MULTIPLY_BASE) {
                value += base * modifier.amount();
            }
        }
        return attribute.sanitizeValue(value);
    }
}
