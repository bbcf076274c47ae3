// The billing library's bundled future (Guava's AbstractFuture) under a short name: the three fields its atomic
// helper (app.common.NumberField's compareAndSet* methods) swaps.
package com.google.android.gms.internal.play_billing;

public class f4_2 {
    public volatile Object value;
    public volatile l2_2 listeners;
    public volatile e4_2 waiters;
}
