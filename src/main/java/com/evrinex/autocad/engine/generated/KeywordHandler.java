/*
 * Delivers keyword-acquired events from native code to one Kotlin listener. registerEventHandler
 * installs a native EventCallback, and addOnKeywordAcquiredEventsCallback stores the listener in a
 * static field and then starts the native event stream. Each matching event is decoded and passed
 * to whatever listener the field holds at that moment. Removing only stops the native stream; the
 * field keeps its last listener.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import maps.JsonElements;

import strings.StringUtils;

@Keep
public final class KeywordHandler {
    public static final KeywordHandler INSTANCE = new KeywordHandler();
    /**
     * Single shared slot, so a second add replaces the first listener.
     */
    static Function1 onKeywordAcquiredCallback;

    private KeywordHandler() {
    }

    public final void addOnKeywordAcquiredEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        onKeywordAcquiredCallback = callback;
        jniStartOnKeywordAcquiredEvents("{}");
    }

    public final void registerEventHandler() {
        jniRegisterEventHandler(new EventCallback() {
            @Override
            public void onEvent(String name, String args) {
                Function1 handler;
                // Any event that StringUtils.matchEvent does not accept as "OnKeywordAcquired"
                // throws IllegalArgumentException from inside the native callback.
                if (!StringUtils.matchEvent(name, "name", args, "args", "OnKeywordAcquired")) {
                    throw new IllegalArgumentException("KeywordHandler unhandled event - ".concat(name));
                }
                // Args decode as a map from string keys to KeywordAcquiredEventArgs, and what
                // JsonElements.extract returns for "obj" goes to the listener. With no listener
                // stored, the event is dropped.
                Map map = (Map) NativeHelpersKt.getJson().decodeFromString(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, KeywordAcquiredEventArgs.Companion.serializer()));
                handler = KeywordHandler.onKeywordAcquiredCallback;
                if (handler != null) {
                    handler.invoke(JsonElements.extract(map, "obj"));
                }
            }
        });
    }

    public final void removeOnKeywordAcquiredEventsCallback() {
        jniStopOnKeywordAcquiredEvents("{}");
    }

    public final void unregisterEventHandler() {
        jniUnregisterEventHandler();
    }

    private final native void jniRegisterEventHandler(EventCallback eventCallback);

    private final native void jniStartOnKeywordAcquiredEvents(String str);

    private final native void jniStopOnKeywordAcquiredEvents(String str);

    private final native void jniUnregisterEventHandler();
}
