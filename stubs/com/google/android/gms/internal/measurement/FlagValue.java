// Stand-in for the measurement SDK's internal phenotype flag under the short-name classes that hold
// them (h8_2.a, t8_2.g, ...): a() reads the flag's value. Measurement is not served here, so every
// flag keeps the default it is declared with.
package com.google.android.gms.internal.measurement;

public final class FlagValue {
    private final Object value;

    public FlagValue(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
