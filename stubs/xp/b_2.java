// kotlinx.serialization's CompositeEncoder under a short name (members renamed: p encodeStringElement,
// g encodeSerializableElement, q encodeNullableSerializableElement, C shouldEncodeElementDefault,
// b endStructure), holding the real encoder that Encoder.beginStructure gives.
package xp;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

/**
 * Forwards only five CompositeEncoder calls to the wrapped encoder; unlike kotlinx.serialization's
 * interface, it isn't itself a CompositeEncoder and lacks its other members.
 */
public final class b_2 {
    public final CompositeEncoder encoder;

    public b_2(CompositeEncoder encoder) {
        this.encoder = encoder;
    }

    public void p(SerialDescriptor descriptor, int index, String value) {
        encoder.encodeStringElement(descriptor, index, value);
    }

    public <T> void g(SerialDescriptor descriptor, int index, SerializationStrategy<T> serializer, T value) {
        encoder.encodeSerializableElement(descriptor, index, serializer, value);
    }

    public <T> void q(SerialDescriptor descriptor, int index, SerializationStrategy<T> serializer, T value) {
        encoder.encodeNullableSerializableElement(descriptor, index, serializer, value);
    }

    public boolean C(SerialDescriptor descriptor, int index) {
        return encoder.shouldEncodeElementDefault(descriptor, index);
    }

    public void b(SerialDescriptor descriptor) {
        encoder.endStructure(descriptor);
    }
}
