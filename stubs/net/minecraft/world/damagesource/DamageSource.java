// Stand-in for Minecraft's DamageSource (not the game's code): its type, tags and the entities behind it.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final ResourceKey<DamageType> type;
    private final Set<TagKey<DamageType>> tags;
    private final Entity directEntity;
    private final Entity causingEntity;

    @SafeVarargs
    public DamageSource(ResourceKey<DamageType> type, Entity directEntity, Entity causingEntity, TagKey<DamageType>... tags) {
        this.type = type;
        this.tags = Set.of(tags);
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    /** getEntity: who caused it. */
    public Entity m_7639_() { return causingEntity; }

    /** getDirectEntity: what hit, e.g. the projectile. */
    public Entity m_7640_() { return directEntity; }

    public boolean m_276093_(ResourceKey<DamageType> key) { return type.equals(key); }

    public boolean m_269533_(TagKey<DamageType> tag) { return tags.contains(tag); }
}
