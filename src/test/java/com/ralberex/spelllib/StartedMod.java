package com.ralberex.spelllib;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModLoader;

/**
 * The mod started through the stand-in loader (once per run), with a new server level holding a
 * player, and the client with its own player in a client level.
 */
public final class StartedMod {
    public final ServerLevel level;
    public final ServerPlayer player;
    public final ClientLevel clientLevel = new ClientLevel();
    public final LocalPlayer clientPlayer;
    public final Minecraft client = Minecraft.getInstance();

    public StartedMod() {
        ModLoader.load();
        level = new ServerLevel();
        player = new ServerPlayer(level);
        level.m_7967_(player);
        clientPlayer = new LocalPlayer(clientLevel);
        clientLevel.m_7967_(clientPlayer);
        client.setPlayer(clientPlayer);
        client.m_91152_(null);
    }
}
