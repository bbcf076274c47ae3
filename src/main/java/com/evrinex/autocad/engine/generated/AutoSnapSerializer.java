/*
 * Lets sets of AutoSnap options travel as a single int through kotlinx serialization. deserialize
 * and serialize reverse each other for any set that does not contain DisableAll.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.descriptors.PrimitiveKind;

// Encodes a set of AutoSnap flags as a single bit mask.
@Keep
public final class AutoSnapSerializer implements KSerializer {
   public static final AutoSnapSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   private AutoSnapSerializer() {
   }

   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   /**
    * Untyped bridge required by KSerializer; it casts to Set, so any other value throws
    * ClassCastException.
    */
   public void serialize(Encoder encoder, Object value) {
      serialize(encoder, (Set)value);
   }

   public Set<AutoSnap> deserialize(Decoder decoder) {
      Set<AutoSnap> enumSet = new LinkedHashSet<>();
      int value = decoder.decodeInt();
      AutoSnap[] values = AutoSnap.values();
      int count = values.length;

      for(int i = 0; i < count; ++i) {
         AutoSnap it = values[i];
         // DisableAll has value 0, so it never passes this test. An input of 0 yields an empty
         // set, 5 yields AutoSnapMarker and AutoSnapMagnet, and bits with no matching option, such
         // as 64, are dropped.
         if ((value & it.getValue()) != 0) {
            enumSet.add(it);
         }
      }

      return enumSet;
   }

   public void serialize(Encoder encoder, Set<? extends AutoSnap> value) {
      // An empty set encodes as 0.
      int enumValue = 0;

      for(AutoSnap it : value) {
         enumValue |= it.getValue();
      }

      encoder.encodeInt(enumValue);
   }

   static {
      AutoSnapSerializer serializer = new AutoSnapSerializer();
      INSTANCE = serializer;
      descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("AutoSnap", PrimitiveKind.INT.INSTANCE);
   }
}
