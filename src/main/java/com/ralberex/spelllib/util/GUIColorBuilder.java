package com.ralberex.spelllib.util;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only class; the server dist strips it.
 */
@OnlyIn(Dist.CLIENT)
public class GUIColorBuilder {
    // Background colors
    public final int bgLight;
    public final int bgBase;
    public final int bgDark;

    // Border colors
    public final int borderDark;
    public final int borderBase;
    public final int borderAccent;
    public final int borderHighlight;

    // Text colors
    public final int titleColor;
    public final int subtitleColor;
    public final int textColor;
    public final int firstWordColor;

    // Particle colors
    public final int particleColor;

    // Private constructor - only the builder can create instances
    private GUIColorBuilder(GUIColorBuilder.ColorSchemeBuilder builder) {
        // Values are copied at build time, so later builder changes do not affect an instance
        // already built.
        this.bgLight = builder.bgLight;
        this.bgBase = builder.bgBase;
        this.bgDark = builder.bgDark;

        this.borderDark = builder.borderDark;
        this.borderBase = builder.borderBase;
        this.borderAccent = builder.borderAccent;
        this.borderHighlight = builder.borderHighlight;

        this.titleColor = builder.titleColor;
        this.subtitleColor = builder.subtitleColor;
        this.textColor = builder.textColor;
        this.firstWordColor = builder.firstWordColor;

        this.particleColor = builder.particleColor;
    }

    /**
     * Builder class for creating a color scheme with sensible defaults (purple theme)
     */
    public static class ColorSchemeBuilder {
        // Background colors - Very dark purple
        private int bgLight = 0xF51C1520;
        /**
         * The top byte 0xF5 (245 of 255) makes backgrounds slightly translucent, unlike the fully
         * opaque 0xFF borders and text.
         */
        private int bgBase = 0xF5140E18;
        private int bgDark = 0xF50C0810;

        // Border colors - Purple/violet
        private int borderDark = 0xFF6B4A8E;
        /**
         * borderDark and borderBase share the same default; set both to tell them apart.
         */
        private int borderBase = 0xFF6B4A8E;
        private int borderAccent = 0xFF9B7ABE;
        private int borderHighlight = 0xFFD4AFF9;

        // Text colors - Purple spectrum
        private int titleColor = 0xFFE6D5FF;
        private int subtitleColor = 0xFFB8A8C8;
        private int textColor = 0xFFE8E8E8;
        private int firstWordColor = 0xFFD4AFF9;

        // Particle color (RGB stored in int)
        private int particleColor = 0x00D4AFF9;

        /**
         * Sets the light background color.
         *
         * @param color The light background color
         */
        public GUIColorBuilder.ColorSchemeBuilder bgLight(int color) {
            // Setters store the value unchecked and return this for chaining.
            this.bgLight = color;
            return this;
        }

        /**
         * Sets the base background color.
         *
         * @param color The base background color
         */
        public GUIColorBuilder.ColorSchemeBuilder bgBase(int color) {
            this.bgBase = color;
            return this;
        }

        /**
         * Sets the dark background color.
         *
         * @param color The dark background color
         */
        public GUIColorBuilder.ColorSchemeBuilder bgDark(int color) {
            this.bgDark = color;
            return this;
        }

        /**
         * Sets the dark border color.
         *
         * @param color The dark border color
         */
        public GUIColorBuilder.ColorSchemeBuilder borderDark(int color) {
            this.borderDark = color;
            return this;
        }

        /**
         * Sets the base border color.
         *
         * @param color The base border color
         */
        public GUIColorBuilder.ColorSchemeBuilder borderBase(int color) {
            this.borderBase = color;
            return this;
        }

        /**
         * Sets the accent border color.
         *
         * @param color The accent border color
         */
        public GUIColorBuilder.ColorSchemeBuilder borderAccent(int color) {
            this.borderAccent = color;
            return this;
        }

        /**
         * Sets the highlight border color.
         *
         * @param color The highlight border color
         */
        public GUIColorBuilder.ColorSchemeBuilder borderHighlight(int color) {
            this.borderHighlight = color;
            return this;
        }

        /**
         * Sets the title text color.
         *
         * @param color The title text color
         */
        public GUIColorBuilder.ColorSchemeBuilder titleColor(int color) {
            this.titleColor = color;
            return this;
        }

        /**
         * Sets the subtitle text color.
         *
         * @param color The subtitle text color
         */
        public GUIColorBuilder.ColorSchemeBuilder subtitleColor(int color) {
            this.subtitleColor = color;
            return this;
        }

        /**
         * Sets the body text color.
         *
         * @param color The body text color
         */
        public GUIColorBuilder.ColorSchemeBuilder textColor(int color) {
            this.textColor = color;
            return this;
        }

        /**
         * Sets the first word emphasis color.
         *
         * @param color The first word emphasis color
         */
        public GUIColorBuilder.ColorSchemeBuilder firstWordColor(int color) {
            this.firstWordColor = color;
            return this;
        }

        /**
         * Sets the particle color.
         *
         * @param rgb RGB color in 0xRRGGBB format
         */
        public GUIColorBuilder.ColorSchemeBuilder particleColor(int rgb) {
            // The value is stored as given with no masking, so any high bits pass through; the
            // default keeps the top byte zero.
            this.particleColor = rgb;
            return this;
        }

        /**
         * Builds and returns an immutable GUIColorBuilder instance.
         *
         * @return A new GUIColorBuilder with the configured colors
         */
        public GUIColorBuilder build() {
            // The builder stays usable after build, and each call snapshots its current values.
            return new GUIColorBuilder(this);
        }
    }
}
