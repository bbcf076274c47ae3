/*
 * Adapts a Callback2 to a one-argument Kotlin function. The kind chosen at construction decides
 * whether each argument is reported as an error or as progress. Every call returns Unit.
 */
package com.evrinex.autocad.crosscloudfs.forge;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProgressCallbackFunction extends Lambda implements Function1 {
    // 0 and 1 forward errors, every other value forwards progress.
    public final int kind;
    public final Callback2 $callback;

    public ProgressCallbackFunction(Callback2 callback2, int kind) {
        super(1);
        this.kind = kind;
        this.$callback = callback2;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0:
            case 1: {
                ErrorCode errorCode = (ErrorCode) o;
                this.$callback.onError(errorCode);
                return Unit.INSTANCE;
            }
            default: {
                // Any Number is accepted and converted to double, so an Integer 1 arrives as 1.0
                // and a Long 50 as 50.0. A non-number throws ClassCastException.
                double progress = ((Number) o).doubleValue();
                this.$callback.onProgress(progress);
                return Unit.INSTANCE;
            }
        }
    }
}
