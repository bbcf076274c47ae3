/*
 * Reads and writes RecentFileRequestObject with kotlinx.serialization through a
 * GeneratedSerializer. The descriptor declares twelve elements in a fixed order:
 * modifiedTimeInMillis, size, thumbnail, providerId and providerSecondaryId are flagged optional,
 * and the other seven are required. Decoding walks the elements the format reports, stores each in
 * a local and sets its bit in a mask that goes, with all the values, to the
 * RecentFileRequestObject constructor. Encoding delegates to write$Self. childSerializers, the
 * descriptor and the switch in deserialize must keep the same index order.
 */
package app.storage.serialization;

import com.evrinex.autocad.services.storage.model.RecentFileRequestObject;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class RecentFileRequestSerializer implements GeneratedSerializer {
    public static final RecentFileRequestSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        RecentFileRequestSerializer recentFileRequestSerializer = new RecentFileRequestSerializer();
        INSTANCE = recentFileRequestSerializer;
        // The count passed here, 12, must match the addElement calls below, and each call's
        // position is the element index that deserialize switches on.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.evrinex.autocad.services.storage.model.RecentFileRequestObject", recentFileRequestSerializer, 12);
        pluginGeneratedSerialDescriptor.addElement("path", false);
        pluginGeneratedSerialDescriptor.addElement("provider", false);
        pluginGeneratedSerialDescriptor.addElement("accountType", false);
        pluginGeneratedSerialDescriptor.addElement("remoteId", false);
        pluginGeneratedSerialDescriptor.addElement("accessTimeInMillis", false);
        // true marks an element as optional; it appears only on indices 5, 7, 9, 10 and 11.
        pluginGeneratedSerialDescriptor.addElement("modifiedTimeInMillis", true);
        pluginGeneratedSerialDescriptor.addElement("fileName", false);
        pluginGeneratedSerialDescriptor.addElement("size", true);
        pluginGeneratedSerialDescriptor.addElement("device", false);
        pluginGeneratedSerialDescriptor.addElement("thumbnail", true);
        pluginGeneratedSerialDescriptor.addElement("providerId", true);
        pluginGeneratedSerialDescriptor.addElement("providerSecondaryId", true);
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
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        // Indices 4, 5 and 7 use LongSerializer and the rest StringSerializer; none is wrapped as
        // nullable, so an optional string that is present is read as non-null text.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, longSerializer, longSerializer, stringSerializer, longSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String path = null;
        String provider = null;
        String accountType = null;
        String remoteId = null;
        // Long fields start at 0 and string fields at null, which is what an absent element leaves
        // in the result.
        long accessTimeInMillis = 0;
        long modifiedTimeInMillis = 0;
        String fileName = null;
        long size = 0;
        String device = null;
        String thumbnail = null;
        String providerId = null;
        String providerSecondaryId = null;
        // bit mask of the elements that were read
        int seenMask = 0;
        boolean reading = true;
        // The loop ends on index -1, the decoder's signal that no elements remain; each element
        // sets bit 1 << index in seenMask.
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // For input holding only the seven required elements, at indices 0, 1, 2, 3, 4, 6 and
            // 8, the mask is 1 + 2 + 4 + 8 + 16 + 64 + 256 = 351.
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    path = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                    continue;
                case 1:
                    provider = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seenMask |= 2;
                    continue;
                case 2:
                    accountType = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    seenMask |= 4;
                    continue;
                case 3:
                    remoteId = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                    seenMask |= 8;
                    continue;
                case 4:
                    // Time values are read as raw longs, and no unit conversion happens here.
                    accessTimeInMillis = compositeDecoder.decodeLongElement(serialDescriptor, 4);
                    seenMask |= 16;
                    continue;
                case 5:
                    modifiedTimeInMillis = compositeDecoder.decodeLongElement(serialDescriptor, 5);
                    seenMask |= 32;
                    continue;
                case 6:
                    fileName = compositeDecoder.decodeStringElement(serialDescriptor, 6);
                    seenMask |= 64;
                    continue;
                case 7:
                    size = compositeDecoder.decodeLongElement(serialDescriptor, 7);
                    seenMask |= 128;
                    continue;
                case 8:
                    device = compositeDecoder.decodeStringElement(serialDescriptor, 8);
                    seenMask |= 256;
                    continue;
                case 9:
                    thumbnail = compositeDecoder.decodeStringElement(serialDescriptor, 9);
                    seenMask |= 512;
                    continue;
                case 10:
                    providerId = compositeDecoder.decodeStringElement(serialDescriptor, 10);
                    seenMask |= 1024;
                    continue;
                case 11:
                    providerSecondaryId = compositeDecoder.decodeStringElement(serialDescriptor, 11);
                    seenMask |= 2048;
                    continue;
                // Any index outside 0 to 11 aborts decoding with UnknownFieldException.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // endStructure closes the structure opened by beginStructure above before the result is
        // built.
        compositeDecoder.endStructure(serialDescriptor);
        // Values and mask go to the constructor in descriptor order, and the trailing null fills
        // its last parameter.
        return new RecentFileRequestObject(seenMask, path, provider, accountType, remoteId, accessTimeInMillis, modifiedTimeInMillis, fileName, size, device, thumbnail, providerId, providerSecondaryId, null);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RecentFileRequestObject recentFileRequestObject = (RecentFileRequestObject) obj;
        Intrinsics.checkNotNullParameter(recentFileRequestObject, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Writing the fields is left to the model's write$Self, bracketed by beginStructure and
        // endStructure on the same descriptor.
        RecentFileRequestObject.write$Self(recentFileRequestObject, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
