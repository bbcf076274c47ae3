/*
 * Turns a Callback1 into a one-argument Kotlin function. Each call casts the argument to
 * ErrorCode, reports it through the callback's onError and returns Unit, whatever the variant.
 */
package com.evrinex.autocad.crosscloudfs.forge;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorCallbackFunction extends Lambda implements Function1 {
    // Identifies the creating call site; every variant forwards the error to the callback.
    public final int variant;
    public final Callback1 $callback;

    public ErrorCallbackFunction(Callback1 callback1, int variant) {
        super(1);
        this.variant = variant;
        this.$callback = callback1;
    }

    @Override
    public final Object invoke(Object o) {
        // A non-null argument of another type throws ClassCastException here, and the callback is
        // never called; null gets through the cast.
        ErrorCode errorCode = (ErrorCode) o;
        this.$callback.onError(errorCode);
        return Unit.INSTANCE;
    }
}
