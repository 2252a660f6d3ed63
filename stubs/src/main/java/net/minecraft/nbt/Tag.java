// Stand-in for Minecraft.
package net.minecraft.nbt;

public interface Tag {
    int TAG_LONG = 4, TAG_STRING = 8, TAG_LIST = 9, TAG_COMPOUND = 10;

    byte getId();

    Tag copy();
}
