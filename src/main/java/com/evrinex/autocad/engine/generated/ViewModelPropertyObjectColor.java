/*
 * Wraps one ObjectColor as a ViewModelPropertyValue and pairs it with a kotlinx.serialization
 * serializer that passes the color straight to ObjectColor's own serializer. equals, hashCode and
 * toString forward the field to static *_impl helpers that work on the bare ObjectColor. Reading
 * runs deserialize_vT9L2Q0, which null-checks the result through constructor_impl, and deserialize
 * then boxes it. Writing unboxes the color and calls serialize_guipxeQ.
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
public final class ViewModelPropertyObjectColor implements ViewModelPropertyValue {
    public static final Companion Companion = new Companion(null);
    private final ObjectColor value;

    /**
     * Accepts the color as given; the non-null checks sit in constructor_impl and
     * serialize_guipxeQ, not here.
     */
    public ViewModelPropertyObjectColor(ObjectColor value) {
        this.value = value;
    }

    public static final ViewModelPropertyObjectColor box_impl(ObjectColor color) {
        return new ViewModelPropertyObjectColor(color);
    }

    public static ObjectColor constructor_impl(ObjectColor value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value;
    }

    /**
     * Returns true only for another ViewModelPropertyObjectColor whose color is equal under
     * Intrinsics.areEqual, which is null-safe and otherwise defers to ObjectColor.equals. A bare
     * ObjectColor or null yields false.
     */
    public static boolean equals_impl(ObjectColor color, Object o) {
        if (!(o instanceof ViewModelPropertyObjectColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(color, ((ViewModelPropertyObjectColor) o).unbox_impl())) {
            return false;
        }
        return true;
    }

    public static final boolean equals_impl0(ObjectColor color, ObjectColor other) {
        return Intrinsics.areEqual(color, other);
    }

    /**
     * Forwards to ObjectColor.hashCode so that wrappers equal under equals_impl hash alike; the
     * color must be non-null.
     */
    public static int hashCode_impl(ObjectColor color) {
        return color.hashCode();
    }

    public static String toString_impl(ObjectColor color) {
        // String concatenation renders the color through its own toString.
        return "ViewModelPropertyObjectColor(value=" + color + ")";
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
         * Must come before the static block, which passes INSTANCE to the descriptor; static
         * initializers run top to bottom, so with the order swapped it would be null there.
         */
        public static final $serializer INSTANCE = new $serializer();
        private static final InlineClassDescriptor descriptor;

        static {
            InlineClassDescriptor inlineDescriptor = new InlineClassDescriptor("com.evrinex.autocad.engine.generated.ViewModelPropertyObjectColor",
                    INSTANCE);
            inlineDescriptor.addElement("value", false);
            descriptor = inlineDescriptor;
        }

        private $serializer() {}

        @Override
        public KSerializer[] childSerializers() {
            // The single element is described by ObjectColor's companion serializer, the same one
            // used for reading and writing.
            return new KSerializer[]{ObjectColor.Companion.serializer()};
        }

        @Override
        public Object deserialize(Decoder decoder) {
            return ViewModelPropertyObjectColor.box_impl(deserialize_vT9L2Q0(decoder));
        }

        public ObjectColor deserialize_vT9L2Q0(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // The cast is needed because decodeSerializableValue returns an untyped result through
            // the raw serializer; constructor_impl then rejects null.
            return ViewModelPropertyObjectColor.constructor_impl((ObjectColor) decoder.decodeInline(getDescriptor())
                    .decodeSerializableValue(ObjectColor.Companion.serializer()));
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // An argument that is not a wrapper fails the cast before anything is written.
            serialize_guipxeQ(encoder, ((ViewModelPropertyObjectColor) o).unbox_impl());
        }

        public void serialize_guipxeQ(Encoder encoder, ObjectColor value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            Encoder inlineEncoder = encoder.encodeInline(getDescriptor());
            // A null inline encoder means the call writes nothing and returns.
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
            // Returns the shared instance; the first use loads $serializer and runs its static
            // setup.
            return $serializer.INSTANCE;
        }

        private Companion() {}
    }
}
