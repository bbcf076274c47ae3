/*
 * Wraps a set of TextDecoratorInfo enum constants as a ViewModelTextAttributeValue and serializes
 * it inline, so the encoded form is the set itself as a collection of enum entries rather than an
 * object holding one field. Equality, hashing and the text form go through static *_impl helpers
 * on the raw set, which the instance methods call with the stored field. The nested $serializer
 * reads and writes the set through a LinkedHashSetSerializer over an EnumSerializer of
 * TextDecoratorInfo. The Companion returns that serializer's single instance.
 */
package com.evrinex.autocad.engine.generated;

import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.InlineClassDescriptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import up.SerializeWith;

import markers.GeneratedDeclaration;

import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.LinkedHashSetSerializer;

@SerializeWith
public final class ViewModelTextAttributeTextDecoratorInfo implements ViewModelTextAttributeValue {
   /**
    * The decorators applied to the text. The constructor assigns the given set as is, with no copy
    * and no null check.
    */
   private final Set<TextDecoratorInfo> value;
   /**
    * Serializer for the single element. It decodes into a LinkedHashSet, which keeps entries in
    * the order they were read, and it reads each element with an EnumSerializer over
    * TextDecoratorInfo.values().
    */
   private static final KSerializer<Object>[] $childSerializers = new KSerializer[]{new LinkedHashSetSerializer(new EnumSerializer("com.evrinex.autocad.engine.generated.TextDecoratorInfo", TextDecoratorInfo.values()))};
   public static final ViewModelTextAttributeTextDecoratorInfo.Companion Companion = new ViewModelTextAttributeTextDecoratorInfo.Companion((DefaultConstructorMarker)null);

   public ViewModelTextAttributeTextDecoratorInfo(Set value) {
      this.value = value;
   }

   public static final ViewModelTextAttributeTextDecoratorInfo box_impl(Set value) {
      return new ViewModelTextAttributeTextDecoratorInfo(value);
   }

   /**
    * Throws if value is null and otherwise returns the same set. Every deserialized set passes
    * through here.
    */
   public static Set<? extends TextDecoratorInfo> constructor_impl(Set<? extends TextDecoratorInfo> value) {
      Intrinsics.checkNotNullParameter(value, "value");
      return value;
   }

   /**
    * True only for another ViewModelTextAttributeTextDecoratorInfo whose set equals this one under
    * Set.equals. That comparison ignores order, so two sets holding the same constants inserted in
    * different orders compare equal.
    */
   public static boolean equals_impl(Set<? extends TextDecoratorInfo> value, Object other) {
      if (!(other instanceof ViewModelTextAttributeTextDecoratorInfo)) {
         return false;
      }
      if (!Intrinsics.areEqual(value, ((ViewModelTextAttributeTextDecoratorInfo)other).unbox_impl())) {
         return false;
      }
      return true;
   }

   public static final boolean equals_impl0(Set<? extends TextDecoratorInfo> first,
         Set<? extends TextDecoratorInfo> second) {
      return Intrinsics.areEqual(first, second);
   }

   public static int hashCode_impl(Set<? extends TextDecoratorInfo> value) {
      // Set.hashCode is the sum of the element hashes, so it agrees with the order-free equality
      // above. value must be non-null here.
      return value.hashCode();
   }

   public static String toString_impl(Set<? extends TextDecoratorInfo> value) {
      // The contents are written by the set's own toString, so their form depends on the set
      // implementation passed in.
      return "ViewModelTextAttributeTextDecoratorInfo(value=" + value + ")";
   }

   @Override
   public boolean equals(Object other) {
      return equals_impl(this.value, other);
   }

   public final Set<TextDecoratorInfo> getValue() {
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

   public final Set unbox_impl() {
      return this.value;
   }

   @GeneratedDeclaration
   public static final class $serializer implements GeneratedSerializer {
      public static final ViewModelTextAttributeTextDecoratorInfo.$serializer INSTANCE;
      private static final InlineClassDescriptor descriptor;

      static {
         ViewModelTextAttributeTextDecoratorInfo.$serializer serializer = new ViewModelTextAttributeTextDecoratorInfo.$serializer();
         INSTANCE = serializer;
         InlineClassDescriptor inlineDescriptor = new InlineClassDescriptor("com.evrinex.autocad.engine.generated.ViewModelTextAttributeTextDecoratorInfo", serializer);
         inlineDescriptor.addElement("value", false);
         descriptor = inlineDescriptor;
      }

      private $serializer() {
      }

      @Override
      public KSerializer<?>[] childSerializers() {
         // Reuses the shared element serializer held in $childSerializers.
         return new KSerializer[]{ViewModelTextAttributeTextDecoratorInfo.$childSerializers[0]};
      }

      @Override
      public Object deserialize(Decoder decoder) {
         return ViewModelTextAttributeTextDecoratorInfo.box_impl(this.deserialize_C49ThAU(decoder));
      }

      public Set<? extends TextDecoratorInfo> deserialize_C49ThAU(Decoder decoder) {
         Intrinsics.checkNotNullParameter(decoder, "decoder");
         // Builds a new LinkedHashSetSerializer, set up with the same arguments as
         // $childSerializers[0], on each call. It decodes the set through the inline decoder and
         // then passes it through constructor_impl for the null check.
         return ViewModelTextAttributeTextDecoratorInfo.constructor_impl((Set)decoder.decodeInline(this.getDescriptor()).decodeSerializableValue(new LinkedHashSetSerializer(new EnumSerializer("com.evrinex.autocad.engine.generated.TextDecoratorInfo", TextDecoratorInfo.values()))));
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // The cast means any object of another type throws ClassCastException before anything is
         // written.
         this.serialize_5SIOw_s(encoder, ((ViewModelTextAttributeTextDecoratorInfo)value).unbox_impl());
      }

      public void serialize_5SIOw_s(Encoder encoder, Set<? extends TextDecoratorInfo> value) {
         Intrinsics.checkNotNullParameter(encoder, "encoder");
         Intrinsics.checkNotNullParameter(value, "value");
         Encoder inlineEncoder = encoder.encodeInline(this.getDescriptor());
         // Nothing is written when encodeInline returns null.
         if (inlineEncoder != null) {
            // Writes the set in its own iteration order, using a freshly built serializer that
            // matches the one used for reading.
            inlineEncoder.encodeSerializableValue(new LinkedHashSetSerializer(new EnumSerializer("com.evrinex.autocad.engine.generated.TextDecoratorInfo", TextDecoratorInfo.values())), value);
         }

      }

      @Override
      public KSerializer<?>[] typeParametersSerializers() {
         // The wrapper declares no type parameters, so the array is empty.
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      public final KSerializer serializer() {
         // Every call returns the same shared $serializer instance.
         return ViewModelTextAttributeTextDecoratorInfo.$serializer.INSTANCE;
      }
   }
}
