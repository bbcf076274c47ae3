/*
 * Converts Preference2 to and from kotlinx.serialization formats using a three-element descriptor:
 * consentId, lastUpdated and optIn. Decoding loops over the indices the decoder reports and
 * records each one in a bit mask. It then builds the object through Preference2's mask
 * constructor, which requires all three elements and fills userId from AuthState. Encoding writes
 * all three elements every time, nulls included, and never writes userId, so a round trip replaces
 * userId with AuthState's current value.
 */
package consent.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class PreferenceSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block, so the descriptor built there receives a non-null
     * serializer.
     */
    public static final PreferenceSerializer INSTANCE = new PreferenceSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.evrinex.adp_mobile_sdk.user_consent.data.model.Preference", INSTANCE, 3);
        // All three elements are marked required even though lastUpdated and optIn are nullable.
        // The key must be present, but its value may be null.
        pluginGeneratedSerialDescriptor.addElement("consentId", false);
        pluginGeneratedSerialDescriptor.addElement("lastUpdated", false);
        pluginGeneratedSerialDescriptor.addElement("optIn", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // serializers.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // consentId uses the plain string serializer. The other two use nullable wrappers,
        // matching the nullable decode and encode calls below.
        return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        String consentId = null;
        Long lastUpdated = null;
        Boolean optIn = null;
        int i = 0;
        boolean decoding = true;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // -1 ends the loop. Any index other than 0, 1 or 2 throws UnknownFieldException.
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                consentId = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                i |= 1;
            } else if (index == 1) {
                // An explicit null in the input is accepted here and still sets bit 2, so a null
                // value counts as present.
                lastUpdated = (Long) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, LongSerializer.INSTANCE, lastUpdated);
                i |= 2;
            } else {
                if (index != 2) {
                    throw new UnknownFieldException(index);
                }
                optIn = (Boolean) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, BooleanSerializer.INSTANCE, optIn);
                i |= 4;
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // If any element never appeared, i is missing a bit and the constructor throws. For
        // example, input with only consentId gives i = 1.
        return new Preference2(i, consentId, lastUpdated, optIn);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        Preference2 preference = (Preference2) obj;
        Intrinsics.checkNotNullParameter(preference, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, preference.consentId);
        // Nullable elements are written even when null, because decoding demands all three.
        compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, LongSerializer.INSTANCE, preference.lastUpdated);
        compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, BooleanSerializer.INSTANCE, preference.optIn);
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override // serializers.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        // Preference2 has no type parameters, so no serializers are supplied here.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
