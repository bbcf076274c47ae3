/*
 * Bridges view queries and view-change events between Java callers and native code over JNI. Each
 * JNI call that takes a string receives "{}". getViews sends a one-off request and decodes the
 * reply's "result" field into AllViews; on error it decodes the body into a FabricError and passes
 * on its status and result. Change events need two steps. registerEventHandler installs the native
 * listener, and addChangedEventsCallback stores the single static changedCallback and starts the
 * stream. Each Changed event then decodes its "obj" entry and hands it to that callback.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import maps.JsonElements;

import strings.StringUtils;

import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.StringSerializer;

@Keep
public final class ViewCollection {
    public static final ViewCollection INSTANCE = new ViewCollection();
    /**
     * All callers share this through the singleton, so a second add replaces the first callback
     * instead of adding another.
     */
    static Function1 changedCallback;

    private ViewCollection() {
    }

    private final native void jniGetViews(String str, MessagingApiCallback messagingApiCallback);

    private final native void jniRegisterEventHandler(EventCallback eventCallback);

    private final native void jniStartChangedEvents(String str);

    private final native void jniStopChangedEvents(String str);

    private final native void jniUnregisterEventHandler();

    public final void addChangedEventsCallback(Function1 callback) {
        // The callback is stored before events start, so the first Changed event already finds it
        // rather than being dropped as null.
        changedCallback = callback;
        jniStartChangedEvents("{}");
    }

    public final void getViews(final Function1 success, final Function2 error) {
        jniGetViews("{}", new MessagingApiCallback() {
            @Override
            public void onSuccess(String args) {
                // The reply is parsed twice: first as a generic JsonObject to pull out "result",
                // then only that element is decoded as AllViews.
                JsonElement jsonElement = (JsonElement) JsonElements.getJsonElement((JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer()), "result");
                success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(AllViews.Companion.serializer(), jsonElement));
            }

            @Override
            public void onError(String args) {
                FabricError tEnvelope = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(tEnvelope.getStatus(), tEnvelope.getResult());
            }
        });
    }

    public final void registerEventHandler() {
        jniRegisterEventHandler(new EventCallback() {
            @Override
            public void onEvent(String name, String args) {
                // Any event name other than Changed throws IllegalArgumentException inside the
                // native callback.
                if (StringUtils.isEventNamed(name, "name", args, "args", "Changed")) {
                    Function1 callback;
                    Object eventArgs = JsonElements.getJsonElement((Map) NativeHelpersKt.getJson().decodeFromString(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, ViewCollectionChangedEventArgs.Companion.serializer())), "obj");
                    callback = ViewCollection.changedCallback;
                    // With no callback set, whether before any add or after
                    // removeChangedEventsCallback, the decoded event is dropped silently.
                    if (callback != null) {
                        callback.invoke(eventArgs);
                        return;
                    }
                    return;
                }
                throw new IllegalArgumentException("ViewCollection unhandled event - " + name);
            }
        });
    }

    public final void removeChangedEventsCallback() {
        // Events are stopped first, then changedCallback is cleared. A later add sets it again.
        jniStopChangedEvents("{}");
        changedCallback = null;
    }

    public final void unregisterEventHandler() {
        jniUnregisterEventHandler();
    }
}
