/*
 * Exposes the native layout collection through one shared instance and follows the same request
 * pattern as LayersCollection. Arguments go out as a JSON string together with a
 * MessagingApiCallback. A success reply's "result" member is decoded with a serializer chosen per
 * method, and an error reply is decoded as FabricError and split into status and result. Change
 * events flow through the handler installed by registerEventHandler, which passes each Changed
 * payload to the callback stored by addChangedEventsCallback.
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
 *  Singleton bridge to the native layouts collection.
 *  <br>
 *  Requests are sent as JSON strings; results arrive through the
 *  success or error callback.
 */
@Keep
public final class LayoutsCollection {
    public static final LayoutsCollection INSTANCE = new LayoutsCollection();

    /**
     * Holds the function that receives each Changed payload, or null when none is set;
     * addChangedEventsCallback sets it, removeChangedEventsCallback clears it and onEvent reads
     * it.
     */
    static Function1 changedCallback;

    private LayoutsCollection() {
    }

    // region Events

    public final void addChangedEventsCallback(Function1 callback) {
        // A null callback is rejected before the field is written.
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Stored before native events start, so the first Changed event already finds it.
        changedCallback = callback;
        jniStartChangedEvents("{}");
    }

    /**
     * This stops native events and clears the stored callback.
     */
    public final void removeChangedEventsCallback() {
        // Native events are stopped before the callback is cleared, the reverse of
        // LayersCollection, so the callback stays set until the stop call has returned.
        jniStopChangedEvents("{}");
        changedCallback = null;
    }

    public final void registerEventHandler() {
        jniRegisterEventHandler(new EventCallback() {
            @Override
            public void onEvent(String name, String args) {
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(args, "args");
                // Any event name other than "Changed" throws IllegalArgumentException; e.g.
                // "Removed" gives "LayoutsCollection unhandled event - Removed".
                if (!Intrinsics.areEqual(name, "Changed")) {
                    String msg = "LayoutsCollection unhandled event - " + name;
                    throw new IllegalArgumentException(msg);
                }

                // Each payload value is decoded as a full AllLayouts object, the same type
                // getLayouts passes to success, so event and query consumers can share handling.
                Map json = (Map) NativeHelpersKt.getJson().decodeFromString(
                        args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, AllLayouts.Companion.serializer()));

                // A local copy, so a clear between the null test and the call cannot become a
                // NullPointerException; with no callback set, the decoded event is discarded.
                Function1 cb = changedCallback;
                if (cb != null) {
                    // getValue throws NoSuchElementException if the payload has no "obj" key.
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

    public final void getLayouts(Function1 success, Function2 error) {
        // Arguments are null-checked before the native call, so a null function fails here instead
        // of inside a later reply.
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        // Takes no arguments, so the request is "{}".
        jniGetLayouts("{}", new MessagingApiCallback() {
            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                // The reply object's "result" member is decoded as AllLayouts and passed to
                // success.
                JsonObject json = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                success.invoke(
                        NativeHelpersKt.getJson().decodeFromJsonElement(
                                AllLayouts.Companion.serializer(),
                                (JsonElement) MapsKt.getValue(json, "result")));
            }

            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                // Error replies are decoded as FabricError; status and result become the two
                // arguments to error.
                FabricError e = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(e.getStatus(), e.getResult());
            }
        });
    }

    public final void getAvailablePaperSizes(Function1 success, Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jniGetAvailablePaperSizes("{}", new MessagingApiCallback() {
            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonObject json = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                // The result is a list of Name objects.
                success.invoke(
                        NativeHelpersKt.getJson().decodeFromJsonElement(
                                BuiltinSerializersKt.ListSerializer(Name.Companion.serializer()),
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

    public final void getAvailablePlotStyleTables(Function1 success, Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jniGetAvailablePlotStyleTables("{}", new MessagingApiCallback() {
            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonObject json = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                // The result is a list of plain strings.
                success.invoke(
                        NativeHelpersKt.getJson().decodeFromJsonElement(
                                BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE),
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

    public final void generateLayoutThumbnail(String layoutName, Function1 success, Function2 error) {
        Intrinsics.checkNotNullParameter(layoutName, "layoutName");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        // layoutName is JSON-encoded, so a name with a quote such as x"y becomes
        // {"layoutName":"x\"y"} and does not break the request.
        String args = "{\"layoutName\":" + NativeHelpersKt.getJson().encodeToString(StringSerializer.INSTANCE, layoutName) + "}";
        jniGenerateLayoutThumbnail(args, new MessagingApiCallback() {
            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonObject json = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                // success receives the result as a String.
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

    // endregion

    private final native void jniGenerateLayoutThumbnail(String args, MessagingApiCallback callback);

    private final native void jniGetAvailablePaperSizes(String args, MessagingApiCallback callback);

    private final native void jniGetAvailablePlotStyleTables(String args, MessagingApiCallback callback);

    private final native void jniGetLayouts(String args, MessagingApiCallback callback);

    /**
     * Receives the handler built by registerEventHandler; events reach Java only through that
     * object's onEvent.
     */
    private final native void jniRegisterEventHandler(EventCallback handler);

    private final native void jniStartChangedEvents(String args);

    private final native void jniStopChangedEvents(String args);

    private final native void jniUnregisterEventHandler();
}
