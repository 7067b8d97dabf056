// Stand-in for Minecraft's Level (not the game's code): a side flag and the entities in it; no blocks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class Level {
    public final boolean f_46443_;
    public final boolean isClientSide;
    private final List<Entity> entities = new ArrayList<>();

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
        this.isClientSide = clientSide;
    }

    public boolean m_5776_() { return f_46443_; }

    /** addFreshEntity: posts EntityJoinLevelEvent; a cancelled join leaves the entity out. */
    public boolean m_7967_(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) {
            return false;
        }
        entities.add(entity);
        return true;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> !entity.m_213877_() && entity.m_20191_().intersects(area) && filter.test(entity)).toList();
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
        return m_6443_(type, area, filter);
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB area) { return m_6443_(type, area, entity -> true); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area) { return m_45976_(type, area); }

    /** getEntity: by network id; null when none is in this level. */
    public Entity m_6815_(int id) {
        return entities.stream().filter(entity -> entity.m_19879_() == id).findFirst().orElse(null);
    }

    /** gameEvent: the stand-in keeps no game-event listeners. */
    public void m_220400_(Entity source, GameEvent event, Vec3 position) {
    }

    /** One game tick: ticks each entity, then drops the removed ones. */
    public void tick() {
        List.copyOf(entities).stream().filter(entity -> !entity.m_213877_()).forEach(Entity::tick);
        entities.removeIf(Entity::m_213877_);
    }
}
