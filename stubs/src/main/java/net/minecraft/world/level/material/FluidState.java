// Stand-in for Minecraft.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public record FluidState(TagKey<FluidState> tag) {
    public static final FluidState EMPTY = new FluidState(null);

    public boolean is(TagKey<FluidState> other) { return other.equals(tag); }

    public boolean isEmpty() { return tag == null; }
}
