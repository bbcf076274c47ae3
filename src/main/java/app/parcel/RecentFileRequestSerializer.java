/*
 * Reads and writes a RecentFileRequest for kotlinx.serialization as nine elements: path, provider,
 * two timestamps, file name, size, device, thumbnail and a nested provider_details structure. The
 * nested structure is delegated to ProviderDetailsRequestSerializer in both directions. The
 * descriptor built in the static block fixes the element indices, which childSerializers and the
 * switch in deserialize mirror. deserialize accumulates values and a bit mask until the decoder
 * reports the end, then builds the request. serialize hands the field writing to
 * RecentFileRequest.write$Self.
 */
package app.parcel;

import com.evrinex.autocad.services.storage.data.ProviderDetailsRequest;
import com.evrinex.autocad.services.storage.data.RecentFileRequest;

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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * This is the raw GeneratedSerializer, so deserialize returns Object and serialize casts its
 * argument to RecentFileRequest; passing any other type throws ClassCastException.
 */
public final class RecentFileRequestSerializer implements GeneratedSerializer {

    public static final RecentFileRequestSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        INSTANCE = new RecentFileRequestSerializer();
        // Nine elements are added, all with isOptional false, and their order gives the indices 0
        // to 8 used by childSerializers and deserialize, so inserting one means renumbering both.
        PluginGeneratedSerialDescriptor serialDescriptor =
                new PluginGeneratedSerialDescriptor(
                        "com.evrinex.autocad.services.storage.data.RecentFileRequest",
                        INSTANCE,
                        9);
        serialDescriptor.addElement("path", false);
        serialDescriptor.addElement("provider", false);
        serialDescriptor.addElement("file_access_time", false);
        serialDescriptor.addElement("file_modified_time", false);
        serialDescriptor.addElement("file_name", false);
        serialDescriptor.addElement("size", false);
        serialDescriptor.addElement("device", false);
        serialDescriptor.addElement("thumbnail", false);
        serialDescriptor.addElement("provider_details", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        // This follows the descriptor order: strings for path, provider, file_name, device and
        // thumbnail; longs for file_access_time, file_modified_time and size; and the nested
        // ProviderDetailsRequestSerializer for provider_details.
        return new KSerializer[]{
            stringSerializer,
            stringSerializer,
            longSerializer,
            longSerializer,
            stringSerializer,
            longSerializer,
            stringSerializer,
            stringSerializer,
            ProviderDetailsRequestSerializer.INSTANCE
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        ProviderDetailsRequest providerDetailsRequest = null;
        String path = null;
        String provider = null;
        String fileName = null;
        String device = null;
        String thumbnail = null;
        // Long fields start at 0 and string and nested fields start at null, so only the mask
        // shows whether an element was actually read.
        long fileAccessTime = 0;
        long fileModifiedTime = 0;
        long size = 0;
        // Bit 1 << i marks element i, so a complete record gives 511; for example, a record
        // missing only thumbnail (bit 128) gives 511 - 128 = 383.
        int seenFields = 0;
        boolean decoding = true;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                // DECODE_DONE (-1) ends the loop, and elements before it may arrive in any order.
                case -1:
                    decoding = false;
                    break;
                case 0:
                    // A repeated element overwrites the earlier value and leaves its bit set.
                    path = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seenFields |= 1;
                    break;
                case 1:
                    provider = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seenFields |= 2;
                    break;
                case 2:
                    fileAccessTime = compositeDecoder.decodeLongElement(serialDescriptor, 2);
                    seenFields |= 4;
                    break;
                case 3:
                    fileModifiedTime = compositeDecoder.decodeLongElement(serialDescriptor, 3);
                    seenFields |= 8;
                    break;
                case 4:
                    fileName = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                    seenFields |= 16;
                    break;
                case 5:
                    size = compositeDecoder.decodeLongElement(serialDescriptor, 5);
                    seenFields |= 32;
                    break;
                case 6:
                    device = compositeDecoder.decodeStringElement(serialDescriptor, 6);
                    seenFields |= 64;
                    break;
                case 7:
                    thumbnail = compositeDecoder.decodeStringElement(serialDescriptor, 7);
                    seenFields |= 128;
                    break;
                case 8:
                    // The current value is passed as previousValue: null the first time, or the
                    // earlier decoded request if provider_details appears again.
                    providerDetailsRequest =
                            (ProviderDetailsRequest)
                                    compositeDecoder.decodeSerializableElement(
                                            serialDescriptor,
                                            8,
                                            ProviderDetailsRequestSerializer.INSTANCE,
                                            providerDetailsRequest);
                    seenFields |= 256;
                    break;
                // Any index outside 0 to 8 is not in the descriptor and raises
                // UnknownFieldException.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The collected values go in descriptor order after the mask, and absent elements arrive
        // as 0 or null with their bits clear.
        return new RecentFileRequest(
                seenFields,
                path,
                provider,
                fileAccessTime,
                fileModifiedTime,
                fileName,
                size,
                device,
                thumbnail,
                providerDetailsRequest,
                null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RecentFileRequest recentFileRequest = (RecentFileRequest) obj;
        Intrinsics.checkNotNullParameter(recentFileRequest, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // write$Self writes every field; this method only opens and closes the structure around
        // it.
        RecentFileRequest.write$Self(recentFileRequest, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Returns the shared empty array because RecentFileRequest takes no type-argument
        // serializers.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
