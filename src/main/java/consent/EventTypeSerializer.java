/*
 * Converts EventType to and from kotlinx structures with three elements: scope and type as strings
 * and facet as a nullable Facet. The descriptor fixes their indices 0, 1 and 2, and
 * childSerializers, deserialize and serialize all rely on that order. Deserialize takes elements
 * in whatever order the decoder reports them, records which ones appeared, then builds the object
 * and gives absent fields their defaults. Serialize writes an element unless it equals that same
 * default and the encoder does not ask for defaults.
 */
package consent;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import facets.Facet;
import facets.FacetSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;

public final class EventTypeSerializer implements GeneratedSerializer {
    public static final EventTypeSerializer INSTANCE = new EventTypeSerializer();
    /**
     * Built in the static block after INSTANCE is set, because the descriptor constructor receives
     * INSTANCE.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Passing true to each addElement marks that element optional, so input may leave it out
        // without a missing-field error.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.evrinex.adp_mobile_sdk.constants.EventType", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("scope", true);
        pluginGeneratedSerialDescriptor.addElement("type", true);
        pluginGeneratedSerialDescriptor.addElement("facet", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Facet is wrapped as nullable so that a null facet can be written and read. The array
        // order must match element indices 0 to 2.
        KSerializer facetSerializer = BuiltinSerializersKt.getNullable(FacetSerializer.INSTANCE);
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, facetSerializer};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = EventTypeSerializer.descriptor;

        // Element reads are valid only between beginStructure and the matching endStructure on the
        // same descriptor.
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // Bit mask of the elements present in the input: 1 scope, 2 type, 4 facet
        int seen = 0;
        String scope = null;
        String type = null;
        Facet facet = null;
        boolean reading = true;
        while (reading) {
            // -1 is the decoder's end-of-structure signal. Any other value names the next element
            // to read.
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // Indices outside 0 to 2, such as 3, stop decoding with
                            // UnknownFieldException.
                            throw new UnknownFieldException(index);
                        }
                        // The current facet goes in as the previous value. An explicit null still
                        // sets bit 4, so being present and being non-null are tracked separately.
                        facet = (Facet) input.decodeNullableSerializableElement(descriptor, 2, FacetSerializer.INSTANCE, facet);
                        seen |= 4;
                    }
                    else {
                        // If type appears twice, the later value overwrites the earlier one, and
                        // the bit is simply set again.
                        type = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                    }
                }
                else {
                    scope = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                }
            }
            else {
                reading = false;
            }
        }

        input.endStructure(descriptor);
        // Example: input holding only type "x" gives seen 2, so scope becomes "", type becomes "x"
        // and facet stays null.
        EventType eventType = new EventType(0);
        if ((seen & 1) == 0) {
            eventType.scope = "";
        }
        else {
            eventType.scope = scope;
        }
        if ((seen & 2) == 0) {
            eventType.type = "";
        }
        else {
            eventType.type = type;
        }
        // A missing facet and a facet given as null both end as null. Only the mask differs.
        if ((seen & 4) == 0) {
            eventType.facet = null;
        }
        else {
            eventType.facet = facet;
        }
        return eventType;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        SerialDescriptor serialDescriptor = descriptor;
        return serialDescriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        EventType eventType = (EventType) obj;
        // A value that is not an EventType fails earlier, at the cast, with ClassCastException.
        Intrinsics.checkNotNullParameter(eventType, "value");
        PluginGeneratedSerialDescriptor descriptor = EventTypeSerializer.descriptor;

        CompositeEncoder output = encoder.beginStructure(descriptor);
        // An element equal to its default is skipped unless the encoder asks for defaults. This matches the
        // defaults deserialize fills in.
        if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(eventType.scope, "")) {
            output.encodeStringElement(descriptor, 0, eventType.scope);
        }
        // Example: with defaults skipped, scope "" and type "a" write only the type element.
        if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(eventType.type, "")) {
            output.encodeStringElement(descriptor, 1, eventType.type);
        }
        // Facet's default is null, so a non-null facet is always written and a null one only when
        // defaults are requested.
        if (output.shouldEncodeElementDefault(descriptor, 2) || eventType.facet != null) {
            output.encodeNullableSerializableElement(descriptor, 2, FacetSerializer.INSTANCE, eventType.facet);
        }
        output.endStructure(descriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // EventType takes no type parameters, so no argument serializers are returned.
        KSerializer[] kSerializerArr = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        return kSerializerArr;
    }
}
