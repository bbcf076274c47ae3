/*
 * Encodes a PointerDeviceType as its int code and decodes an int back to the matching constant, so
 * kotlinx.serialization can treat this enum as a primitive INT.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.descriptors.PrimitiveKind;

@Keep
public final class PointerDeviceTypeSerializer implements KSerializer<PointerDeviceType> {
  public static final PointerDeviceTypeSerializer INSTANCE = new PointerDeviceTypeSerializer();

  private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("PointerDeviceType", PrimitiveKind.INT.INSTANCE);


  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public void serialize(Encoder encoder, PointerDeviceType value) {
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    Intrinsics.checkNotNullParameter(value, "value");
    // Writes the numeric code, not the constant's name, so Touch is written as 2.
    encoder.encodeInt(value.getValue());
  }

  @Override
  public PointerDeviceType deserialize(Decoder decoder) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    // An int with no matching constant, such as 9, makes PointerDeviceType.Companion.from throw
    // NoSuchElementException, and that exception propagates out of deserialize.
    return PointerDeviceType.Companion.from(decoder.decodeInt());
  }
}
