/*
 * Wraps one String as a ViewModelCountingRecordTraitValue and pairs it with a
 * kotlinx.serialization serializer that reads and writes the bare string. equals, hashCode and
 * toString pass the field to static *_impl helpers that take the raw String, so the wrapper and
 * the raw value share the same logic. Decoding null-checks the string through constructor_impl and
 * then wraps it with box_impl. Encoding unboxes the string and writes it.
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
public final class ViewModelCountingRecordTraitString implements ViewModelCountingRecordTraitValue {
    public static final Companion Companion = new Companion(null);
    private final String value;

    /**
     * Stores the value without a null check; the non-null checks live in constructor_impl and
     * serialize_paf5tx0, not here.
     */
    public ViewModelCountingRecordTraitString(String value) {
        this.value = value;
    }

    /**
     * Wraps a string without validating it; deserialize calls it only after constructor_impl has
     * already checked the value.
     */
    public static final ViewModelCountingRecordTraitString box_impl(String s) {
        return new ViewModelCountingRecordTraitString(s);
    }

    public static String constructor_impl(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value;
    }

    /**
     * Returns true only for another ViewModelCountingRecordTraitString whose string is equal under
     * the null-safe Intrinsics.areEqual. Two wrappers of "a" are equal, while a wrapper of "a"
     * compared with the bare String "a", or with null, gives false.
     */
    public static boolean equals_impl(String s, Object o) {
        if (!(o instanceof ViewModelCountingRecordTraitString)) {
            return false;
        }
        if (!Intrinsics.areEqual(s, ((ViewModelCountingRecordTraitString) o).unbox_impl())) {
            return false;
        }
        return true;
    }

    public static final boolean equals_impl0(String s, String other) {
        return Intrinsics.areEqual(s, other);
    }

    /**
     * Uses the string's own hash so that wrappers equal under equals_impl hash alike; the value
     * must be non-null here.
     */
    public static int hashCode_impl(String s) {
        return s.hashCode();
    }

    public static String toString_impl(String s) {
        return StringBuilders.concat("ViewModelCountingRecordTraitString(value=", s, ")");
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
         * Declared before the static block because static initializers run top to bottom: the
         * block passes INSTANCE to the descriptor, and with the order swapped it would pass null.
         */
        public static final $serializer INSTANCE = new $serializer();
        private static final InlineClassDescriptor descriptor;

        static {
            InlineClassDescriptor inlineDescriptor = new InlineClassDescriptor("com.evrinex.autocad.engine.generated.ViewModelCountingRecordTraitString",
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
            return ViewModelCountingRecordTraitString.box_impl(deserialize_6HbEeX8(decoder));
        }

        public String deserialize_6HbEeX8(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // decodeInline yields a decoder for the inline value; the string read from it is then
            // null-checked by constructor_impl before deserialize wraps it.
            return ViewModelCountingRecordTraitString.constructor_impl(decoder.decodeInline(getDescriptor()).decodeString());
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Casts the argument to the wrapper, so any other type fails with ClassCastException
            // before anything is written.
            serialize_paf5tx0(encoder, ((ViewModelCountingRecordTraitString) o).unbox_impl());
        }

        public void serialize_paf5tx0(Encoder encoder, String value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            Encoder inlineEncoder = encoder.encodeInline(getDescriptor());
            // When encodeInline yields null, nothing is written and the call returns without
            // error.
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
