/*
 * Connects selection requests and selection events between Kotlin function callbacks and native
 * code over JNI. Each request builds a JSON argument string and passes it, with a
 * MessagingApiCallback, to a native method. A native reply goes to success, or is decoded as a
 * FabricError whose status and result are passed to error. Events reach Kotlin only after
 * registerEventHandler installs an EventCallback. The add methods store a listener in a static
 * field and start the native event stream, and the handler reads those fields on each delivery.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import maps.JsonElements;

import java.util.Map;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import strings.StringUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilders;

import kotlinx.serialization.internal.StringSerializer;

@Keep
public final class Selection {
    public static final Selection INSTANCE = new Selection();
    /**
     * Static, so every caller shares one listener. The handler reads it on each
     * CommonPropertiesChanged event and drops the event when it is null.
     */
    static Function1 commonPropertiesChangedCallback;
    /**
     * Same role for CommonPropertiesChangedEx; removeCommonPropertiesChangedExEventsCallback
     * resets it to null.
     */
    static Function1 commonPropertiesChangedExCallback;

    private Selection() {
    }

    private final native void jniFilterToObjectType(String jsonArgs, MessagingApiCallback cb);

    private final native void jnigetExtentsOfSelectionSet(String jsonArgs, MessagingApiCallback cb);

    private final native void jniRegisterEventHandler(EventCallback callback);

    private final native void jniStartCommonPropertiesChangedEvents(String jsonArgs);

    private final native void jniStartCommonPropertiesChangedExEvents(String jsonArgs);

    private final native void jniStopCommonPropertiesChangedEvents(String jsonArgs);

    private final native void jniStopCommonPropertiesChangedExEvents(String jsonArgs);

    private final native void jniUnregisterEventHandler();

    public final void addCommonPropertiesChangedEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Stored before native delivery starts, so events that follow the start call find a
        // listener. A second call replaces the earlier listener.
        commonPropertiesChangedCallback = callback;
        jniStartCommonPropertiesChangedEvents("{}");
    }

    public final void addCommonPropertiesChangedExEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        commonPropertiesChangedExCallback = callback;
        jniStartCommonPropertiesChangedExEvents("{}");
    }

    public final void filterToObjectType(final String className, final Function0 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(className, "className");
        // Wraps className, encoded with the string serializer, as the value of a className key in
        // a JSON object.
        String message = StringBuilders.concat("{\"className\":", StringUtils.json("success", "error", success, error).encode(StringSerializer.INSTANCE, className), "}");
        jniFilterToObjectType(message, new MessagingApiCallback() {

            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                // Native errors arrive as a JSON FabricError, and its status and result become the
                // two arguments of error.
                FabricError e = (FabricError) NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                error.invoke(e.getStatus(), e.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                // The reply content is ignored; only completion is reported.
                success.invoke();
            }
        });
    }

    public final void getExtentsOfSelectionSet(final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jnigetExtentsOfSelectionSet("{}", new MessagingApiCallback() {

            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError e = (FabricError) NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                error.invoke(e.getStatus(), e.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                // The reply is parsed as a JSON object, and the element under result is decoded as
                // Extents before it is handed to success.
                JsonObject element = (JsonObject) NativeHelpersKt.getJson().decode(args, JsonObject.Companion.serializer());
                success.invoke(NativeHelpersKt.getJson().decodeElement(Extents.Companion.serializer(), (JsonElement) JsonElements.requireValue(element, "result")));
            }
        });
    }

    public final void registerEventHandler() {
        jniRegisterEventHandler(new EventCallback() {

            @Override
            public void onEvent(String name, String args) {
                // The event name selects the branch. Both known events decode args as a map from
                // string to CommonPropertiesChangedEventArgs and pass the map's obj entry to the
                // stored listener, if there is one.
                if (StringUtils.matchesEvent(name, "name", args, "args", "CommonPropertiesChanged")) {
                    Map obj = (Map) NativeHelpersKt.getJson().decode(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, CommonPropertiesChangedEventArgs.Companion.serializer()));
                    Function1 callback = Selection.commonPropertiesChangedCallback;
                    if (callback != null) {
                        callback.invoke(JsonElements.requireValue(obj, "obj"));
                    }
                } else if (name.equals("CommonPropertiesChangedEx")) {
                    Map obj = (Map) NativeHelpersKt.getJson().decode(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, CommonPropertiesChangedEventArgs.Companion.serializer()));
                    Function1 callback = Selection.commonPropertiesChangedExCallback;
                    if (callback != null) {
                        callback.invoke(JsonElements.requireValue(obj, "obj"));
                    }
                } else {
                    // Any other event name throws, so a new native event needs its own branch
                    // here.
                    throw new IllegalArgumentException("Selection unhandled event - " + name);
                }
            }
        });
    }

    public final void removeCommonPropertiesChangedEventsCallback() {
        jniStopCommonPropertiesChangedEvents("{}");
    }

    public final void removeCommonPropertiesChangedExEventsCallback() {
        jniStopCommonPropertiesChangedExEvents("{}");
        // Cleared after stopping, so a late event finds no listener and the handler's null check
        // drops it.
        commonPropertiesChangedExCallback = null;
    }

    public final void unregisterEventHandler() {
        // Leaves both static listener fields as they are.
        jniUnregisterEventHandler();
    }
}
