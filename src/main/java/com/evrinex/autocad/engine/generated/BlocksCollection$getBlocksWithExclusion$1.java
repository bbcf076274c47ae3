/*
 * Turns the native reply to a filtered block listing into calls on the caller's functions. A
 * failure reply is decoded as a FabricError and passed on as status and result. A success reply is
 * parsed as a JSON object, and its "result" element is decoded with the AllBlocks serializer, the
 * same shape the unfiltered listing returns.
 */
package com.evrinex.autocad.engine.generated;

import collections.JsonElements;

import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class BlocksCollection$getBlocksWithExclusion$1 implements MessagingApiCallback {
    /**
     * Stored by the constructor in (error, success) order, as
     * BlocksCollection.getBlocksWithExclusion builds it.
     */
    final Function2 $error;
    final Function1 $success;

    public BlocksCollection$getBlocksWithExclusion$1(Function2 errorCallback, Function1 function1) {
        this.$error = errorCallback;
        this.$success = function1;
    }

    @Override // com.evrinex.autocad.engine.MessagingApiCallback
    public void onError(String args) {
        Intrinsics.checkNotNullParameter(args, "args");
        // Only the status and result of the decoded FabricError reach the error function.
        FabricError fabricError = (FabricError) NativeHelpersKt.getJson().decodeString(args, FabricError.Companion.serializer());
        this.$error.invoke(fabricError.getStatus(), fabricError.getResult());
    }

    @Override // com.evrinex.autocad.engine.MessagingApiCallback
    public void onSuccess(String args) {
        Intrinsics.checkNotNullParameter(args, "args");
        kotlinx.serialization.json.JsonObject response = (kotlinx.serialization.json.JsonObject) NativeHelpersKt.getJson().decodeString(args, kotlinx.serialization.json.JsonObject.Companion.serializer());
        // Decoding the "result" element as AllBlocks throws if its shape does not match, and
        // success is then skipped.
        this.$success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(AllBlocks.Companion.serializer(), JsonElements.getValue(response, "result")));
    }
}
