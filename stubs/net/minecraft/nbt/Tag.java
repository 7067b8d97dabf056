// Stand-in for Minecraft's NBT Tag (not the game's code): a typed value; Value holds the number and string kinds.
package net.minecraft.nbt;

public interface Tag {
    byte getId();

    Tag copy();

    /** String (8), int (3), byte/boolean (1) and double (6) values; they never change, so a copy is the same tag. */
    record Value(byte getId, Object data) implements Tag {
        @Override
        public Tag copy() { return this; }
    }
}
