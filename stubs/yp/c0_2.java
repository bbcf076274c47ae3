// kotlinx.serialization.internal.FloatSerializer under a short name (a = INSTANCE), handing on to the real serializer.
package yp;

import kotlinx.serialization.internal.FloatSerializer;

public final class c0_2 {
    public static final FloatSerializer a = FloatSerializer.INSTANCE;

    private c0_2() {
    }
}
