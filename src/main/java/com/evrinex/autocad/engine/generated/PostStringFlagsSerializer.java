/*
 * Turns a set of PostStringFlags into one int mask and back for kotlinx.serialization. serialize
 * ORs the codes of all members. deserialize walks every constant in declaration order and keeps
 * those whose bit is set in the decoded int.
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
public final class PostStringFlagsSerializer implements KSerializer<Set<? extends PostStringFlags>> {
  public static final PostStringFlagsSerializer INSTANCE = new PostStringFlagsSerializer();

  private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("PostStringFlags", PrimitiveKind.INT.INSTANCE);

  /**
   * The private constructor leaves INSTANCE as the only instance.
   */
  private PostStringFlagsSerializer() {
  }

  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public void serialize(Encoder encoder, Set<? extends PostStringFlags> value) {
    Intrinsics.checkNotNullParameter(encoder, "encoder");
    Intrinsics.checkNotNullParameter(value, "value");
    int result = 0;
    Iterator<? extends PostStringFlags> iterator = value.iterator();

    while(iterator.hasNext()) {
      PostStringFlags it = iterator.next();
      // Example: {CancelPromptsFirst, SuppressEcho, NonInteractive} yields 1 | 4 | 512 = 517, and
      // an empty set yields 0.
      result |= it.getValue();
    }

    encoder.encodeInt(result);
  }

  @Override
  public Set<PostStringFlags> deserialize(Decoder decoder) {
    Intrinsics.checkNotNullParameter(decoder, "decoder");
    Set<PostStringFlags> result = new LinkedHashSet<>();
    int bits = decoder.decodeInt();
    PostStringFlags[] allFlags = PostStringFlags.values();
    int index = 0;

    for(int count = allFlags.length; index < count; ++index) {
      PostStringFlags it = allFlags[index];
      // A mask of 517 restores those three flags. None is never added, because 0 & bits is always
      // 0. Bits with no matching flag are ignored; -1, for instance, yields every flag except
      // None.
      if ((it.getValue() & bits) != 0) {
        result.add(it);
      }
    }

    return result;
  }
}
