/*
 * Singleton that fetches the list of viewport scales from native code. getViewportScaleList sends
 * an empty JSON request. On success the reply is parsed as a JSON object whose "result" entry is
 * decoded into a list of ViewportScale and handed to the success callback. On failure the reply is
 * decoded as a FabricError, and its status and result go to the error callback.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

import collections.JsonElements;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * This singleton class exposes API to access the viewport scale list and perform operations
 * on the class itself.
 */
@Keep
public final class ViewportScaleCollection {
    public static final ViewportScaleCollection INSTANCE = new ViewportScaleCollection();

    private ViewportScaleCollection() {}

    /**
     * Gets the list of viewport scales
     *
     * @param success Callback on success
     * @param error Callback on error
     */
    public final void getViewportScaleList(final Function1 success,
            final Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        // No parameters are needed, so the request is an empty JSON object.
        this.jniGetViewportScaleList("{}", new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError fabricError = (FabricError)NativeHelpersKt.getJson().decode(args,
                        FabricError.Companion.serializer());
                error.invoke(fabricError.getStatus(), fabricError.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                // The reply is parsed in two steps: first into a JsonObject, then only its
                // "result" element is decoded with a list serializer. A reply of {"result":[]}
                // gives success an empty list.
                JsonObject obj = (JsonObject)NativeHelpersKt.getJson()
                        .decode(args, JsonObject.Companion.serializer());
                success.invoke(NativeHelpersKt.getJson().decodeElement(BuiltinSerializersKt.ListSerializer(ViewportScale.Companion.serializer()), (JsonElement) JsonElements.getValue(obj, "result")));
            }
        });
    }

    private final native void jniGetViewportScaleList(String request, MessagingApiCallback callback);
}
