// Stand-in for a measurement SDK flags holder under a short name: e supplies its flag set (read
// before a flag is taken; measurement is not served here, so the set holds only defaults).
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class r8 {
    public static final Supplier<Object> e = () -> r8.class;

    private r8() {
    }

    /** Reads the flags once so they are loaded; there is nothing to load here. */
    public static void a() {
        e.get();
    }
}
