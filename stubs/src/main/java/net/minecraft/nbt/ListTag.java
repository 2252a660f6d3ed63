// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.*;

public class ListTag implements Tag {
    private final List<Tag> list = new ArrayList<>();

    /**
     * Accepts mixed tag types here; Minecraft rejects a tag unlike the list's type.
     */
    public boolean add(Tag tag) { return list.add(tag); }

    public Tag get(int i) { return list.get(i); }

    public int size() { return list.size(); }

    public boolean isEmpty() { return list.isEmpty(); }

    public String getString(int i) { return list.get(i) instanceof StringTag s ? s.getAsString() : ""; }

    public CompoundTag getCompound(int i) { return list.get(i) instanceof CompoundTag c ? c : new CompoundTag(); }

    @Override public byte getId() { return TAG_LIST; }

    @Override public ListTag copy() {
        ListTag copy = new ListTag();
        list.forEach(t -> copy.add(t.copy()));
        return copy;
    }
}
