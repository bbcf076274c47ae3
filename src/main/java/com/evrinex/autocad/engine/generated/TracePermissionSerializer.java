/*
 * Encodes a TracePermission as its int value (1 to 16) and decodes an int through
 * TracePermission.Companion.from, so the encoded data holds numbers rather than names.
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
public final class TracePermissionSerializer implements KSerializer<Object> {
  public static final TracePermissionSerializer INSTANCE = new TracePermissionSerializer();

  /**
   * Registered as a primitive INT, so any format reading this field expects a bare integer.
   */
  private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("TracePermission", PrimitiveKind.INT.INSTANCE);


  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public void serialize(Encoder encoder, Object obj) {
    serialize(encoder, (TracePermission) obj);
  }

  @Override
  public final TracePermission deserialize(Decoder decoder) {
    // An int outside 1 to 16 throws NoSuchElementException and fails the surrounding decode.
    return TracePermission.Companion.from(decoder.decodeInt());
  }

  /**
   * Passing null throws NullPointerException at getValue.
   */
  public void serialize(Encoder encoder, TracePermission tracePermission) {
    encoder.encodeInt(tracePermission.getValue());
  }
}
