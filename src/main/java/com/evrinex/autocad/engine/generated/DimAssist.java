/*
 * Bridges the dimension-assist feature to native code. Each request method encodes its arguments
 * as a small JSON object string and calls a private native method, and the caller's success or
 * error function runs from the onSuccess or onError of a MessagingApiCallback. Events travel the
 * other way: registerEventHandler hands native code an EventCallback that dispatches Request and
 * PreviewsChanged by name to the functions held in the two static fields. The add methods set
 * those fields and then ask native code to start the matching event stream, so each event goes to
 * the callback stored most recently.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import bo.c0_2;

import kotlinx.serialization.json.JsonObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;

import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Keep
public final class DimAssist {
    public static final DimAssist INSTANCE = new DimAssist();
    /**
     * Shared between addPreviewsChangedEventsCallback and the event handler; while it is null,
     * PreviewsChanged events are parsed and then dropped.
     */
    static Function1 previewsChangedCallback;
    /**
     * Shared between addRequestEventsCallback and the event handler; while it is null, Request
     * events are parsed and then dropped.
     */
    static Function1 requestCallback;

    private DimAssist() {
    }

    /**
     * Stores the callback before starting the native stream so that an event arriving right after
     * the start call already finds it; a second call replaces the earlier callback instead of
     * adding another.
     */
    public final void addPreviewsChangedEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        previewsChangedCallback = callback;
        jniStartPreviewsChangedEvents("{}");
    }

    public final void addRequestEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        requestCallback = callback;
        jniStartRequestEvents("{}");
    }

    /**
     * On success the reply is cast to JsonObject, and the value that c0_2.B yields for the key
     * result is cast to DimPreviewsState and passed to success; on failure only the status and
     * result of the FabricError reach error.
     */
    public final void getCurrentPreviews(final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jniGetCurrentPreviews("{}", new MessagingApiCallback() {
            @Override
            public void onError(String argsJson) {
                Intrinsics.checkNotNullParameter(argsJson, "args");
                FabricError fabricError = (FabricError) NativeHelpersKt.getJson().b(argsJson, FabricError.Companion.serializer());
                error.invoke(fabricError.getStatus(), fabricError.getResult());
            }

            @Override
            public void onSuccess(String resultJson) {
                Intrinsics.checkNotNullParameter(resultJson, "args");
                JsonObject resultObject = (JsonObject) NativeHelpersKt.getJson().b(resultJson, JsonObject.Companion.serializer());
                success.invoke((DimPreviewsState) NativeHelpersKt.getJson().a(DimPreviewsState.Companion.serializer(), (kotlinx.serialization.json.JsonElement) c0_2.B(resultObject, "result")));
            }
        });
    }

    /**
     * Events reach the stored callbacks only after this runs, because the add methods just start
     * native streams while this installs the EventCallback that dispatches them.
     */
    public final void registerEventHandler() {
        jniRegisterEventHandler(new EventCallback() {
            @Override
            public void onEvent(String eventName, String objJson) {
                Function1 function1;
                Intrinsics.checkNotNullParameter(eventName, "name");
                Intrinsics.checkNotNullParameter(objJson, "args");
                // Event payloads are read as maps keyed by strings, and the callback is called
                // with what c0_2.B yields for the key obj, typed DimAssistParams for Request and
                // DimPreviewsState for PreviewsChanged.
                if (eventName.equals("Request")) {
                    Map map = (Map) NativeHelpersKt.getJson().b(objJson, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, DimAssistParams.Companion.serializer()));
                    function1 = DimAssist.requestCallback;
                    if (function1 != null) {
                        function1.invoke(c0_2.B(map, "obj"));
                        return;
                    }
                    return;
                }
                // Any name other than Request or PreviewsChanged throws IllegalArgumentException
                // from inside the event callback, so each new event kind needs its own branch
                // here.
                if (!eventName.equals("PreviewsChanged")) {
                    throw new IllegalArgumentException("DimAssist unhandled event - " + eventName);
                }
                Map map2 = (Map) NativeHelpersKt.getJson().b(objJson, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, DimPreviewsState.Companion.serializer()));
                function1 = DimAssist.previewsChangedCallback;
                if (function1 != null) {
                    function1.invoke(c0_2.B(map2, "obj"));
                }
            }
        });
    }

    /**
     * Stops only the native stream; previewsChangedCallback keeps its value until a later add call
     * overwrites it.
     */
    public final void removePreviewsChangedEventsCallback() {
        jniStopPreviewsChangedEvents("{}");
    }

    public final void removeRequestEventsCallback() {
        jniStopRequestEvents("{}");
    }

    /**
     * The encoded response becomes the value of a response key, giving a string shaped like
     * {"response": ...}; a successful reply carries nothing the caller needs, so success takes no
     * arguments.
     */
    public final void result(DimAssistResponse response, final Function0 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(response, "response");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jniResult((("{\"response\":" + NativeHelpersKt.getJson().d(DimAssistResponse.Companion.serializer(), response)) + "}"), new MessagingApiCallback() {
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

    public final void setCurrentLoop(String loopId, final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(loopId, "loopId");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        // The encoded loop id becomes the value of a loopId key, and on success the result entry
        // of the reply is read with the Boolean serializer and passed to success.
        jniSetCurrentLoop((("{\"loopId\":" + NativeHelpersKt.getJson().d(StringSerializer.INSTANCE, loopId)) + "}"), new MessagingApiCallback() {
            @Override
            public void onError(String argsJson) {
                Intrinsics.checkNotNullParameter(argsJson, "args");
                FabricError fabricError = (FabricError) NativeHelpersKt.getJson().b(argsJson, FabricError.Companion.serializer());
                error.invoke(fabricError.getStatus(), fabricError.getResult());
            }

            @Override
            public void onSuccess(String resultJson) {
                Intrinsics.checkNotNullParameter(resultJson, "args");
                JsonObject resultObject = (JsonObject) NativeHelpersKt.getJson().b(resultJson, JsonObject.Companion.serializer());
                success.invoke(NativeHelpersKt.getJson().a(BooleanSerializer.INSTANCE, (kotlinx.serialization.json.JsonElement) c0_2.B(resultObject, "result")));
            }
        });
    }

    /**
     * Undoes registerEventHandler on the native side and leaves both stored callbacks as they are.
     */
    public final void unregisterEventHandler() {
        jniUnregisterEventHandler();
    }

    /**
     * Native entry points: each request takes a JSON object string, passing {} when there are no
     * arguments.
     */
    private native void jniGetCurrentPreviews(String argsJson, MessagingApiCallback callback);

    private native void jniRegisterEventHandler(EventCallback callback);

    private native void jniResult(String argsJson, MessagingApiCallback callback);

    private native void jniSetCurrentLoop(String argsJson, MessagingApiCallback callback);

    private native void jniStartPreviewsChangedEvents(String argsJson);

    private native void jniStartRequestEvents(String argsJson);

    private native void jniStopPreviewsChangedEvents(String argsJson);

    private native void jniStopRequestEvents(String argsJson);

    private native void jniUnregisterEventHandler();
}
