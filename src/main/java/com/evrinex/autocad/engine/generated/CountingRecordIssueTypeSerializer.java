/*
 * Converts CountingRecordIssueType to and from a plain integer for kotlinx.serialization, so
 * Overlap is carried as 0 and Unknown as -1.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.descriptors.PrimitiveKind;

/**
 * @suppress
 */
@Keep
public final class CountingRecordIssueTypeSerializer implements KSerializer<CountingRecordIssueType> {


    /**
     * A primitive INT descriptor named after the enum; it must agree with the encodeInt and
     * decodeInt calls used below.
     */
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("CountingRecordIssueType", PrimitiveKind.INT.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public CountingRecordIssueType deserialize(final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder,"decoder");
        // from scans the enum's constants for the decoded code; a value outside -1 to 2, for
        // example 5, throws NoSuchElementException instead of falling back to Unknown.
        return CountingRecordIssueType.Companion.from(decoder.decodeInt());
    }

    @Override
    public void serialize(final Encoder encoder, final CountingRecordIssueType value) {
        Intrinsics.checkNotNullParameter(encoder,"encoder");
        Intrinsics.checkNotNullParameter(value,"value");
        encoder.encodeInt(value.getValue());
    }

    public static final CountingRecordIssueTypeSerializer INSTANCE = new CountingRecordIssueTypeSerializer();
}
