// Renamed kotlinx.serialization.internal.StringSerializer (INSTANCE also read as StringSerializer), handing on to the real kotlinx.serialization serializer.
package serializers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class StringSerializer implements KSerializer<String> {
    private static final KSerializer<String> REAL = BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE);
    public static final StringSerializer INSTANCE = new StringSerializer();
    public static final StringSerializer StringSerializer = INSTANCE;
    public static final SerialDescriptor descriptor = REAL.getDescriptor();

    private StringSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return REAL.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, String value) {
        REAL.serialize(encoder, value);
    }

    @Override
    public String deserialize(Decoder decoder) {
        return REAL.deserialize(decoder);
    }
}
