/*
 * Serializes CountingRecordTraitValueType as a single int through kotlinx.serialization. serialize
 * writes value.getValue(), and deserialize reads an int and maps it back with Companion.from. The
 * private constructor makes the static INSTANCE the one object callers share.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;



@Keep
public final class CountingRecordTraitValueTypeSerializer implements KSerializer<CountingRecordTraitValueType> {
   public static final CountingRecordTraitValueTypeSerializer INSTANCE = new CountingRecordTraitValueTypeSerializer();
   /**
    * The primitive INT kind makes encoders treat the type as one number rather than a structure,
    * and the name string identifies this descriptor.
    */
   private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("CountingRecordTraitValueType", PrimitiveKind.INT.INSTANCE);

   private CountingRecordTraitValueTypeSerializer() {
   }

   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   public CountingRecordTraitValueType deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      // No range check happens here, so the decoded int goes straight to Companion.from.
      return CountingRecordTraitValueType.Companion.from(decoder.decodeInt());
   }

   public void serialize(Encoder encoder, CountingRecordTraitValueType value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      encoder.encodeInt(value.getValue());
   }
}
