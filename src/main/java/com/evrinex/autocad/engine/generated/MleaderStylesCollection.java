/*
 * Gives Kotlin access to the Mleader styles held by native code, both as a one-shot query and as
 * change events. getMleaderStyles sends an empty JSON request. On success it hands success an
 * AllMleaderStyles built from the "result" member of the reply; on failure it passes error the
 * status and result of a FabricError. registerEventHandler installs the native EventCallback,
 * addChangedEventsCallback stores one static callback and starts the "Changed" stream, and
 * removeChangedEventsCallback stops it. Each "Changed" event is read as a map from strings to
 * AllMleaderStyles, and its "obj" entry reaches the callback.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import bo.c0_2;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import java.util.Map;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Keep
public final class MleaderStylesCollection {
    public static final MleaderStylesCollection INSTANCE = new MleaderStylesCollection();
    /**
     * Shared by every caller; it holds only the latest callback passed to
     * addChangedEventsCallback.
     */
    static Function1 changedCallback;

    private MleaderStylesCollection() {
    }

    private final native void jniGetMleaderStyles(String str, MessagingApiCallback messagingApiCallback);

    private final native void jniRegisterEventHandler(EventCallback eventCallback);

    private final native void jniStartChangedEvents(String str);

    private final native void jniStopChangedEvents(String str);

    private final native void jniUnregisterEventHandler();

    public final void addChangedEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        changedCallback = callback;
        jniStartChangedEvents("{}");
    }

    /**
     * Both callbacks are null-checked up front and later run from the MessagingApiCallback when
     * native code replies.
     */
    public final void getMleaderStyles(final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        // The query takes no parameters, so an empty JSON object is sent.
        jniGetMleaderStyles("{}", new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError fabricError = (FabricError) NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
                // The error reply becomes a FabricError, whose status and result are passed to
                // error as two arguments.
                error.invoke(fabricError.getStatus(), fabricError.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                // The reply is first read as a generic JsonObject, so only its "result" member is
                // converted with the AllMleaderStyles serializer; other members are ignored.
                JsonObject response = (JsonObject) NativeHelpersKt.getJson().b(args, JsonObject.Companion.serializer());
                success.invoke(NativeHelpersKt.getJson().a(AllMleaderStyles.Companion.serializer(), (JsonElement) c0_2.B(response, "result")));
            }
        });
    }

    public final void registerEventHandler() {
        jniRegisterEventHandler(new EventCallback() {
            @Override
            public void onEvent(String name, String args) {
                if (b5.a_2.v(name, "name", args, "args", "Changed")) {
                    // Events carry the same AllMleaderStyles type as the query reply, but wrapped
                    // in a map where the value sits under "obj".
                    Map payload = (Map) NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, AllMleaderStyles.Companion.serializer()));
                    Function1 callback = changedCallback;
                    // With no callback added, a decoded event is discarded.
                    if (callback != null) {
                        Object allMleaderStyles = c0_2.B(payload, "obj");
                        callback.invoke(allMleaderStyles);
                    }
                } else {
                    // Reached when the check against "Changed" fails; the exception names the
                    // event.
                    throw new IllegalArgumentException("MleaderStylesCollection unhandled event - " + name);
                }
            }
        });
    }

    public final void removeChangedEventsCallback() {
        // The native stream stops, but changedCallback is left in place.
        jniStopChangedEvents("{}");
    }

    public final void unregisterEventHandler() {
        jniUnregisterEventHandler();
    }
}
