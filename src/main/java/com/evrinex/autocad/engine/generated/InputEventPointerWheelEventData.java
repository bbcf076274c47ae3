/*
 * Lets a PointerWheelEventData act as one case of InputEventData while serializing as the bare
 * payload through kotlinx.serialization's inline support. Companion.serializer returns the
 * singleton $serializer. Its deserialize calls deserialize_lDVrieQ, which opens an inline decoder,
 * reads the payload, null-checks it through constructor_impl and is wrapped by box_impl.
 * Serialization reverses this through unbox_impl and serialize_iPeDgqg. The instance equals,
 * hashCode and toString each forward the unwrapped value to a static *_impl helper, so behaviour
 * is the same whether code holds the wrapper or the raw payload.
 */
package com.evrinex.autocad.engine.generated;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.InlineClassDescriptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import up.g_2;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@g_2
public final class InputEventPointerWheelEventData implements InputEventData {
   /**
    * The wrapped payload; every other behaviour of the class is computed from this one field.
    */
   private final PointerWheelEventData value;
   public static final InputEventPointerWheelEventData.Companion Companion = new InputEventPointerWheelEventData.Companion((DefaultConstructorMarker)null);

   public final PointerWheelEventData unbox_impl() {
      return this.value;
   }

   /**
    * Validates without allocating: it throws if value is null and otherwise returns the same
    * reference.
    */
   public static PointerWheelEventData constructor_impl(PointerWheelEventData value) {
      Intrinsics.checkNotNullParameter(value, "value");
      return value;
   }

   public boolean equals(Object other) {
      return equals_impl(this.unbox_impl(), other);
   }

   public int hashCode() {
      return hashCode_impl(this.unbox_impl());
   }

   public String toString() {
      return toString_impl(this.unbox_impl());
   }

   public InputEventPointerWheelEventData(PointerWheelEventData value) {
      this.value = value;
   }

   public static final InputEventPointerWheelEventData box_impl(PointerWheelEventData data) {
      return new InputEventPointerWheelEventData(data);
   }

   /**
    * The instanceof test means only another InputEventPointerWheelEventData can be equal. A raw
    * PointerWheelEventData gives false even when it matches data.
    */
   public static boolean equals_impl(PointerWheelEventData data, Object other) {
      if (!(other instanceof InputEventPointerWheelEventData)) {
         return false;
      } else {
         return Intrinsics.areEqual(data, ((InputEventPointerWheelEventData)other).unbox_impl());
      }
   }

   /**
    * Compares two bare payloads; unlike equals_impl it does no type check.
    */
   public static final boolean equals_impl0(PointerWheelEventData first, PointerWheelEventData second) {
      boolean equal = Intrinsics.areEqual(first, second);
      return equal;
   }

   /**
    * Hashes the payload, so two wrappers equal under equals_impl always share a hash code.
    */
   public static int hashCode_impl(PointerWheelEventData data) {
      return data.hashCode();
   }

   /**
    * A payload whose toString is "R" produces "InputEventPointerWheelEventData(value=R)".
    */
   public static String toString_impl(PointerWheelEventData data) {
      return "InputEventPointerWheelEventData(value=" + data + ')';
   }

   public final PointerWheelEventData getValue() {
      return this.value;
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return (KSerializer)InputEventPointerWheelEventData.$serializer.INSTANCE;
      }

      private Companion() {
      }

      /**
       * The static Companion field calls this with a null marker, and it just delegates to the
       * private constructor.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   @markers.GeneratedMarker
   public static final class $serializer implements GeneratedSerializer {
      /**
       * Set in the static block ahead of descriptor, because the descriptor is constructed around
       * this instance.
       */
      public static final InputEventPointerWheelEventData.$serializer INSTANCE;
      private static final InlineClassDescriptor descriptor;

      private $serializer() {
      }

      public KSerializer[] childSerializers() {
         // One entry, matching the single "value" element, in the same order.
         return new KSerializer[]{(KSerializer)PointerWheelEventData.Companion.serializer()};
      }

      public Object deserialize(Decoder decoder) {
         return InputEventPointerWheelEventData.box_impl(this.deserialize_lDVrieQ(decoder));
      }

      /**
       * decodeInline means the input carries no structure for the wrapper, and a null payload
       * makes constructor_impl throw.
       */
      public PointerWheelEventData deserialize_lDVrieQ(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         Decoder inlineDecoder = decoder.decodeInline(this.getDescriptor());
         return InputEventPointerWheelEventData.constructor_impl((PointerWheelEventData)inlineDecoder.decodeSerializableValue(PointerWheelEventData.Companion.serializer()));
      }

      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      /**
       * Takes Object to fit the serializer contract. The cast throws for any non-wrapper before
       * anything is encoded.
       */
      public void serialize(Encoder encoder, Object value) {
         this.serialize_iPeDgqg(encoder, ((InputEventPointerWheelEventData)value).unbox_impl());
      }

      public void serialize_iPeDgqg(Encoder encoder, PointerWheelEventData value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         Encoder inlineEncoder = encoder.encodeInline(this.getDescriptor());
         // Nothing is written when no inline encoder is available.
         if (inlineEncoder == null) {
            return;
         } else {
            inlineEncoder.encodeSerializableValue(PointerWheelEventData.Companion.serializer(), value);
         }
      }

      /**
       * Empty because the wrapper declares no type parameters.
       */
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      static {
         InputEventPointerWheelEventData.$serializer instance = new InputEventPointerWheelEventData.$serializer();
         INSTANCE = instance;
         // The serial name is the fully qualified class name, and "value" is added as a required
         // element.
         InlineClassDescriptor inlineDescriptor = new InlineClassDescriptor("com.evrinex.autocad.engine.generated.InputEventPointerWheelEventData", instance);
         inlineDescriptor.addElement("value", false);
         descriptor = inlineDescriptor;
      }
   }
}
