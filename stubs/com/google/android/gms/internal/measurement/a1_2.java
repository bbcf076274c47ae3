// Stand-in for the measurement SDK's initialization parameters under a short name (measurement is
// not served here): e the start time, k whether collection is enabled, n, p and t the values handed
// on as given, q the origin's name, r the extras bundle (its "dataCollectionDefaultEnabled").
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class a1_2 {
    public final long e;
    public final boolean k;
    public final Object n;
    public final Object p;
    public final String q;
    public final Bundle r;
    public final Comparable t;

    public a1_2(long e, boolean k, Object n, Object p, String q, Bundle r, Comparable t) {
        this.e = e;
        this.k = k;
        this.n = n;
        this.p = p;
        this.q = q;
        this.r = r;
        this.t = t;
    }
}
