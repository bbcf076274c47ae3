/*
 * Converts Preferences to and from kotlinx.serialization formats with a three-element descriptor.
 * The preferences element uses the list serializer stored in Preferences.preferencesSerializers,
 * which uses PreferenceSerializer for each entry. As a result, every decoded list entry takes its
 * user id from AuthState. Decoding tracks elements in a bit mask for the mask constructor, which
 * requires all three elements, and encoding writes all three in descriptor order.
 */
package consent.model;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class PreferencesSerializer implements GeneratedSerializer {
    public static final PluginGeneratedSerialDescriptor descriptor;
    public static final PreferencesSerializer INSTANCE;

    static {
        // The instance is created before the descriptor in this block, so the descriptor's
        // serializer reference is non-null. Both fields are set only here.
        PreferencesSerializer preferencesSerializer = new PreferencesSerializer();
        INSTANCE = preferencesSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.evrinex.adp_mobile_sdk.user_consent.data.model.Preferences", preferencesSerializer, 3);
        // All three elements are required, which matches the mask 7 that Preferences checks.
        pluginGeneratedSerialDescriptor.addElement("preferences", false);
        pluginGeneratedSerialDescriptor.addElement("userId", false);
        pluginGeneratedSerialDescriptor.addElement("userActionRequired", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // serializers.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Reuses the list serializer kept in Preferences, so childSerializers, deserialize and
        // serialize share one instance for element 0.
        return new KSerializer[]{Preferences.preferencesSerializers[0], StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Read once before the loop. Only index 0 of the array is used.
        KSerializer[] serializers = Preferences.preferencesSerializers;
        List list = null;
        String userId = null;
        boolean userActionRequired = false;
        int i = 0;
        boolean decoding = true;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // Each entry in the list goes through PreferenceSerializer, so each resulting
                // Preference2 reads AuthState while this element is decoded.
                list = (List) compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, serializers[0], list);
                i |= 1;
            } else if (index == 1) {
                userId = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                i |= 2;
            } else {
                if (index != 2) {
                    // Indices other than 0, 1 and 2 throw; they are not skipped.
                    throw new UnknownFieldException(index);
                }
                userActionRequired = compositeDecoder.decodeBooleanElement(pluginGeneratedSerialDescriptor, 2);
                i |= 4;
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // Example: input with preferences and userId but no userActionRequired gives i = 3, and
        // the constructor throws because 3 & 7 is not 7.
        return new Preferences(i, list, userId, userActionRequired);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        Preferences preferencesObject = (Preferences) obj;
        Intrinsics.checkNotNullParameter(preferencesObject, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // The elements are written in descriptor order 0, 1, 2, with userId passed to the string
        // encoder.
        compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, Preferences.preferencesSerializers[0], preferencesObject.preferences);
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 1, preferencesObject.userId);
        compositeEncoder.encodeBooleanElement(pluginGeneratedSerialDescriptor, 2, preferencesObject.userActionRequired);
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override // serializers.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        // Preferences has no type parameters, so no serializers are supplied here.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
