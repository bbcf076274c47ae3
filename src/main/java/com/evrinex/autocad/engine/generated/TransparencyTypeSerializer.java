/*
 * Writes a TransparencyType as its int value and reads one back through
 * TransparencyType.Companion.from, so the encoded form is a number from 0 to 3.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.descriptors.PrimitiveKind;

@Keep
public final class TransparencyTypeSerializer implements KSerializer<Object> {
  public static final TransparencyTypeSerializer INSTANCE = new TransparencyTypeSerializer();

  /**
   * Primitive INT kind, matching the bare integer that serialize writes.
   */
  private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("TransparencyType", PrimitiveKind.INT.INSTANCE);


  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public void serialize(Encoder encoder, Object obj) {
    serialize(encoder, (TransparencyType) obj);
  }

  @Override
  public final TransparencyType deserialize(Decoder decoder) {
    // A decoded 3 comes back as Invalid rather than as an error; only values outside 0 to 3 throw
    // NoSuchElementException.
    return TransparencyType.Companion.from(decoder.decodeInt());
  }

  public void serialize(Encoder encoder, TransparencyType transparencyType) {
    encoder.encodeInt(transparencyType.getValue());
  }
}
