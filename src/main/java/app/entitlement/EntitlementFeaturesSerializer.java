/*
 * Converts EntitlementFeatures to and from any kotlinx.serialization format as a structure of
 * three optional string elements, id, name and type. Their indices, 0 to 2, are fixed by a
 * descriptor built once in the static block. deserialize reads elements in whatever order the
 * decoder reports them, records in a bit mask which ones arrived, and passes both to the mask
 * constructor, which fills the gaps with empty strings. serialize does the reverse and leaves out
 * any field equal to that empty default unless the encoder asks for defaults, so a round trip
 * gives back the same values.
 */
package app.entitlement;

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
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class EntitlementFeaturesSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block so it is already set when the block passes it to the
     * descriptor.
     */
    public static final EntitlementFeaturesSerializer INSTANCE = new EntitlementFeaturesSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;
    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.evrinex.adp_mobile_sdk.facets.entitlement.EntitlementFeatures", INSTANCE, 3);
        // The true flag marks each element optional, so input that lacks it still decodes.
        serialDescriptor.addElement("id", true);
        serialDescriptor.addElement("name", true);
        serialDescriptor.addElement("type", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order matches the descriptor indices, one string serializer per element.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        String id = null;
        String name = null;
        String type = null;
        boolean reading = true;
        // Bit n is set once element n has been read.
        int mask = 0;
        PluginGeneratedSerialDescriptor desc = EntitlementFeaturesSerializer.descriptor;
        CompositeDecoder reader = decoder.beginStructure(desc);
        while(reading) {
            // Gives the next element's index, or -1 once the structure has no more elements.
            int index = reader.decodeElementIndex(desc);
            switch(index) {
                case -1: {
                    reading = false;
                    break;
                }
                case 0: {
                    id = reader.decodeStringElement(desc, 0);
                    mask |= 1;
                    break;
                }
                case 1: {
                    name = reader.decodeStringElement(desc, 1);
                    mask |= 2;
                    break;
                }
                case 2: {
                    type = reader.decodeStringElement(desc, 2);
                    mask |= 4;
                    break;
                }
                default: {
                    // Any index above 2 names an element this descriptor does not have, so
                    // decoding fails.
                    throw new UnknownFieldException(index);
                }
            }
        }
        reader.endStructure(desc);
        // Example: input with only name gives mask 2, so id and type become "".
        return new EntitlementFeatures(id, mask, name, type);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object o) {
        EntitlementFeatures entitlementFeatures = (EntitlementFeatures) o;
        PluginGeneratedSerialDescriptor desc = EntitlementFeaturesSerializer.descriptor;
        CompositeEncoder writer = encoder.beginStructure(desc);
        // An empty string is skipped here, and the mask constructor restores it on decode.
        if(writer.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(entitlementFeatures.id, "")) {
            writer.encodeStringElement(desc, 0, entitlementFeatures.id);
        }
        if(writer.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(entitlementFeatures.name, "")) {
            writer.encodeStringElement(desc, 1, entitlementFeatures.name);
        }
        if(writer.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(entitlementFeatures.type, "")) {
            writer.encodeStringElement(desc, 2, entitlementFeatures.type);
        }
        writer.endStructure(desc);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
