/*
 * Reads and writes a ProviderDetailsRequest for kotlinx.serialization as a structure of three
 * string elements: provider_id, provider_secondary_id and provider_file_id. The static descriptor
 * fixes the element order, and both childSerializers and the index branches in deserialize must
 * follow it. deserialize accepts the values in whatever order the decoder yields them and records
 * each one in a bit mask passed to the constructor. serialize hands the field writing to
 * ProviderDetailsRequest.write$Self between beginStructure and endStructure.
 */
package app.parcel;

import com.evrinex.autocad.services.storage.data.ProviderDetailsRequest;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ProviderDetailsRequestSerializer implements GeneratedSerializer<ProviderDetailsRequest> {

    public static final ProviderDetailsRequestSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        INSTANCE = new ProviderDetailsRequestSerializer();
        // The element count of 3 must match the addElement calls below, and each element is added
        // with isOptional false, which marks all three as required.
        PluginGeneratedSerialDescriptor serialDescriptor =
                new PluginGeneratedSerialDescriptor(
                        "com.evrinex.autocad.services.storage.data.ProviderDetailsRequest",
                        INSTANCE,
                        3);
        serialDescriptor.addElement("provider_id", false);
        serialDescriptor.addElement("provider_secondary_id", false);
        serialDescriptor.addElement("provider_file_id", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Position i serves element i, and all three are strings.
        return new KSerializer[]{ stringSerializer, stringSerializer, stringSerializer };
    }

    @Override
    public final ProviderDetailsRequest deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String providerId = null;
        // Bits 1, 2 and 4 mark provider_id, provider_secondary_id and provider_file_id; for
        // example, input carrying only the first and last gives 1 | 4 = 5.
        int seenFields = 0;
        String providerSecondaryId = null;
        String providerFileId = null;
        boolean decoding = true;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, which ends the structure.
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // A repeated element overwrites the earlier value and leaves its bit set.
                providerId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                seenFields |= 1;
            } else if (index == 1) {
                providerSecondaryId = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                seenFields |= 2;
            } else {
                // No index past 2 exists in this descriptor, so any such index raises
                // UnknownFieldException.
                if (index != 2) {
                    throw new UnknownFieldException(index);
                }
                providerFileId = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                seenFields |= 4;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Absent fields reach the constructor as null with their bits clear, so only the mask
        // tells a missing field apart from one that was read.
        return new ProviderDetailsRequest(seenFields, providerId, providerSecondaryId, providerFileId, null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, ProviderDetailsRequest obj) {
        ProviderDetailsRequest providerDetailsRequest = (ProviderDetailsRequest) obj;
        Intrinsics.checkNotNullParameter(providerDetailsRequest, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        ProviderDetailsRequest.write$Self(providerDetailsRequest, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Returns the shared empty array because this serializer takes no type-argument
        // serializers.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
