/*
 * Wraps one String as a ViewModelPropertyValue with a kotlinx.serialization serializer that stores
 * it as a plain string. The instance overrides hand the field to static *_impl helpers that take
 * the raw String, so the same logic serves boxed and unboxed values. deserialize reads through
 * deserialize_JJjfLNg, which null-checks with constructor_impl, and then boxes the result.
 * serialize unboxes the string and writes it through serialize_BHDBXbs.
 */
package com.evrinex.autocad.engine.generated;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.InlineClassDescriptor;

import markers.GeneratedMarker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import up.SerializeWith;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import strings.StringBuilders;

@SerializeWith
public final class ViewModelPropertyString implements ViewModelPropertyValue {
    public static final Companion Companion = new Companion(null);
    private final String value;

    /**
     * No null check here; constructor_impl and serialize_BHDBXbs are where a null string is
     * rejected.
     */
    public ViewModelPropertyString(String value) {
        this.value = value;
    }

    /**
     * Boxes without validating; the decoding path validates through constructor_impl before it
     * gets here.
     */
    public static final ViewModelPropertyString box_impl(String s) {
        return new ViewModelPropertyString(s);
    }

    public static String constructor_impl(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value;
    }

    /**
     * Matches only another ViewModelPropertyString with an equal string under the null-safe
     * Intrinsics.areEqual. Wrappers of "x" and "x" are equal, but a wrapper of "x" against the
     * plain String "x" or null is not.
     */
    public static boolean equals_impl(String s, Object o) {
        if (!(o instanceof ViewModelPropertyString)) {
            return false;
        }
        if (!Intrinsics.areEqual(s, ((ViewModelPropertyString) o).unbox_impl())) {
            return false;
        }
        return true;
    }

    public static final boolean equals_impl0(String s, String other) {
        return Intrinsics.areEqual(s, other);
    }

    /**
     * Hashes the same way String does, so equal wrappers collide as equals_impl requires; a null
     * value is not expected here.
     */
    public static int hashCode_impl(String s) {
        return s.hashCode();
    }

    public static String toString_impl(String s) {
        return StringBuilders.concat("ViewModelPropertyString(value=", s, ")");
    }

    @Override
    public boolean equals(Object o) {
        return equals_impl(value, o);
    }

    public final String getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        return hashCode_impl(value);
    }

    @Override
    public String toString() {
        return toString_impl(value);
    }

    public final String unbox_impl() {
        return value;
    }

    // Serializes the wrapper as its bare value.
    @GeneratedMarker
    public static final class $serializer implements GeneratedSerializer {
        /**
         * Declared ahead of the static block, which hands INSTANCE to the descriptor; reversing
         * the two would pass null.
         */
        public static final $serializer INSTANCE = new $serializer();
        private static final InlineClassDescriptor descriptor;

        static {
            // The descriptor is named after the wrapper class and has one required element, value,
            // typed by StringSerializer in childSerializers.
            InlineClassDescriptor inlineDescriptor = new InlineClassDescriptor("com.evrinex.autocad.engine.generated.ViewModelPropertyString",
                    INSTANCE);
            inlineDescriptor.addElement("value", false);
            descriptor = inlineDescriptor;
        }

        private $serializer() {}

        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public Object deserialize(Decoder decoder) {
            return ViewModelPropertyString.box_impl(deserialize_JJjfLNg(decoder));
        }

        public String deserialize_JJjfLNg(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // Reads the string from the inline decoder, then constructor_impl refuses null before
            // the value is boxed.
            return ViewModelPropertyString.constructor_impl(decoder.decodeInline(getDescriptor()).decodeString());
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // The cast throws ClassCastException for a non-wrapper argument; otherwise the bare
            // string is encoded.
            serialize_BHDBXbs(encoder, ((ViewModelPropertyString) o).unbox_impl());
        }

        public void serialize_BHDBXbs(Encoder encoder, String value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            Encoder inlineEncoder = encoder.encodeInline(getDescriptor());
            // If encodeInline yields null, the method writes nothing.
            if (inlineEncoder == null) {
                return;
            }
            inlineEncoder.encodeString(value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }

        private Companion() {}
    }
}
