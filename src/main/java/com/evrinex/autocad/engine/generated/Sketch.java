/*
 * Forwards sketch command state events from native code to a single Kotlin listener.
 * addSketchCommandStateChangedEventsCallback stores the listener in a static field and starts
 * native delivery. registerEventHandler installs the EventCallback that decodes each event and
 * calls the stored listener, and removal stops delivery and clears the field.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import java.util.Map;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import strings.StringUtils;

import maps.JsonElements;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.StringSerializer;

@Keep
public final class Sketch {
    public static final Sketch INSTANCE = new Sketch();
    /**
     * Shared by all callers; while it is null, the handler drops SketchCommandStateChanged events
     * without error.
     */
    static Function1 sketchCommandStateChangedCallback;

    private Sketch() {
    }

    private final native void jniRegisterEventHandler(EventCallback callback);

    private final native void jniStartSketchCommandStateChangedEvents(String jsonArgs);

    private final native void jniStopSketchCommandStateChangedEvents(String jsonArgs);

    private final native void jniUnregisterEventHandler();

    public final void addSketchCommandStateChangedEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Stored before the start call, so events that follow it have a listener. Calling again
        // replaces the previous listener.
        sketchCommandStateChangedCallback = callback;
        jniStartSketchCommandStateChangedEvents("{}");
    }

    public final void registerEventHandler() {
        jniRegisterEventHandler(new EventCallback() {

            @Override
            public void onEvent(String name, String args) {
                if (StringUtils.matchesEvent(name, "name", args, "args", "SketchCommandStateChanged")) {
                    // Decodes args as a map from string to SketchEventArgs; the listener receives
                    // the entry under obj.
                    Map obj = (Map) NativeHelpersKt.getJson().decode(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, SketchEventArgs.Companion.serializer()));
                    Function1 callback = Sketch.sketchCommandStateChangedCallback;
                    if (callback != null) {
                        callback.invoke(JsonElements.requireValue(obj, "obj"));
                        return;
                    }
                    return;
                }
                // Any event other than SketchCommandStateChanged is rejected, so a new native
                // event needs a new branch above.
                throw new IllegalArgumentException("Sketch unhandled event - " + name);
            }
        });
    }

    /**
     * Stops native delivery and clears sketchCommandStateChangedCallback.
     */
    public final void removeSketchCommandStateChangedEventsCallback() {
        jniStopSketchCommandStateChangedEvents("{}");
        sketchCommandStateChangedCallback = null;
    }

    public final void unregisterEventHandler() {
        jniUnregisterEventHandler();
    }
}
