// A shrinker-merged runnable under a short name: kind 3 is androidx.core's CallbackWithHandler
// telling its font request callback, on the callback's handler, why the request failed.
package com.google.android.material.datepicker;

public final class g_2 implements Runnable {
    public final Object target;
    public final int reason;
    public final int kind;

    public g_2(Object target, int reason, int kind) {
        this.target = target;
        this.reason = reason;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((androidx.core.provider.FontsContractCompat.FontRequestCallback) target).onTypefaceRequestFailed(reason);
    }
}
