/*
 * Tests the treasure pouch and the custom painting system on a started mod. Pouches are built
 * through TreasurePouchItem.create with a fixed name, then read back, hovered and used by the
 * server player with different inventory states. Paintings are registered, resolved, hung on
 * walls, synced to the client level, broken, rendered and saved and loaded. LOOT and AROUND are
 * shared fixtures: twelve extra items for an overfull tooltip, and a search box for dropped item
 * entities and hung paintings.
 */
package com.ralberex.spelllib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralberex.spelllib.entity.misc.painting.GSLPaintingEntity;
import com.ralberex.spelllib.init.GSLEntities;
import com.ralberex.spelllib.init.GSLItems;
import com.ralberex.spelllib.item.AbstractPaintingItem;
import com.ralberex.spelllib.item.TreasurePouchItem;
import com.ralberex.spelllib.painting.PaintingRegistry;
import com.ralberex.spelllib.painting.PaintingType;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class PouchAndPaintingTest {
    /**
     * Twelve distinct testmod items give the pouch tooltip more different stacks than it can show.
     */
    private static final List<Item> LOOT = IntStream.range(0, 12).mapToObj(i -> ForgeRegistries.ITEMS.register(
            ResourceLocation.fromNamespaceAndPath("testmod", "loot_" + i), new Item(new Item.Properties()))).toList();
    private static final AABB AROUND = new AABB(-50, -50, -50, 50, 100, 50);

    private final StartedMod mod = new StartedMod();

    /**
     * Every pouch built here carries the custom name "Dragon's Hoard".
     */
    private static ItemStack pouch(ItemStack... contents) { return TreasurePouchItem.create(Component.m_237113_("Dragon's Hoard"), List.of(contents)); }

    private static List<String> texts(GuiGraphics graphics) { return graphics.texts.stream().map(GuiGraphics.Text::text).toList(); }

    private List<ItemStack> held() { return mod.player.m_150109_().items.stream().filter(stack -> !stack.m_41619_()).toList(); }

    @Test
    void pouchKeepsItsContentsAndName() {
        // The empty stack is dropped from the stored contents, and the other stacks keep their
        // order.
        ItemStack pouch = pouch(new ItemStack(Items.DIAMOND, 3), ItemStack.EMPTY, new ItemStack(Items.EMERALD, 2));

        assertEquals(List.of("3 minecraft:diamond", "2 minecraft:emerald"), TreasurePouchItem.getStoredItems(pouch).stream().map(ItemStack::toString).toList());
        assertEquals("Dragon's Hoard", pouch.m_41786_().getString());
        // A pouch without a custom name shows the default item name.
        assertEquals("Treasure Pouch", new ItemStack(GSLItems.TREASURE_POUCH.get()).m_41786_().getString());
    }

    @Test
    void pouchTooltipShowsTheHintAndCombinedStacks() {
        // The contents hold 15 stacks; merging the two diamond stacks into 7 leaves 14 kinds.
        List<ItemStack> contents = new ArrayList<>(List.of(new ItemStack(Items.DIAMOND, 3), new ItemStack(Items.EMERALD), new ItemStack(Items.DIAMOND, 4)));
        LOOT.forEach(item -> contents.add(new ItemStack(item)));
        GuiGraphics graphics = new GuiGraphics(640, 360);
        graphics.renderTooltip(mod.client.font, pouch(contents.toArray(ItemStack[]::new)), 0, 0);

        // The tooltip shows 10 of the 14 kinds and "+4 more" for the rest. Only the merged count 7
        // is drawn as text, since the other stacks hold one item each.
        assertEquals(List.of("Dragon's Hoard", "Use to open the pouch", "7", "+4 more"), texts(graphics));
        assertEquals(10, graphics.items.size());
        // The merged diamond stack is drawn first.
        assertEquals("7 minecraft:diamond", graphics.items.get(0).toString());
    }

    @Test
    void usingThePouchGivesItsItemsAndUsesItUp() {
        ItemStack pouches = pouch(new ItemStack(Items.DIAMOND, 5), new ItemStack(Items.EMERALD, 2));
        pouches.m_41764_(2);
        mod.player.setItemInHand(InteractionHand.MAIN_HAND, pouches);

        mod.clientPlayer.setItemInHand(InteractionHand.MAIN_HAND, pouches.m_41777_());
        // Use by the client player alone changes nothing: its two pouches stay.
        mod.clientPlayer.useItem(InteractionHand.MAIN_HAND);
        assertEquals(List.of("2 gtbcs_spell_lib:treasure_pouch"),
                mod.clientPlayer.m_150109_().items.stream().filter(stack -> !stack.m_41619_()).map(ItemStack::toString).toList());

        // Server use returns CONSUME, takes one pouch off the stack of 2 and adds 5 diamonds and 2
        // emeralds.
        assertEquals(InteractionResult.CONSUME, mod.player.useItem(InteractionHand.MAIN_HAND));
        assertEquals(List.of("1 gtbcs_spell_lib:treasure_pouch", "5 minecraft:diamond", "2 minecraft:emerald"), held().stream().map(ItemStack::toString).toList());

        mod.player.m_150110_().f_35937_ = true;
        // With f_35937_ set, use still gives the contents again, giving 10 diamonds and 4
        // emeralds, but the pouch count stays at 1.
        mod.player.useItem(InteractionHand.MAIN_HAND);
        assertEquals(List.of("1 gtbcs_spell_lib:treasure_pouch", "10 minecraft:diamond", "4 minecraft:emerald"), held().stream().map(ItemStack::toString).toList());

        mod.player.m_150110_().f_35937_ = false;
        // subList(1, 36) fills slots 1 to 35 with full loot stacks, so only slot 0, holding the
        // pouch, is left.
        Collections.fill(mod.player.m_150109_().items.subList(1, 36), new ItemStack(LOOT.get(0), 64));
        mod.player.useItem(InteractionHand.MAIN_HAND);
        // Using the last pouch empties the hand, and with no room in the inventory its contents
        // drop as item entities.
        assertTrue(mod.player.m_21120_(InteractionHand.MAIN_HAND).m_41619_());
        assertEquals(List.of("5 minecraft:diamond", "2 minecraft:emerald"),
                mod.level.m_45976_(ItemEntity.class, AROUND).stream().map(item -> item.getItem().toString()).toList());
    }

    @Test
    void registryRegistersChecksAndResolvesTypes() {
        ResourceLocation sunset = ResourceLocation.fromNamespaceAndPath("testmod", "sunset");
        PaintingType type = PaintingRegistry.register(sunset, 1, 16);
        // The texture keeps the id's namespace and builds the path as
        // textures/custom_painting/<path>.png; for testmod:sunset that gives
        // testmod:textures/custom_painting/sunset.png.
        assertEquals(ResourceLocation.fromNamespaceAndPath("testmod", "textures/custom_painting/sunset.png"), type.texture());
        assertSame(type, PaintingRegistry.resolve(sunset));
        assertSame(type, PaintingRegistry.resolve("testmod:sunset"));

        // A null id is rejected.
        assertThrows(IllegalArgumentException.class, () -> PaintingRegistry.register(null, type.texture(), 1, 1));
        // A width of 0 and a width of 17 are rejected, while sizes 1 and 16 in the first call are
        // accepted.
        assertThrows(IllegalArgumentException.class, () -> PaintingRegistry.register(ResourceLocation.fromNamespaceAndPath("testmod", "flat"), 0, 4));
        assertThrows(IllegalArgumentException.class, () -> PaintingRegistry.register(ResourceLocation.fromNamespaceAndPath("testmod", "wide"), 17, 1));
        // Registering an id a second time throws and leaves the first type unchanged, still 1
        // block wide.
        assertThrows(IllegalArgumentException.class, () -> PaintingRegistry.register(sunset, 2, 2));
        assertEquals(1, type.blocksWide());

        // Both an unknown id and a string that is not a valid id resolve to MISSING and do not
        // throw.
        assertSame(PaintingRegistry.MISSING, PaintingRegistry.resolve(ResourceLocation.fromNamespaceAndPath("testmod", "unknown")));
        assertSame(PaintingRegistry.MISSING, PaintingRegistry.resolve("Not An Id"));
        List<String> ids = PaintingRegistry.all().stream().map(painting -> painting.id().toString()).toList();
        // all() returns the types sorted by id string.
        assertEquals(ids.stream().sorted().toList(), ids);
        assertTrue(ids.containsAll(List.of("gtbcs_spell_lib:spell_lib", "testmod:sunset")));
    }

    @Test
    void paintingItemHangsItsPaintingOnWallFacesOnly() {
        ItemStack paintings = new ItemStack(GSLItems.PAINTING_SPELL_LIB.get(), 3);
        mod.player.setItemInHand(InteractionHand.MAIN_HAND, paintings);

        // The top and bottom faces fail, so paintings hang only on side faces.
        assertEquals(InteractionResult.FAIL, mod.player.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(4, 64, 4), Direction.UP));
        assertEquals(InteractionResult.FAIL, mod.player.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(4, 64, 4), Direction.DOWN));
        // A player whose mayBuild flag is false fails even on a side face, and none of these
        // failures uses up an item.
        mod.player.m_150110_().mayBuild = false;
        assertEquals(InteractionResult.FAIL, mod.player.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(4, 64, 4), Direction.EAST));
        mod.player.m_150110_().mayBuild = true;
        assertEquals(3, paintings.m_41613_());

        // Clicking the east face of (4, 64, 4) hangs the painting facing east at (5, 64, 4), one
        // block out from the clicked block, and uses one item.
        assertEquals(InteractionResult.CONSUME, mod.player.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(4, 64, 4), Direction.EAST));
        GSLPaintingEntity painting = mod.level.m_45976_(GSLPaintingEntity.class, AROUND).get(0);
        assertEquals(new BlockPos(5, 64, 4), painting.getPos());
        assertEquals(Direction.EAST, painting.m_6350_());
        assertSame(GSLItems.PAINTING_SPELL_LIB.get().getPaintingType(), painting.getPaintingType());
        assertEquals(List.of(2, 2), List.of(painting.getPaintingType().blocksWide(), painting.getPaintingType().blocksTall()));
        assertEquals(2, paintings.m_41613_());

        // The client copy, found by entity id, must match the painting's type, block position,
        // facing and exact position.
        GSLPaintingEntity copy = (GSLPaintingEntity) mod.clientLevel.m_6815_(painting.m_19879_());
        assertSame(painting.getPaintingType(), copy.getPaintingType());
        assertEquals(List.of(new BlockPos(5, 64, 4), Direction.EAST, painting.position()), List.of(copy.getPos(), copy.m_6350_(), copy.position()));
    }

    @Test
    void brokenPaintingGivesItsItemBackExceptInCreative() {
        PaintingType type = GSLItems.PAINTING_SPELL_LIB.get().getPaintingType();
        DamageSource byPlayer = new DamageSource(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace("player_attack")), mod.player, mod.player);
        GSLPaintingEntity painting = new GSLPaintingEntity(mod.level, new BlockPos(0, 64, 0), Direction.NORTH, type);
        mod.level.m_7967_(painting);
        // A hit from the player, followed by one tick, removes the painting from the client level
        // and drops one painting item.
        painting.hurt(byPlayer, 1.0F);
        mod.level.tick();

        assertTrue(mod.clientLevel.m_45976_(GSLPaintingEntity.class, AROUND).isEmpty());
        assertEquals(List.of("1 gtbcs_spell_lib:painting_spell_lib"), mod.level.m_45976_(ItemEntity.class, AROUND).stream().map(item -> item.getItem().toString()).toList());

        // With f_35937_ set, the second painting is removed without a drop, so only the earlier
        // item entity remains.
        mod.player.m_150110_().f_35937_ = true;
        GSLPaintingEntity again = new GSLPaintingEntity(mod.level, new BlockPos(0, 64, 0), Direction.NORTH, type);
        mod.level.m_7967_(again);
        again.hurt(byPlayer, 1.0F);
        assertTrue(again.isRemoved());
        assertEquals(1, mod.level.m_45976_(ItemEntity.class, AROUND).size());
    }

    @Test
    void paintingTooltipShowsTitleAuthorAndSize() {
        GuiGraphics graphics = new GuiGraphics(640, 360);
        graphics.renderTooltip(mod.client.font, new ItemStack(GSLItems.PAINTING_SPELL_LIB.get()), 0, 0);
        // The registered painting's tooltip shows its name, then a title line and an author line,
        // then its size as width x height.
        assertEquals(List.of("Spell Lib Painting", "The Spell Library", "by Ralberex", "2x2"), texts(graphics));

        AbstractPaintingItem plain = new AbstractPaintingItem(ResourceLocation.fromNamespaceAndPath("testmod", "plain"), 3, 1, new Item.Properties());
        List<Component> lines = new ArrayList<>();
        plain.m_7373_(new ItemStack(plain), mod.level, lines, TooltipFlag.NORMAL);
        // A painting item with no title or author shows only its size, "3x1".
        assertEquals(List.of("3x1"), lines.stream().map(Component::getString).toList());
    }

    @Test
    void registeredRendererDrawsTheTilesAndTheFrame() {
        @SuppressWarnings("unchecked")
        EntityRenderer<GSLPaintingEntity> renderer = (EntityRenderer<GSLPaintingEntity>) EntityRenderers
                .createEntityRenderers(new EntityRendererProvider.Context()).get(GSLEntities.GSL_PAINTING.get());
        PaintingType type = GSLItems.PAINTING_SPELL_LIB.get().getPaintingType();
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        // The painting is drawn at a yaw of 180 with packed light 0xF000F0.
        renderer.m_7392_(new GSLPaintingEntity(mod.level, new BlockPos(0, 64, 0), Direction.NORTH, type), 180.0F, 0.0F, new PoseStack(), buffers, 0xF000F0);

        List<Vector3f> front = buffers.buffers.get(RenderType.m_110446_(type.texture())).vertices;
        // A 2 by 2 painting gives 16 front vertices, 4 for each of its four tiles, and the largest
        // absolute x of 1.0 means the front is 2 blocks wide and centred.
        assertEquals(16, front.size());
        assertEquals(1.0F, front.stream().map(vertex -> Math.abs(vertex.x)).max(Float::compare).orElseThrow(), 1e-5);
        // The frame is drawn with the back texture as its own buffer of 80 vertices.
        assertEquals(80, buffers.buffers.get(RenderType.m_110446_(ResourceLocation.fromNamespaceAndPath("gtbcs_spell_lib", "textures/custom_painting/back.png"))).vertices.size());
    }

    @Test
    void savedPaintingLoadsWithItsTypeOrAsMissing() {
        PaintingType type = GSLItems.PAINTING_SPELL_LIB.get().getPaintingType();
        CompoundTag saved = new GSLPaintingEntity(mod.level, new BlockPos(1, 2, 3), Direction.WEST, type).saveWithoutId(new CompoundTag());

        GSLPaintingEntity loaded = GSLEntities.GSL_PAINTING.get().create(mod.level);
        // Loading the saved tag restores the type, the block position and the facing.
        loaded.load(saved);
        assertSame(type, loaded.getPaintingType());
        assertEquals(new BlockPos(1, 2, 3), loaded.getPos());
        assertEquals(Direction.WEST, loaded.m_6350_());

        // Overwriting the "PaintingType" tag with an id that is not registered makes loading fall
        // back to MISSING and not throw.
        saved.m_128359_("PaintingType", "testmod:removed");
        GSLPaintingEntity unknown = GSLEntities.GSL_PAINTING.get().create(mod.level);
        unknown.load(saved);
        assertSame(PaintingRegistry.MISSING, unknown.getPaintingType());
    }
}
