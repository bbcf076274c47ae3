/*
 * Native bridge for dimension-assist IO, working like DimAssist but with one event kind.
 * registerEventHandler installs an EventCallback that accepts only Request events and forwards
 * their DimAssistIOParams payload to the function stored by addRequestEventsCallback. result sends
 * a DimAssistIOResponse to native code, wrapped in a JSON object string, with a
 * MessagingApiCallback that runs success or error.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import bo.c0_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.StringSerializer;

import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Keep
public final class DimAssistIO {
    public static final DimAssistIO INSTANCE = new DimAssistIO();
    /**
     * Read by the event handler on each Request; while it is null, incoming requests are parsed
     * and then dropped.
     */
    static Function1 requestCallback;

    private DimAssistIO() {
    }

    public final void addRequestEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Set before jniStartRequestEvents so that the first request after starting finds the
        // callback; calling again replaces it.
        requestCallback = callback;
        jniStartRequestEvents("{}");
    }

    public final void registerEventHandler() {
        jniRegisterEventHandler(new EventCallback() {
            @Override
            public void onEvent(String eventName, String objJson) {
                Function1 function1;
                Intrinsics.checkNotNullParameter(eventName, "name");
                Intrinsics.checkNotNullParameter(objJson, "args");
                // Any event other than Request throws IllegalArgumentException from inside the
                // native callback.
                if (!eventName.equals("Request")) {
                    throw new IllegalArgumentException("DimAssistIO unhandled event - " + eventName);
                }
                Map map = (Map) NativeHelpersKt.getJson().b(objJson, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, DimAssistIOParams.Companion.serializer()));
                function1 = DimAssistIO.requestCallback;
                if (function1 != null) {
                    function1.invoke(c0_2.B(map, "obj"));
                }
            }
        });
    }

    /**
     * Stops the native request stream without clearing requestCallback.
     */
    public final void removeRequestEventsCallback() {
        jniStopRequestEvents("{}");
    }

    public final void result(DimAssistIOResponse response, final Function0 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(response, "response");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        // Wraps the encoded response under a response key; an error reply is cast to FabricError,
        // and only its status and result are passed to error.
        jniResult((("{\"response\":" + NativeHelpersKt.getJson().d(DimAssistIOResponse.Companion.serializer(), response)) + "}"), new MessagingApiCallback() {
            @Override
            public void onError(String argsJson) {
                Intrinsics.checkNotNullParameter(argsJson, "args");
                FabricError fabricError = (FabricError) NativeHelpersKt.getJson().b(argsJson, FabricError.Companion.serializer());
                error.invoke(fabricError.getStatus(), fabricError.getResult());
            }

            @Override
            public void onSuccess(String resultJson) {
                Intrinsics.checkNotNullParameter(resultJson, "args");
                success.invoke();
            }
        });
    }

    public final void unregisterEventHandler() {
        jniUnregisterEventHandler();
    }

    private native void jniRegisterEventHandler(EventCallback callback);

    private native void jniResult(String argsJson, MessagingApiCallback callback);

    private native void jniStartRequestEvents(String argsJson);

    private native void jniStopRequestEvents(String argsJson);

    private native void jniUnregisterEventHandler();
}
