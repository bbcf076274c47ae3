/*
 * Adapts the native messaging reply for a preview-by-id request into the caller's two Kotlin
 * functions. onError decodes the reply text as a FabricError and passes its status and result to
 * the error function. onSuccess decodes the reply as a JSON object and hands the string found
 * under its "result" key to the success function.
 */
package com.evrinex.autocad.engine.generated;

import collections.JsonElements;

import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.StringSerializer;

public final class BlocksCollection$generatePreviewById$1 implements MessagingApiCallback {
    /**
     * Set by the constructor in (error, success) order, which is how
     * BlocksCollection.generatePreviewById calls it.
     */
    final Function2 $error;
    final Function1 $success;

    public BlocksCollection$generatePreviewById$1(Function2 errorCallback, Function1 function1) {
        this.$error = errorCallback;
        this.$success = function1;
    }

    @Override // com.evrinex.autocad.engine.MessagingApiCallback
    public void onError(String args) {
        Intrinsics.checkNotNullParameter(args, "args");
        // The whole error reply must match the FabricError shape; only its status and result reach
        // the caller.
        FabricError fabricError = (FabricError) NativeHelpersKt.getJson().decodeString(args, FabricError.Companion.serializer());
        this.$error.invoke(fabricError.getStatus(), fabricError.getResult());
    }

    @Override // com.evrinex.autocad.engine.MessagingApiCallback
    public void onSuccess(String args) {
        Intrinsics.checkNotNullParameter(args, "args");
        kotlinx.serialization.json.JsonObject response = (kotlinx.serialization.json.JsonObject) NativeHelpersKt.getJson().decodeString(args, kotlinx.serialization.json.JsonObject.Companion.serializer());
        // A reply such as {"result":"abc"} calls success with "abc"; an object or array under
        // "result" makes decoding throw before success runs.
        this.$success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(StringSerializer.INSTANCE, JsonElements.getValue(response, "result")));
    }
}
