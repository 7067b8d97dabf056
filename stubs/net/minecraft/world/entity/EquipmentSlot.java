// Stand-in for Minecraft's EquipmentSlot (not the game's code): the hand slots whose items give modifiers.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND
}
