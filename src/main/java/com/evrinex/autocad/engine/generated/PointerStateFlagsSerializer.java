/*
 * Serializes a set of PointerStateFlags as one int bitmask. serialize ORs every member's code
 * together, and deserialize rebuilds a set by testing each constant's bit. None drops out of a
 * round trip, because its code 0 neither sets nor matches any bit.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.descriptors.PrimitiveKind;

@Keep
public final class PointerStateFlagsSerializer implements KSerializer<Set<? extends PointerStateFlags>> {
  public static final PointerStateFlagsSerializer INSTANCE = new PointerStateFlagsSerializer();

  private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("PointerStateFlags", PrimitiveKind.INT.INSTANCE);


  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public void serialize(Encoder encoder, Set<? extends PointerStateFlags> value) {
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    Intrinsics.checkNotNullParameter(value, "value");
    // Starting at 0 means an empty set encodes as 0.
    int result = 0;
    Iterator<? extends PointerStateFlags> iterator = value.iterator();

    while(iterator.hasNext()) {
      PointerStateFlags it = iterator.next();
      // Example: {Pressure, TiltX} gives 1 | 4 = 5.
      result |= it.getValue();
    }

    encoder.encodeInt(result);
  }

  @Override
  public Set<PointerStateFlags> deserialize(Decoder decoder) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    // LinkedHashSet keeps the flags in enum declaration order, which is the order they are tested
    // below.
    Set<PointerStateFlags> result = new LinkedHashSet<>();
    int bits = decoder.decodeInt();
    PointerStateFlags[] allFlags = PointerStateFlags.values();
    int index = 0;

    for(int count = allFlags.length; index < count; ++index) {
      PointerStateFlags it = allFlags[index];
      // Keeps a flag when its bit is present in the mask: bits = 5 adds Pressure and TiltX. Bits
      // outside 1, 2, 4 and 8 match no flag and are ignored, and None (0) can never pass this
      // test.
      if ((it.getValue() & bits) != 0) {
        result.add(it);
      }
    }

    return result;
  }
}
