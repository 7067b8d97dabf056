/*
 * Starts the mod once and checks what it registers: its display name, its four items, its eight
 * attributes (each 1.0 on a new player), a renderer for each of its five entity types, the
 * client-bound lore packet, its two key mappings and the client component for the pouch tooltip.
 */
package com.ralberex.spelllib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.ralberex.spelllib.entity.misc.painting.GSLPaintingRenderer;
import com.ralberex.spelllib.init.GSLEntities;
import com.ralberex.spelllib.init.GSLKeybinds;
import com.ralberex.spelllib.network.OpenLoreScreenPacket;
import com.ralberex.spelllib.render.RendererNull;
import com.ralberex.spelllib.render.tooltip.ClientTreasurePouchTooltip;
import com.ralberex.spelllib.tooltip.TreasurePouchTooltip;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.Test;

class ModStartTest {

    @Test
    void loaderStartsTheModAndFindsAllItRegisters() {
        StartedMod mod = new StartedMod();

        assertEquals("GTBCS Spell Lib", ModList.get().getModContainerById("gtbcs_spell_lib").orElseThrow().getModInfo().getDisplayName());
        // Only ids in the mod's own namespace are compared, so items registered by other code do
        // not affect the set.
        assertEquals(Set.of("gsl_example_lore_item", "gsl_example_crit_staff", "treasure_pouch", "painting_spell_lib"),
                ids(ForgeRegistries.ITEMS.getValues().stream().map(ForgeRegistries.ITEMS::getKey).toList()));

        List<Attribute> attributes = ForgeRegistries.ATTRIBUTES.getValues().stream()
                .filter(attribute -> ForgeRegistries.ATTRIBUTES.getKey(attribute).namespace().equals("gtbcs_spell_lib")).toList();
        assertEquals(8, attributes.size());
        // The description id labels any attribute whose value is not 1.0.
        attributes.forEach(attribute -> assertEquals(1.0, mod.player.m_21133_(attribute), attribute.getDescriptionId()));

        Map<EntityType<?>, EntityRenderer<?>> renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context());
        assertEquals(5, GSLEntities.ENTITY_TYPES.getEntries().size());
        // The painting type is the only one drawn by GSLPaintingRenderer; each of the other four
        // gets RendererNull.
        GSLEntities.ENTITY_TYPES.getEntries().forEach(type -> assertEquals(
                type.get() == GSLEntities.GSL_PAINTING.get() ? GSLPaintingRenderer.class : RendererNull.class, renderers.get(type.get()).getClass()));

        // The lore-screen payload must be registered for the client direction under version
        // "1.0.0".
        assertEquals("1.0.0", PayloadRegistrar.TO_CLIENT.get(OpenLoreScreenPacket.TYPE.id()).version());
        // The client options hold exactly the two arrow key mappings, left before right.
        assertEquals(List.of(GSLKeybinds.KEY_ARROW_LEFT, GSLKeybinds.KEY_ARROW_RIGHT), mod.client.options.keyMappings);
        // Tooltip data with no items and a value of 0 must still map to the client pouch tooltip
        // component.
        assertInstanceOf(ClientTreasurePouchTooltip.class, ClientTooltipComponent.create(new TreasurePouchTooltip(List.of(), 0)));
    }

    private static Set<String> ids(List<ResourceLocation> keys) {
        // Keeps only the paths of ids in the gtbcs_spell_lib namespace, with duplicates collapsed
        // by the set.
        return keys.stream().filter(id -> id.namespace().equals("gtbcs_spell_lib")).map(ResourceLocation::path).collect(Collectors.toSet());
    }
}
