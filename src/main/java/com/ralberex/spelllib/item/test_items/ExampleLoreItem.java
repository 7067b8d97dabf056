/*
 * Supplies fixed lore content for the lore item base class: a title, a subtitle, five pages of two
 * strings each, credits, a colour theme and a margin value. Every getter ignores its stack
 * argument, so all stacks of this item share identical content. The lore tooltip renderer reads
 * getColorSet for its palette and the credits' lore author for its author line.
 */
package com.ralberex.spelllib.item.test_items;

import com.ralberex.spelllib.init.GSLGUIColorThemes;
import com.ralberex.spelllib.item.AbstractLoreItem;
import com.ralberex.spelllib.util.GUIColorBuilder;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

/**
 * Example lore item configured in code
 */
public class ExampleLoreItem extends AbstractLoreItem {
    
    public ExampleLoreItem() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.RARE).m_41486_());
    }
    
    @Override
    public String getLoreTitle(ItemStack stack) {
        return "Codex Exemplaris";
    }
    
    @Override
    public String getLoreSubtitle(ItemStack stack) {
        return "A demonstration of the lore system";
    }
    
    @Override
    public LorePages getLorePages(ItemStack stack) {
        // Five chained page calls, each passing two strings, come before build() produces the
        // returned pages.
        return LorePages.builder()
            .page(
                "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nunc condimentum vulputate dolor vitae dictum. Aliquam posuere dolor ac ultrices facilisis.",
                "Integer consequat sapien ipsum, a consectetur nulla mollis ut. Nullam ultricies, sem at tincidunt pretium, leo tortor dictum nulla, condimentum sollicitudin felis mi vel dui."
            )
            .page(
                "Sed suscipit metus a neque euismod, facilisis facilisis elit fringilla. Integer sapien tortor, porttitor ornare justo vel, scelerisque hendrerit risus.",
                "Phasellus nec nulla rhoncus, sollicitudin magna eget, dapibus mauris. Suspendisse a fermentum sem. Nam ut posuere dolor."
            )
            .page(
                "Donec pharetra consequat ullamcorper. Nulla laoreet orci tincidunt lacinia suscipit. Donec porta suscipit nulla, vitae dignissim libero congue sed.",
                "Donec malesuada ante at lectus tempor mollis. Curabitur vulputate, enim at semper maximus, velit dui sodales massa, sit amet blandit erat arcu sed augue."
            )
            .page(
                "Vivamus dignissim magna enim, ac feugiat sapien pellentesque ac. Curabitur hendrerit id nibh ut laoreet. Vestibulum in porta enim, id elementum nulla.",
                "Nulla est nunc, faucibus malesuada volutpat eget, viverra sit amet mi. Pellentesque ac lectus sollicitudin est lobortis posuere sed eleifend diam."
            )
            .page(
                "Vestibulum sit amet porta magna. Vestibulum aliquet, ante eget ornare pretium, erat purus posuere tortor, semper rutrum velit odio nec velit.",
                "Donec at pretium nisi, eu finibus nisi. The demonstration concludes here, showcasing the multi-page lore system with proper text wrapping and navigation."
            )
            .build();
    }
    
    @Override
    public LoreCredits getLoreCredits(ItemStack stack) {
        // The preview tooltip reads only loreAuthor from these credits and prints it in italics
        // after a translated label. An empty author there drops that line and makes the tooltip
        // one line shorter.
        return LoreCredits.builder()
            .documentName("Lorem Ipsum Codex")
            .loreAuthor("Aldric Wren")
            .originalAuthor("Marcus Tullius Cicero")
            .credits("https://www.lipsum.com")
            .volume("Volume I - Example Edition")
            .writtenDate("45 BC (Original)")
            .lastUpdated("October 2025")
            .build();
    }
    
    @Override
    public GUIColorBuilder getColorSet() {
        // Read on every tooltip render event, so changing this theme changes the preview's
        // background, border, title, subtitle and prompt colours.
        return GSLGUIColorThemes.ICE;
    }
    
    @Override
    public int getFirstWordMargin() {
        return 8;
    }
}
