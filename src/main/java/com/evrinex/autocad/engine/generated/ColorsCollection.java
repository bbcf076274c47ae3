/*
 * Exposes two colour queries on a drawing from native code to callers that pass Kotlin function
 * callbacks. Each public method checks its callbacks, then passes the request string "{}" and an
 * anonymous MessagingApiCallback to its native counterpart. That callback routes the reply. An
 * error string is parsed as a FabricError and handed to error as status and result. A success
 * string is parsed as a JSON object whose result member is decoded as a list of Color and handed
 * to success. Both methods follow the same steps and differ only in the native entry they call.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import maps.JsonElements;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class ColorsCollection {
    /**
     * The single shared instance; the private constructor leaves INSTANCE as the only object
     * through which the instance native methods can be called.
     */
    public final static ColorsCollection INSTANCE = new ColorsCollection();

    private ColorsCollection() {}

    private final native void jniGetColorsInDrawing(
            String json,
            MessagingApiCallback callback);

    public final void getColorsInDrawing(
            Function1 success,
            Function2 error
    ) {
        // Both callbacks are checked before the native call, so a null one fails at once rather
        // than when a reply arrives.
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jniGetColorsInDrawing("{}" /*json*/,
                new MessagingApiCallback() {
                    @Override
                    public void onError(
                            String args
                    ) {
                        Intrinsics.checkNotNullParameter(args, "args");
                        FabricError fabricError = (FabricError) NativeHelpersKt.getJson().parse(args, FabricError.Companion.serializer());
                        // error receives two arguments taken from the parsed FabricError, first
                        // its status and then its result.
                        error.invoke(fabricError.getStatus(), fabricError.getResult());
                    }

                    @Override
                    public void onSuccess(
                            String args
                    ) {
                        Intrinsics.checkNotNullParameter(args, "args");
                        JsonObject jsonObject = (JsonObject) NativeHelpersKt.getJson().parse(args, JsonObject.Companion.serializer());

                        // Only the result member is decoded; any other members of the reply object
                        // are not read.
                        JsonElement result = (JsonElement) JsonElements.get(jsonObject, "result");
                        // success receives a List of Color, decoded element by element with
                        // Color's serializer.
                        success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(
                                BuiltinSerializersKt.ListSerializer(Color.Companion.serializer()),
                                result));
                    }
                });
    }

    private final native void jniGetIndexedColors(
            String json,
            MessagingApiCallback callback);

    public final void getIndexedColors(
            Function1 success,
            Function2 error
    ) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        // Same flow as getColorsInDrawing, with the same "{}" request and the same reply shape, a
        // list of Color under result.
        jniGetIndexedColors("{}" /*json*/,
                new MessagingApiCallback() {
                    @Override
                    public void onError(
                            String args
                    ) {
                        Intrinsics.checkNotNullParameter(args, "args");
                        FabricError fabricError = (FabricError) NativeHelpersKt.getJson().parse(args, FabricError.Companion.serializer());
                        error.invoke(fabricError.getStatus(), fabricError.getResult());
                    }

                    @Override
                    public void onSuccess(
                            String args
                    ) {
                        Intrinsics.checkNotNullParameter(args, "args");
                        JsonObject jsonObject = (JsonObject) NativeHelpersKt.getJson().parse(args, JsonObject.Companion.serializer());

                        JsonElement result = (JsonElement) JsonElements.get(jsonObject, "result");
                        success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(
                                BuiltinSerializersKt.ListSerializer(Color.Companion.serializer()),
                                result));
                    }
                });
    }
}
