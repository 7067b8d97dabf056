/*
 * Starts the mod, prints what it registered (items, attributes in its own namespace, a renderer
 * per entity type, client payloads, key mappings, tooltip factories), then plays four scenes. The
 * server and the client each get their own level and player. In each scene the server player holds
 * an item and uses it: the lore screen is paged and closed, a treasure pouch is opened, a painting
 * is hung and compared with the client's copy, and a spell hits a second player three times.
 */
package com.ralberex.spelllib.example;

import com.ralberex.spelllib.entity.misc.painting.GSLPaintingEntity;
import com.ralberex.spelllib.init.GSLEntities;
import com.ralberex.spelllib.init.GSLItems;
import com.ralberex.spelllib.item.TreasurePouchItem;

import io.redspace.ironsspellbooks.damage.DamageSources;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Does the host's part for one short session: starts the mod through the stand-in loader, on a
 * stand-in server level with a player and its client, prints what got registered, and then plays
 * as a player would.
 */
public class ExampleSession {
    /**
     * Loading comes first because every print below reads registries that hold the mod's entries
     * only after this returns.
     */
    public static void main(String[] args) {
        ModContainer mod = ModLoader.load();
        System.out.println("Loaded " + mod.getDisplayName() + " (" + mod.getModId() + ")");
        System.out.println("Items: " + GSLItems.ITEMS.getEntries().stream().map(entry -> entry.getId().toString()).toList());
        // Keeps only ids in the mod's own namespace and sorts them, so the list has a fixed order.
        System.out.println("Attributes: " + ForgeRegistries.ATTRIBUTES.getValues().stream().map(ForgeRegistries.ATTRIBUTES::getKey)
                .filter(id -> id.namespace().equals(mod.getModId())).map(ResourceLocation::toString).sorted().toList());
        System.out.println("Entity types and renderers:");
        // One map serves every entity type; a type with no renderer gets null here and the print
        // then throws.
        var renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context());
        GSLEntities.ENTITY_TYPES.getEntries().forEach(entry ->
                System.out.println("  " + entry.getId() + " -> " + renderers.get(entry.get()).getClass().getSimpleName()));
        PayloadRegistrar.TO_CLIENT.forEach((id, payload) -> System.out.println("Payload to client: " + id + " v" + payload.version()));
        System.out.println("Key mappings: " + Minecraft.getInstance().options.keyMappings.stream().map(KeyMapping::getName).toList());
        System.out.println("Tooltip factories: " + ClientTooltipComponent.FACTORIES.keySet().stream().map(Class::getSimpleName).toList());

        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        level.m_7967_(player);
        ClientLevel clientLevel = new ClientLevel();
        LocalPlayer clientPlayer = new LocalPlayer(clientLevel);
        clientLevel.m_7967_(clientPlayer);
        // The client player is handed to the Minecraft instance so that client.screen and
        // renderFrame below act for it.
        Minecraft client = Minecraft.getInstance();
        client.setPlayer(clientPlayer);

        System.out.println();
        ItemStack lore = new ItemStack(GSLItems.EXAMPLE_LORE_ITEM.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, lore);
        clientPlayer.setItemInHand(InteractionHand.MAIN_HAND, lore.m_41777_());
        // Only the server player uses the item; the next line reads the screen the client ended up
        // with.
        player.useItem(InteractionHand.MAIN_HAND);
        System.out.println("Used the lore item; the client opened " + client.screen.getClass().getSimpleName());
        // Seven frames, pages 0 to 6; from each, texts over 3 characters are kept, repeats dropped
        // and at most 3 printed.
        for (int page = 0; page <= 6; page++) {
            GuiGraphics frame = client.renderFrame(0.0F);
            System.out.println("  page " + page + ": " + frame.texts.stream().map(GuiGraphics.Text::text)
                    .filter(text -> text.length() > 3).distinct().limit(3).toList());
            // The key is sent after the frame is printed, so page n shows the screen after n
            // presses.
            client.screen.m_7933_(262, 0, 0);
        }
        // Key 256 is the ESC the next print reports; no open screen prints as null.
        client.screen.m_7933_(256, 0, 0);
        System.out.println("  closed with ESC; screen now " + client.screen);

        ItemStack pouch = TreasurePouchItem.create(Component.m_237113_("Dragon's Hoard"),
                List.of(new ItemStack(Items.DIAMOND, 5), new ItemStack(Items.EMERALD, 12)));
        player.setItemInHand(InteractionHand.MAIN_HAND, pouch);
        System.out.println("Opened " + pouch.m_41786_().getString() + ": " + player.useItem(InteractionHand.MAIN_HAND)
                + ", inventory now " + player.m_150109_().items.stream().filter(stack -> !stack.m_41619_()).toList());

        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(GSLItems.PAINTING_SPELL_LIB.get()));
        System.out.println("Hung the painting on a north wall face: " + player.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(0, 64, 0), Direction.NORTH));
        // The box reaches 8 blocks each way from the targeted block, y from 56 to 72, so the hung
        // painting is found.
        for (GSLPaintingEntity painting : level.m_45976_(GSLPaintingEntity.class, new AABB(-8, 56, -8, 8, 72, 8))) {
            System.out.println("  " + painting.getPaintingType() + " in block " + painting.getPos() + " facing " + painting.m_6350_());
            // The client copy is looked up by the server entity's m_19879_ value; its type, block
            // and facing come from GSLPaintingEntity's spawn data.
            GSLPaintingEntity copy = (GSLPaintingEntity) clientLevel.m_6815_(painting.m_19879_());
            System.out.println("  the client's copy: " + copy.getPaintingType() + " in block " + copy.getPos() + " facing " + copy.m_6350_());
        }

        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(GSLItems.EXAMPLE_CRITICAL_STAFF.get()));
        ServerPlayer target = new ServerPlayer(level);
        level.m_7967_(target);
        DamageSource spell = new DamageSource(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace("magic")), player, player);
        for (int cast = 1; cast <= 3; cast++) {
            float health = target.m_21223_();
            // Damage is measured as health lost, so anything the held staff adds to the 2.0 base
            // shows in the number.
            DamageSources.applyDamage(target, 2.0F, spell);
            // Only the oldest action bar message is removed per cast; any others carry into the
            // next line.
            System.out.println("Spell hit " + cast + " with the crit staff in hand: " + (health - target.m_21223_()) + " damage"
                    + (player.overlayMessages.isEmpty() ? "" : ", action bar: " + player.overlayMessages.remove(0).getString()));
        }
    }

    private ExampleSession() {
    }
}
