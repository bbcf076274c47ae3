/*
 * Holds one String as the text case of DynamicInputOnSetContentEventArgsContents, shaped like a
 * Kotlin value class. Its static *_impl methods take the raw String, and its instance methods pass
 * the stored field to them. The nested $serializer writes the String through an inline descriptor,
 * so the output is a bare string rather than an object. Reading goes through deserializeValue,
 * then constructor_impl for the null check, then box_impl.
 */
package com.evrinex.autocad.engine.generated;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * String variant of {@link DynamicInputOnSetContentEventArgsContents}.
 */
@up.g_2
public final class DynamicInputOnSetContentEventArgsString implements DynamicInputOnSetContentEventArgsContents {
    public static final Companion Companion = new Companion(null);
    private final String value;

    /**
     * No null check here; only constructor_impl, used on the decoding path, enforces a non-null
     * value.
     */
    public DynamicInputOnSetContentEventArgsString(String value) {
        this.value = value;
    }

    public static final DynamicInputOnSetContentEventArgsString box_impl(String value) {
        return new DynamicInputOnSetContentEventArgsString(value);
    }

    public static String constructor_impl(String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        return value;
    }

    /**
     * Returns true only for another DynamicInputOnSetContentEventArgsString with an equal string:
     * a wrapper of "A" equals another wrapper of "A" but not the raw "A".
     */
    public static boolean equals_impl(String value, Object other) {
        if (!(other instanceof DynamicInputOnSetContentEventArgsString)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(value, ((DynamicInputOnSetContentEventArgsString) other).unbox_impl())) {
            return false;
        }
        return true;
    }

    public static final boolean equals_impl0(String first, String second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /**
     * Gives the same hash as the raw string, so a wrapper of "A" hashes like "A"; a null value
     * would throw here.
     */
    public static int hashCode_impl(String value) {
        return value.hashCode();
    }

    public static String toString_impl(String value) {
        return y1.b0_2.g("DynamicInputOnSetContentEventArgsString(value=", value, ")");
    }

    @Override
    public boolean equals(Object other) {
        return equals_impl(value, other);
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

    public static final class Companion {

        private Companion() {
        }

        public final kotlinx.serialization.KSerializer serializer() {
			return DynamicInputOnSetContentEventArgsString.$serializer.INSTANCE;
		}

        /**
         * Ignores its marker and exists so the outer class can create its single Companion,
         * passing null.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
    
    @markers.GeneratedMarker
	public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final InlineClassDescriptor descriptor;

        private $serializer() {
        }

        @Override
		public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
		public KSerializer[] childSerializers() {
            // StringSerializer is the sole child, matching the one value element.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
		public Object deserialize(Decoder decoder) {
			return DynamicInputOnSetContentEventArgsString.box_impl(deserializeValue(decoder));
        }

        public final String deserializeValue(Decoder decoder) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
            // Reads the text straight from the inline decoder with decodeString, not through
            // StringSerializer, then null-checks it via constructor_impl.
            return DynamicInputOnSetContentEventArgsString.constructor_impl(decoder.decodeInline(descriptor).decodeString());
        }

        @Override
		public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
		public void serialize(Encoder encoder, Object value) {
            serializeValue(encoder, ((DynamicInputOnSetContentEventArgsString) value).unbox_impl());
        }

        public final void serializeValue(Encoder encoder, String value) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
            Encoder inlineEncoder = encoder.encodeInline(descriptor);
            // A null inline encoder means the value is skipped and nothing is written.
            if (inlineEncoder == null) {
                return;
            }
            inlineEncoder.encodeString(value);
        }

        static {
            // INSTANCE is initialised first because its field comes before this block; the
            // descriptor gets the class's full name and one required element named value.
            InlineClassDescriptor inlineClassDescriptor;
            (inlineClassDescriptor = new InlineClassDescriptor("com.evrinex.autocad.engine.generated.DynamicInputOnSetContentEventArgsString", INSTANCE)).addElement("value", false);
            descriptor = inlineClassDescriptor;
        }
    }
}
