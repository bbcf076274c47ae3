/*
 * Bridges recent-block operations to native code. Each request method builds a JSON text argument,
 * calls a private native method with a MessagingApiCallback, and returns at once; onError hands a
 * FabricError's status and result to the error function, and onSuccess calls the success function.
 * Reset events take a separate path: the single EventCallback installed by registerEventHandler
 * dispatches by event name to whatever function addResetEventsCallback last stored in the static
 * resetCallback.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import bo.c0_2;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Map;

import strings.StringUtils;

import strings.StringBuilders;

import kotlinx.serialization.internal.StringSerializer;

import zp.b_2;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Keep
public final class RecentBlocksCollection {
    public static final RecentBlocksCollection INSTANCE = new RecentBlocksCollection();
    /**
     * Static and read at dispatch time, so only one reset callback is held, and a later
     * addResetEventsCallback replaces the earlier one.
     */
    static Function1 resetCallback;

    private RecentBlocksCollection() {
    }

    // events
    public final void addResetEventsCallback(final Function1 callback) {
        // Assigned before jniStartResetEvents, so the callback is already in place when any Reset
        // is dispatched after starting.
        resetCallback = callback;
        jniStartResetEvents("{}");
    }

    public final void registerEventHandler() {
        this.jniRegisterEventHandler(new EventCallback() {
            @Override
            public void onEvent(String name, String args) {
                // Only the name "Reset" is handled. Any other name throws IllegalArgumentException
                // carrying that name out of onEvent.
                switch (name) {
                    case "Reset":
                        // args is read with a MapSerializer of String to
                        // RecentBlocksCollectionResetEventArgs. callResetDelegate then passes on
                        // the value c0_2.B gives for that map and the key "obj".
                        Map mapOfJson = (Map) NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, RecentBlocksCollectionResetEventArgs.Companion.serializer()));
                        callResetDelegate(mapOfJson);
                        return;
                    default:
                        throw new IllegalArgumentException("RecentBlocksCollection unhandled event - " + name);
                }
            }
            private void callResetDelegate(Map<String, RecentBlocksCollectionResetEventArgs> mapOfJson) {
                // Read when the event arrives. If no callback has been stored, the Reset is
                // dropped without error.
                Function1 delegate = RecentBlocksCollection.resetCallback;
                if (delegate != null) {
                    delegate.invoke(c0_2.B(mapOfJson, "obj"));
                }
            }
        });
    }

    public final void removeResetEventsCallback() {
        // Only the native side is told to stop. resetCallback keeps its value, so it is still
        // invoked if a Reset is dispatched afterwards.
        this.jniStopResetEvents("{}");
    }

    public final void unregisterEventHandler() {
        this.jniUnregisterEventHandler();
    }

    // functions
    public final void getUnsavedRecentBlocks(final Function1 success, final Function2 error) {
        // Sends the empty object "{}". On success, the element c0_2.B gives for the reply and key
        // "result" is read with a ListSerializer of RecentBlockItem, and that list is what success
        // receives.
        jniGetUnsavedRecentBlocks("{}", new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                FabricError errRsp = NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
                error.invoke(errRsp.getStatus(), errRsp.getResult());
            }

            @Override
            public void onSuccess(String args) {
                JsonObject json = NativeHelpersKt.getJson().b(args, JsonObject.Companion.serializer());
                JsonElement element = (JsonElement) c0_2.B(json, "result");
                success.invoke(NativeHelpersKt.getJson().a(BuiltinSerializersKt.ListSerializer(RecentBlockItem.Companion.serializer()), element));
            }
        });
    }

    public final void removeRecentBlock(String filePath, String blockName, final Function0 success, final Function2 error) {
        // The payload takes the form {"filePath":<value>, "blockName":<value>}, with each value
        // produced by a d call with StringSerializer. success is invoked with no arguments, and
        // failures reach error as status and result.
        b_2 serializerGenerator = StringUtils.callbackConfig("success", "error", success, error);
        b_2 ser = NativeHelpersKt.getJson();

        StringSerializer serializer = StringSerializer.INSTANCE;
        String filePath_json_str = serializerGenerator.d(serializer, filePath);
        String blockName_json_str = ser.d(serializer, blockName);

        String prefix = "{\"filePath\":";
        String suffix = "}";
        String json_payload = StringUtils.concat(prefix, filePath_json_str, ", \"blockName\":", blockName_json_str, suffix);
        this.jniRemoveRecentBlock(json_payload,new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                FabricError errRsp = NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
                error.invoke(errRsp.getStatus(), errRsp.getResult());
            }

            @Override
            public void onSuccess(String args) {
                success.invoke();
            }
        });
    }

    public final void removeSnapshotFootPrint(final String snapshotPath, final Function0 success, final Function2 error) {
        b_2 serializerGenerator = StringUtils.callbackConfig("success", "error", success, error);
        // Sends {"snapshotPath":<value>} and calls success with no arguments once native code
        // reports success.
        String json_str = serializerGenerator.d(StringSerializer.INSTANCE, snapshotPath);

        String prefix = "{\"snapshotPath\":";
        String suffix = "}";
        this.jniRemoveSnapshotFootPrint(StringBuilders.concat(prefix, json_str, suffix), new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                FabricError errRsp = NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
                error.invoke(errRsp.getStatus(), errRsp.getResult());
            }
            @Override
            public void onSuccess(String args) {
                success.invoke();
            }
        });
    }

    // <jni>
    private native void jniRegisterEventHandler(EventCallback callback);
    private native void jniUnregisterEventHandler();
    private native void jniStartResetEvents(String args);
    private native void jniStopResetEvents(String args);
    private native void jniGetUnsavedRecentBlocks(String args, MessagingApiCallback callback);
    private native void jniRemoveRecentBlock(String args, MessagingApiCallback callback);
    private native void jniRemoveSnapshotFootPrint(String args, MessagingApiCallback callback);
}
