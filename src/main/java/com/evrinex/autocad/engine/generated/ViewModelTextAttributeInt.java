/*
 * Wraps a primitive int as a ViewModelTextAttributeValue and provides a kotlinx.serialization
 * serializer that encodes it as a plain int. equals, hashCode and toString pass the field to
 * static *_impl helpers on the raw int, so boxed and unboxed values behave alike. There is no
 * value check: constructor_impl returns its argument unchanged, and serialization only null-checks
 * the encoder and decoder.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import strings.StringBuilders;

@SerializeWith
public final class ViewModelTextAttributeInt implements ViewModelTextAttributeValue {
    public static final Companion Companion = new Companion(null);
    private final int value;

    /**
     * Any int is accepted, including zero and negative values; there is no range rule.
     */
    public ViewModelTextAttributeInt(int value) {
        this.value = value;
    }

    public static final ViewModelTextAttributeInt box_impl(int i) {
        return new ViewModelTextAttributeInt(i);
    }

    /**
     * Acts as identity, for example constructor_impl(-5) returns -5, so decoding keeps every int
     * exactly as read.
     */
    public static int constructor_impl(int i) {
        return i;
    }

    /**
     * Null or any object that is not a ViewModelTextAttributeInt gives false; otherwise the ints
     * are compared with ==. Wrappers of 7 and 7 are equal, but a wrapper of 7 and an Integer 7 are
     * not.
     */
    public static boolean equals_impl(int i, Object o) {
        if (!(o instanceof ViewModelTextAttributeInt)) {
            return false;
        }
        return i == ((ViewModelTextAttributeInt) o).unbox_impl();
    }

    public static final boolean equals_impl0(int i, int other) {
        return i == other;
    }

    /**
     * Integer.hashCode returns the int itself, so a wrapper of 42 hashes to 42, which is
     * consistent with equality by value.
     */
    public static int hashCode_impl(int i) {
        return Integer.hashCode(i);
    }

    public static String toString_impl(int i) {
        return StringBuilders.concat(i, "ViewModelTextAttributeInt(value=", ")");
    }

    @Override
    public boolean equals(Object o) {
        return equals_impl(value, o);
    }

    public final int getValue() {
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

    public final int unbox_impl() {
        return value;
    }

    // Serializes the wrapper as its bare value.
    @GeneratedMarker
    public static final class $serializer implements GeneratedSerializer {
        /**
         * Initialized before the static block, which hands INSTANCE to the descriptor; reversing
         * the two would pass null.
         */
        public static final $serializer INSTANCE = new $serializer();
        private static final InlineClassDescriptor descriptor;

        static {
            // One non-optional element named value, typed by IntSerializer in childSerializers.
            InlineClassDescriptor inlineDescriptor = new InlineClassDescriptor("com.evrinex.autocad.engine.generated.ViewModelTextAttributeInt",
                    INSTANCE);
            inlineDescriptor.addElement("value", false);
            descriptor = inlineDescriptor;
        }

        private $serializer() {}

        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[]{IntSerializer.INSTANCE};
        }

        @Override
        public Object deserialize(Decoder decoder) {
            return ViewModelTextAttributeInt.box_impl(deserialize_T0wrct4(decoder));
        }

        public int deserialize_T0wrct4(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // Reads the int through the inline decoder and passes it through constructor_impl
            // unchanged.
            return ViewModelTextAttributeInt.constructor_impl(decoder.decodeInline(getDescriptor()).decodeInt());
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize_T0ilDpM(encoder, ((ViewModelTextAttributeInt) o).unbox_impl());
        }

        public void serialize_T0ilDpM(Encoder encoder, int i) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // The value needs no check because an int cannot be null; if the inline encoder is
            // null, nothing is written.
            Encoder inlineEncoder = encoder.encodeInline(getDescriptor());
            if (inlineEncoder == null) {
                return;
            }
            inlineEncoder.encodeInt(i);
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
