// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;
import java.util.function.Function;

public abstract class MapCodec<A> {
    /**
     * Writes to and reads from a JsonObject directly, unlike DataFixerUpper's MapCodec, which
     * encodes through DynamicOps.
     */
    public abstract void write(A value, JsonObject out);

    public abstract A read(JsonObject in);

    /** One field; an optional one reads as an Optional and is left out when empty. */
    static <A> MapCodec<A> field(String name, Codec<?> codec, boolean optional) {
        Codec<Object> c = (Codec<Object>) codec;
        return new MapCodec<>() {
            public void write(A value, JsonObject out) {
                Object v = optional ? ((Optional<?>) value).orElse(null) : value;
                if (v != null) out.add(name, c.write(v));
            }

            public A read(JsonObject in) {
                JsonElement json = in.get(name);
                if (json == null && !optional) throw new IllegalArgumentException("No key " + name + " in " + in);
                return (A) (optional ? Optional.ofNullable(json == null ? null : c.read(json)) : c.read(json));
            }
        };
    }

    public <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            public void write(B value, JsonObject out) { self.write(from.apply(value), out); }
            public B read(JsonObject in) { return to.apply(self.read(in)); }
        };
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }

    public Codec<A> codec() {
        return Codec.of(value -> {
            JsonObject out = new JsonObject();
            write(value, out);
            return out;
        }, json -> read(json.getAsJsonObject()));
    }
}
