// Stand-in for Minecraft's ServerLevel (not the game's code): the server side of the world. As the game's entity tracker
// does, it sends each new entity's add packet to the in-process client (the level of the player given to
// Minecraft.setPlayer), and after each tick moves the client copies to their entities' positions and removes the copies
// of removed entities.
package net.minecraft.server.level;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final Map<Entity, ClientLevel> tracked = new LinkedHashMap<>();

    public ServerLevel() { super(false); }

    @Override
    public boolean m_7967_(Entity entity) {
        if (!super.m_7967_(entity)) {
            return false;
        }
        if (Minecraft.getInstance().player != null && Minecraft.getInstance().player.level() instanceof ClientLevel client) {
            tracked.put(entity, client);
            entity.m_5654_().handle(client);
        }
        return true;
    }

    @Override
    public void tick() {
        super.tick();
        tracked.forEach((entity, client) -> {
            Entity copy = client.m_6815_(entity.m_19879_());
            if (copy == null) {
                return;
            }
            if (entity.m_213877_()) {
                copy.discard();
            } else {
                copy.setPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
            }
        });
        tracked.keySet().removeIf(Entity::m_213877_);
    }
}
