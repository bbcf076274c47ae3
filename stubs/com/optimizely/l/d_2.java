// Stand-in for the feature-flag SDK's background executor under a short name (the SDK isn't served).
package com.optimizely.l;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class d_2 {
    public static Executor a() {
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }
}
