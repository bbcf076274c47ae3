/*
 * Exposes the native layer collection to Java callers through one shared instance. Each request
 * method null-checks its arguments, builds a JSON argument string and passes it, with a
 * MessagingApiCallback, to a private native method. A success reply is a JSON object whose
 * "result" member is decoded with a serializer chosen per method and passed to the success
 * function. An error reply is decoded as FabricError and split into status and result for the
 * error function. Change notifications take a separate path: the handler installed by
 * registerEventHandler is the only place the callback stored by addChangedEventsCallback is
 * invoked.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 *  Singleton bridge to the native layers collection.
 *  <br>
 *  Requests are sent as JSON strings; results arrive through the
 *  success or error callback.
 */
@Keep
public final class LayersCollection {
    /**
     * Sole instance, since the constructor is private, so every caller shares it and the static
     * changedCallback.
     */
    public static final LayersCollection INSTANCE = new LayersCollection();

    /**
     * Assigned by addChangedEventsCallback and read on each Changed event.
     * removeChangedEventsCallback clears it.
     */
    static volatile Function1 changedCallback;

    private LayersCollection() {
    }

    // region Events

    public final void addChangedEventsCallback(Function1 callback) {
        // A null callback is rejected before any state changes, so this method never sets
        // changedCallback to null.
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The callback is stored before native events are started, so a Changed event delivered
        // right after the start already finds it.
        changedCallback = callback;
        jniStartChangedEvents("{}");
    }

    /**
     * This stops native Changed events and clears the stored callback.
     */
    public final void removeChangedEventsCallback() {
        // Cleared before native events stop, so a Changed event that arrives in between reads null
        // and is dropped instead of reaching the removed callback.
        changedCallback = null;
        jniStopChangedEvents("{}");
    }

