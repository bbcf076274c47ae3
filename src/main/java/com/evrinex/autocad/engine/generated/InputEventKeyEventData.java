/*
 * Wraps a KeyEventData as an InputEventData so key payloads can be used wherever that interface is
 * expected, and gives it an inline serialized form. The nested serializer encodes and decodes only
 * the wrapped KeyEventData, with no surrounding object, and boxes the decoded value into a new
 * wrapper. Equality, hashing and toString all delegate to the wrapped value through static helpers
 * that take the bare value.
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
 * Key data json
 */
@Serializable
public final class InputEventKeyEventData implements InputEventData {
    
    /**
     * Companion for serializer
     */
    public static final class Companion {
        /**
         * Hands out the single serializer instance created in the static block of $serializer.
         */
        public final KSerializer serializer() {
            return InputEventKeyEventData.$serializer.INSTANCE;
        }

        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor delegates to the private one so the
         * Companion field can be initialised.
         */
        public Companion( DefaultConstructorMarker $constructor_marker) {
  		      this();
  	    }
    }

    /**
     * Set up when the class loads, making the serializer reachable as
     * InputEventKeyEventData.Companion.serializer().
     */
    public static final InputEventKeyEventData.Companion Companion = new InputEventKeyEventData.Companion(null);
	private final KeyEventData value;

	@markers.GeneratedMarker
    public static final class $serializer implements GeneratedSerializer {

        private $serializer() {
        }

        public KeyEventData deserialize_n33R4X0( Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // Returns the bare KeyEventData after constructor_impl null-checks it; boxing happens
            // in the generic deserialize.
            return constructor_impl((KeyEventData)decoder.decodeInline(getDescriptor()).decodeSerializableValue(KeyEventData.Companion.serializer()));
        }

        public void serialize_9CiBNCo( Encoder encoder,  KeyEventData value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            Encoder encoder_ = encoder.encodeInline(getDescriptor());
            // A null inline encoder means nothing is written for this value.
            if (encoder_ == null) {
                return;
            }
            encoder_.encodeSerializableValue(KeyEventData.Companion.serializer(), value);
        }

        public KSerializer[] childSerializers() {
            // A single child serializer, matching the one "value" element in the descriptor.
            return new KSerializer[]{KeyEventData.Companion.serializer()};
        }

        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public Object deserialize( Decoder decoder) {
            // Decode the bare value, then wrap it.
            return InputEventKeyEventData.box_impl((KeyEventData)this.deserialize_n33R4X0(decoder));
        }

        public void serialize( Encoder encoder,  Object obj) {
            // The wrapper is unboxed before encoding, so the output is identical to encoding the
            // KeyEventData directly. A non-wrapper argument throws ClassCastException at the cast.
            this.serialize_9CiBNCo(encoder, ((InputEventKeyEventData)obj).unbox_impl());
        }
    
        public SerialDescriptor getDescriptor() {
            return InputEventKeyEventData.$serializer.descriptor;
        }

        public static final $serializer INSTANCE;
        private static final InlineClassDescriptor descriptor;
        static {
            InputEventKeyEventData.$serializer instance = new InputEventKeyEventData.$serializer();
            INSTANCE = instance;
            // Named after this class with one required element, "value"; the false argument means
            // it is not optional.
            descriptor = new InlineClassDescriptor("com.evrinex.autocad.engine.generated.InputEventKeyEventData", (GeneratedSerializer)INSTANCE);
            descriptor.addElement("value", false);
        }
    }
    

    /**
     * No null check here; the serializer path checks through constructor_impl instead.
     */
    public InputEventKeyEventData( KeyEventData value) {
        super();
        this.value = value;
    }

    public static KeyEventData constructor_impl( KeyEventData value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value;
    }

    public static final InputEventKeyEventData box_impl( KeyEventData v) {
        return new InputEventKeyEventData(v);
    }

    public boolean equals( Object other) {
        // Equal only to another InputEventKeyEventData with an equal wrapped value; a bare
        // KeyEventData never compares equal.
        return equals_impl(this.value, other);
    }

    public final KeyEventData getValue() {
        return this.value;
    }

    public int hashCode() {
        return hashCode_impl(this.value);
    }

    public String toString() {
        return toString_impl(this.value);
    }

    public final KeyEventData unbox_impl() {
        return this.value;
    }

    public static boolean equals_impl( KeyEventData v,  Object other) {
        if (other instanceof InputEventKeyEventData) {
            if (Intrinsics.areEqual(v, ((InputEventKeyEventData)other).unbox_impl())) {
                return true;
            }
        }

        return false;
    }

    public static final boolean equals_impl0( KeyEventData p1,  KeyEventData p2) {
        // Compares two unboxed values directly, with two nulls counted as equal.
        return Intrinsics.areEqual(p1, p2);
    }

    public static int hashCode_impl( KeyEventData v) {
        // Uses the wrapped value's hash so that equal wrappers hash alike.
        return v.hashCode();
    }

    public static String toString_impl( KeyEventData v) {
        // For example, a value printing as K gives InputEventKeyEventData(value=K).
        return "InputEventKeyEventData(value="+ v +')';
    }
}
