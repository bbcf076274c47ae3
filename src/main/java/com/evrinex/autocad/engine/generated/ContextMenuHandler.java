/*
 * Bridges a native context-menu component to Java. registerEventHandler gives the native side an
 * EventCallback. OnShow events that reach that callback are decoded from JSON and passed to the
 * callback stored by addOnShowEventsCallback, which also asks the native side to start sending
 * OnShow events. removeOnShowEventsCallback clears the stored callback and stops those events.
 * showResult sends an int result as JSON and reports the outcome through its success or error
 * callback.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

@Keep
public final class ContextMenuHandler {
    /**
     * There is only one shared slot, so a later addOnShowEventsCallback replaces the earlier
     * callback instead of adding to it.
     */
    static Function1 onShowCallback = null;
    public static final ContextMenuHandler INSTANCE = new ContextMenuHandler();

    private native void jniRegisterEventHandler(EventCallback callback);

    private native void jniShowResult(String json, MessagingApiCallback callback);

    private native void jniStartOnShowEvents(String json);

    private native void jniStopOnShowEvents(String json);

    private native void jniUnregisterEventHandler();

    private ContextMenuHandler() {}

    public final void addOnShowEventsCallback(Function1 callback) {
        onShowCallback = callback;
        // The callback is stored before events are started, so the first OnShow already finds it;
        // the native call gets an empty JSON object as its argument.
        jniStartOnShowEvents("{}");
    }

    public final void registerEventHandler() {
        jniRegisterEventHandler(new EventCallback() {
            @Override
            public void onEvent(String name, String args) {
                if ("OnShow".equals(name)) {
                    // args must be a JSON object with string keys and ContextMenuEventArgs values,
                    // decoded with the shared Json instance.
                    Map map = (Map) NativeHelpersKt.getJson().decodeFromString(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, ContextMenuEventArgs.Companion.serializer()));
                    Function1 callback = ContextMenuHandler.onShowCallback;
                    if (callback != null) {
                        // MapsKt.getValue throws NoSuchElementException when the decoded map has
                        // no "obj" key.
                        callback.invoke(MapsKt.getValue(map, "obj"));
                        return;
                    }
                    return;
                }
                // Any event name other than "OnShow" throws from inside the native callback; for
                // example, a name of X gives "ContextMenuHandler unhandled event - X".
                throw new IllegalArgumentException("ContextMenuHandler unhandled event - ".concat(name));
            }
        });
    }

    public final void removeOnShowEventsCallback() {
        // Clears the stored callback and stops events; a late OnShow is decoded and dropped.
        onShowCallback = null;
        jniStopOnShowEvents("{}");
    }

    public final void showResult(final int result, final Function0 successCallback, final Function2 errorCallback) {
        // The int is encoded by IntSerializer and wrapped by hand, so a result of 3 sends
        // {"Result":3}.
        jniShowResult("{\"Result\":" + NativeHelpersKt.getJson().encodeToString(IntSerializer.INSTANCE, Integer.valueOf(result)) + "}", new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                FabricError fabricError = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                // The error JSON is decoded as FabricError, and its status and result are passed
                // to errorCallback in that order.
                errorCallback.invoke(fabricError.getStatus(), fabricError.getResult());
            }

            @Override
            public void onSuccess(String args) {
                successCallback.invoke();
            }
        });
    }

    public final void unregisterEventHandler() {
        jniUnregisterEventHandler();
    }
}
