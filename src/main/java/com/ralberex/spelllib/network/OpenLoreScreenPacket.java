package com.ralberex.spelllib.network;

import com.ralberex.spelllib.util.ClientLoreScreenHelper;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.network.NetworkEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Packet telling the client to open the Lore Screen for the item in the given hand.
 */
public class OpenLoreScreenPacket implements CustomPacketPayload {
    public static final Type<OpenLoreScreenPacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("gtbcs_spell_lib", "open_lore_screen"));

    /**
     * Writes with toBytes and reads with the FriendlyByteBuf constructor, so both stay the one
     * definition of the wire format.
     */
    public static final StreamCodec<FriendlyByteBuf, OpenLoreScreenPacket> STREAM_CODEC =
            StreamCodec.ofMember(OpenLoreScreenPacket::toBytes, OpenLoreScreenPacket::new);

    private final InteractionHand hand;
    
    public OpenLoreScreenPacket(InteractionHand hand) {
        this.hand = hand;
    }
    
    /**
     * Must mirror toBytes field for field; the hand is the only value carried.
     */
    public OpenLoreScreenPacket(FriendlyByteBuf buf) {
        this.hand = buf.m_130066_(InteractionHand.class);
    }
    
    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130068_(this.hand);
    }
    
    /**
     * Returns true unconditionally. The hand is not checked here and is passed on as received.
     */
    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // The screen opens through work queued off the network thread. The packet is marked
        // handled right away, before that queued work runs.
        context.enqueueWork(() -> {
            // Client-side code
            ClientLoreScreenHelper.openLoreScreen(hand);
        });
        context.setPacketHandled(true);
        return true;
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    /**
     * The payload form of handle, as GSLPayloadHandler registers it: queues the same client work.
     */
    public static void handle(OpenLoreScreenPacket payload, IPayloadContext context) {
        context.enqueueWork(() -> ClientLoreScreenHelper.openLoreScreen(payload.hand));
    }
}
