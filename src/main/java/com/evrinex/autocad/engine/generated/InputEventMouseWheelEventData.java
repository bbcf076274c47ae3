/*
 * Carries one MouseWheelEventData as a case of InputEventData and uses kotlinx.serialization's
 * inline form, so serialized output is the wheel payload alone. Reading flows from
 * $serializer.deserialize into deserialize_8_fNtCk, which decodes inline, null-checks through
 * constructor_impl and is wrapped by box_impl. Writing flows from serialize through unbox_impl
 * into serialize_tHDAq9Y, which encodes inline. The object methods each forward the unwrapped
 * value to a static *_impl helper, so those helpers define equality, hashing and text.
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
public final class InputEventMouseWheelEventData implements InputEventData {
   /**
    * Single piece of state; no other field takes part in equality or serialization.
    */
   private final MouseWheelEventData value;
   public static final InputEventMouseWheelEventData.Companion Companion = new InputEventMouseWheelEventData.Companion((DefaultConstructorMarker)null);

   public final MouseWheelEventData unbox_impl() {
      return this.value;
   }

   /**
    * Returns its argument unchanged after a null check, which lets deserialized payloads be
    * validated before any wrapper is allocated.
    */
   public static MouseWheelEventData constructor_impl(MouseWheelEventData value) {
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

   public InputEventMouseWheelEventData(MouseWheelEventData value) {
      this.value = value;
   }

   public static final InputEventMouseWheelEventData box_impl(MouseWheelEventData data) {
      return new InputEventMouseWheelEventData(data);
   }

   /**
    * Only another InputEventMouseWheelEventData can match. A bare MouseWheelEventData equal to
    * data still gives false, because the instanceof test fails first.
    */
   public static boolean equals_impl(MouseWheelEventData data, Object other) {
      if (!(other instanceof InputEventMouseWheelEventData)) {
         return false;
      } else {
         return Intrinsics.areEqual(data, ((InputEventMouseWheelEventData)other).unbox_impl());
      }
   }

   /**
    * Compares two unwrapped payloads with no type test, so it matches equals_impl whenever both
    * sides are wrappers.
    */
   public static final boolean equals_impl0(MouseWheelEventData first, MouseWheelEventData second) {
      boolean equal = Intrinsics.areEqual(first, second);
      return equal;
   }

   /**
    * Equal payloads give equal hash codes, as equals_impl requires.
    */
   public static int hashCode_impl(MouseWheelEventData data) {
      return data.hashCode();
   }

   /**
    * With a payload whose toString is "W", this yields "InputEventMouseWheelEventData(value=W)".
    */
   public static String toString_impl(MouseWheelEventData data) {
      return "InputEventMouseWheelEventData(value=" + data + ')';
   }

   public final MouseWheelEventData getValue() {
      return this.value;
   }

   public static final class Companion {
      public final KSerializer serializer() {
         return (KSerializer)InputEventMouseWheelEventData.$serializer.INSTANCE;
      }

      private Companion() {
      }

      /**
       * The public constructor takes a marker only so the static Companion field can create the
       * instance; it just calls the private one.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   @markers.GeneratedMarker
   public static final class $serializer implements GeneratedSerializer {
      public static final InputEventMouseWheelEventData.$serializer INSTANCE;
      private static final InlineClassDescriptor descriptor;

      private $serializer() {
      }

      public KSerializer[] childSerializers() {
         // One child serializer, for the payload, in the same position as the descriptor's single
         // "value" element.
         return new KSerializer[]{(KSerializer)MouseWheelEventData.Companion.serializer()};
      }

      public Object deserialize(Decoder decoder) {
         return InputEventMouseWheelEventData.box_impl(this.deserialize_8_fNtCk(decoder));
      }

      /**
       * Because decoding goes through decodeInline, no wrapping object is expected in the input.
       */
      public MouseWheelEventData deserialize_8_fNtCk(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         Decoder inlineDecoder = decoder.decodeInline(this.getDescriptor());
         return InputEventMouseWheelEventData.constructor_impl((MouseWheelEventData)inlineDecoder.decodeSerializableValue(MouseWheelEventData.Companion.serializer()));
      }

      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      /**
       * The cast to the wrapper type runs first, so passing any other type throws before the
       * encoder is touched.
       */
      public void serialize(Encoder encoder, Object value) {
         this.serialize_tHDAq9Y(encoder, ((InputEventMouseWheelEventData)value).unbox_impl());
      }

      public void serialize_tHDAq9Y(Encoder encoder, MouseWheelEventData value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         Encoder inlineEncoder = encoder.encodeInline(this.getDescriptor());
         // Nothing is written when no inline encoder is available.
         if (inlineEncoder == null) {
            return;
         } else {
            inlineEncoder.encodeSerializableValue(MouseWheelEventData.Companion.serializer(), value);
         }
      }

      /**
       * Empty because the wrapper has no type parameters.
       */
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      static {
         // INSTANCE must exist before the descriptor, since the InlineClassDescriptor is built
         // around this instance.
         InputEventMouseWheelEventData.$serializer instance = new InputEventMouseWheelEventData.$serializer();
         INSTANCE = instance;
         InlineClassDescriptor inlineDescriptor = new InlineClassDescriptor("com.evrinex.autocad.engine.generated.InputEventMouseWheelEventData", instance);
         inlineDescriptor.addElement("value", false);
         descriptor = inlineDescriptor;
      }
   }
}
