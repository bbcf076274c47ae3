// Stand-in for a measurement SDK flag set under a short name: each field is one flag, at the default
// it is declared with (measurement is not served here, so none is ever switched on).
package com.google.android.gms.internal.measurement;

public final class h8_2 {
    public static final FlagValue a = new FlagValue(false);
    public static final FlagValue b = new FlagValue(false);

    private h8_2() {
    }
}
