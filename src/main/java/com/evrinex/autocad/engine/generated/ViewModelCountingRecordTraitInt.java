/*
 * Wraps one int as a ViewModelCountingRecordTraitValue and serializes it inline, so 7 is written
 * as the bare number 7. The nested $serializer, returned by Companion.serializer, unwraps through
 * unbox_impl when writing and rewraps through box_impl when reading. Static *_impl helpers on the
 * raw int hold equality, hashing and text, and the instance methods forward the stored value to
 * them.
 */
package com.evrinex.autocad.engine.generated;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.InlineClassDescriptor;

import strings.StringBuilders;

import up.SerializeWith;

import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import markers.SynthesizedDeclaration;

@SerializeWith
public final class ViewModelCountingRecordTraitInt implements ViewModelCountingRecordTraitValue {
    public static final Companion Companion = new Companion();
    private final int value;

    // Writes and reads the wrapped value inline, without an enclosing structure.
    @SynthesizedDeclaration
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        /**
         * Set up once in the static block with a single required element named "value".
         */
        private static final InlineClassDescriptor descriptor;

        @Override
        public KSerializer[] childSerializers() {
            // The int serializer is the only child, matching the single wrapped field.
            return new KSerializer[]{IntSerializer.INSTANCE};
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
            // Passing this serializer into the descriptor ties the descriptor's owner and INSTANCE
            // to the same object.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            InlineClassDescriptor inlineClassDescriptor = new InlineClassDescriptor("com.evrinex.autocad.engine.generated.ViewModelCountingRecordTraitInt", serializer);
            inlineClassDescriptor.addElement("value", false);
            descriptor = inlineClassDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize_4WIY5cA(encoder, ((ViewModelCountingRecordTraitInt) value).unbox_impl());
        }

        public void serialize_4WIY5cA(Encoder encoder, int value) {
            Encoder encoderEncodeInline = encoder.encodeInline(getDescriptor());
            // When encodeInline gives null, the method returns without writing the int.
            if (encoderEncodeInline == null) {
                return;
            }
            encoderEncodeInline.encodeInt(value);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            return ViewModelCountingRecordTraitInt.box_impl(deserialize_LfGRCE4(decoder));
        }

        public int deserialize_LfGRCE4(Decoder decoder) {
            // decodeInt on the inline decoder reads the number; constructor_impl hands it back as
            // is.
            return ViewModelCountingRecordTraitInt.constructor_impl(decoder.decodeInline(getDescriptor()).decodeInt());
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final ViewModelCountingRecordTraitInt box_impl(int value) {
        return new ViewModelCountingRecordTraitInt(value);
    }

    public static int constructor_impl(int value) {
        return value;
    }

    public static boolean equals_impl(int value, Object other) {
        // Only a ViewModelCountingRecordTraitInt holding the same int is equal; an Integer 7 does
        // not equal a wrapper of 7.
        return (other instanceof ViewModelCountingRecordTraitInt) && value == ((ViewModelCountingRecordTraitInt) other).unbox_impl();
    }

    public static final boolean equals_impl0(int value, int other) {
        // Compares two raw ints with no boxing.
        return value == other;
    }

    public static int hashCode_impl(int value) {
        // Integer.hashCode returns the int itself, so a wrapper of 7 hashes to 7.
        return Integer.hashCode(value);
    }

    public static String toString_impl(int value) {
        return StringBuilders.concatIntStrings(value, "ViewModelCountingRecordTraitInt(value=", ")");
    }

    @Override
    public boolean equals(Object obj) {
        return equals_impl(this.value, obj);
    }

    public final int getValue() {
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
     * Returns the raw int; the serializer unwraps through this before encoding.
     */
    public final int unbox_impl() {
        return this.value;
    }

    /**
     * Any int is accepted; the constructor applies no range check.
     */
    public ViewModelCountingRecordTraitInt(int value) {
        this.value = value;
    }
}
