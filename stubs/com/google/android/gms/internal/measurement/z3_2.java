// Stand-in for a measurement SDK content observer's target under a short name: a is set once the
// observed content changed.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class z3_2 {
    public final AtomicBoolean a = new AtomicBoolean(false);
}
