/*
 * Defines nine ready-made GUI colour schemes, each built once through
 * GUIColorBuilder.ColorSchemeBuilder and held in a public static field. Every scheme sets the same
 * twelve properties: three background values, four border values, title, subtitle and body text
 * colours, a first-word colour and a particle colour. The class is client-only.
 */
package com.ralberex.spelllib.init;

import com.ralberex.spelllib.util.GUIColorBuilder;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Forge strips this class from the dedicated server, so code that runs on the server must not
 * reference these fields.
 */
@OnlyIn(Dist.CLIENT)
public class GSLGUIColorThemes {

    /**
     * Every scheme follows one pattern: background values start with the byte 0xf5 while border
     * and text values start with 0xff, and firstWordColor repeats borderHighlight.
     */
    public static GUIColorBuilder FIRE = new GUIColorBuilder.ColorSchemeBuilder()
            .bgLight(0xf5351000)
            .bgBase(0xf5280c00)
            .bgDark(0xf51a0700)
            .borderDark(0xff8b2a00)
            .borderBase(0xffc64200)
            .borderAccent(0xffff6a00)
            .borderHighlight(0xffffaa33)
            .titleColor(0xfffff4e6)
            .subtitleColor(0xffffcc80)
            .textColor(0xffffe6b3)
            .firstWordColor(0xffffaa33)
            .particleColor(0xffaa33)
            .build();


    /**
     * particleColor is written with six hex digits, the low 24 bits of firstWordColor with the
     * 0xff top byte dropped: 0xffa8e0ff becomes 0xa8e0ff, and every other scheme does the same.
     */
    public static GUIColorBuilder ICE = new GUIColorBuilder.ColorSchemeBuilder()
            .bgLight(0xf50a1a2a)
            .bgBase(0xf508141f)
            .bgDark(0xf5050e14)
            .borderDark(0xff3a6b8b)
            .borderBase(0xff4a8bba)
            .borderAccent(0xff6aa8d4)
            .borderHighlight(0xffa8e0ff)
            .titleColor(0xffe6f7ff)
            .subtitleColor(0xffb3dfff)
            .textColor(0xffd5eeff)
            .firstWordColor(0xffa8e0ff)
            .particleColor(0xa8e0ff)
            .build();


    public static GUIColorBuilder LIGHTNING = new GUIColorBuilder.ColorSchemeBuilder()
            .bgLight(0xf51a1a35)
            .bgBase(0xf5121228)
            .bgDark(0xf50a0a1c)
            .borderDark(0xff4a4a8b)
            .borderBase(0xff6a6ab5)
            .borderAccent(0xff9a9aff)
            .borderHighlight(0xffd4d4ff)
            .titleColor(0xffeeeeff)
            .subtitleColor(0xffc9c9ff)
            .textColor(0xffe0e0ff)
            .firstWordColor(0xffd4d4ff)
            .particleColor(0xd4d4ff)
            .build();

    public static GUIColorBuilder HOLY = new GUIColorBuilder.ColorSchemeBuilder()
            .bgLight(0xf5352a1a)
            .bgBase(0xf5281f12)
            .bgDark(0xf51a140c)
            .borderDark(0xffc4a86a)
            .borderBase(0xffddc890)
            .borderAccent(0xffffebb3)
            .borderHighlight(0xffffff99)
            .titleColor(0xfffffff2)
            .subtitleColor(0xfffff4cc)
            .textColor(0xfffff9e6)
            .firstWordColor(0xffffff99)
            .particleColor(0xffff99)
            .build();


    /**
     * borderDark and borderBase hold the same value here, the only scheme where those two match.
     */
    public static GUIColorBuilder ENDER = new GUIColorBuilder.ColorSchemeBuilder()
            .bgLight(0xf51c1520)
            .bgBase(0xf5140e18)
            .bgDark(0xf50c0810)
            .borderDark(0xff6b4a8e)
            .borderBase(0xff6b4a8e)
            .borderAccent(0xff9b7abe)
            .borderHighlight(0xffd4aff9)
            .titleColor(0xffe6d5ff)
            .subtitleColor(0xffb8a8c8)
            .textColor(0xffe8e8e8)
            .firstWordColor(0xffd4aff9)
            .particleColor(0xd4aff9)
            .build();



    public static GUIColorBuilder BLOOD = new GUIColorBuilder.ColorSchemeBuilder()
            .bgLight(0xf5350a12)
            .bgBase(0xf528080f)
            .bgDark(0xf51a0508)
            .borderDark(0xff5a0a0a)
            .borderBase(0xff8b0a0a)
            .borderAccent(0xffc61a1a)
            .borderHighlight(0xffff4d4d)
            .titleColor(0xffffe6e6)
            .subtitleColor(0xffcc9999)
            .textColor(0xffe8d5d5)
            .firstWordColor(0xffff4d4d)
            .particleColor(0xff4d4d)
            .build();

    public static GUIColorBuilder EVOCATION = new GUIColorBuilder.ColorSchemeBuilder()
            .bgLight(0xf51c1c1c)
            .bgBase(0xf5141414)
            .bgDark(0xf50c0c0c)
            .borderDark(0xff5a5a5a)
            .borderBase(0xff7d7d7d)
            .borderAccent(0xffa8a8a8)
            .borderHighlight(0xffd4d4d4)
            .titleColor(0xfff0f0f0)
            .subtitleColor(0xffbababa)
            .textColor(0xffe0e0e0)
            .firstWordColor(0xffd4d4d4)
            .particleColor(0xd4d4d4)
            .build();


    public static GUIColorBuilder NATURE = new GUIColorBuilder.ColorSchemeBuilder()
            .bgLight(0xf50f1f0a)
            .bgBase(0xf50b1708)
            .bgDark(0xf5070f05)
            .borderDark(0xff2d5a1a)
            .borderBase(0xff3d7a2a)
            .borderAccent(0xff5ba83d)
            .borderHighlight(0xff8fd677)
            .titleColor(0xffe6ffcc)
            .subtitleColor(0xffc6e699)
            .textColor(0xffe0ffb3)
            .firstWordColor(0xff8fd677)
            .particleColor(0x8fd677)
            .build();



    public static GUIColorBuilder ELDRITCH = new GUIColorBuilder.ColorSchemeBuilder()
            .bgLight(0xf5111b21)
            .bgBase(0xf50b4b48)
            .bgDark(0xf5052a32)
            .borderDark(0xff1b6864)
            .borderBase(0xff0bb4aa)
            .borderAccent(0xff29dfeb)
            .borderHighlight(0xff5cffff)
            .titleColor(0xffd9ffff)
            .subtitleColor(0xff99e6e6)
            .textColor(0xffccf2f2)
            .firstWordColor(0xff5cffff)
            .particleColor(0x5cffff)
            .build();



}
