/*
 * Serializes TextAttributeType as a bare integer. serialize writes the constant's value, and
 * deserialize reads an int and looks it up with TextAttributeType.Companion.from, so TextHeight
 * round-trips as 1. An integer with no matching constant makes deserialize throw
 * NoSuchElementException.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;



@Keep
public final class TextAttributeTypeSerializer implements KSerializer {
	public static final TextAttributeTypeSerializer INSTANCE = new TextAttributeTypeSerializer();
	/**
	 * Declared as a primitive INT kind, so the value is written as a plain number rather than as a
	 * constant name.
	 */
	private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("TextAttributeType", PrimitiveKind.INT.INSTANCE);
	
	private TextAttributeTypeSerializer() {}
	
	public SerialDescriptor getDescriptor() {
		return descriptor;
	}
	
	@Override
	public void serialize(Encoder encoder, Object value) {
		serialize(encoder, (TextAttributeType) value);
	}
	
	public TextAttributeType deserialize(Decoder decoder) {
		Intrinsics.checkNotNullParameter(decoder, "decoder");
		return TextAttributeType.Companion.from(decoder.decodeInt());
	}
	
	public void serialize(Encoder encoder, TextAttributeType value) {
		Intrinsics.checkNotNullParameter(encoder, "encoder");
		Intrinsics.checkNotNullParameter(value, "value");
		encoder.encodeInt(value.getValue());
	}
}
