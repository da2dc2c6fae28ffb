// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

/** Values to JSON and back; bad input throws, which encodeStart and parse turn into an error result. */
public interface Codec<A> {
    Codec<Boolean> BOOL = of(JsonPrimitive::new, JsonElement::getAsBoolean);
    Codec<Integer> INT = of(JsonPrimitive::new, JsonElement::getAsInt);
    Codec<String> STRING = of(JsonPrimitive::new, JsonElement::getAsString);

    JsonElement write(A value);

    A read(JsonElement json);

    static <A> Codec<A> of(Function<A, JsonElement> writer, Function<JsonElement, A> reader) {
        return new Codec<>() {
            public JsonElement write(A value) { return writer.apply(value); }
            public A read(JsonElement json) { return reader.apply(json); }
        };
    }

    static Codec<Integer> intRange(int min, int max) {
        Function<Integer, Integer> check = v -> {
            if (v < min || v > max) throw new IllegalArgumentException("Value " + v + " outside of range [" + min + ":" + max + "]");
            return v;
        };
        return INT.xmap(check, check);
    }

    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keys, Codec<V> values) {
        return of(map -> {
            JsonObject out = new JsonObject();
            map.forEach((k, v) -> out.add(keys.write(k).getAsString(), values.write(v)));
            return out;
        }, json -> {
            Map<K, V> map = new LinkedHashMap<>();
            json.getAsJsonObject().entrySet().forEach(e -> map.put(keys.read(new JsonPrimitive(e.getKey())), values.read(e.getValue())));
            return map;
        });
    }

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return of(b -> write(from.apply(b)), json -> to.apply(read(json)));
    }

    default Codec<List<A>> listOf() {
        return of(list -> {
            JsonArray out = new JsonArray();
            list.forEach(v -> out.add(write(v)));
            return out;
        }, json -> json.getAsJsonArray().asList().stream().map(this::read).toList());
    }

    default MapCodec<A> fieldOf(String name) { return MapCodec.field(name, this, false); }
    default MapCodec<Optional<A>> optionalFieldOf(String name) { return MapCodec.field(name, this, true); }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        // Writes the value even when it equals the default, unlike DataFixerUpper, whose version
        // leaves such a value out.
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue), Optional::of);
    }

    /**
     * Both ignore ops and assume JSON, with parse casting its input to JsonElement, unlike
     * DataFixerUpper, which works through the given ops.
     */
    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) { return DataResult.of(() -> (T) write(value)); }
    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return DataResult.of(() -> read((JsonElement) input)); }
}
