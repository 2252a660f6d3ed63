// Stand-in for Minecraft: a numeric NBT tag (the stand-in keeps every whole number as a long).
package net.minecraft.nbt;

public final class LongTag implements Tag {
    private final long value;

    private LongTag(long value) { this.value = value; }

    public static LongTag valueOf(long value) { return new LongTag(value); }

    public long getAsLong() { return value; }

    @Override public byte getId() { return TAG_LONG; }

    @Override public Tag copy() { return this; }
}
