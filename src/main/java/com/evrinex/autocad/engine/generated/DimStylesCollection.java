/*
 * Exposes one shared instance that forwards DimStylesCollection requests to native code and turns
 * the native JSON replies into Kotlin callback calls. Each request method passes an empty JSON
 * object string to its native counterpart along with a MessagingApiCallback. On success the reply
 * is parsed as a JSON object whose "result" field is decoded to the typed value; on error the
 * reply is decoded as a FabricError whose status and result go to the error callback. Change
 * notifications use separate state: registerEventHandler installs the native event hook,
 * addChangedEventsCallback stores the static changedCallback and starts the stream, and
 * removeChangedEventsCallback stops the stream and clears the callback.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import java.util.Map;

import collections.JsonElements;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import strings.StringUtils;

@Keep
public final class DimStylesCollection {
    /**
     * Sole instance; the constructor is private, so every caller shares this object and its native
     * bindings.
     */
    public static final DimStylesCollection INSTANCE = new DimStylesCollection();

    /**
     * Static and shared by every event delivery. It is written by addChangedEventsCallback and
     * removeChangedEventsCallback and read on each Changed event, so only the most recently added
     * callback receives events.
     */
    static Function1 changedCallback;

    private DimStylesCollection() {
    }

    private native void jniRegisterEventHandler(EventCallback callback);

    private native void jniUnregisterEventHandler();

    private native void jniStartChangedEvents(String argsString);

    private native void jniStopChangedEvents(String argsString);
    private native void jniGenerateUsageData(String argsString, MessagingApiCallback callback);

    private native void jniGetDimStyles(String argsString, MessagingApiCallback callback);

    private native void jniHasStyleOverrides(String argsString, MessagingApiCallback callback);

    /**
     * Replaces any earlier callback rather than adding to a list, then asks native code to start
     * sending Changed events. The callback is stored before the start call, so an event delivered
     * right after starting already finds it set. Events reach it only through the handler
     * installed by registerEventHandler.
     */
    public void addChangedEventsCallback(final Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        changedCallback = callback;
        jniStartChangedEvents("{}");
    }

    /**
     * Returns without a value. The outcome arrives either through success, called with an
     * AllDimStyles decoded from the reply, or through error, called with the decoded FabricError's
     * status and result.
     */
    public void generateUsageData(final Function1 success,
                                  final Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");

        jniGenerateUsageData("{}", new MessagingApiCallback() {
            @Override
            public void onSuccess(String resultString) {
                Intrinsics.checkNotNullParameter(resultString, "args");
                // The reply is a JSON object that wraps the payload under "result". Parsing the
                // whole string first and then decoding that element lets the payload type vary per
                // method while the wrapper handling stays the same.
                JsonObject resultObject =
                        NativeHelpersKt.getJson().decodeFromString(resultString, JsonObject.Companion.serializer());
                JsonElement element = (JsonElement) JsonElements.get(resultObject, "result");
                AllDimStyles result = NativeHelpersKt.getJson()
                        .decodeFromJsonElement(AllDimStyles.Companion.serializer(), element);
                success.invoke(result);
            }

            @Override
            public void onError(String errorString) {
                Intrinsics.checkNotNullParameter(errorString, "args");
                // Error replies are decoded whole as a FabricError rather than unwrapped from
                // "result", and its status and result become the two arguments of error.
                FabricError error2 =
                        NativeHelpersKt.getJson().decodeFromString(errorString, FabricError.Companion.serializer());
                error.invoke(error2.getStatus(), error2.getResult());
            }
        });
    }

    /**
     * Same request and reply path as generateUsageData, including the AllDimStyles result type;
     * only the native entry point differs.
     */
    public void getDimStyles(final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");

        jniGetDimStyles("{}", new MessagingApiCallback() {
            @Override
            public void onSuccess(String resultString) {
                Intrinsics.checkNotNullParameter(resultString, "args");
                JsonObject resultObject =
                        NativeHelpersKt.getJson().decodeFromString(resultString, JsonObject.Companion.serializer());
                JsonElement element = (JsonElement) JsonElements.get(resultObject, "result");
                AllDimStyles result = NativeHelpersKt.getJson()
                        .decodeFromJsonElement(AllDimStyles.Companion.serializer(), element);
                success.invoke(result);
            }

            @Override
            public void onError(String errorString) {
                Intrinsics.checkNotNullParameter(errorString, "args");
                FabricError error2 =
                        NativeHelpersKt.getJson().decodeFromString(errorString, FabricError.Companion.serializer());
                error.invoke(error2.getStatus(), error2.getResult());
            }
        });
    }

    /**
     * Same request shape as getDimStyles; only the decoded result type differs.
     */
    public void hasStyleOverrides(final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");

        jniHasStyleOverrides("{}", new MessagingApiCallback() {
            @Override
            public void onSuccess(String resultString) {
                Intrinsics.checkNotNullParameter(resultString, "args");
                JsonObject resultObject =
                        NativeHelpersKt.getJson().decodeFromString(resultString, JsonObject.Companion.serializer());
                JsonElement element = (JsonElement) JsonElements.get(resultObject, "result");
                // Decoded with BooleanSerializer, so success receives a boolean rather than an object.
                boolean result = NativeHelpersKt.getJson()
                        .decodeFromJsonElement(BooleanSerializer.INSTANCE, element);
                success.invoke(result);
            }

            @Override
            public void onError(String errorString) {
                Intrinsics.checkNotNullParameter(errorString, "args");
                FabricError error2 =
                        NativeHelpersKt.getJson().decodeFromString(errorString, FabricError.Companion.serializer());
                error.invoke(error2.getStatus(), error2.getResult());
            }
        });
    }

    /**
     * Events reach changedCallback only through the handler installed here.
     */
    public void registerEventHandler() {
        jniRegisterEventHandler(new EventCallback() {
            @Override
            public void onEvent(String eventName, String argsString) {
                // Only "Changed" events are forwarded to the registered callback.
                if (StringUtils.matchesEvent(eventName, "name", argsString, "args", "Changed")) {
                    // The arguments string is decoded as a map from string keys to
                    // DimStylesCollectionChangedEventArgs, and the entry under "obj" is what the
                    // callback receives.
                    Map argsMap = NativeHelpersKt.getJson().decodeFromString(argsString,
                            BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE,
                                    DimStylesCollectionChangedEventArgs.Companion.serializer()));

                    Object changedArgs = JsonElements.get(argsMap, "obj");
                    // The field is read into a local once, so a concurrent
                    // removeChangedEventsCallback that clears it between the null check and the
                    // call cannot cause a NullPointerException. While no callback is set, the
                    // event is dropped.
                    Function1 callback = changedCallback;
                    if (callback != null) {
                        callback.invoke(changedArgs);
                    }
                } else {
                    // Any event other than Changed is rejected with an exception thrown back into
                    // the native callback path instead of being ignored.
                    throw new IllegalArgumentException(
                            "DimStylesCollection unhandled event - " + eventName);
                }
            }
        });
    }

    /**
     * Detaches the native hook installed by registerEventHandler and leaves changedCallback
     * unchanged, so a later registerEventHandler resumes delivery to the same callback.
     */
    public void unregisterEventHandler() {
        jniUnregisterEventHandler();
    }

    /**
     * Stops the native event stream and clears changedCallback until the next add sets it.
     */
    public void removeChangedEventsCallback() {
        jniStopChangedEvents("{}");
        changedCallback = null;
    }

}
