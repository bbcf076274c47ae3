// Kotlin's Intrinsics.checkNotNull under a given name, handing on to the real function.
package nulls;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
