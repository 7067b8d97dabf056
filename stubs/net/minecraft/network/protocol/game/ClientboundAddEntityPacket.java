// Stand-in for Minecraft's ClientboundAddEntityPacket (not the game's code): the client builds its copy of a new server
// entity from the type's factory, with the same id, UUID and position. Types the game does not create this way (players,
// dropped items, orbs have no factory here) get no copy.
package net.minecraft.network.protocol.game;

import java.util.UUID;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class ClientboundAddEntityPacket implements Packet<ClientGamePacketListener> {
    private final EntityType<?> type;
    private final int id;
    private final UUID uuid;
    private final double x;
    private final double y;
    private final double z;

    public ClientboundAddEntityPacket(Entity entity) {
        this.type = entity.getType();
        this.id = entity.m_19879_();
        this.uuid = entity.m_20148_();
        this.x = entity.m_20185_();
        this.y = entity.m_20186_();
        this.z = entity.m_20189_();
    }

    @Override
    public void handle(ClientGamePacketListener listener) {
        Entity copy = type.create(listener.getLevel());
        if (copy != null) {
            copy.setId(id);
            copy.setUUID(uuid);
            copy.setPos(x, y, z);
            recreate(copy);
            listener.getLevel().m_7967_(copy);
        }
    }

    /** What a packet with more data does to the copy before it joins the client level. */
    protected void recreate(Entity copy) {
    }
}
