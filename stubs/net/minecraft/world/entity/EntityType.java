// Stand-in for Minecraft's EntityType (not the game's code): makes entities and lists the attributes its entities get.
package net.minecraft.world.entity;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    /** The host makes players, dropped items and orbs itself, so these types have no factory. */
    public static final EntityType<Player> PLAYER = vanilla("player", true);
    public static final EntityType<ItemEntity> ITEM = vanilla("item", false);
    public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = vanilla("experience_orb", false);

    private final EntityFactory<T> factory;
    private final Set<Attribute> attributes = new LinkedHashSet<>(List.of(Attributes.f_22276_));
    private boolean living;

    private EntityType(EntityFactory<T> factory) { this.factory = factory; }

    private static <T extends Entity> EntityType<T> vanilla(String name, boolean living) {
        EntityType<T> type = new EntityType<>(null);
        type.living = living;
        return BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.withDefaultNamespace(name), type);
    }

    /** create: null for the host's own types, which have no factory. */
    public T create(Level level) { return factory == null ? null : factory.create(this, level); }

    /** Living types are the ones EntityAttributeModificationEvent lists. */
    public boolean isLiving() { return living; }

    /** The attributes each new entity of this type gets, at their defaults. */
    public Set<Attribute> getAttributes() { return attributes; }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        /** of */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        /** build */
        public EntityType<T> m_20712_(String name) { return new EntityType<>(factory); }
    }
}
