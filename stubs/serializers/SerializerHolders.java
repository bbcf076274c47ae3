// kotlinx.serialization.internal.BooleanSerializer under another name (ValueSerializer and INSTANCE are its INSTANCE), handing on to the real kotlinx.serialization serializer.
package serializers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SerializerHolders implements KSerializer<Boolean> {
    private static final KSerializer<Boolean> REAL = BuiltinSerializersKt.serializer(kotlin.jvm.internal.BooleanCompanionObject.INSTANCE);
    public static final SerializerHolders ValueSerializer = new SerializerHolders();
    public static final SerializerHolders INSTANCE = ValueSerializer;

    private SerializerHolders() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return REAL.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Boolean value) {
        REAL.serialize(encoder, value);
    }

    @Override
    public Boolean deserialize(Decoder decoder) {
        return REAL.deserialize(decoder);
    }
}
