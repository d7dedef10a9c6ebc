// Stand-in for DataFixerUpper's RecordCodecBuilder: decodes a record's fields from one JSON object.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

public record RecordCodecBuilder<O, A>(MapCodec<A> field) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public <B> P2<O, A, B> and(RecordCodecBuilder<O, B> next) {
        return new P2<>(field, next.field);
    }

    public static final class Instance<O> {
    }

    public record P2<O, A, B>(MapCodec<A> first, MapCodec<B> second) {
        public Codec<O> apply(Instance<O> instance, BiFunction<A, B, O> constructor) {
            // Decode-only and throws, unlike DataFixerUpper codecs, which encode and return error
            // results.
            return json -> constructor.apply(first.decode(json), second.decode(json));
        }
    }
}
