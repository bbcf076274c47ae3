/*
 * Wraps one KeyPressEventData as a case of InputEventData, and kotlinx.serialization writes it as
 * the bare wrapped value. Decoding runs through $serializer: decodeInline opens the wrapper, the
 * KeyPressEventData serializer reads the payload, constructor_impl rejects null and box_impl
 * builds the wrapper. Encoding runs the same way in reverse, through unbox_impl. Equality, hashing
 * and text all go through the static *_impl helpers on the unwrapped value, so a wrapper and a raw
 * value give the same results.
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
public final class InputEventKeyPressEventData implements InputEventData {
   /**
    * The only state: equality, hash code, text and the serialized form all depend on this value
    * alone.
    */
   private final KeyPressEventData value;
   public static final InputEventKeyPressEventData.Companion Companion = new InputEventKeyPressEventData.Companion((DefaultConstructorMarker)null);

   public final KeyPressEventData unbox_impl() {
      return this.value;
   }

   /**
    * Checks a raw value without building a wrapper. It throws if the value is null and otherwise
    * returns it unchanged; deserialization calls it before box_impl.
    */
   public static KeyPressEventData constructor_impl(KeyPressEventData value) {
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

   public InputEventKeyPressEventData(KeyPressEventData value) {
      this.value = value;
   }

   public static final InputEventKeyPressEventData box_impl(KeyPressEventData data) {
      return new InputEventKeyPressEventData(data);
   }

   /**
    * Returns false for anything that is not this wrapper type, even a bare KeyPressEventData equal
    * to data, so a wrapper never equals its own payload.
    */
   public static boolean equals_impl(KeyPressEventData data, Object other) {
      if (!(other instanceof InputEventKeyPressEventData)) {
         return false;
      } else {
         return Intrinsics.areEqual(data, ((InputEventKeyPressEventData)other).unbox_impl());
      }
   }

   public static final boolean equals_impl0(KeyPressEventData first, KeyPressEventData second) {
      boolean equal = Intrinsics.areEqual(first, second);
      return equal;
   }

   /**
    * Agrees with equals_impl, because two wrappers with equal payloads get the same hash code.
    */
   public static int hashCode_impl(KeyPressEventData data) {
      return data.hashCode();
   }

   /**
    * A payload whose toString is "X" gives "InputEventKeyPressEventData(value=X)".
    */
   public static String toString_impl(KeyPressEventData data) {
      return "InputEventKeyPressEventData(value=" + data + ')';
   }

   public final KeyPressEventData getValue() {
      return this.value;
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return (KSerializer)InputEventKeyPressEventData.$serializer.INSTANCE;
      }

      private Companion() {
      }

      /**
       * Lets the static Companion field be built with a null marker while the no-argument
       * constructor stays private.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   @markers.GeneratedMarker
   public static final class $serializer implements GeneratedSerializer {
      /**
       * Assigned in the static block before descriptor, because the descriptor is built around
       * this same instance.
       */
      public static final InputEventKeyPressEventData.$serializer INSTANCE;
      private static final InlineClassDescriptor descriptor;

      private $serializer() {
      }

      /**
       * Has one entry, which lines up with the single "value" element of the descriptor.
       */
      public KSerializer[] childSerializers() {
         return new KSerializer[]{(KSerializer)KeyPressEventData.Companion.serializer()};
      }

      public Object deserialize(Decoder decoder) {
         return InputEventKeyPressEventData.box_impl(this.deserialize_mJzvnxo(decoder));
      }

      /**
       * Reads through the inline decoder, so the input holds no structure for the wrapper itself.
       * It fails if the payload decodes to null.
       */
      public KeyPressEventData deserialize_mJzvnxo(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         Decoder inlineDecoder = decoder.decodeInline(this.getDescriptor());
         return InputEventKeyPressEventData.constructor_impl((KeyPressEventData)inlineDecoder.decodeSerializableValue(KeyPressEventData.Companion.serializer()));
      }

      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      /**
       * Takes Object to fit the serializer interface. Anything that is not this wrapper fails the
       * cast before any output is written.
       */
      public void serialize(Encoder encoder, Object value) {
         this.serialize_0n1uLd0(encoder, ((InputEventKeyPressEventData)value).unbox_impl());
      }

      public void serialize_0n1uLd0(Encoder encoder, KeyPressEventData value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         Encoder inlineEncoder = encoder.encodeInline(this.getDescriptor());
         // Nothing is written when no inline encoder is available.
         if (inlineEncoder == null) {
            return;
         } else {
            inlineEncoder.encodeSerializableValue(KeyPressEventData.Companion.serializer(), value);
         }
      }

      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      static {
         InputEventKeyPressEventData.$serializer instance = new InputEventKeyPressEventData.$serializer();
         INSTANCE = instance;
         // The serial name is the fully qualified class name, and the false flag marks the one
         // element, "value", as not optional.
         InlineClassDescriptor inlineDescriptor = new InlineClassDescriptor("com.evrinex.autocad.engine.generated.InputEventKeyPressEventData", instance);
         inlineDescriptor.addElement("value", false);
         descriptor = inlineDescriptor;
      }
   }
}
