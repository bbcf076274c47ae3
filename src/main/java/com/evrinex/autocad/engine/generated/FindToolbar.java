/*
 * Links the find toolbar's native layer to Kotlin code through a one-shot query for the last
 * keyword and two event streams, SearchCompleted and ResultFocused. Each add method stores its
 * listener in a static slot and then asks the native side to start that stream. The dispatcher
 * installed by registerEventHandler reads the matching slot whenever an event arrives. The slots
 * are shared by all callers, so adding a second listener for a stream replaces the first.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import maps.JsonElements;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import strings.StringUtils;

import java.util.Map;

@Keep
public final class FindToolbar {
    /**
     * Read by the dispatcher on each ResultFocused event; it is null until the first add, and each
     * later add overwrites it.
     */
    static Function1 resultFocusedCallback;
    /**
     * Read by the dispatcher on each SearchCompleted event; it is null until the first add, and
     * each later add overwrites it.
     */
    static Function1 searchCompletedCallback;

    public static final FindToolbar INSTANCE = new FindToolbar();

    private FindToolbar() {
    }

    private final native void jniGetLastKeyword(String argsJson, MessagingApiCallback messagingApiCallback);

    private final native void jniRegisterEventHandler(EventCallback eventCallback);

    private final native void jniStartResultFocusedEvents(String argsJson);

    private final native void jniStartSearchCompletedEvents(String argsJson);

    private final native void jniStopResultFocusedEvents(String argsJson);

    private final native void jniStopSearchCompletedEvents(String argsJson);

    private final native void jniUnregisterEventHandler();

    public final void addResultFocusedEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        resultFocusedCallback = callback;
        // The slot is filled before the stream starts, so an event that arrives right after the
        // start already finds the listener.
        jniStartResultFocusedEvents("{}");
    }

    public final void addSearchCompletedEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        searchCompletedCallback = callback;
        // Same order as the ResultFocused case: store the listener first, then start the native
        // stream.
        jniStartSearchCompletedEvents("{}");
    }

    public final void getLastKeyword(final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        // No arguments are needed, so an empty JSON object is sent.
        jniGetLastKeyword("{}", new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError fabricError = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(fabricError.getStatus(), fabricError.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonElement jsonElement = (JsonElement) JsonElements.get((JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer()), "result");
                // The "result" member is decoded as a plain string and handed to success.
                success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(StringSerializer.INSTANCE, jsonElement));
            }
        });
    }

    public final void registerEventHandler() {
        jniRegisterEventHandler(new EventCallback() {
            @Override
            public void onEvent(String name, String args) {
                Function1 resultFocused;
                Function1 searchCompleted;
                // Both known events carry a JSON object mapping string keys to integer values.
                // Only the value looked up under "obj" is passed on, and any other keys are
                // dropped.
                if (StringUtils.isEvent(name, "name", args, "args", "SearchCompleted")) {
                    Map map = (Map) NativeHelpersKt.getJson().decodeFromString(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE));
                    searchCompleted = FindToolbar.searchCompletedCallback;
                    // A null slot means no listener has been added yet, so the event is dropped
                    // without error.
                    if (searchCompleted != null) {
                        searchCompleted.invoke(JsonElements.get(map, "obj"));
                    }
                } else if (name.equals("ResultFocused")) {
                    Map map2 = (Map) NativeHelpersKt.getJson().decodeFromString(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE));
                    resultFocused = FindToolbar.resultFocusedCallback;
                    if (resultFocused != null) {
                        resultFocused.invoke(JsonElements.get(map2, "obj"));
                    }
                } else {
                    // Any other event name throws IllegalArgumentException inside the native
                    // callback rather than being ignored.
                    throw new IllegalArgumentException("FindToolbar unhandled event - " + name);
                }
            }
        });
    }

    public final void removeResultFocusedEventsCallback() {
        jniStopResultFocusedEvents("{}");
    }

    public final void removeSearchCompletedEventsCallback() {
        jniStopSearchCompletedEvents("{}");
    }

    /**
     * Detaches the dispatcher from the native side; the static listener slots are not touched
     * here.
     */
    public final void unregisterEventHandler() {
        jniUnregisterEventHandler();
    }
}
