/*
 * Converts ProfileImages to and from any kotlinx.serialization format as a structure of ten
 * optional string elements. The static descriptor fixes the element names and their indexes 0 to
 * 9. deserialize turns each decoded index n into a string plus bit 1 << n of the presence mask
 * handed to the ProfileImages constructor. serialize writes the same indexes back, leaving out
 * empty strings unless the encoder asks for defaults. Absent elements become empty strings on the
 * way in and empty strings are dropped on the way out, so a round trip yields an equal value.
 */
package app.identity.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ProfileImagesSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block so it already exists when the descriptor is built around
     * it. Static initialization runs in textual order, so moving this below would hand the
     * descriptor a null serializer.
     */
    public static final ProfileImagesSerializer instance = new ProfileImagesSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The count 10 must match the number of addElement calls below.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.evrinex.autocad.services.identity.internal.ProfileImages", instance, 10);
        // The true flag marks each element optional, so input may omit any of them. The order of
        // these calls fixes the index of each name, which deserialize, serialize and the
        // constructor's presence bits all rely on, so reordering them would put values in the
        // wrong fields.
        serialDescriptor.addElement("sizeX20", true);
        serialDescriptor.addElement("sizeX40", true);
        serialDescriptor.addElement("sizeX50", true);
        serialDescriptor.addElement("sizeX58", true);
        serialDescriptor.addElement("sizeX80", true);
        serialDescriptor.addElement("sizeX120", true);
        serialDescriptor.addElement("sizeX160", true);
        serialDescriptor.addElement("sizeX176", true);
        serialDescriptor.addElement("sizeX240", true);
        serialDescriptor.addElement("sizeX360", true);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Lists one serializer per element in descriptor order; all ten elements are plain
        // strings, so the same StringSerializer appears in every slot.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = ProfileImagesSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // i collects one presence bit per decoded element. Locals for absent elements stay null,
        // and the constructor replaces them with empty strings.
        int i = 0;
        boolean decoding = true;
        String sizeX20 = null;
        String sizeX360 = null;
        String sizeX240 = null;
        String sizeX176 = null;
        String sizeX160 = null;
        String sizeX120 = null;
        String sizeX80 = null;
        String sizeX58 = null;
        String sizeX50 = null;
        String sizeX40 = null;
        // Elements may arrive in any order. decodeElementIndex returns -1 once the structure has
        // no more elements.
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                // If an element appears twice, the later value overwrites the earlier one; its bit
                // is already set, so the mask does not change.
                case 0:
                    sizeX20 = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    i |= 1;
                    break;
                case 1:
                    sizeX40 = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    i |= 2;
                    break;
                case 2:
                    sizeX50 = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    i |= 4;
                    break;
                case 3:
                    sizeX58 = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                    i |= 8;
                    break;
                case 4:
                    sizeX80 = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                    i |= 16;
                    break;
                case 5:
                    sizeX120 = compositeDecoder.decodeStringElement(serialDescriptor, 5);
                    i |= 32;
                    break;
                case 6:
                    sizeX160 = compositeDecoder.decodeStringElement(serialDescriptor, 6);
                    i |= 64;
                    break;
                case 7:
                    sizeX176 = compositeDecoder.decodeStringElement(serialDescriptor, 7);
                    i |= 128;
                    break;
                case 8:
                    sizeX240 = compositeDecoder.decodeStringElement(serialDescriptor, 8);
                    i |= 256;
                    break;
                case 9:
                    sizeX360 = compositeDecoder.decodeStringElement(serialDescriptor, 9);
                    i |= 512;
                    break;
                // Any index other than -1 or 0 to 9 aborts decoding here, before endStructure is
                // reached.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // endStructure closes the structure opened by beginStructure, and it runs only after the
        // loop has consumed every element.
        compositeDecoder.endStructure(serialDescriptor);
        // For input carrying only sizeX40 and sizeX360, cases 1 and 9 run and i ends as 2 | 512 =
        // 514. The other eight fields then come out as empty strings.
        return new ProfileImages(i, sizeX20, sizeX40, sizeX50, sizeX58, sizeX80, sizeX120, sizeX160, sizeX176, sizeX240, sizeX360);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return ProfileImagesSerializer.descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // A value that is not a ProfileImages fails at this cast. A null value passes the cast and
        // then fails the check below.
        ProfileImages profileImages = (ProfileImages) value;
        Intrinsics.checkNotNullParameter(profileImages, "value");
        String sizeX360 = profileImages.sizeX360;
        String sizeX240 = profileImages.sizeX240;
        String sizeX176 = profileImages.sizeX176;
        String sizeX160 = profileImages.sizeX160;
        String sizeX120 = profileImages.sizeX120;
        String sizeX80 = profileImages.sizeX80;
        String sizeX58 = profileImages.sizeX58;
        String sizeX50 = profileImages.sizeX50;
        String sizeX40 = profileImages.sizeX40;
        String sizeX20 = profileImages.sizeX20;
        PluginGeneratedSerialDescriptor serialDescriptor = ProfileImagesSerializer.descriptor;
        // Elements are written in index order 0 to 9, each through its own check. For example,
        // with default encoder settings an instance whose only non-empty field is sizeX50 writes
        // just element 2. An encoder that asks for defaults gets all ten elements, empty ones
        // included.
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Empty values are the defaults and are skipped unless defaults must be encoded
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(sizeX20, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 0, sizeX20);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(sizeX40, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 1, sizeX40);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(sizeX50, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 2, sizeX50);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(sizeX58, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 3, sizeX58);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(sizeX80, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 4, sizeX80);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(sizeX120, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 5, sizeX120);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || !Intrinsics.areEqual(sizeX160, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 6, sizeX160);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || !Intrinsics.areEqual(sizeX176, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 7, sizeX176);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || !Intrinsics.areEqual(sizeX240, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 8, sizeX240);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || !Intrinsics.areEqual(sizeX360, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 9, sizeX360);
        }
        // Every element write must come before this call, which closes the structure opened above.
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // ProfileImages has no type parameters, so this array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
