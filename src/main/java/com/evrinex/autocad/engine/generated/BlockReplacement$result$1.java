/*
 * Adapts the native reply to a BlockReplacement result call. Errors hand a FabricError's status
 * and result to the error function. Success ignores the reply text and invokes the no-argument
 * success function.
 */
package com.evrinex.autocad.engine.generated;

import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class BlockReplacement$result$1 implements MessagingApiCallback {
    final Function2 $error;
    final Function0 $success;

    public BlockReplacement$result$1(Function2 error, Function0 success) {
        $error = error;
        $success = success;
    }

    @Override
    public void onError(String args) {
        FabricError e = (FabricError) NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
        $error.invoke(e.getStatus(), e.getResult());
    }

    @Override
    public void onSuccess(String args) {
        // The reply body is not parsed, so its content has no effect on success.
        $success.invoke();
    }
}
