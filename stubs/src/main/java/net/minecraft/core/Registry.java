// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;
import java.util.function.Function;
import net.minecraft.resources.*;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();
    private final Function<ResourceLocation, T> unlisted;

    public Registry(ResourceKey<? extends Registry<T>> key, Function<ResourceLocation, T> unlisted) {
        this.key = key;
        this.unlisted = unlisted;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    public <V extends T> V register(ResourceLocation id, V value) {
        if (byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate id " + id + " in " + key);
        ids.put(value, id);
        return value;
    }

    public T get(ResourceLocation id) {
        T value = byId.get(id);
        // An unknown id goes to the unlisted function and its result is registered; Minecraft's
        // lookup never adds entries.
        return value != null || unlisted == null ? value : register(id, unlisted.apply(id));
    }

    public ResourceLocation getKey(T value) { return ids.get(value); }

    public Collection<T> values() { return byId.values(); }
}
