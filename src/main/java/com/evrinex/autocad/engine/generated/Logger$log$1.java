/*
 * Handles the native answer to Logger.log. onSuccess discards the returned string and invokes the
 * success function. onError parses the string as a FabricError and calls the error function with
 * its status and result, so callers never see raw text.
 */
package com.evrinex.autocad.engine.generated;

import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class Logger$log$1 implements MessagingApiCallback {
    final /* synthetic */ Function2 $error;
    final /* synthetic */ Function0 $success;

    public Logger$log$1(Function2 errorCallback, Function0 function0) {
        this.$error = errorCallback;
        this.$success = function0;
    }

    @Override // com.evrinex.autocad.engine.MessagingApiCallback
    public void onError(String args) {
        FabricError argsObj = (FabricError) NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
        // The error lambda receives the numeric status, boxed, as its first argument and the
        // FabricError result as its second.
        this.$error.invoke(Integer.valueOf(argsObj.getStatus()), argsObj.getResult());
    }

    @Override // com.evrinex.autocad.engine.MessagingApiCallback
    public void onSuccess(String args) {
        this.$success.invoke();
    }
}
