// Stand-in for DataFixerUpper's MapCodec: one named field of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public record MapCodec<A>(String name, Codec<A> codec) {
    /**
     * Ignores the getter, unlike DataFixerUpper, which encodes with it.
     */
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this);
    }

    public A decode(JsonElement object) {
        JsonElement value = object.getAsJsonObject().get(name);
        if (value == null) {
            throw new IllegalArgumentException("No key " + name + " in " + object);
        }
        return codec.parse(value);
    }
}
