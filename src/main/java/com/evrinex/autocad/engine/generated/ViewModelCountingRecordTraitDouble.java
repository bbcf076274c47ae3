/*
 * Wraps one double as a ViewModelCountingRecordTraitValue and serializes it inline, so a value of
 * 2.5 is written as the bare number 2.5 rather than as an object. The nested $serializer, reached
 * through Companion.serializer, unwraps with unbox_impl before writing and boxes with box_impl
 * after reading. Equality, hashing and text live in static *_impl helpers on the raw double, which
 * the instance methods call.
 */
package com.evrinex.autocad.engine.generated;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.InlineClassDescriptor;

import up.SerializeWith;

import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import markers.SynthesizedDeclaration;

@SerializeWith
public final class ViewModelCountingRecordTraitDouble implements ViewModelCountingRecordTraitValue {
    public static final Companion Companion = new Companion();
    private final double value;

    // Writes and reads the wrapped value inline, without an enclosing structure.
    @SynthesizedDeclaration
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        /**
         * Created in the static block with one non-optional element named "value".
         */
        private static final InlineClassDescriptor descriptor;

        @Override
        public KSerializer[] childSerializers() {
            // The one child serializer is the double serializer for the wrapped field.
            return new KSerializer[]{DoubleSerializer.INSTANCE};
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
            // The descriptor receives this serializer instance, so INSTANCE and the descriptor's
            // owner are the same object.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            InlineClassDescriptor inlineClassDescriptor = new InlineClassDescriptor("com.evrinex.autocad.engine.generated.ViewModelCountingRecordTraitDouble", serializer);
            inlineClassDescriptor.addElement("value", false);
            descriptor = inlineClassDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize_oKT8e5c(encoder, ((ViewModelCountingRecordTraitDouble) value).unbox_impl());
        }

        public void serialize_oKT8e5c(Encoder encoder, double value) {
            Encoder encoderEncodeInline = encoder.encodeInline(getDescriptor());
            // When the inline encoder is null, the method returns and writes nothing.
            if (encoderEncodeInline == null) {
                return;
            }
            encoderEncodeInline.encodeDouble(value);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            return ViewModelCountingRecordTraitDouble.box_impl(deserialize_OMa9M60(decoder));
        }

        public double deserialize_OMa9M60(Decoder decoder) {
            // One decodeDouble reads the value from the inline decoder; constructor_impl passes it
            // through unchanged.
            return ViewModelCountingRecordTraitDouble.constructor_impl(decoder.decodeInline(getDescriptor()).decodeDouble());
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final ViewModelCountingRecordTraitDouble box_impl(double value) {
        return new ViewModelCountingRecordTraitDouble(value);
    }

    public static double constructor_impl(double value) {
        return value;
    }

    public static boolean equals_impl(double value, Object other) {
        // Double.compare is used instead of ==, so two NaN values count as equal while 0.0 and
        // -0.0 do not.
        return (other instanceof ViewModelCountingRecordTraitDouble) && Double.compare(value, ((ViewModelCountingRecordTraitDouble) other).unbox_impl()) == 0;
    }

    public static final boolean equals_impl0(double value, double other) {
        // The same rule applies to two raw doubles: equals_impl0(0.0, -0.0) is false and
        // equals_impl0(NaN, NaN) is true.
        return Double.compare(value, other) == 0;
    }

    public static int hashCode_impl(double value) {
        // Double.hashCode agrees with Double.compare equality, so values equal under equals_impl
        // get the same hash.
        return Double.hashCode(value);
    }

    public static String toString_impl(double value) {
        // For 2.5 the text is ViewModelCountingRecordTraitDouble(value=2.5).
        return "ViewModelCountingRecordTraitDouble(value=" + value + ")";
    }

    @Override
    public boolean equals(Object obj) {
        return equals_impl(this.value, obj);
    }

    public final double getValue() {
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
     * Returns the raw double; the serializer calls this to unwrap the value before encoding.
     */
    public final double unbox_impl() {
        return this.value;
    }

    public ViewModelCountingRecordTraitDouble(double value) {
        this.value = value;
    }
}
