/*
 * Writes a TextStyleFontFormat as its int value and reads it back through Companion.from, so the
 * encoded data carries 0 or 1 rather than the constant's name.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.descriptors.PrimitiveKind;

@Keep
public final class TextStyleFontFormatSerializer implements KSerializer<Object> {
  public static final TextStyleFontFormatSerializer INSTANCE = new TextStyleFontFormatSerializer();

  /**
   * The serial name "TextStyleFontFormat" with kind INT tells formats to expect a bare number.
   */
  private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("TextStyleFontFormat", PrimitiveKind.INT.INSTANCE);


  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public void serialize(Encoder encoder, Object obj) {
    serialize(encoder, (TextStyleFontFormat) obj);
  }

  @Override
  public final TextStyleFontFormat deserialize(Decoder decoder) {
    // An unknown int, such as 2, throws NoSuchElementException from Companion.from and aborts the
    // whole decode.
    return TextStyleFontFormat.Companion.from(decoder.decodeInt());
  }

  /**
   * Passing null throws NullPointerException at getValue.
   */
  public void serialize(Encoder encoder, TextStyleFontFormat textStyleFontFormat) {
    encoder.encodeInt(textStyleFontFormat.getValue());
  }
}
