/*
 * Adapts the native reply to displaySuggestedBlocks. Failures pass a FabricError's status and
 * result to the error function. Success decodes the reply object's "result" member as a Boolean
 * with kotlinx's BooleanSerializer and hands that Boolean to the success function.
 */
package com.evrinex.autocad.engine.generated;

import maps.JsonElements;

import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.BooleanSerializer;

public final class BlockConvert$displaySuggestedBlocks$1 implements MessagingApiCallback {
    final Function2 $error;
    final Function1 $success;

    public BlockConvert$displaySuggestedBlocks$1(Function2 error, Function1 success) {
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
        JsonObject json = (JsonObject) NativeHelpersKt.getJson().b(args, JsonObject.Companion.serializer());
        // A "result" that is not a JSON boolean makes decodeFromJsonElement throw inside this
        // callback.
        $success.invoke(NativeHelpersKt.getJson()
                .decodeFromJsonElement(BooleanSerializer.INSTANCE, (JsonElement) JsonElements.getValue(json, "result")));
    }
}
