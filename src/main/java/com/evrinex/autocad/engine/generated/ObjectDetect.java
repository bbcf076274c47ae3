/*
 * Bridges an object detection facility in native code to Kotlin-style callbacks.
 * registerEventHandler gives native code one EventCallback that routes DetectedSetChanged and
 * StatusChange events to listeners kept in two static fields. The add and remove methods set and
 * clear those fields around starting and stopping the matching native event streams. currentResult
 * is a one-shot request whose JSON reply is decoded into DetectUIParams or, on failure, into a
 * FabricError.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import java.util.Map;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

import strings.StringUtils;

import maps.JsonElements;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.StringSerializer;

@Keep
public final class ObjectDetect {
    /**
     * Holds at most one listener, so a later add replaces the earlier one. While this is null,
     * incoming DetectedSetChanged events are decoded and then dropped.
     */
    static Function1 detectedSetChangedCallback;
    static Function0 statusChangeCallback;
    public static final ObjectDetect INSTANCE = new ObjectDetect();

    private ObjectDetect() {
    }

    /**
     * The static listeners are only invoked from the EventCallback registered here, so listeners
     * set by the add methods receive nothing unless this has run.
     */
    public final void registerEventHandler() {
        jniRegisterEventHandler(new EventCallback() {
            @Override
            public void onEvent(String name, String args) {
                Function0 function0;
                Function1 function1;
                // The event's args is a JSON object whose values decode as DetectSet, and only its
                // obj entry is forwarded to the listener.
                if (StringUtils.isEvent(name, "name", args, "args", "DetectedSetChanged")) {
                    Object decodeFromString = NativeHelpersKt.getJson().decodeFromString(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, DetectSet.Companion.serializer()));
                    function1 = ObjectDetect.detectedSetChangedCallback;
                    if (function1 == null) {
                        return;
                    }
                    function1.invoke(JsonElements.get((Map) decodeFromString, "obj"));
                } else if (!name.equals("StatusChange")) {
                    throw new IllegalArgumentException("ObjectDetect unhandled event - ".concat(name));
                } else {
                    // A StatusChange event carries nothing to the listener; args is not decoded on
                    // this path.
                    function0 = ObjectDetect.statusChangeCallback;
                    if (function0 == null) {
                        return;
                    }
                    function0.invoke();
                }
            }
        });
    }

    public final void unregisterEventHandler() {
        jniUnregisterEventHandler();
    }

    public final void currentResult(final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        // Sends an empty JSON object as arguments. On success, the reply's result member is
        // decoded as DetectUIParams and passed to success.
        jniCurrentResult("{}", new MessagingApiCallback() {
            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonObject json = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(DetectUIParams.Companion.serializer(), (JsonElement) JsonElements.get(json, "result")));
            }

            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                // A failure reply decodes as FabricError, and its status and result become the two
                // arguments of error.
                FabricError fabricError = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(fabricError.getStatus(), fabricError.getResult());
            }
        });
    }

    public final void addDetectedSetChangedEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The listener is stored before the native stream starts, so an event arriving right after
        // the start already finds it.
        detectedSetChangedCallback = callback;
        jniStartDetectedSetChangedEvents("{}");
    }

    /**
     * Stops the native events and clears detectedSetChangedCallback.
     */
    public final void removeDetectedSetChangedEventsCallback() {
        jniStopDetectedSetChangedEvents("{}");
        detectedSetChangedCallback = null;
    }

    public final void addStatusChangeEventsCallback(Function0 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // This follows the same order as the DetectedSetChanged path: the field is set first, then
        // native status events are started.
        statusChangeCallback = callback;
        jniStartStatusChangeEvents("{}");
    }

    /**
     * Stops status events and clears statusChangeCallback.
     */
    public final void removeStatusChangeEventsCallback() {
        jniStopStatusChangeEvents("{}");
        statusChangeCallback = null;
    }

    private final native void jniCurrentResult(String str, MessagingApiCallback messagingApiCallback);

    private final native void jniRegisterEventHandler(EventCallback eventCallback);

    private final native void jniStartDetectedSetChangedEvents(String str);

    private final native void jniStartStatusChangeEvents(String str);

    private final native void jniStopDetectedSetChangedEvents(String str);

    private final native void jniStopStatusChangeEvents(String str);

    private final native void jniUnregisterEventHandler();
}
