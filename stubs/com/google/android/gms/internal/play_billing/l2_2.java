// The billing library's bundled future's listener node (Guava's AbstractFuture.Listener) under a short name.
package com.google.android.gms.internal.play_billing;

import java.util.concurrent.Executor;

public final class l2_2 {
    public final Runnable task;
    public final Executor executor;
    public l2_2 next;

    public l2_2(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
