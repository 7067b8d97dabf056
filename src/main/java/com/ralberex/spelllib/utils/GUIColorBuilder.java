package com.ralberex.spelllib.utils;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Client-only palette. Colors are packed 0xAARRGGBB ints, and an instance cannot change after
 * build.
 */
@OnlyIn(Dist.CLIENT)
public class GUIColorBuilder {
    // Background colors
    public final int bgLight;      // Lightest background shade
    public final int bgBase;       // Base background color
    public final int bgDark;       // Darkest background shade

    // Border colors
    public final int borderDark;   // Dark border shade
    public final int borderBase;   // Base border color
    public final int borderAccent; // Accent border color
    public final int borderHighlight; // Highlight color for corners

    // Text colors
    public final int titleColor;   // Tooltip title color
    public final int subtitleColor; // Cooldown/duration text color
    public final int textColor;    // Body text color
    public final int firstWordColor; // First word of description
    public final int particleColor; // Particle

    // Color palette, created only through the builder
    private GUIColorBuilder(ColorSchemeBuilder builder) {
        // Background colors
        bgLight = builder.bgLight;
        bgBase = builder.bgBase;
        bgDark = builder.bgDark;

        // Border colors
        borderDark = builder.borderDark;
        borderBase = builder.borderBase;
        borderAccent = builder.borderAccent;
        borderHighlight = builder.borderHighlight;

        // Text colors
        titleColor = builder.titleColor;
        subtitleColor = builder.subtitleColor;
        textColor = builder.textColor;
        firstWordColor = builder.firstWordColor;
        particleColor = builder.particleColor;
    }

    // Builder class for color schemes
    public static class ColorSchemeBuilder {
        // Default color values
        private int bgLight = 0xF51C1520;
        /**
         * The 0xF5 alpha byte is 245 of 255, so backgrounds are slightly translucent.
         */
        private int bgBase = 0xF5140E18;
        private int bgDark = 0xF50C0810;

        /**
         * borderDark and borderBase share the same default.
         */
        private int borderDark = 0xFF6B4A8E;
        private int borderBase = 0xFF6B4A8E;
        private int borderAccent = 0xFF9B7ABE;
        private int borderHighlight = 0xFFD4AFF9;

        private int titleColor = 0xFFE6D5FF;
        private int subtitleColor = 0xFFB8A8C8;
        private int textColor = 0xFFE8E8E8;
        private int firstWordColor = 0xFFD4AFF9;
        /**
         * Unlike the other defaults this has no alpha byte, so it reads as 0xRRGGBB with alpha 0.
         */
        private int particleColor = 0xD4AFF9;
        

        /** Builder methods for each color property */
        public ColorSchemeBuilder bgLight(int color) { bgLight = color; return this; }
        public ColorSchemeBuilder bgBase(int color) { bgBase = color; return this; }
        public ColorSchemeBuilder bgDark(int color) { bgDark = color; return this; }

        public ColorSchemeBuilder borderDark(int color) { borderDark = color; return this; }
        public ColorSchemeBuilder borderBase(int color) { borderBase = color; return this; }
        public ColorSchemeBuilder borderAccent(int color) { borderAccent = color; return this; }
        public ColorSchemeBuilder borderHighlight(int color) { borderHighlight = color; return this; }

        public ColorSchemeBuilder titleColor(int color) { titleColor = color; return this; }
        public ColorSchemeBuilder subtitleColor(int color) { subtitleColor = color; return this; }
        public ColorSchemeBuilder textColor(int color) { textColor = color; return this; }
        public ColorSchemeBuilder firstWordColor(int color) { firstWordColor = color; return this; }
        public ColorSchemeBuilder particleColor(int color) { particleColor = color; return this; }

        /** Build the color palette */
        public GUIColorBuilder build() {
            // Copies the current values, so later setter calls do not change palettes already
            // built.
            return new GUIColorBuilder(this);
        }
    }
}
