// kotlinx.serialization.internal.StringSerializer under a short name (a = INSTANCE, b = descriptor): the same serializer as serializers.StringSerializer.
package yp;

import kotlinx.serialization.descriptors.SerialDescriptor;
import serializers.StringSerializer;

public final class l1_2 {
    public static final StringSerializer a = StringSerializer.INSTANCE;
    public static final SerialDescriptor b = StringSerializer.descriptor;

    private l1_2() {
    }
}
