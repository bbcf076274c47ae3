/*
 * Wraps one Point3d as a ViewModelCountingRecordTraitValue and serializes it inline, so the
 * encoded form is just the point's own encoding from Point3d's serializer, with no extra object
 * around it. The nested $serializer, reached through Companion.serializer, unwraps with unbox_impl
 * and delegates the point to Point3d.Companion.serializer in both directions, then boxes a decoded
 * point with box_impl. Equality, hashing and text sit in static *_impl helpers on the raw Point3d,
 * which the instance methods call.
 */
package com.evrinex.autocad.engine.generated;

import java.util.Objects;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.InlineClassDescriptor;

import up.SerializeWith;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import markers.SynthesizedDeclaration;

@SerializeWith
public final class ViewModelCountingRecordTraitPoint3d implements ViewModelCountingRecordTraitValue {
    public static final Companion Companion = new Companion();
    private final Point3d value;

    // Writes and reads the wrapped value inline, without an enclosing structure.
    @SynthesizedDeclaration
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        /**
         * Built in the static block with one required element named "value".
         */
        private static final InlineClassDescriptor descriptor;

        @Override
        public KSerializer[] childSerializers() {
            // Point3d's own serializer is the single child, so the point's inner layout comes from
            // Point3d.
            return new KSerializer[]{Point3d.Companion.serializer()};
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
            // The descriptor is handed this serializer instance, which keeps its owner and
            // INSTANCE the same object.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            InlineClassDescriptor inlineClassDescriptor = new InlineClassDescriptor("com.evrinex.autocad.engine.generated.ViewModelCountingRecordTraitPoint3d", serializer);
            inlineClassDescriptor.addElement("value", false);
            descriptor = inlineClassDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize_gmlUlao(encoder, ((ViewModelCountingRecordTraitPoint3d) value).unbox_impl());
        }

        public void serialize_gmlUlao(Encoder encoder, Point3d value) {
            Encoder encoderEncodeInline = encoder.encodeInline(getDescriptor());
            // A null inline encoder makes the method return with nothing written.
            if (encoderEncodeInline == null) {
                return;
            }
            // The point is handed whole to Point3d's serializer rather than being written field by
            // field here.
            encoderEncodeInline.encodeSerializableValue(Point3d.Companion.serializer(), value);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            return ViewModelCountingRecordTraitPoint3d.box_impl(deserialize_ofaiA10(decoder));
        }

        public Point3d deserialize_ofaiA10(Decoder decoder) {
            // The decoded value is cast back to Point3d before constructor_impl returns it
            // unchanged.
            return ViewModelCountingRecordTraitPoint3d.constructor_impl((Point3d) decoder.decodeInline(getDescriptor()).decodeSerializableValue(Point3d.Companion.serializer()));
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final ViewModelCountingRecordTraitPoint3d box_impl(Point3d point3d) {
        return new ViewModelCountingRecordTraitPoint3d(point3d);
    }

    public static Point3d constructor_impl(Point3d value) {
        return value;
    }

    public static boolean equals_impl(Point3d point3d, Object obj) {
        // Objects.equals lets two wrappers that both hold null compare equal; otherwise it defers
        // to Point3d.equals.
        return (obj instanceof ViewModelCountingRecordTraitPoint3d) && Objects.equals(point3d, ((ViewModelCountingRecordTraitPoint3d) obj).unbox_impl());
    }

    public static final boolean equals_impl0(Point3d point3d, Point3d other) {
        return Objects.equals(point3d, other);
    }

    public static int hashCode_impl(Point3d point3d) {
        return point3d.hashCode();
    }

    public static String toString_impl(Point3d point3d) {
        // The point's own toString fills the value part, and a null point shows as value=null.
        return "ViewModelCountingRecordTraitPoint3d(value=" + point3d + ")";
    }

    @Override
    public boolean equals(Object obj) {
        return equals_impl(this.value, obj);
    }

    public final Point3d getValue() {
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
     * Returns the wrapped point itself; the serializer reads it through this before encoding.
     */
    public final Point3d unbox_impl() {
        return this.value;
    }

    public ViewModelCountingRecordTraitPoint3d(Point3d point3d) {
        this.value = point3d;
    }
}
