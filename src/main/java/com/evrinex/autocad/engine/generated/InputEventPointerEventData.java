/*
 * Wraps a PointerEventData so it can stand as one InputEventData case, and gives it a
 * kotlinx.serialization serializer that writes the payload inline without an enclosing object.
 * $serializer drives both directions. On decode it opens an inline decoder, reads a
 * PointerEventData, rejects null through constructor_impl and boxes the result. On encode it
 * unboxes and writes through an inline encoder. Object identity methods delegate to static *_impl
 * helpers that work on the bare payload, so equality and hashing depend on the payload alone.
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
public final class InputEventPointerEventData implements InputEventData {
   /**
    * Sole field; the wrapper's equality, hash code, text and encoding are all derived from it.
    */
   private final PointerEventData value;
   public static final InputEventPointerEventData.Companion Companion = new InputEventPointerEventData.Companion((DefaultConstructorMarker)null);

   public final PointerEventData unbox_impl() {
      return this.value;
   }

   /**
    * Null-checks a payload and hands it back as is, with no wrapper allocated. Deserialization
    * relies on this check to reject a null payload.
    */
   public static PointerEventData constructor_impl(PointerEventData value) {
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

   public InputEventPointerEventData(PointerEventData value) {
      this.value = value;
   }

   public static final InputEventPointerEventData box_impl(PointerEventData data) {
      return new InputEventPointerEventData(data);
   }

   /**
    * Returns false unless other is this exact wrapper type, so comparing with a raw
    * PointerEventData is always false even if the values match.
    */
   public static boolean equals_impl(PointerEventData data, Object other) {
      if (!(other instanceof InputEventPointerEventData)) {
         return false;
      } else {
         return Intrinsics.areEqual(data, ((InputEventPointerEventData)other).unbox_impl());
      }
   }

   /**
    * Compares two unwrapped payloads directly; the caller must already know both belong to this
    * wrapper type.
    */
   public static final boolean equals_impl0(PointerEventData first, PointerEventData second) {
      boolean equal = Intrinsics.areEqual(first, second);
      return equal;
   }

   /**
    * Uses the payload's own hash, so wrappers that are equal by equals_impl hash alike.
    */
   public static int hashCode_impl(PointerEventData data) {
      return data.hashCode();
   }

   /**
    * A payload printing as "Q" gives "InputEventPointerEventData(value=Q)".
    */
   public static String toString_impl(PointerEventData data) {
      return "InputEventPointerEventData(value=" + data + ')';
   }

   public final PointerEventData getValue() {
      return this.value;
   }

   public static final class Companion {
      /**
       * Returns the shared $serializer singleton rather than building a new serializer.
       */
      public final KSerializer serializer() {
         return (KSerializer)InputEventPointerEventData.$serializer.INSTANCE;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   @markers.GeneratedMarker
   public static final class $serializer implements GeneratedSerializer {
      public static final InputEventPointerEventData.$serializer INSTANCE;
      private static final InlineClassDescriptor descriptor;

      private $serializer() {
      }

      public KSerializer[] childSerializers() {
         // Has a single entry because the descriptor holds a single "value" element.
         return new KSerializer[]{(KSerializer)PointerEventData.Companion.serializer()};
      }

      public Object deserialize(Decoder decoder) {
         return InputEventPointerEventData.box_impl(this.deserialize_Z7DGdy0(decoder));
      }

      /**
       * The inline decoder reads the payload as though the wrapper did not exist, and
       * constructor_impl throws if the decoded value is null.
       */
      public PointerEventData deserialize_Z7DGdy0(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         Decoder inlineDecoder = decoder.decodeInline(this.getDescriptor());
         return InputEventPointerEventData.constructor_impl((PointerEventData)inlineDecoder.decodeSerializableValue(PointerEventData.Companion.serializer()));
      }

      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      /**
       * Casts to the wrapper and unboxes, so any other type throws ClassCastException before
       * output starts.
       */
      public void serialize(Encoder encoder, Object value) {
         this.serialize_lcmBHwc(encoder, ((InputEventPointerEventData)value).unbox_impl());
      }

      public void serialize_lcmBHwc(Encoder encoder, PointerEventData value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         Encoder inlineEncoder = encoder.encodeInline(this.getDescriptor());
         // Nothing is written when no inline encoder is available.
         if (inlineEncoder == null) {
            return;
         } else {
            inlineEncoder.encodeSerializableValue(PointerEventData.Companion.serializer(), value);
         }
      }

      /**
       * No type parameters, so the array is empty.
       */
      public KSerializer[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      static {
         InputEventPointerEventData.$serializer instance = new InputEventPointerEventData.$serializer();
         INSTANCE = instance;
         // The serial name is the fully qualified class name. The single element, "value", is
         // registered with isOptional false.
         InlineClassDescriptor inlineDescriptor = new InlineClassDescriptor("com.evrinex.autocad.engine.generated.InputEventPointerEventData", instance);
         inlineDescriptor.addElement("value", false);
         descriptor = inlineDescriptor;
      }
   }
}
