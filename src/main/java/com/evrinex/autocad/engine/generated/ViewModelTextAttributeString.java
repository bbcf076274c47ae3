/*
 * Wraps one text attribute string as a ViewModelTextAttributeValue and supplies a
 * kotlinx.serialization serializer that encodes it as the bare string rather than as an object
 * with a field. The instance methods equals, hashCode and toString delegate to static *_impl
 * helpers that take the raw string, so the same logic works for a boxed instance and for a plain
 * string. The nested $serializer reads a string through an inline decoder and wraps it with
 * box_impl. The Companion hands out that serializer's single instance.
 */
package com.evrinex.autocad.engine.generated;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.InlineClassDescriptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import up.SerializeWith;

import markers.GeneratedDeclaration;

import strings.StringBuilders;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@SerializeWith
public final class ViewModelTextAttributeString implements ViewModelTextAttributeValue {
   public static final ViewModelTextAttributeString.Companion Companion = new ViewModelTextAttributeString.Companion(null);
   /**
    * The wrapped text, set once. The constructor stores it without a null check; constructor_impl
    * is the path that rejects null.
    */
   private final String value;

   public ViewModelTextAttributeString(String value) {
      this.value = value;
   }

   public static final ViewModelTextAttributeString box_impl(String value) {
      return new ViewModelTextAttributeString(value);
   }

   /**
    * Checks a raw value before it is wrapped: it throws if value is null and otherwise returns the
    * same string unchanged. Deserialization runs every decoded string through here.
    */
   public static String constructor_impl(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      return value;
   }

   /**
    * True only when other is a ViewModelTextAttributeString whose wrapped string equals value.
    * Intrinsics.areEqual counts two nulls as equal.
    */
   public static boolean equals_impl(String value, Object other) {
      if (!(other instanceof ViewModelTextAttributeString)) {
         return false;
      }
      if (!Intrinsics.areEqual(value, ((ViewModelTextAttributeString)other).unbox_impl())) {
         return false;
      }
      return true;
   }

   /**
    * Compares two raw strings without boxing either one.
    */
   public static final boolean equals_impl0(String first, String second) {
      return Intrinsics.areEqual(first, second);
   }

   /**
    * Calls value.hashCode() directly, so value must be non-null here.
    */
   public static int hashCode_impl(String value) {
      return value.hashCode();
   }

   public static String toString_impl(String value) {
      return StringBuilders.concat("ViewModelTextAttributeString(value=", value, ")");
   }

   @Override
   public boolean equals(Object other) {
      return equals_impl(this.value, other);
   }

   public final String getValue() {
      return this.value;
   }

   @Override
   public int hashCode() {
      return hashCode_impl(this.value);
   }

   @Override
   public String toString() {
      return toString_impl(this.value);
   }

   public final String unbox_impl() {
      return this.value;
   }

   @GeneratedDeclaration
   public static final class $serializer implements GeneratedSerializer {
      public static final ViewModelTextAttributeString.$serializer INSTANCE;
      /**
       * Describes the wrapper as an inline class with one element named value, so formats encode
       * just the string.
       */
      private static final InlineClassDescriptor descriptor;

      static {
         ViewModelTextAttributeString.$serializer serializer = new ViewModelTextAttributeString.$serializer();
         INSTANCE = serializer;
         InlineClassDescriptor inlineDescriptor = new InlineClassDescriptor("com.evrinex.autocad.engine.generated.ViewModelTextAttributeString", serializer);
         // false marks the value element as not optional.
         inlineDescriptor.addElement("value", false);
         descriptor = inlineDescriptor;
      }

      private $serializer() {
      }

      @Override
      public KSerializer<?>[] childSerializers() {
         // Holds one serializer per descriptor element, in element order.
         return new KSerializer[]{StringSerializer.INSTANCE};
      }

      @Override
      public Object deserialize(Decoder decoder) {
         // Decodes the raw string, then boxes it into a new wrapper.
         return ViewModelTextAttributeString.box_impl(this.deserialize_r4b9M_s(decoder));
      }

      public String deserialize_r4b9M_s(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         // decodeInline yields a decoder for the inline value, and its decodeString reads the
         // wrapped text. constructor_impl then rejects a null.
         return ViewModelTextAttributeString.constructor_impl(decoder.decodeInline(this.getDescriptor()).decodeString());
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // The cast means any object other than a ViewModelTextAttributeString throws
         // ClassCastException before anything is written.
         this.serialize_mhUjR_A(encoder, ((ViewModelTextAttributeString)value).unbox_impl());
      }

      public void serialize_mhUjR_A(Encoder encoder, String value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         Encoder inlineEncoder = encoder.encodeInline(this.getDescriptor());
         // Nothing is written when encodeInline returns null.
         if (inlineEncoder != null) {
            inlineEncoder.encodeString(value);
         }

      }

      @Override
      public KSerializer<?>[] typeParametersSerializers() {
         // The wrapper has no type parameters, so the array is empty.
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      /**
       * Every call returns the same shared $serializer instance.
       */
      public final KSerializer serializer() {
         return ViewModelTextAttributeString.$serializer.INSTANCE;
      }
   }
}
