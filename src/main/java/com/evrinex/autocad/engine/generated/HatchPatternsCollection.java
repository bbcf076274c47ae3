/*
 * Asks native code for the hatch patterns and reports the outcome through one of two callbacks. On
 * success the reply JSON is decoded into AllHatchPatterns and passed to success. On failure the
 * error text is decoded as a FabricError, and its status and result go to error.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import maps.JsonElements;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

@Keep
public final class HatchPatternsCollection {
    public static final HatchPatternsCollection INSTANCE = new HatchPatternsCollection();

    private HatchPatternsCollection() {
    }

    public final void getHatchPatterns(final Function1 success, final Function2 error) {
        // The request carries no parameters, only an empty JSON object.
        jniGetHatchPatterns("{}", new MessagingApiCallback() {
            @Override
            public void onError(String str) {
                // If str is not valid FabricError JSON, decode throws inside onError, so error is
                // not invoked.
                FabricError fabricError = (FabricError) NativeHelpersKt.getJson().decode(str, FabricError.Companion.serializer());
                error.invoke(fabricError.getStatus(), fabricError.getResult());
            }

            @Override
            public void onSuccess(String str) {
                // The reply wraps the patterns in its "result" member.
                success.invoke(NativeHelpersKt.getJson().decodeElement(AllHatchPatterns.Companion.serializer(), (JsonElement) JsonElements.getValue((JsonObject) NativeHelpersKt.getJson().decode(str, JsonObject.Companion.serializer()), "result")));
            }
        });
    }

    /**
     * Implemented in native code and reached through JNI. It receives the request JSON and the
     * callback that carries the reply.
     */
    private final native void jniGetHatchPatterns(String str, MessagingApiCallback messagingApiCallback);
}
