// Stand-in for a measurement SDK request owner under a short name: e is the lock its results are
// reported under, k the listener told of each result.
package com.google.android.gms.internal.measurement;

public final class f4_2 {
    public final Object e;
    public final Object k;

    public f4_2(Object lock, Object listener) {
        this.e = lock;
        this.k = listener;
    }
}
