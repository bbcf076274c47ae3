package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

/**
 * Serializes a set of {@link EvaluateLispFlags} as the bitwise OR of their values.
 */
@Keep
public final class EvaluateLispFlagsSerializer implements KSerializer {
	public static final EvaluateLispFlagsSerializer INSTANCE = new EvaluateLispFlagsSerializer();
	private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("EvaluateLispFlags", PrimitiveKind.INT.INSTANCE);

	private EvaluateLispFlagsSerializer() {
	}

	@Override
	public SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public void serialize(Encoder encoder, Object value) {
		this.serialize(encoder, (Set) value);
	}

	@Override
	public Set<EvaluateLispFlags> deserialize(Decoder decoder) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
		// LinkedHashSet keeps the result in enum declaration order.
		Set<EvaluateLispFlags> linkedHashSet = new LinkedHashSet<>();
		// A flag is added when all of its bits are set in the mask. None (0) is never added, and bits
		// no constant uses, such as 64, are dropped. Mask 8 yields HideDefaultCommandPrompt.
		// Decoding 58 returns Silent, UserAction and the single flags whose bits it holds.
		int mask = decoder.decodeInt();
		for (EvaluateLispFlags evaluateLispFlags : EvaluateLispFlags.values()) {
			if (evaluateLispFlags.getValue() != 0 && (evaluateLispFlags.getValue() & mask) == evaluateLispFlags.getValue()) {
				linkedHashSet.add(evaluateLispFlags);
			}
		}
		return linkedHashSet;
	}

	public void serialize(Encoder encoder, Set<? extends EvaluateLispFlags> value) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
		// An empty set encodes as 0. {Silent, Verbose} encodes as 58|1 = 59.
		int i = 0;
		Iterator values = value.iterator();
		while (values.hasNext()) {
			i |= ((EvaluateLispFlags) values.next()).getValue();
		}
		encoder.encodeInt(i);
	}
}
