/*
 * Lets kotlinx.serialization read and write CursorType as its int code. serialize emits
 * getValue(), and deserialize passes the decoded int to CursorType.Companion.from. The private
 * constructor leaves INSTANCE as the one object.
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
public final class CursorTypeSerializer implements KSerializer<CursorType> {
   public static final CursorTypeSerializer INSTANCE = new CursorTypeSerializer();
   /**
    * With the INT primitive kind, a cursor is written as a bare number, so CURSORHAND becomes 12.
    */
   private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("CursorType", PrimitiveKind.INT.INSTANCE);

   private CursorTypeSerializer() {
   }

   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public CursorType deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      // Codes outside 0 to 21 make from throw NoSuchElementException, which leaves deserialize
      // unhandled.
      return CursorType.Companion.from(decoder.decodeInt());
   }

   public void serialize(Encoder encoder, CursorType value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      encoder.encodeInt(value.getValue());
   }
}
