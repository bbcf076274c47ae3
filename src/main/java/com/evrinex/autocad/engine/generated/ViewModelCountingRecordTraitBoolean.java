/*
 * Wraps one boolean as a ViewModelCountingRecordTraitValue and serializes it inline, so the
 * encoded form is the bare boolean with no object around it. The nested $serializer, reached
 * through Companion.serializer, unwraps with unbox_impl before writing and rewraps with box_impl
 * after reading. The static *_impl helpers take the raw boolean and hold the equality, hash and
 * text logic that the instance methods delegate to.
 */
package com.evrinex.autocad.engine.generated;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.InlineClassDescriptor;

import up.SerializeWith;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import markers.SynthesizedDeclaration;

@SerializeWith
public final class ViewModelCountingRecordTraitBoolean implements ViewModelCountingRecordTraitValue {
    public static final Companion Companion = new Companion();
    private final boolean value;

    // Writes and reads the wrapped value inline, without an enclosing structure.
    @SynthesizedDeclaration
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        /**
         * Built once in the static block with a single "value" element; the false flag marks that
         * element as not optional.
         */
        private static final InlineClassDescriptor descriptor;

        @Override
        public KSerializer[] childSerializers() {
            // The only child is the boolean serializer, matching the one wrapped field.
            return new KSerializer[]{BooleanSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        static {
            // The descriptor is given this same serializer instance, so INSTANCE and the
            // descriptor's owner are one object.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            InlineClassDescriptor inlineClassDescriptor = new InlineClassDescriptor("com.evrinex.autocad.engine.generated.ViewModelCountingRecordTraitBoolean", serializer);
            inlineClassDescriptor.addElement("value", false);
            descriptor = inlineClassDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize_Yg4n0gI(encoder, ((ViewModelCountingRecordTraitBoolean) value).unbox_impl());
        }

        public void serialize_Yg4n0gI(Encoder encoder, boolean value) {
            Encoder encoderEncodeInline = encoder.encodeInline(getDescriptor());
            // If encodeInline yields null, nothing is written and the call returns without error.
            if (encoderEncodeInline == null) {
                return;
            }
            encoderEncodeInline.encodeBoolean(value);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            return ViewModelCountingRecordTraitBoolean.box_impl(deserialize_Zsr1y_c(decoder));
        }

        public boolean deserialize_Zsr1y_c(Decoder decoder) {
            // decodeInline returns a decoder for the wrapped value, so a single decodeBoolean
            // reads it; constructor_impl returns it unchanged.
            return ViewModelCountingRecordTraitBoolean.constructor_impl(decoder.decodeInline(getDescriptor()).decodeBoolean());
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final ViewModelCountingRecordTraitBoolean box_impl(boolean value) {
        return new ViewModelCountingRecordTraitBoolean(value);
    }

    public static boolean constructor_impl(boolean value) {
        return value;
    }

    /**
     * Equal only to another instance of this class holding the same boolean; a plain Boolean true
     * is not equal to a wrapper of true.
     */
    public static boolean equals_impl(boolean value, Object other) {
        return (other instanceof ViewModelCountingRecordTraitBoolean) && value == ((ViewModelCountingRecordTraitBoolean) other).unbox_impl();
    }

    /**
     * Compares two raw booleans without boxing either one.
     */
    public static final boolean equals_impl0(boolean value, boolean other) {
        return value == other;
    }

    public static int hashCode_impl(boolean value) {
        // true hashes to 1 and false hashes to 0.
        return value ? 1 : 0;
    }

    public static String toString_impl(boolean value) {
        // For true the text is ViewModelCountingRecordTraitBoolean(value=true).
        return "ViewModelCountingRecordTraitBoolean(value=" + value + ")";
    }

    @Override
    public boolean equals(Object obj) {
        return equals_impl(this.value, obj);
    }

    public final boolean getValue() {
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

    /**
     * Same result as getValue; the serializer uses this to read the raw boolean before encoding.
     */
    public final boolean unbox_impl() {
        return this.value;
    }

    public ViewModelCountingRecordTraitBoolean(boolean value) {
        this.value = value;
    }
}
