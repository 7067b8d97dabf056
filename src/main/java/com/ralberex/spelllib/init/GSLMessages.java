package com.ralberex.spelllib.init;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Sends this library's packets over the channel that GSLPayloadHandler registers. A payload type
 * not registered there cannot be sent.
 */
public class GSLMessages {
    public static void sendToPlayer(CustomPacketPayload packet, ServerPlayer player) {
        PacketDistributor.sendToPlayer(player, packet);
    }
}
