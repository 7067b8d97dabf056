package com.ralberex.spelllib.item;

import com.ralberex.spelllib.init.GSLGUIColorThemes;
import com.ralberex.spelllib.init.GSLMessages;
import com.ralberex.spelllib.network.OpenLoreScreenPacket;
import com.ralberex.spelllib.util.GUIColorBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The AbstractLoreItem provides a simple wrapper for spawning lore books.
 * These items open a custom screen when used.
 *
 * The intent is to have authors provide override methods for getting the
 * necessary writings that the item should display.
 */
public abstract class AbstractLoreItem extends Item
{
    public AbstractLoreItem(Properties pProperties)
    {
        super(pProperties);
    }


    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack itemstack = pPlayer.m_21120_(pUsedHand);
        // The packet goes only to a ServerPlayer and only when f_46443_ is false. The hand is sent
        // so the receiver can find the same stack that was used.
        if(!pLevel.f_46443_ && pPlayer instanceof ServerPlayer serverPlayer)
        {
            GSLMessages.sendToPlayer(new OpenLoreScreenPacket(pUsedHand), serverPlayer);
        }
        // The stack is returned unchanged, so using a lore item never consumes it.
        return InteractionResultHolder.m_19092_(itemstack, pLevel.m_5776_());
    }

    /**
     * Each getter receives the used stack, so one item class can show different text per stack.
     */
    public abstract String getLoreTitle(ItemStack ctx);
    public abstract String getLoreSubtitle(ItemStack ctx);
    public abstract LorePages getLorePages(ItemStack ctx);

    /**
     * Returning null means the item has no credits, so callers of this method must handle null.
     */
    public LoreCredits getLoreCredits(ItemStack ctx)
    {
        return null;
    }
    /**
     * Subclasses override this to replace the default ENDER theme.
     */
    public GUIColorBuilder getColorSet()
    {
        return GSLGUIColorThemes.ENDER;
    }

    /**
     * Subclasses override this; the default is 12.
     */
    public int getFirstWordMargin() {return 12; }

    // -- Sub-classes for GUI stuff -- //

    public static class LoreCredits
    {
        private final String documentName;
        private final String loreAuthor;
        private final String originalAuthor;
        private final String credits;
        private final String volume;
        private final String writtenDate;
        private final String lastUpdated;

        /**
         * Values are copied from the builder here, so later builder calls do not change an
         * instance that is already built.
         */
        private LoreCredits(Builder builder)
        {
            this.documentName = builder.documentName;
            this.loreAuthor = builder.loreAuthor;
            this.originalAuthor = builder.originalAuthor;
            this.credits = builder.credits;
            this.volume = builder.volume;
            this.writtenDate = builder.writtenDate;
            this.lastUpdated = builder.lastUpdated;
        }

        // Getters
        public String getDocumentName() { return documentName; }
        public String getLoreAuthor() { return loreAuthor; }
        public String getOriginalAuthor() { return originalAuthor; }
        public String getCredits() { return credits; }
        public String getVolume() { return volume; }
        public String getWrittenDate() { return writtenDate; }
        public String getLastUpdated() { return lastUpdated; }

        /**
         * Static builder factory method
         */
        public static Builder builder()
        {
            return new Builder();
        }

        /**
         * Builder class for LoreCredits
         */
        public static class Builder
        {
            /**
             * Unset fields default to "" rather than null, but the setters store whatever they are
             * given, including null.
             */
            private String documentName = "";
            private String loreAuthor = "";
            private String originalAuthor = "";
            private String credits = "";
            private String volume = "";
            private String writtenDate = "";
            private String lastUpdated = "";

            /**
             * Sets the name of the lore document
             * @param documentName The document name to set
             * @return This builder for chaining
             */
            public Builder documentName(String documentName) {
                this.documentName = documentName;
                return this;
            }

            /**
             * Sets the name of the lore's author
             * @param loreAuthor The lore author's name
             * @return This builder for chaining
             */
            public Builder loreAuthor(String loreAuthor) {
                this.loreAuthor = loreAuthor;
                return this;
            }

            /**
             * Optional: Sets the original writer of the lore document
             * @param originalAuthor Who originally wrote the document
             * @return This builder for chaining
             */
            public Builder originalAuthor(String originalAuthor) {
                this.originalAuthor = originalAuthor;
                return this;
            }

            /**
             * Optional: Sets the credits for the lore's author and/or original author
             * @param credits The credits to set
             * @return This builder for chaining
             */
            public Builder credits(String credits) {
                this.credits = credits;
                return this;
            }

            /**
             * Sets the volume, chapter, or section this document can be found in
             * @param volume Which book in a series this lore is found in
             * @return This builder for chaining
             */
            public Builder volume(String volume) {
                this.volume = volume;
                return this;
            }

            /**
             * Sets the date the document was written
             * @param writtenDate The date at which it was written
             * @return This builder for chaining
             */
            public Builder writtenDate(String writtenDate) {
                this.writtenDate = writtenDate;
                return this;
            }

            /**
             * Optional: If the original author returned to modify existing work
             * @param lastUpdated When the document was last updated
             * @return This builder for chaining
             */
            public Builder lastUpdated(String lastUpdated) {
                this.lastUpdated = lastUpdated;
                return this;
            }

            /**
             * Builds and returns a new LoreCredits instance
             * @return The constructed LoreCredits instance
             */
            public LoreCredits build() {
                // Each call makes a new instance from the builder's current values, so one builder
                // can produce several variants.
                return new LoreCredits(this);
            }
        }
    }

    public static class LorePages
    {
        private final List<List<String>> pages;

        private LorePages(List<List<String>> pages)
        {
            // The list is kept by reference, not copied.
            this.pages = pages;
        }

        /**
         * Creates a new builder for LorePages
         */
        public static Builder builder()
        {
            return new Builder();
        }

        /**
         * Gets the page at the given index, or an empty page if the index is out of range
         */
        public List<String> getPage(int index)
        {
            // Any negative or too-large index gives an empty immutable page instead of throwing.
            if (index >= 0 && index < pages.size())
            {
                return pages.get(index);
            }
            return List.of();
        }

        /**
         * Gets the total number of pages
         */
        public int getTotalPages()
        {
            return pages.size();
        }

        /**
         * Builder class for LorePages
         */
        public static class Builder
        {
            private final List<List<String>> pages;

            public Builder()
            {
                this.pages = new ArrayList<>();
            }

            /**
             * Adds a page with the provided lines
             */
            public Builder page(String... lines)
            {
                // List.of copies the varargs into an immutable list. It throws
                // NullPointerException if the array or any line is null.
                pages.add(List.of(lines));
                return this;
            }

            /**
             * Adds a page with the provided List of lines
             */
            public Builder page(List<String> lines)
            {
                // This list is stored as given, so later changes to it show up in the pages, and
                // null is accepted.
                pages.add(lines);
                return this;
            }

            /**
             * Builds the LorePages object
             */
            public LorePages build()
            {
                // The built LorePages shares this builder's list, so page() calls made after
                // build() also appear in pages that were already built.
                return new LorePages(pages);
            }
        }
    }
}
