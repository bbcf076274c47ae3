/*
 * Connects the scenario-model features of the native layer to Kotlin. It queries attached scenario
 * models and geolocation for a document handle, stages a sync payload, and relays a
 * ScenarioModelsChanged notification. Each request method builds its JSON argument object by
 * string concatenation. It then hands the native method a callback that decodes either an error
 * record or the reply's "result" member. The notification reaches its listener only through the
 * dispatcher that registerEventHandler installs, which reads the static slot filled by
 * addScenarioModelsChangedEventsCallback; removing the listener stops the native stream and clears
 * that slot.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlin.jvm.functions.Function0;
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;
import strings.StringUtils;
import strings.StringBuilders;

@Keep
public final class FormaConnectedClient {
    /**
     * Single slot, so a later add replaces the earlier action. The event carries no payload, so a
     * no-argument Function0 is enough.
     */
    static Function0 scenarioModelsChangedCallback;

    public static final FormaConnectedClient INSTANCE = new FormaConnectedClient();

    private FormaConnectedClient() {
    }

    private final native void jniGetAttachedScenarioModels(String argsJson, MessagingApiCallback messagingApiCallback);

    private final native void jniGetGeolocation(String argsJson, MessagingApiCallback messagingApiCallback);

    private final native void jniRegisterEventHandler(EventCallback eventCallback);

    private final native void jniStageScenarioModelSync(String argsJson, MessagingApiCallback messagingApiCallback);

    private final native void jniStartScenarioModelsChangedEvents(String argsJson);

    private final native void jniStopScenarioModelsChangedEvents(String argsJson);

    private final native void jniUnregisterEventHandler();

    public final void addScenarioModelsChangedEventsCallback(Function0 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The slot is filled before the stream starts, so the first event after the start already
        // sees the listener.
        scenarioModelsChangedCallback = callback;
        jniStartScenarioModelsChangedEvents("{}");
    }

    /**
     * The document handle is a primitive long, so there is nothing to null-check; it is encoded
     * with the long serializer as the only field.
     */
    public final void getAttachedScenarioModels(long documentHandle, final Function1 success, final Function2 error) {
        jniGetAttachedScenarioModels(StringBuilders.concat("{\"documentHandle\":", StringUtils.jsonCallbacks("success", "error", success, error).encodeToString(LongSerializer.INSTANCE, documentHandle), "}"), new MessagingApiCallback() {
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
                // The "result" member is decoded as a list of AttachedScenarioModel, so an empty
                // JSON array reaches success as an empty list.
                success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(AttachedScenarioModel.Companion.serializer()), jsonElement));
            }
        });
    }

    /**
     * The handle and the apsJson flag become two fields, the flag encoded with the boolean
     * serializer. The reply's "result" is decoded as a single string.
     */
    public final void getGeolocation(long documentHandle, boolean apsJson, final Function1 success, final Function2 error) {
        jniGetGeolocation(StringUtils.concat("{\"documentHandle\":", StringUtils.jsonCallbacks("success", "error", success, error).encodeToString(LongSerializer.INSTANCE, documentHandle), ", \"apsJson\":", NativeHelpersKt.getJson().encodeToString(BooleanSerializer.INSTANCE, apsJson), "}"), new MessagingApiCallback() {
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
                success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(StringSerializer.INSTANCE, jsonElement));
            }
        });
    }

    public final void registerEventHandler() {
        jniRegisterEventHandler(new EventCallback() {
            @Override
            public void onEvent(String name, String args) {
                Function0 callback;
                // Only ScenarioModelsChanged is recognised. Its args are never decoded because the
                // listener takes no value.
                if (StringUtils.isEvent(name, "name", args, "args", "ScenarioModelsChanged")) {
                    callback = FormaConnectedClient.scenarioModelsChangedCallback;
                    // A null slot means no listener is set, either never added or already removed,
                    // so the event is dropped.
                    if (callback != null) {
                        callback.invoke();
                    }
                } else {
                    // Any other event name throws IllegalArgumentException from within the native
                    // callback.
                    throw new IllegalArgumentException("FormaConnectedClient unhandled event - " + name);
                }
            }
        });
    }

    public final void removeScenarioModelsChangedEventsCallback() {
        // The stream is stopped first and the slot cleared second. After clearing, the
        // dispatcher's null check drops any further events.
        jniStopScenarioModelsChangedEvents("{}");
        scenarioModelsChangedCallback = null;
    }

    /**
     * The payload is passed through the string serializer, so it travels as a quoted string field
     * and not as nested JSON structure.
     */
    public final void stageScenarioModelSync(long documentHandle, String payloadJson, final Function0 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(payloadJson, "payloadJson");
        // The Function0 form of the callback helper is used here because success takes no value.
        jniStageScenarioModelSync(StringUtils.concat("{\"documentHandle\":", StringUtils.jsonActionCallbacks("success", "error", success, error).encodeToString(LongSerializer.INSTANCE, documentHandle), ", \"payloadJson\":", NativeHelpersKt.getJson().encodeToString(StringSerializer.INSTANCE, payloadJson), "}"), new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError fabricError = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(fabricError.getStatus(), fabricError.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                // The reply's content is not read; success only signals that staging finished.
                success.invoke();
            }
        });
    }

    /**
     * Detaches the dispatcher from the native side; the listener slot is cleared only by
     * removeScenarioModelsChangedEventsCallback.
     */
    public final void unregisterEventHandler() {
        jniUnregisterEventHandler();
    }
}
