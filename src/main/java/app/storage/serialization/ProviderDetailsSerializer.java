/*
 * Reads and writes ProviderDetails with kotlinx.serialization through a GeneratedSerializer. The
 * descriptor lists three elements, all marked required, and childSerializers gives their value
 * serializers, with the middle one nullable. Decoding reads elements in whatever order the format
 * reports them and records each one in a bit mask passed to the ProviderDetails constructor.
 * Encoding delegates to ProviderDetails.write$Self inside a structure.
 */
package app.storage.serialization;

import com.evrinex.autocad.services.storage.model.ProviderDetails;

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

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class ProviderDetailsSerializer implements GeneratedSerializer {
    public static final ProviderDetailsSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        ProviderDetailsSerializer providerDetailsSerializer = new ProviderDetailsSerializer();
        INSTANCE = providerDetailsSerializer;
        // The element order fixes each field's index: providerId 0, providerSecondaryId 1,
        // providerFileId 2; the false flag marks each one as not optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.evrinex.autocad.services.storage.model.ProviderDetails", providerDetailsSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("providerId", false);
        pluginGeneratedSerialDescriptor.addElement("providerSecondaryId", false);
        pluginGeneratedSerialDescriptor.addElement("providerFileId", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Entries follow the element indices, so only index 1 accepts null.
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        // bit mask of the elements that were read
        int seenMask = 0;
        String providerId = null;
        String providerFileId = null;
        String providerSecondaryId = null;
        // decodeElementIndex returns -1 once the structure is finished, and each index sets bit 1
        // << index; reading only providerId and providerFileId gives 1 | 4 = 5.
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                providerId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                seenMask |= 1;
            } else if (index == 1) {
                // Decoded through the nullable wrapper of StringSerializer, so this element may
                // hold null, unlike the other two.
                providerSecondaryId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, providerSecondaryId);
                seenMask |= 2;
            } else {
                if (index != 2) {
                    // Any index beyond the three declared elements aborts decoding.
                    throw new UnknownFieldException(index);
                }
                providerFileId = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                seenMask |= 4;
            }
        }
        // endStructure closes the structure opened by beginStructure before the result is built.
        compositeDecoder.endStructure(serialDescriptor);
        // Elements missing from the input stay null here, and their bits stay clear in the mask
        // passed with them.
        return new ProviderDetails(seenMask, providerId, providerSecondaryId, providerFileId, null);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ProviderDetails providerDetails = (ProviderDetails) obj;
        Intrinsics.checkNotNullParameter(providerDetails, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // write$Self writes the fields between beginStructure and endStructure, using the same
        // descriptor.
        ProviderDetails.write$Self(providerDetails, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
