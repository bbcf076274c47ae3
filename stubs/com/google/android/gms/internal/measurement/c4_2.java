// Stand-in for the measurement SDK's cached configuration under a short name: p is its lock, q the
// cached values (cleared on change), k the work run on a change and r its listeners.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class c4_2 {
    public final Object p = new Object();
    public volatile Object q;
    public final Runnable k;
    public final List<Object> r = new ArrayList<>();

    public c4_2(Runnable onChange) {
        this.k = onChange;
    }
}
