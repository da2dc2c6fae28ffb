// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Registry<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();
    private final Map<TagKey<T>, Set<T>> tags = new HashMap<>();

    /**
     * A repeated id silently replaces the entry here, where Minecraft's registries reject
     * duplicate keys and refuse entries once frozen.
     */
    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        registry.byId.put(id, value);
        registry.ids.put(value, id);
        return value;
    }

    public T get(ResourceLocation id) { return byId.get(id); }
    public ResourceLocation getKey(T value) { return ids.get(value); }

    public Codec<T> byNameCodec() {
        return Codec.STRING.xmap(id -> {
            T value = get(ResourceLocation.parse(id));
            if (value == null) throw new IllegalArgumentException("Unknown registry key: " + id);
            return value;
        }, value -> getKey(value).toString());
    }

    public void bindTags(Map<TagKey<T>, List<T>> bound) { bound.forEach((tag, members) -> tags.put(tag, Set.copyOf(members))); }
    public Set<T> getTagOrEmpty(TagKey<T> tag) { return tags.getOrDefault(tag, Set.of()); }
}
