// Stand-in for Forge's EntityAttributeModificationEvent: adds attributes to living entity types.
package net.minecraftforge.event.entity;

import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityAttributeModificationEvent extends Event {
    /** Every registered living entity type. */
    @SuppressWarnings("unchecked")
    public List<EntityType<? extends LivingEntity>> getTypes() {
        // Forge lists only the types that have default attributes; here the filter is isLiving
        // instead.
        return ForgeRegistries.ENTITY_TYPES.getValues().stream().filter(EntityType::isLiving)
                .<EntityType<? extends LivingEntity>>map(type -> (EntityType<? extends LivingEntity>) type).toList();
    }

    public void add(EntityType<? extends LivingEntity> type, Attribute attribute) { type.getAttributes().add(attribute); }
}
