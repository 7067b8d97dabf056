// Stand-in for Forge's LivingDeathEvent: an entity is dying; cancelling keeps it alive.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.ICancellableEvent;

public class LivingDeathEvent extends LivingEvent implements ICancellableEvent {
    public LivingDeathEvent(LivingEntity entity) {
        super(entity);
    }
}
