// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public Set<String> getAllKeys() { return tags.keySet(); }

    public boolean contains(String key) { return tags.containsKey(key); }

    public Tag put(String key, Tag tag) { return tags.put(key, tag); }

    public void putString(String key, String value) { put(key, StringTag.valueOf(value)); }

    public void putLong(String key, long value) { put(key, LongTag.valueOf(value)); }

    /**
     * Stores a LongTag in this stub, where Minecraft stores an IntTag; putBoolean likewise stores
     * a LongTag where Minecraft stores a ByteTag.
     */
    public void putInt(String key, int value) { putLong(key, value); }

    public void putBoolean(String key, boolean value) { putLong(key, value ? 1 : 0); }

    public void putUUID(String key, UUID value) { putString(key, value.toString()); }

    public String getString(String key) { return tags.get(key) instanceof StringTag s ? s.getAsString() : ""; }

    public long getLong(String key) { return tags.get(key) instanceof LongTag l ? l.getAsLong() : 0; }

    public int getInt(String key) { return (int) getLong(key); }

    public boolean getBoolean(String key) { return getLong(key) != 0; }

    public UUID getUUID(String key) { return UUID.fromString(getString(key)); }

    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    public ListTag getList(String key, int type) {
        return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.get(0).getId() == type) ? l : new ListTag();
    }

    @Override public byte getId() { return TAG_COMPOUND; }

    @Override public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.put(k, v.copy()));
        return copy;
    }
}
