// Stand-in for play-services measurement's event record under a short name (the measurement
// internals are not served): a name, a timestamp and parameters, cloned deeply; equal when all
// three are.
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

    public c_2(String name, long timestamp, java.util.Map<String, Object> params) {
        this(name, timestamp);
        this.c = new HashMap<>(params);
    }

    @Override
    public Object clone() {
        c_2 copy = new c_2(this.a, this.b);
        copy.c = new HashMap<>(this.c);
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof c_2)) {
            return false;
        }
        c_2 event = (c_2) other;
        return this.b == event.b && java.util.Objects.equals(this.a, event.a) && this.c.equals(event.c);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.a, this.b, this.c);
    }
}
