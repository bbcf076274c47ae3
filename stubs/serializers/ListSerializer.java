// Renamed kotlinx.serialization.internal.ArrayListSerializer, handing on to the real list serializer.
package serializers;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public class ListSerializer<E> implements KSerializer<List<E>> {
    private final KSerializer<List<E>> real;

    // The int is the plugin's marker argument; it carries nothing.
    public ListSerializer(KSerializer<E> elementSerializer, int marker) {
        this.real = BuiltinSerializersKt.ListSerializer(elementSerializer);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return real.getDescriptor();
    }

    @Override
    public List<E> deserialize(Decoder decoder) {
        return real.deserialize(decoder);
    }

    @Override
    public void serialize(Encoder encoder, List<E> value) {
        real.serialize(encoder, value);
    }
}
