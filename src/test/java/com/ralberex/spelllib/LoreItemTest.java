/*
 * Drives lore items from server-side use to the client's lore screen and tooltips, checking the
 * strings that each rendered frame or tooltip draws. useOnServer puts the stack in the server
 * player's hand and an m_41777_ copy in the client player's hand, then uses it on the server.
 * frame and hover collect drawn text, and assertNoKeys makes sure no raw gtbcs_spell_lib.
 * translation key is shown. BareLoreItem covers a lore item with one page, an empty subtitle and
 * no credits.
 */
package com.ralberex.spelllib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralberex.spelllib.init.GSLItems;
import com.ralberex.spelllib.item.AbstractLoreItem;
import com.ralberex.spelllib.render.screen.LoreScreenRenderer;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoreItemTest {
    /**
     * An 80-character word with no spaces; the wrapping test expects it drawn whole on its own
     * line, between "short" and "tail".
     */
    private static final String LONG_WORD = "x".repeat(80);

    /** A caller's lore item with one page and no credits. */
    static class BareLoreItem extends AbstractLoreItem {
        BareLoreItem() { super(new Properties()); }

        @Override
        public String getLoreTitle(ItemStack ctx) { return "Bare"; }

        @Override
        public String getLoreSubtitle(ItemStack ctx) { return ""; }

        @Override
        public LorePages getLorePages(ItemStack ctx) { return LorePages.builder().page("short " + LONG_WORD + " tail").build(); }
    }

    /**
     * Registered in a static field, so the testmod entry exists before any test builds a stack of
     * it.
     */
    private static final Item BARE = ForgeRegistries.ITEMS.register(ResourceLocation.fromNamespaceAndPath("testmod", "bare_lore"), new BareLoreItem());

    private final StartedMod mod = new StartedMod();
    private final ItemStack lore = new ItemStack(GSLItems.EXAMPLE_LORE_ITEM.get());

    private void useOnServer(InteractionHand hand, ItemStack stack) {
        mod.player.setItemInHand(hand, stack);
        mod.clientPlayer.setItemInHand(hand, stack.m_41777_());
        mod.player.useItem(hand);
    }

    private List<String> frame() { return mod.client.renderFrame(0.0F).texts.stream().map(GuiGraphics.Text::text).toList(); }

    private List<String> hover(ItemStack stack) {
        GuiGraphics graphics = new GuiGraphics(640, 360);
        graphics.renderTooltip(mod.client.font, stack, 100, 100);
        return graphics.texts.stream().map(GuiGraphics.Text::text).toList();
    }

    private static void assertNoKeys(List<String> texts) {
        // Each failure reports the offending text as its message.
        texts.forEach(text -> assertFalse(text.contains("gtbcs_spell_lib."), text));
    }

    @Test
    void usingTheItemOnTheServerOpensItsScreenOnTheClient() {
        useOnServer(InteractionHand.OFF_HAND, lore);
        assertInstanceOf(LoreScreenRenderer.class, mod.client.screen);
        // Opening the screen does not consume the item; the off-hand stack still holds 1.
        assertEquals(1, mod.player.m_21120_(InteractionHand.OFF_HAND).m_41613_());

        mod.client.m_91152_(null);
        // Use by the client player alone must leave the screen null; the screen opens only after
        // use on the server.
        mod.clientPlayer.useItem(InteractionHand.OFF_HAND);
        assertNull(mod.client.screen);

        // Only the server player gets the stack here, since the client player's hand is never
        // filled, and no screen opens.
        mod.player.setItemInHand(InteractionHand.MAIN_HAND, lore);
        mod.player.useItem(InteractionHand.MAIN_HAND);
        assertNull(mod.client.screen);
    }

    @Test
    void pagesShowTheirContentAndInputTurnsThem() {
        useOnServer(InteractionHand.MAIN_HAND, lore);
        Screen screen = mod.client.screen;
        // The lore screen does not pause the game.
        assertFalse(mod.client.isPaused());
        // The screen opens on a preview page with the title, subtitle, author line and a hint to
        // go on.
        List<String> preview = frame();
        assertTrue(preview.containsAll(List.of("Example Lore Book", "A demonstration of the lore system", "~ by Aldric Wren ~",
                "Press Right Arrow to continue")), preview.toString());
        assertNoKeys(preview);

        // Key code 262 moves forward, and the handler returns true when it turns a page.
        assertTrue(screen.m_7933_(262, 0, 0));
        List<String> first = frame();
        assertTrue(first.containsAll(List.of("Codex Exemplaris", "A demonstration of the lore system", "Lorem")));
        String paragraph = ((AbstractLoreItem) lore.m_41720_()).getLorePages(lore).getPage(0).get(0);
        StringBuilder joined = new StringBuilder("Lorem");
        // Rebuilds the first paragraph by joining each drawn line after "Lorem" with a single
        // space, checking that each line is at most 435 wide. For example, "Lorem ipsum dolor"
        // drawn as "Lorem" and "ipsum dolor" joins back exactly, so wrapping only splits at spaces
        // and drops no words.
        for (int line = first.lastIndexOf("Lorem") + 1; joined.length() < paragraph.length(); line++) {
            assertTrue(mod.client.font.m_92895_(first.get(line)) <= 435, first.get(line));
            joined.append(' ').append(first.get(line));
        }
        assertEquals(paragraph, joined.toString());

        // Mouse button 0 also turns forward, here to the page starting "Sed suscipit".
        assertTrue(screen.m_6375_(0, 0, 0));
        assertTrue(frame().stream().anyMatch(text -> text.startsWith("Sed suscipit")));
        // Four more presses reach the credits page, whose labels and values are all translated.
        for (int page = 3; page <= 6; page++) {
            assertTrue(screen.m_7933_(262, 0, 0));
        }
        List<String> credits = frame();
        assertTrue(credits.containsAll(List.of("◆ Credits ◆", "Document:", "Lorem Ipsum Codex", "Lore Author:", "Aldric Wren",
                "Original Author:", "Marcus Tullius Cicero", "Credits:", "https://www.lipsum.com", "Volume:", "Volume I - Example Edition",
                "Written:", "45 BC (Original)", "Last Updated:", "October 2025")), credits.toString());
        assertNoKeys(credits);
        // On the last page, forward key and click input both return false and change nothing.
        assertFalse(screen.m_7933_(262, 0, 0));
        assertFalse(screen.m_6375_(0, 0, 0));

        // Key code 263 and mouse button 1 step backward, and key code 256 closes the screen.
        assertTrue(screen.m_7933_(263, 0, 0));
        assertTrue(frame().stream().anyMatch(text -> text.startsWith("Vestibulum sit amet")));
        assertTrue(screen.m_6375_(0, 0, 1));
        assertTrue(frame().stream().anyMatch(text -> text.startsWith("Vivamus dignissim")));
        assertTrue(screen.m_7933_(256, 0, 0));
        assertNull(mod.client.screen);
    }

    @Test
    void hoveringALoreItemDrawsItsPreviewInstead() {
        List<String> preview = hover(lore);
        // Hovering draws the lore preview instead of the normal tooltip, ending with the mod's
        // display name.
        assertEquals(List.of("Example Lore Book", "Author: Aldric Wren", "Use to read", "GTBCS Spell Lib"), preview);

        // The bare item has no translation, so its raw description key is shown. With no credits
        // it has no author line, and the last line is its namespace.
        assertEquals(List.of("item.testmod.bare_lore", "Use to read", "testmod"), hover(new ItemStack(BARE)));
        // Items that are not lore items keep their ordinary tooltip.
        assertEquals(List.of("Staff of Critical Strikes"), hover(new ItemStack(GSLItems.EXAMPLE_CRITICAL_STAFF.get())));
    }

    @Test
    void screenStaysWithinItsPagesAndWrapsWideWords() {
        useOnServer(InteractionHand.MAIN_HAND, new ItemStack(BARE));
        Screen screen = mod.client.screen;
        // On the first page, backward input is refused. One forward press reaches the single
        // content page, and a second one is refused.
        assertFalse(screen.m_7933_(263, 0, 0));
        assertFalse(screen.m_6375_(0, 0, 1));
        assertTrue(screen.m_7933_(262, 0, 0));
        assertFalse(screen.m_7933_(262, 0, 0));

        List<String> page = frame();
        // "short" and "tail" sit on their own lines around the long word, which is never split.
        assertTrue(page.containsAll(List.of("short", LONG_WORD, "tail")), page.toString());
    }
}
