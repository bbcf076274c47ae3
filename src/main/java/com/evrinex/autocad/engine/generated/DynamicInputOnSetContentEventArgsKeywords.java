/*
 * Wraps one Keywords value as the keywords case of DynamicInputOnSetContentEventArgsContents, laid
 * out like a Kotlin value class. Static *_impl methods act on the bare Keywords, and the instance
 * equals, hashCode and toString pass the stored field to them. The nested $serializer writes
 * through an inline descriptor, so the encoded form is just the Keywords encoding with no wrapper.
 * Decoding runs deserializeValue, then constructor_impl for the null check, then box_impl.
 */
package com.evrinex.autocad.engine.generated;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * {@link Keywords} variant of {@link DynamicInputOnSetContentEventArgsContents}.
 */
@up.g_2
public final class DynamicInputOnSetContentEventArgsKeywords implements DynamicInputOnSetContentEventArgsContents {
    public static final Companion Companion = new Companion(null);
    private final Keywords value;

    /**
     * Stores the argument as given; the non-null check lives in constructor_impl, which the
     * deserializer calls before boxing.
     */
    public DynamicInputOnSetContentEventArgsKeywords(Keywords value) {
        this.value = value;
    }

    public static final DynamicInputOnSetContentEventArgsKeywords box_impl(Keywords value) {
        return new DynamicInputOnSetContentEventArgsKeywords(value);
    }

    public static Keywords constructor_impl(Keywords value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        return value;
    }

    /**
     * True only when other is this wrapper type holding an equal Keywords, compared with the
     * null-tolerant areEqual; a bare Keywords passed as other gives false.
     */
    public static boolean equals_impl(Keywords value, Object other) {
        if (!(other instanceof DynamicInputOnSetContentEventArgsKeywords)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(value, ((DynamicInputOnSetContentEventArgsKeywords) other).unbox_impl())) {
            return false;
        }
        return true;
    }

    /**
     * Compares two unwrapped values directly, with no wrapper type check.
     */
    public static final boolean equals_impl0(Keywords first, Keywords second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /**
     * Calls hashCode on the value itself, so the value must be non-null here.
     */
    public static int hashCode_impl(Keywords value) {
        return value.hashCode();
    }

    /**
     * With a value whose toString is K, this yields
     * DynamicInputOnSetContentEventArgsKeywords(value=K).
     */
    public static String toString_impl(Keywords value) {
        return "DynamicInputOnSetContentEventArgsKeywords(value=" + value + ")";
    }

    @Override
    public boolean equals(Object other) {
        return equals_impl(value, other);
    }

    public final Keywords getValue() {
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

    public final Keywords unbox_impl() {
        return value;
    }

    public static final class Companion {

        private Companion() {
        }

        public final kotlinx.serialization.KSerializer serializer() {
            return DynamicInputOnSetContentEventArgsKeywords.$serializer.INSTANCE;
        }

        /**
         * The only non-private constructor; it ignores its marker and is used once by the outer
         * class, with null, to build the single Companion.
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
            // One child serializer, matching the single value element declared in the descriptor.
            return new KSerializer[]{Keywords.Companion.serializer()};
        }

        @Override
		public Object deserialize(Decoder decoder) {
            return DynamicInputOnSetContentEventArgsKeywords.box_impl(deserializeValue(decoder));
        }

        public final Keywords deserializeValue(Decoder decoder) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
            // Opens an inline decoder for this descriptor, reads the Keywords through its own
            // serializer, then rejects a null result via constructor_impl.
            return DynamicInputOnSetContentEventArgsKeywords.constructor_impl((Keywords) decoder.decodeInline(descriptor).decodeSerializableValue(Keywords.Companion.serializer()));
        }

        @Override
		public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
		public void serialize(Encoder encoder, Object value) {
            serializeValue(encoder, ((DynamicInputOnSetContentEventArgsKeywords) value).unbox_impl());
        }

        public final void serializeValue(Encoder encoder, Keywords value) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
            Encoder inlineEncoder = encoder.encodeInline(descriptor);
            // If no inline encoder comes back, nothing is written and the call simply returns.
            if (inlineEncoder == null) {
                return;
            }
            inlineEncoder.encodeSerializableValue(Keywords.Companion.serializer(), value);
        }

        static {
            // INSTANCE is declared above this block, so it is already set when passed in; the
            // descriptor carries the class's full name and one required element named value.
            InlineClassDescriptor inlineClassDescriptor;
            (inlineClassDescriptor = new InlineClassDescriptor("com.evrinex.autocad.engine.generated.DynamicInputOnSetContentEventArgsKeywords", INSTANCE)).addElement("value", false);
            descriptor = inlineClassDescriptor;
        }
    }
}
