/*
 * Wraps one ObjectColor as a ViewModelTextAttributeValue, giving it a kotlinx.serialization
 * serializer that delegates the color to ObjectColor's companion serializer. The instance
 * overrides forward the field to static *_impl helpers on the bare color, so raw and wrapped forms
 * compare, hash and print the same way. Decoding goes through deserialize_witV554, whose
 * constructor_impl call rejects null, and deserialize then boxes the color. Encoding unboxes the
 * color and routes it through serialize_lM090ds.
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
public final class ViewModelTextAttributeObjectColor implements ViewModelTextAttributeValue {
    public static final Companion Companion = new Companion(null);
    private final ObjectColor value;

    /**
     * Stores the color unchecked; rejecting null is left to constructor_impl and
     * serialize_lM090ds.
     */
    public ViewModelTextAttributeObjectColor(ObjectColor value) {
        this.value = value;
    }

    /**
     * Boxes without any check; on the decoding path the value has already passed constructor_impl.
     */
    public static final ViewModelTextAttributeObjectColor box_impl(ObjectColor color) {
        return new ViewModelTextAttributeObjectColor(color);
    }

    public static ObjectColor constructor_impl(ObjectColor value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value;
    }

    /**
     * Only another ViewModelTextAttributeObjectColor holding an equal color, under the null-safe
     * Intrinsics.areEqual that defers to ObjectColor.equals, gives true. A bare ObjectColor, a
     * ViewModelPropertyObjectColor with the same color, or null all give false.
     */
    public static boolean equals_impl(ObjectColor color, Object o) {
        if (!(o instanceof ViewModelTextAttributeObjectColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(color, ((ViewModelTextAttributeObjectColor) o).unbox_impl())) {
            return false;
        }
        return true;
    }

    public static final boolean equals_impl0(ObjectColor color, ObjectColor other) {
        return Intrinsics.areEqual(color, other);
    }

    /**
     * Uses ObjectColor.hashCode so that equal wrappers produce equal hashes; a null color is not
     * expected.
     */
    public static int hashCode_impl(ObjectColor color) {
        return color.hashCode();
    }

    public static String toString_impl(ObjectColor color) {
        // The color is rendered through its own toString inside the concatenation.
        return "ViewModelTextAttributeObjectColor(value=" + color + ")";
    }

    @Override
    public boolean equals(Object o) {
        return equals_impl(value, o);
    }

    public final ObjectColor getValue() {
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

    public final ObjectColor unbox_impl() {
        return value;
    }

    // Serializes the wrapper as its bare value.
    @GeneratedMarker
    public static final class $serializer implements GeneratedSerializer {
        /**
         * Placed before the static block because that block reads INSTANCE when building the
         * descriptor, and static initializers execute in source order.
         */
        public static final $serializer INSTANCE = new $serializer();
        private static final InlineClassDescriptor descriptor;

        static {
            InlineClassDescriptor inlineDescriptor = new InlineClassDescriptor("com.evrinex.autocad.engine.generated.ViewModelTextAttributeObjectColor",
                    INSTANCE);
            inlineDescriptor.addElement("value", false);
            descriptor = inlineDescriptor;
        }

        private $serializer() {}

        @Override
        public KSerializer[] childSerializers() {
            // The single child serializer is ObjectColor's companion serializer, the same one used
            // on both the read and the write path.
            return new KSerializer[]{ObjectColor.Companion.serializer()};
        }

        @Override
        public Object deserialize(Decoder decoder) {
            return ViewModelTextAttributeObjectColor.box_impl(deserialize_witV554(decoder));
        }

        public ObjectColor deserialize_witV554(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // Casts the untyped result of decodeSerializableValue to ObjectColor, then
            // constructor_impl throws if it is null.
            return ViewModelTextAttributeObjectColor.constructor_impl((ObjectColor) decoder.decodeInline(getDescriptor())
                    .decodeSerializableValue(ObjectColor.Companion.serializer()));
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // An argument that is not this wrapper type fails the cast with ClassCastException
            // before encoding.
            serialize_lM090ds(encoder, ((ViewModelTextAttributeObjectColor) o).unbox_impl());
        }

        public void serialize_lM090ds(Encoder encoder, ObjectColor value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            Encoder inlineEncoder = encoder.encodeInline(getDescriptor());
            // A null inline encoder makes the call return having written nothing.
            if (inlineEncoder == null) {
                return;
            }
            inlineEncoder.encodeSerializableValue(ObjectColor.Companion.serializer(), value);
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
