/*
 * Converts PlotType values to and from a single int for kotlinx.serialization. serialize writes
 * the constant's getValue() code, and deserialize hands the decoded int to
 * PlotType.Companion.from. The descriptor declares the wire form as a primitive INT named
 * PlotType.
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
public final class PlotTypeSerializer implements KSerializer<PlotType> {
  public static final PlotTypeSerializer INSTANCE = new PlotTypeSerializer();

  private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("PlotType", PrimitiveKind.INT.INSTANCE);


  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public void serialize(Encoder encoder, PlotType value) {
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    Intrinsics.checkNotNullParameter(value, "value");
    encoder.encodeInt(value.getValue());
  }

  @Override
  public PlotType deserialize(Decoder decoder) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    // Which constant comes back, and what happens when an int matches none, is decided by
    // PlotType.Companion.from.
    return PlotType.Companion.from(decoder.decodeInt());
  }
}