    public final void registerEventHandler() {
        // The anonymous handler holds no state of its own; it reads changedCallback each time an
        // event is delivered, so adding or removing a callback later needs no new registration.
        jniRegisterEventHandler(new EventCallback() {
            @Override
            public void onEvent(String name, String args) {
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(args, "args");
                // Only an event named exactly "Changed" is handled; any other name throws
                // IllegalArgumentException out of onEvent, e.g. "Added" gives the message
                // "LayersCollection unhandled event - Added".
                if (!Intrinsics.areEqual(name, "Changed")) {
                    String msg = "LayersCollection unhandled event - " + name;
                    throw new IllegalArgumentException(msg);
                }

                // The args string must be a JSON object whose every value decodes as
                // LayersCollectionChangedEventArgs; a malformed payload makes decodeFromString
                // throw before the callback is looked up.
                Map json = (Map) NativeHelpersKt.getJson().decodeFromString(
                        args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, LayersCollectionChangedEventArgs.Companion.serializer()));

                // Read once into a local so a concurrent clear between the null test and the call
                // cannot cause a NullPointerException; the volatile field makes a set or clear
                // from another thread visible here.
                Function1 cb = changedCallback;
                if (cb != null) {
                    // MapsKt.getValue throws NoSuchElementException when the payload has no "obj"
                    // key; only that entry is passed on and any other keys are ignored.
                    cb.invoke(
                            MapsKt.getValue(json, "obj"));
                }
            }
        });
    }

    public final void unregisterEventHandler() {
        jniUnregisterEventHandler();
    }

    // endregion

    // region Methods

    public final void getPresetLayerColors(Function1 success, Function2 error) {
        // Both functions are checked up front, so a null one fails here, before the native call,
        // and never surfaces later inside a reply.
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        // Requests without arguments send the empty JSON object "{}".
        jniGetPresetLayerColors("{}", new MessagingApiCallback() {
            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                // The reply is parsed as a generic JsonObject first, and only its "result" member
                // is decoded with the method's own serializer, here a list of Color.
                JsonObject json = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                success.invoke(
                        NativeHelpersKt.getJson().decodeFromJsonElement(
                                BuiltinSerializersKt.ListSerializer(Color.Companion.serializer()),
                                (JsonElement) MapsKt.getValue(json, "result")));
            }

            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                // Error replies are decoded as FabricError; error receives its status and result
                // as two arguments and never sees the raw JSON.
                FabricError e = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                // The error path passes on exactly what FabricError holds and adds nothing of its
                // own.
                error.invoke(e.getStatus(), e.getResult());
            }
        });
    }

    public final void getLayers(Function1 success, Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jniGetLayers("{}", new MessagingApiCallback() {
            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonObject json = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                // The result is decoded as an AllLayers object.
                success.invoke(
                        NativeHelpersKt.getJson().decodeFromJsonElement(
                                AllLayers.Companion.serializer(),
                                (JsonElement) MapsKt.getValue(json, "result")));
            }

            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError e = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(e.getStatus(), e.getResult());
            }
        });
    }

    public final void getNewLayerName(Function1 success, Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jniGetNewLayerName("{}", new MessagingApiCallback() {
            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonObject json = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                // The result is decoded as a JSON string, so success receives a String.
                success.invoke(
                        NativeHelpersKt.getJson().decodeFromJsonElement(
                                StringSerializer.INSTANCE,
                                (JsonElement) MapsKt.getValue(json, "result")));
            }

            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError e = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(e.getStatus(), e.getResult());
            }
        });
    }

    public final void validateName(String layerName, Function1 success, Function2 error) {
        Intrinsics.checkNotNullParameter(layerName, "layerName");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        // The name is JSON-encoded, not inserted raw, so quotes and backslashes are escaped: a
        // layerName of a"b yields {"layerName":"a\"b"}.
        String args = "{\"layerName\":" + NativeHelpersKt.getJson().encodeToString(StringSerializer.INSTANCE, layerName) + "}";
        jniValidateName(args, new MessagingApiCallback() {
            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonObject json = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                // The result is decoded by ErrorStatusSerializer, so the outcome of the check
                // reaches success as a decoded status, separate from error, which receives a
                // FabricError.
                success.invoke(
                        NativeHelpersKt.getJson().decodeFromJsonElement(
                                ErrorStatusSerializer.INSTANCE,
                                (JsonElement) MapsKt.getValue(json, "result")));
            }

            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError e = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(e.getStatus(), e.getResult());
            }
        });
    }

    public final void validateRename(String oldLayerName, String newLayerName, Function1 success, Function2 error) {
        Intrinsics.checkNotNullParameter(oldLayerName, "oldLayerName");
        Intrinsics.checkNotNullParameter(newLayerName, "newLayerName");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        // Both names are encoded the same way; old A and new B produce {"oldLayerName":"A",
        // "newLayerName":"B"}, and the space after the comma is valid JSON.
        String args = "{\"oldLayerName\":" + NativeHelpersKt.getJson().encodeToString(StringSerializer.INSTANCE, oldLayerName) + ", \"newLayerName\":" + NativeHelpersKt.getJson().encodeToString(StringSerializer.INSTANCE, newLayerName) + "}";
        jniValidateRename(args, new MessagingApiCallback() {
            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonObject json = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                // Result handling is the same as in validateName.
                success.invoke(
                        NativeHelpersKt.getJson().decodeFromJsonElement(
                                ErrorStatusSerializer.INSTANCE,
                                (JsonElement) MapsKt.getValue(json, "result")));
            }

            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError e = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(e.getStatus(), e.getResult());
            }
        });
    }

    public final void generateUsageData(Function1 success, Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jniGenerateUsageData("{}", new MessagingApiCallback() {
            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonObject json = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                success.invoke(
                        NativeHelpersKt.getJson().decodeFromJsonElement(
                                AllLayers.Companion.serializer(),
                                (JsonElement) MapsKt.getValue(json, "result")));
            }

            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError e = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(e.getStatus(), e.getResult());
            }
        });
    }

    // endregion

    private final native void jniGenerateUsageData(String args, MessagingApiCallback callback);

    /**
     * Each request entry point receives the JSON argument string and the callback object whose
     * onSuccess or onError handles the reply.
     */
    private final native void jniGetLayers(String args, MessagingApiCallback callback);

    private final native void jniGetNewLayerName(String args, MessagingApiCallback callback);

    private final native void jniGetPresetLayerColors(String args, MessagingApiCallback callback);

    /**
     * Receives the handler built by registerEventHandler; events reach Java only through that
     * object's onEvent.
     */
    private final native void jniRegisterEventHandler(EventCallback handler);

    /**
     * Start and stop take "{}" as their argument and have no callback or return value, so their
     * outcome is not reported to Java.
     */
    private final native void jniStartChangedEvents(String args);

    private final native void jniStopChangedEvents(String args);

    private final native void jniUnregisterEventHandler();

    private final native void jniValidateName(String args, MessagingApiCallback callback);

    private final native void jniValidateRename(String args, MessagingApiCallback callback);
}
