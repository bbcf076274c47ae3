// Stand-in for a measurement SDK flags holder under a short name: e supplies its flag set (read
// before a flag is taken; measurement is not served here, so the set holds only defaults).
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class h7_2 {
    public static final Supplier<Object> e = () -> h7_2.class;

    private h7_2() {
    }
}
