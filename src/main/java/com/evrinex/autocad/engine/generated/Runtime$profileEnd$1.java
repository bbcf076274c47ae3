/*
 * Routes the reply texts of one profileEnd request: onSuccess ignores its text and calls $success
 * with no argument, while onError casts b's return for the text and the FabricError serializer to
 * FabricError and gives its status and result to $error.
 */
package com.evrinex.autocad.engine.generated;

import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class Runtime$profileEnd$1 implements MessagingApiCallback {
    final Function2 $error;
    final Function0 $success;

    public Runtime$profileEnd$1(Function2 error, Function0 success) {
        this.$error = error;
        this.$success = success;
    }

    @Override // com.evrinex.autocad.engine.MessagingApiCallback
    public void onSuccess(String args) {
        // No result is read, because $success is a Function0.
        this.$success.invoke();
    }

    @Override // com.evrinex.autocad.engine.MessagingApiCallback
    public void onError(String args) {
        zp.b_2 json = NativeHelpersKt.getJson();
        FabricError fabricError = (FabricError) json.b(args, FabricError.Companion.serializer());
        this.$error.invoke(fabricError.getStatus(), fabricError.getResult());
    }
}
