/*
 * Wraps one FontInfo as a ViewModelTextAttributeValue and supplies a kotlinx.serialization
 * serializer that delegates the font data to FontInfo's companion serializer. Instance equals,
 * hashCode and toString call static *_impl helpers on the bare FontInfo. deserialize obtains the
 * FontInfo via deserialize_lk_VY3U, which null-checks it through constructor_impl, then boxes it.
 * serialize unboxes the value and passes it to serialize_7Fj8LdI.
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

@SerializeWith
public final class ViewModelTextAttributeFontInfo implements ViewModelTextAttributeValue {
    public static final Companion Companion = new Companion(null);
    private final FontInfo value;

    /**
     * Takes the FontInfo unchecked; constructor_impl and serialize_7Fj8LdI are where a null value
     * is refused.
     */
    public ViewModelTextAttributeFontInfo(FontInfo value) {
        this.value = value;
    }

    /**
     * Wraps without validation; deserialize only calls it after constructor_impl has checked the
     * value.
     */
    public static final ViewModelTextAttributeFontInfo box_impl(FontInfo info) {
        return new ViewModelTextAttributeFontInfo(info);
    }

    public static FontInfo constructor_impl(FontInfo value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value;
    }

    /**
     * True only for another ViewModelTextAttributeFontInfo whose FontInfo is equal under the
     * null-safe Intrinsics.areEqual, which defers to FontInfo.equals. A bare FontInfo or null
     * returns false.
     */
    public static boolean equals_impl(FontInfo info, Object o) {
        if (!(o instanceof ViewModelTextAttributeFontInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(info, ((ViewModelTextAttributeFontInfo) o).unbox_impl())) {
            return false;
        }
        return true;
    }

    public static final boolean equals_impl0(FontInfo info, FontInfo other) {
        return Intrinsics.areEqual(info, other);
    }

    /**
     * Delegates to FontInfo.hashCode so that equality and hashing agree; the value has to be
     * non-null.
     */
    public static int hashCode_impl(FontInfo info) {
        return info.hashCode();
    }

    public static String toString_impl(FontInfo info) {
        // Concatenation renders the FontInfo through its own toString.
        return "ViewModelTextAttributeFontInfo(value=" + info + ")";
    }

    @Override
    public boolean equals(Object o) {
        return equals_impl(value, o);
    }

    public final FontInfo getValue() {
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

    public final FontInfo unbox_impl() {
        return value;
    }

    // Serializes the wrapper as its bare value.
    @GeneratedMarker
    public static final class $serializer implements GeneratedSerializer {
        /**
         * Has to precede the static block: that block passes INSTANCE into the descriptor, and
         * static fields initialize in order.
         */
        public static final $serializer INSTANCE = new $serializer();
        private static final InlineClassDescriptor descriptor;

        static {
            InlineClassDescriptor inlineDescriptor = new InlineClassDescriptor("com.evrinex.autocad.engine.generated.ViewModelTextAttributeFontInfo",
                    INSTANCE);
            inlineDescriptor.addElement("value", false);
            descriptor = inlineDescriptor;
        }

        private $serializer() {}

        @Override
        public KSerializer[] childSerializers() {
            // The one element is described by FontInfo's companion serializer, matching what
            // deserialize and serialize use.
            return new KSerializer[]{FontInfo.Companion.serializer()};
        }

        @Override
        public Object deserialize(Decoder decoder) {
            return ViewModelTextAttributeFontInfo.box_impl(deserialize_lk_VY3U(decoder));
        }

        public FontInfo deserialize_lk_VY3U(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // The cast turns the untyped decodeSerializableValue result into FontInfo;
            // constructor_impl then throws on null.
            return ViewModelTextAttributeFontInfo.constructor_impl((FontInfo) decoder.decodeInline(getDescriptor())
                    .decodeSerializableValue(FontInfo.Companion.serializer()));
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // A non-wrapper argument fails the cast, so nothing is encoded for it.
            serialize_7Fj8LdI(encoder, ((ViewModelTextAttributeFontInfo) o).unbox_impl());
        }

        public void serialize_7Fj8LdI(Encoder encoder, FontInfo value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            Encoder inlineEncoder = encoder.encodeInline(getDescriptor());
            // A null inline encoder ends the call without writing.
            if (inlineEncoder == null) {
                return;
            }
            inlineEncoder.encodeSerializableValue(FontInfo.Companion.serializer(), value);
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
