// Stand-in for Forge's IEntityAdditionalSpawnData: an entity's own data sent with its spawn, read by the client's copy.
package net.minecraftforge.entity;

import net.minecraft.network.FriendlyByteBuf;

public interface IEntityAdditionalSpawnData {
    void writeSpawnData(FriendlyByteBuf buffer);

    void readSpawnData(FriendlyByteBuf buffer);
}
