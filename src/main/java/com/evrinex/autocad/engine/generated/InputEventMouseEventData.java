/*
 * Holds a single MouseEventData as one variant of InputEventData and serializes it inline, so the
 * encoded form is just the mouse payload with nothing around it. The nested $serializer is the
 * only serializer, and Companion.serializer returns it. It decodes by opening an inline decoder,
 * reading the payload, null-checking it through constructor_impl and wrapping it with box_impl. It
 * encodes by unboxing and writing the payload through an inline encoder. The instance methods
 * equals, hashCode and toString each pass the unwrapped value to a matching static *_impl helper.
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
public final class InputEventMouseEventData implements InputEventData {
   /**
    * The wrapped payload and the sole field, so two wrappers differ only through it.
    */
   private final MouseEventData value;
   public static final InputEventMouseEventData.Companion Companion = new InputEventMouseEventData.Companion((DefaultConstructorMarker)null);

   public final MouseEventData unbox_impl() {
      return this.value;
   }

   /**
    * Validates the payload without making a wrapper: it throws on null and otherwise returns the
    * same reference.
    */
   public static MouseEventData constructor_impl(MouseEventData value) {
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

   public InputEventMouseEventData(MouseEventData value) {
      this.value = value;
   }

   public static final InputEventMouseEventData box_impl(MouseEventData data) {
      return new InputEventMouseEventData(data);
   }

   /**
    * The type check comes first, so a raw MouseEventData passed as other gives false even when it
    * equals data. Intrinsics.areEqual then compares the two payloads.
    */
   public static boolean equals_impl(MouseEventData data, Object other) {
      if (!(other instanceof InputEventMouseEventData)) {
         return false;
      } else {
         return Intrinsics.areEqual(data, ((InputEventMouseEventData)other).unbox_impl());
      }
   }

   public static final boolean equals_impl0(MouseEventData first, MouseEventData second) {
      boolean equal = Intrinsics.areEqual(first, second);
      return equal;
   }

   /**
    * Delegates to the payload, which keeps hashing consistent with equals_impl.
    */
   public static int hashCode_impl(MouseEventData data) {
      return data.hashCode();
   }

   /**
    * For a payload printing as "P", the result is "InputEventMouseEventData(value=P)".
    */
   public static String toString_impl(MouseEventData data) {
      return "InputEventMouseEventData(value=" + data + ')';
   }

   public final MouseEventData getValue() {
      return this.value;
   }

   public static final class Companion {
      /**
       * Every caller gets the one $serializer instance and so shares a single descriptor.
       */
      public final KSerializer serializer() {
         return (KSerializer)InputEventMouseEventData.$serializer.INSTANCE;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   @markers.GeneratedMarker
   public static final class $serializer implements GeneratedSerializer {
      public static final InputEventMouseEventData.$serializer INSTANCE;
      private static final InlineClassDescriptor descriptor;

      private $serializer() {
      }

      public KSerializer[] childSerializers() {
         // Lists only the payload serializer, matching the one "value" element.
         return new KSerializer[]{(KSerializer)MouseEventData.Companion.serializer()};
      }

      public Object deserialize(Decoder decoder) {
         return InputEventMouseEventData.box_impl(this.deserialize_OKfN_Uo(decoder));
      }

      /**
       * decodeInline tells the format to read the payload as if the wrapper were absent. A null
       * payload makes constructor_impl throw.
       */
      public MouseEventData deserialize_OKfN_Uo(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         Decoder inlineDecoder = decoder.decodeInline(this.getDescriptor());
         return InputEventMouseEventData.constructor_impl((MouseEventData)inlineDecoder.decodeSerializableValue(MouseEventData.Companion.serializer()));
      }

      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      /**
       * Casts before unboxing, so a value of any other type throws ClassCastException and writes
       * nothing.
       */
      public void serialize(Encoder encoder, Object value) {
         this.serialize_BmiVYDY(encoder, ((InputEventMouseEventData)value).unbox_impl());
      }

      public void serialize_BmiVYDY(Encoder encoder, MouseEventData value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         Encoder inlineEncoder = encoder.encodeInline(this.getDescriptor());
         // Nothing is written when no inline encoder is available.
         if (inlineEncoder == null) {
            return;
         } else {
            inlineEncoder.encodeSerializableValue(MouseEventData.Companion.serializer(), value);
         }
      }

      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      static {
         InputEventMouseEventData.$serializer instance = new InputEventMouseEventData.$serializer();
         INSTANCE = instance;
         // Names the descriptor after the fully qualified class and adds one element, "value",
         // that is not optional.
         InlineClassDescriptor inlineDescriptor = new InlineClassDescriptor("com.evrinex.autocad.engine.generated.InputEventMouseEventData", instance);
         inlineDescriptor.addElement("value", false);
         descriptor = inlineDescriptor;
      }
   }
}
