// Stand-in for Forge's NetworkHooks: the spawn packet of a mod entity, carrying the bytes its writeSpawnData wrote for
// the client copy's readSpawnData.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;

public class NetworkHooks {
    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        FriendlyByteBuf data = new FriendlyByteBuf(Unpooled.buffer());
        if (entity instanceof IEntityAdditionalSpawnData spawnData) {
            spawnData.writeSpawnData(data);
        }
        return new ClientboundAddEntityPacket(entity) {
            @Override
            protected void recreate(Entity copy) {
                if (copy instanceof IEntityAdditionalSpawnData spawnData) {
                    spawnData.readSpawnData(data);
                }
            }
        };
    }

    private NetworkHooks() {
    }
}
