// Stand-in for DataFixerUpper.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;

import com.mojang.datafixers.util.Function5;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> codec;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> codec, Function<O, F> getter) {
        this.codec = codec;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, MapCodec<O>> builder) { return mapCodec(builder).codec(); }
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) { return builder.apply(new Instance<>()); }

    @SafeVarargs
    private static <O> MapCodec<O> build(Function<Object[], O> constructor, RecordCodecBuilder<O, ?>... fields) {
        return new MapCodec<>() {
            public void write(O value, JsonObject out) {
                for (RecordCodecBuilder<O, ?> f : fields) ((MapCodec<Object>) f.codec).write(f.getter.apply(value), out);
            }

            public O read(JsonObject in) {
                Object[] values = new Object[fields.length];
                for (int i = 0; i < fields.length; i++) values[i] = fields[i].codec.read(in);
                return constructor.apply(values);
            }
        };
    }

    public static final class Instance<O> {

        /**
         * Only the two-field and five-field forms of group exist here, unlike DataFixerUpper's
         * Instance, which offers one to sixteen fields.
         */
        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) { return new P2<>(a, b); }

        public <A, B, C, D, E> P5<O, A, B, C, D, E> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
                RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e) {
            return new P5<>(a, b, c, d, e);
        }
    }

    public record P2<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
        public MapCodec<O> apply(Instance<O> instance, BiFunction<A, B, O> f) { return build(v -> f.apply((A) v[0], (B) v[1]), a, b); }
    }

    public record P5<O, A, B, C, D, E>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
            RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e) {
        public MapCodec<O> apply(Instance<O> instance, Function5<A, B, C, D, E, O> f) {
            return build(v -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4]), a, b, c, d, e);
        }
    }
}
