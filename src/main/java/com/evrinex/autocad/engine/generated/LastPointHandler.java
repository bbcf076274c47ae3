/*
 * Routes last-point-acquired events from native code to one Kotlin listener. registerEventHandler
 * installs the native EventCallback, and addOnLastPointAcquiredEventsCallback stores the listener
 * in a static field before starting the native stream. Each matching event is decoded and handed
 * to the listener held at dispatch time. removeOnLastPointAcquiredEventsCallback only stops the
 * native stream and leaves the field set.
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
public final class LastPointHandler {
    public static final LastPointHandler INSTANCE = new LastPointHandler();
    /**
     * One shared slot, so adding again replaces the earlier listener.
     */
    static Function1 onLastPointAcquiredCallback;

    private LastPointHandler() {
    }

    public final void addOnLastPointAcquiredEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        onLastPointAcquiredCallback = callback;
        jniStartOnLastPointAcquiredEvents("{}");
    }

    public final void registerEventHandler() {
        jniRegisterEventHandler(new EventCallback() {
            @Override
            public void onEvent(String name, String args) {
                Function1 handler;
                // Events that StringUtils.matchEvent does not accept as "OnLastPointAcquired"
                // throw IllegalArgumentException naming the event.
                if (!StringUtils.matchEvent(name, "name", args, "args", "OnLastPointAcquired")) {
                    throw new IllegalArgumentException("LastPointHandler unhandled event - ".concat(name));
                }
                // Args decode as a map of string keys to LastPointAcquiredEventArgs, and what
                // JsonElements.extract returns for "obj" is passed on. With no listener stored,
                // the event is dropped.
                Map map = (Map) NativeHelpersKt.getJson().decodeFromString(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, LastPointAcquiredEventArgs.Companion.serializer()));
                handler = LastPointHandler.onLastPointAcquiredCallback;
                if (handler != null) {
                    handler.invoke(JsonElements.extract(map, "obj"));
                }
            }
        });
    }

    public final void removeOnLastPointAcquiredEventsCallback() {
        jniStopOnLastPointAcquiredEvents("{}");
    }

    public final void unregisterEventHandler() {
        jniUnregisterEventHandler();
    }

    private final native void jniRegisterEventHandler(EventCallback eventCallback);

    private final native void jniStartOnLastPointAcquiredEvents(String str);

    private final native void jniStopOnLastPointAcquiredEvents(String str);

    private final native void jniUnregisterEventHandler();
}
