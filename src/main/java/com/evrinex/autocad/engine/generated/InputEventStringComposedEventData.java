/*
 * Packages one StringComposedEventData as an InputEventData case and serializes it inline, so the
 * encoded form is only the composed-string payload with no surrounding object. Every decode and
 * encode goes through $serializer. Decoding opens an inline decoder, reads the payload with its
 * own serializer, rejects null through constructor_impl and boxes the result with box_impl.
 * Encoding unboxes and writes the payload through an inline encoder. Equality, hash code and text
 * are defined by static *_impl helpers on the unwrapped value, and the instance methods simply
 * forward to them.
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
public final class InputEventStringComposedEventData implements InputEventData {
   /**
    * Only field and the wrapper's entire state; nothing else feeds equality or the encoded form.
    */
   private final StringComposedEventData value;
   public static final InputEventStringComposedEventData.Companion Companion = new InputEventStringComposedEventData.Companion((DefaultConstructorMarker)null);

   public final StringComposedEventData unbox_impl() {
      return this.value;
   }

   /**
    * Checks the payload is non-null and returns it as is. Deserialization runs this check before
    * box_impl creates the wrapper.
    */
   public static StringComposedEventData constructor_impl(StringComposedEventData value) {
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

   public InputEventStringComposedEventData(StringComposedEventData value) {
      this.value = value;
   }

   public static final InputEventStringComposedEventData box_impl(StringComposedEventData data) {
      return new InputEventStringComposedEventData(data);
   }

   /**
    * A bare StringComposedEventData never equals a wrapper here, because the instanceof check
    * rejects it before the payloads are compared.
    */
   public static boolean equals_impl(StringComposedEventData data, Object other) {
      if (!(other instanceof InputEventStringComposedEventData)) {
         return false;
      } else {
         return Intrinsics.areEqual(data, ((InputEventStringComposedEventData)other).unbox_impl());
      }
   }

   /**
    * Direct payload comparison with no type test, for callers that already hold two unwrapped
    * values.
    */
   public static final boolean equals_impl0(StringComposedEventData first, StringComposedEventData second) {
      boolean equal = Intrinsics.areEqual(first, second);
      return equal;
   }

   /**
    * Delegating to the payload keeps the hash consistent with equals_impl.
    */
   public static int hashCode_impl(StringComposedEventData data) {
      return data.hashCode();
   }

   /**
    * If the payload prints as "S", the result is "InputEventStringComposedEventData(value=S)".
    */
   public static String toString_impl(StringComposedEventData data) {
      return "InputEventStringComposedEventData(value=" + data + ')';
   }

   public final StringComposedEventData getValue() {
      return this.value;
   }

   public static final class Companion {
      /**
       * Always returns the single $serializer instance, so all callers share one descriptor.
       */
      public final KSerializer serializer() {
         return (KSerializer)InputEventStringComposedEventData.$serializer.INSTANCE;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   @markers.GeneratedMarker
   public static final class $serializer implements GeneratedSerializer {
      public static final InputEventStringComposedEventData.$serializer INSTANCE;
      private static final InlineClassDescriptor descriptor;

      private $serializer() {
      }

      public KSerializer[] childSerializers() {
         // Lists only the payload serializer, which matches the lone "value" element in the
         // descriptor.
         return new KSerializer[]{(KSerializer)StringComposedEventData.Companion.serializer()};
      }

      public Object deserialize(Decoder decoder) {
         return InputEventStringComposedEventData.box_impl(this.deserialize_LRjWb_s(decoder));
      }

      /**
       * Decoding inline skips any wrapper structure in the input, and constructor_impl throws when
       * the decoded payload is null.
       */
      public StringComposedEventData deserialize_LRjWb_s(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         Decoder inlineDecoder = decoder.decodeInline(this.getDescriptor());
         return InputEventStringComposedEventData.constructor_impl((StringComposedEventData)inlineDecoder.decodeSerializableValue(StringComposedEventData.Companion.serializer()));
      }

      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      /**
       * Passing anything other than this wrapper throws at the cast, before the encoder is used.
       */
      public void serialize(Encoder encoder, Object value) {
         this.serialize_fTrEq4s(encoder, ((InputEventStringComposedEventData)value).unbox_impl());
      }

      public void serialize_fTrEq4s(Encoder encoder, StringComposedEventData value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         Encoder inlineEncoder = encoder.encodeInline(this.getDescriptor());
         // Nothing is written when no inline encoder is available.
         if (inlineEncoder == null) {
            return;
         } else {
            inlineEncoder.encodeSerializableValue(StringComposedEventData.Companion.serializer(), value);
         }
      }

      /**
       * The wrapper has no type parameters, so there are no serializers to supply.
       */
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      static {
         // Created and stored in INSTANCE first, because the descriptor below is built with this
         // instance.
         InputEventStringComposedEventData.$serializer instance = new InputEventStringComposedEventData.$serializer();
         INSTANCE = instance;
         // The serial name is the fully qualified class name, and the single element, "value", is
         // registered as not optional.
         InlineClassDescriptor inlineDescriptor = new InlineClassDescriptor("com.evrinex.autocad.engine.generated.InputEventStringComposedEventData", instance);
         inlineDescriptor.addElement("value", false);
         descriptor = inlineDescriptor;
      }
   }
}
