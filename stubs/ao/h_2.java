// Renamed kotlin.LazyThreadSafetyMode, handing on to the real enum (same constants, same order).
package ao;

import kotlin.LazyThreadSafetyMode;

public enum h_2 {
    SYNCHRONIZED(LazyThreadSafetyMode.SYNCHRONIZED),
    PUBLICATION(LazyThreadSafetyMode.PUBLICATION),
    NONE(LazyThreadSafetyMode.NONE);

    public final LazyThreadSafetyMode mode;

    h_2(LazyThreadSafetyMode mode) {
        this.mode = mode;
    }
}
