// Stand-in for NeoForge's PacketDistributor: the one client runs in this process, so a payload sent to a
// player is written with its registered codec, read back, and handled there, its work run on the spot.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;

import java.util.concurrent.CompletableFuture;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) { deliver(PayloadRegistrar.TO_CLIENT.get(payload.type().id()), payload); }

    private static <T extends CustomPacketPayload> void deliver(PayloadRegistrar.Registration<T> registration, CustomPacketPayload payload) {
        if (registration == null) {
            throw new IllegalStateException("No client payload registered as " + payload.type().id());
        }
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        @SuppressWarnings("unchecked") T sent = (T) payload;
        registration.codec().encode(buffer, sent);
        registration.handler().handle(registration.codec().decode(buffer), task -> CompletableFuture.runAsync(task, Runnable::run));
    }
}
