// Renamed kotlinx.serialization.internal.LinkedHashSetSerializer, handing on to the real set serializer.
package serializers;

import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SetSerializer<E> implements KSerializer<Set<E>> {
    private final KSerializer<Set<E>> real;

    // The int is the plugin's marker argument; it carries nothing.
    public SetSerializer(KSerializer<E> elementSerializer, int marker) {
        this.real = BuiltinSerializersKt.SetSerializer(elementSerializer);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return real.getDescriptor();
    }

    @Override
    public Set<E> deserialize(Decoder decoder) {
        return real.deserialize(decoder);
    }

    @Override
    public void serialize(Encoder encoder, Set<E> value) {
        real.serialize(encoder, value);
    }
}
