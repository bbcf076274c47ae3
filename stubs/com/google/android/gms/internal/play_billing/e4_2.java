// The billing library's bundled future's waiter node (Guava's AbstractFuture.Waiter) under a short name: the
// waiting thread and the next node, set through app.common.NumberField's setThread/setNext.
package com.google.android.gms.internal.play_billing;

public final class e4_2 {
    public volatile Thread thread;
    public volatile e4_2 next;
}
