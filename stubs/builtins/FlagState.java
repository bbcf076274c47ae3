// kotlinx.serialization.internal.DoubleSerializer under another name (INSTANCE), handing on to the real serializer.
package builtins;

import kotlinx.serialization.internal.DoubleSerializer;

public final class FlagState {
    public static final DoubleSerializer INSTANCE = DoubleSerializer.INSTANCE;

    private FlagState() {
    }
}
