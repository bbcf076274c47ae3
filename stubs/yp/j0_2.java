// kotlinx.serialization.internal.IntSerializer under a short name (a = INSTANCE), handing on to the real kotlinx.serialization serializer.
package yp;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class j0_2 implements KSerializer<Integer> {
    private static final KSerializer<Integer> REAL = BuiltinSerializersKt.serializer(kotlin.jvm.internal.IntCompanionObject.INSTANCE);
    public static final j0_2 a = new j0_2();

    private j0_2() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return REAL.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Integer value) {
        REAL.serialize(encoder, value);
    }

    @Override
    public Integer deserialize(Decoder decoder) {
        return REAL.deserialize(decoder);
    }
}
