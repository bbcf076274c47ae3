package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import qe.o_2;

import app.checks.k_2;

import wp.e_2;

@Keep
public final class MatchTypeSerializer implements KSerializer<MatchType> {
    public static final MatchTypeSerializer INSTANCE = new MatchTypeSerializer();
    private static final SerialDescriptor descriptor = o_2.c("MatchType", e_2.h);


    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public MatchType deserialize(Decoder decoder) {
        k_2.f(decoder, "decoder");
        // An unknown int from the decoder ends in NoSuchElementException, which propagates out of
        // deserialize.
        return MatchType.Companion.from(decoder.decodeInt());
    }

    public void serialize(Encoder encoder, MatchType value) {
        k_2.f(encoder, "encoder");
        k_2.f(value, "value");
        encoder.encodeInt(value.getValue());
    }
}
