/*
 * Wraps a GestureEventData as an InputEventData, so gesture payloads can be used wherever that
 * interface is expected, and serializes it as an inline value. The nested serializer reads and
 * writes only the wrapped GestureEventData, with no surrounding object, and rebuilds the wrapper
 * by boxing the decoded value. Equality, hashing and text form all come from the wrapped value
 * through static helpers that work on the bare value.
 */
package com.evrinex.autocad.engine.generated;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Gesture data json
 */
@Serializable
public final class InputEventGestureEventData implements InputEventData {
    
    /**
     * Companion for serializer
     */
    public static final class Companion {
        /**
         * Returns the single serializer instance built in the static block of $serializer.
         */
        public final KSerializer serializer() {
            return InputEventGestureEventData.$serializer.INSTANCE;
        }

        private Companion() {
        }

        /**
         * The marker argument is ignored; this public constructor only delegates to the private
         * one so the static Companion field can be created.
         */
        public Companion( DefaultConstructorMarker $constructor_marker) {
  		      this();
  	    }
    }

    /**
     * Created when the class loads, so the serializer is reachable as
     * InputEventGestureEventData.Companion.serializer().
     */
    public static final InputEventGestureEventData.Companion Companion = new InputEventGestureEventData.Companion(null);
	private final GestureEventData value;

	@markers.GeneratedMarker
    public static final class $serializer implements GeneratedSerializer {

        private $serializer() {
        }

        public GestureEventData deserialize_NOW0a_o( Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // The inline decoder yields the bare GestureEventData. constructor_impl null-checks it
            // and returns it unwrapped, and the generic deserialize then boxes it.
            return constructor_impl((GestureEventData)decoder.decodeInline(getDescriptor()).decodeSerializableValue(GestureEventData.Companion.serializer()));
        }

        public void serialize_ZU5Wio4( Encoder encoder,  GestureEventData value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            Encoder encoder_ = encoder.encodeInline(getDescriptor());
            // When encodeInline returns null, nothing is written for this value.
            if (encoder_ == null) {
                return;
            }
            encoder_.encodeSerializableValue(GestureEventData.Companion.serializer(), value);
        }

        public KSerializer[] childSerializers() {
            // One child, the wrapped value's serializer, which matches the single element added to
            // the descriptor.
            return new KSerializer[]{GestureEventData.Companion.serializer()};
        }

        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public Object deserialize( Decoder decoder) {
            // Generic entry point: decode the bare value, then box it into a new wrapper.
            return InputEventGestureEventData.box_impl((GestureEventData)this.deserialize_NOW0a_o(decoder));
        }

        public void serialize( Encoder encoder,  Object obj) {
            // Unboxes before encoding, so a wrapper is written exactly as its GestureEventData
            // would be. An argument of another type fails the cast with ClassCastException.
            this.serialize_ZU5Wio4(encoder, ((InputEventGestureEventData)obj).unbox_impl());
        }
    
        public SerialDescriptor getDescriptor() {
            return InputEventGestureEventData.$serializer.descriptor;
        }

        public static final $serializer INSTANCE;
        private static final InlineClassDescriptor descriptor;
        static {
            InputEventGestureEventData.$serializer instance = new InputEventGestureEventData.$serializer();
            INSTANCE = instance;
            // The descriptor is named after this class and gets one element, "value"; false marks
            // that element as not optional.
            descriptor = new InlineClassDescriptor("com.evrinex.autocad.engine.generated.InputEventGestureEventData", (GeneratedSerializer)INSTANCE);
            descriptor.addElement("value", false);
        }
    }
    

    /**
     * Stores the value without a null check; that check lives in constructor_impl, which the
     * serializer path calls.
     */
    public InputEventGestureEventData( GestureEventData value) {
        super();
        this.value = value;
    }

    public static GestureEventData constructor_impl( GestureEventData value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value;
    }

    public static final InputEventGestureEventData box_impl( GestureEventData v) {
        return new InputEventGestureEventData(v);
    }

    public boolean equals( Object other) {
        // True only for another InputEventGestureEventData whose wrapped value is equal, so a bare
        // GestureEventData never equals the wrapper.
        return equals_impl(this.value, other);
    }

    public final GestureEventData getValue() {
        return this.value;
    }

    public int hashCode() {
        return hashCode_impl(this.value);
    }

    public String toString() {
        return toString_impl(this.value);
    }

    public final GestureEventData unbox_impl() {
        return this.value;
    }

    public static boolean equals_impl( GestureEventData v,  Object other) {
        if (other instanceof InputEventGestureEventData) {
            if (Intrinsics.areEqual(v, ((InputEventGestureEventData)other).unbox_impl())) {
                return true;
            }
        }

        return false;
    }

    public static final boolean equals_impl0( GestureEventData p1,  GestureEventData p2) {
        // Compares two bare values without boxing them; Intrinsics.areEqual treats two nulls as
        // equal.
        return Intrinsics.areEqual(p1, p2);
    }

    public static int hashCode_impl( GestureEventData v) {
        // Delegates to the wrapped value, so wrappers that are equal under equals_impl hash alike.
        return v.hashCode();
    }

    public static String toString_impl( GestureEventData v) {
        // For example, a value whose toString is G prints InputEventGestureEventData(value=G).
        return "InputEventGestureEventData(value="+ v +')';
    }
}
