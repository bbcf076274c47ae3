/*
 * Bridges measurement-geometry change notifications from native code to one Kotlin callback held
 * in a static field. registerEventHandler hands the native side an EventCallback,
 * addChangedEventsCallback stores the callback and starts the native event stream, and
 * removeChangedEventsCallback stops that stream. For a "Changed" event, the JSON args are read as
 * a map from strings to MeasuregeomData, and the "obj" entry is passed to the stored callback. The
 * handler installed here is the only shown code that invokes that callback.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import bo.c0_2;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Keep
public final class MeasureGeom {
    public static final MeasureGeom INSTANCE = new MeasureGeom();
    /**
     * Holds at most one listener, and a second add replaces the first. Because the field is
     * static, every user of INSTANCE shares it.
     */
    static Function1 changedCallback;

    private MeasureGeom() {
    }

    private final native void jniRegisterEventHandler(EventCallback eventCallback);

    private final native void jniStartChangedEvents(String str);

    private final native void jniStopChangedEvents(String str);

    private final native void jniUnregisterEventHandler();

    public final void addChangedEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        changedCallback = callback;
        // An empty JSON object is sent as the argument string.
        jniStartChangedEvents("{}");
    }

    public final void registerEventHandler() {
        jniRegisterEventHandler(new EventCallback() {
            @Override
            public void onEvent(String name, String args) {
                if (b5.a_2.v(name, "name", args, "args", "Changed")) {
                    Map payload = (Map) NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, MeasuregeomData.Companion.serializer()));
                    Function1 callback = changedCallback;
                    // If no callback has been added, the event is decoded and then dropped.
                    if (callback != null) {
                        Object data = c0_2.B(payload, "obj");
                        callback.invoke(data);
                    }
                } else {
                    // Reached when the check against "Changed" fails; the exception names the
                    // event.
                    throw new IllegalArgumentException("MeasureGeom unhandled event - " + name);
                }
            }
        });
    }

    public final void removeChangedEventsCallback() {
        // Only the native stream is stopped; changedCallback keeps its last value.
        jniStopChangedEvents("{}");
    }

    public final void unregisterEventHandler() {
        jniUnregisterEventHandler();
    }
}
