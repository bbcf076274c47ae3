/*
 * Converts CountingRecordType to and from a single int for kotlinx.serialization. It writes
 * getValue() on encode and resolves the decoded int with CountingRecordType.Companion.from on
 * decode. Callers use the static INSTANCE.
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
public final class CountingRecordTypeSerializer implements KSerializer<CountingRecordType> {
   public static final CountingRecordTypeSerializer INSTANCE = new CountingRecordTypeSerializer();
   /**
    * With the primitive INT descriptor, the enum appears in encoded output as its numeric code, so
    * DynamicBlock is written as 5, not as its name.
    */
   private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("CountingRecordType", PrimitiveKind.INT.INSTANCE);


   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public CountingRecordType deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      // An int other than 0, 1, 3, 5 or 7 makes from throw NoSuchElementException, and that
      // exception propagates out of deserialize.
      return CountingRecordType.Companion.from(decoder.decodeInt());
   }

   public void serialize(Encoder encoder, CountingRecordType value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      encoder.encodeInt(value.getValue());
   }
}
