/*
 * Connects a native spot request flow to Kotlin-style callbacks. Native code raises Request
 * events, which registerEventHandler routes to the single listener held in requestCallback. The
 * app answers through result, which sends a SpotResponse back as JSON and reports completion or a
 * FabricError. addRequestEventsCallback stores the listener and then starts the native Request
 * stream.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import java.util.Map;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

import strings.StringUtils;

import maps.JsonElements;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import strings.StringBuilders;

import kotlinx.serialization.internal.StringSerializer;

@Keep
public final class ObjectSpot {
    /**
     * This field is shared between the instance and the anonymous EventCallback and holds one
     * listener at a time, so a later add replaces an earlier one.
     */
    static Function1 requestCallback;
    public static final ObjectSpot INSTANCE = new ObjectSpot();

    private ObjectSpot() {
    }

    /**
     * requestCallback is only invoked through the handler registered here, so a listener set by
     * addRequestEventsCallback gets no requests unless this has run.
     */
    public final void registerEventHandler() {
        jniRegisterEventHandler(new EventCallback() {
            @Override
            public void onEvent(String name, String args) {
                Function1 function1;
                if (StringUtils.isEvent(name, "name", args, "args", "Request")) {
                    // The event's args decodes as a map from string to SpotParams, and only the
                    // obj entry reaches the listener.
                    Object decodeFromString = NativeHelpersKt.getJson().decodeFromString(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, SpotParams.Companion.serializer()));
                    function1 = ObjectSpot.requestCallback;
                    if (function1 == null) {
                        return;
                    }
                    function1.invoke(JsonElements.get((Map) decodeFromString, "obj"));
                    return;
                }
                // Every event other than Request throws IllegalArgumentException with the event
                // name appended.
                throw new IllegalArgumentException("ObjectSpot unhandled event - ".concat(name));
            }
        });
    }

    public final void unregisterEventHandler() {
        jniUnregisterEventHandler();
    }

    public final void result(SpotResponse res, final Function0 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(res, "res");
        // The arguments are wrapped as {"res": ...}, where the inner text is the SpotResponse as
        // encoded by the encoder that StringUtils.unitCallbackEncoder returns for success and
        // error.
        jniResult(StringBuilders.concat("{\"res\":", StringUtils.unitCallbackEncoder("success", "error", success, error).encodeToString(SpotResponse.Companion.serializer(), res), "}"), new MessagingApiCallback() {
            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                // The success reply carries no payload to decode, so only completion is signalled.
                success.invoke();
            }

            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError fabricError = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                // A failure reply decodes as FabricError, and its status and result are handed to
                // error.
                error.invoke(fabricError.getStatus(), fabricError.getResult());
            }
        });
    }

    public final void addRequestEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The listener is stored before the native Request stream starts, so early requests can
        // already reach it.
        requestCallback = callback;
        jniStartRequestEvents("{}");
    }

    public final void removeRequestEventsCallback() {
        jniStopRequestEvents("{}");
    }

    private final native void jniRegisterEventHandler(EventCallback eventCallback);

    private final native void jniResult(String str, MessagingApiCallback messagingApiCallback);

    private final native void jniStartRequestEvents(String str);

    private final native void jniStopRequestEvents(String str);

    private final native void jniUnregisterEventHandler();
}
