// Stand-in for play-services measurement's event record under a short name (the measurement
// internals are not served): a name, a timestamp and parameters, cloned deeply.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;

public final class c_2 implements Cloneable {
    public String a;
    public long b;
    public HashMap<String, Object> c = new HashMap<>();

    public c_2(String name, long timestamp) {
        this.a = name;
        this.b = timestamp;
    }

    @Override
    public Object clone() {
        c_2 copy = new c_2(this.a, this.b);
        copy.c = new HashMap<>(this.c);
        return copy;
    }
}
