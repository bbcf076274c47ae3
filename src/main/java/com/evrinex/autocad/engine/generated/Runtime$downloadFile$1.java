/*
 * Routes the reply texts of one downloadFile request to a pair of Kotlin functions. onSuccess
 * passes the text with the JsonObject serializer to b, gives that object and the key "result" to
 * c0_2.B, and sends to $success what a returns for that element under a list serializer over
 * IntSerializer. onError casts b's return for the FabricError serializer to FabricError and calls
 * $error with its status and result.
 */
package com.evrinex.autocad.engine.generated;

import bo.c0_2;

import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class Runtime$downloadFile$1 implements MessagingApiCallback {
    final Function2 $error;
    final Function1 $success;

    public Runtime$downloadFile$1(Function2 error, Function1 success) {
        this.$error = error;
        this.$success = success;
    }

    @Override // com.evrinex.autocad.engine.MessagingApiCallback
    public void onSuccess(String args) {
        zp.b_2 json = NativeHelpersKt.getJson();
        JsonObject response = (JsonObject) json.b(args, JsonObject.Companion.serializer());
        zp.b_2 resultJson = NativeHelpersKt.getJson();
        // The list serializer is built over IntSerializer here, unlike the single string, boolean
        // or number serializers of the sibling callbacks.
        this.$success.invoke(resultJson.a(BuiltinSerializersKt.ListSerializer(IntSerializer.INSTANCE), (JsonElement) c0_2.B(response, "result")));
    }

    @Override // com.evrinex.autocad.engine.MessagingApiCallback
    public void onError(String args) {
        zp.b_2 json = NativeHelpersKt.getJson();
        FabricError fabricError = (FabricError) json.b(args, FabricError.Companion.serializer());
        this.$error.invoke(fabricError.getStatus(), fabricError.getResult());
    }
}
