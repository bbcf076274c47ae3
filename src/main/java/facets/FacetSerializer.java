/*
 * Converts Facet values to and from an encoding with no elements. Decoding expects a structure
 * with no fields and returns a new base Facet; encoding writes an empty structure.
 */
package facets;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class FacetSerializer implements GeneratedSerializer {
    public static final FacetSerializer INSTANCE = new FacetSerializer();
    /**
     * A count of zero means the descriptor lists no elements, matching the empty childSerializers
     * array.
     */
    public static final PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.evrinex.adp_mobile_sdk.facets.Facet", INSTANCE, 0);

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[0];
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor;
        pluginGeneratedSerialDescriptor = descriptor;
        xp.a_2 input = new xp.a_2(decoder.beginStructure(pluginGeneratedSerialDescriptor));
        int index = input.t(pluginGeneratedSerialDescriptor);
        // Only -1 leads to a Facet; any other index throws UnknownFieldException, so input
        // carrying fields is rejected.
        if (index == -1) {
            input.b(pluginGeneratedSerialDescriptor);
            // No state is read, so every decoded Facet is a fresh base instance, whatever object
            // was encoded.
            return new Facet();
        }
        throw new UnknownFieldException(index);
    }

    @Override // kotlinx.serialization.KSerializer
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object obj) {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor;
        pluginGeneratedSerialDescriptor = descriptor;
        // The object is never inspected; the opened structure is closed right away.
        new xp.b_2(encoder.beginStructure(pluginGeneratedSerialDescriptor)).b(pluginGeneratedSerialDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
