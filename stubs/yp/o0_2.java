// kotlinx.serialization.internal.LongSerializer under a short name (a = INSTANCE), handing on to the real kotlinx.serialization serializer.
package yp;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class o0_2 implements KSerializer<Long> {
    private static final KSerializer<Long> REAL = BuiltinSerializersKt.serializer(kotlin.jvm.internal.LongCompanionObject.INSTANCE);
    public static final o0_2 a = new o0_2();

    private o0_2() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return REAL.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Long value) {
        REAL.serialize(encoder, value);
    }

    @Override
    public Long deserialize(Decoder decoder) {
        return REAL.deserialize(decoder);
    }
}
