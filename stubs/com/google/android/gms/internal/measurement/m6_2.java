// Stand-in for a measurement SDK flag set under a short name: each field is one flag, at the default
// it is declared with (measurement is not served here, so none is ever switched on).
package com.google.android.gms.internal.measurement;

public final class m6_2 {
    public static final FlagValue O = new FlagValue(0L);

    private m6_2() {
    }
}
