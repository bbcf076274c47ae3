/*
 * Wraps the native Lisp engine controls: reading the config path, supplying a resolved Lisp file
 * path, starting and stopping observation of missing files, and relaying LispPathRequested events.
 * Each request method sends a JSON string to a native method along with an anonymous
 * MessagingApiCallback. On error, the reply is parsed as a FabricError and its status and result
 * go to error. On success, either the "result" member is decoded, or, for the methods with a
 * no-argument success callback, the reply is only null-checked. Events need the same two steps as
 * in LinetypesCollection: registerEventHandler installs the native handler, and
 * addLispPathRequestedEventsCallback stores the listener and starts the events.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import java.util.Map;

import collections.JsonElements;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import strings.StringUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import jsonformat.JsonFormat;

import strings.StringBuilders;

import kotlinx.serialization.internal.StringSerializer;

@Keep
public final class LispEngine {
    public static final LispEngine INSTANCE = new LispEngine();
    /**
     * A single shared listener slot for LispPathRequested events. It is null until a listener is
     * added and is overwritten by each later add.
     */
    static Function1 lispPathRequestedCallback;

    private LispEngine() {}

    public final void addLispPathRequestedEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The listener is stored before the start request, so an event sent right after starting
        // already finds it instead of being dropped.
        lispPathRequestedCallback = callback;
        jniStartLispPathRequestedEvents("{}");
    }

    /**
     * success receives the config path, decoded as a String from the reply's "result" member.
     */
    public final void getConfigPath(final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        // The call takes no parameters, so the request is the empty object "{}".
        jniGetConfigPath("{}", new MessagingApiCallback() { // from class: com.evrinex.autocad.engine.generated.LispEngine.getConfigPath.1
            @Override // com.evrinex.autocad.engine.MessagingApiCallback
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonFormat json = NativeHelpersKt.getJson();
                FabricError e2 = (FabricError) json.decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(e2.getStatus(), e2.getResult());
            }

            @Override // com.evrinex.autocad.engine.MessagingApiCallback
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonElement obj = (JsonElement) JsonElements.getMember((JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer()), "result");
                JsonFormat json = NativeHelpersKt.getJson();
                success.invoke(json.decodeFromJsonElement(StringSerializer.INSTANCE, obj));
            }
        });
    }

    public final void registerEventHandler() {
        jniRegisterEventHandler(new EventCallback() { // from class: com.evrinex.autocad.engine.generated.LispEngine.registerEventHandler.1
            @Override // com.evrinex.autocad.engine.EventCallback
            public void onEvent(String name, String args) {
                // Only "LispPathRequested" is handled. Any other event name throws
                // IllegalArgumentException from within the native callback.
                if (StringUtils.isEventNamed(name, "name", args, "args", "LispPathRequested")) {
                    JsonFormat json = NativeHelpersKt.getJson();
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    // The event args are a flat JSON object of string to string, and the listener
                    // receives the value stored under "obj".
                    Map map = (Map) json.decodeFromString(args, BuiltinSerializersKt.MapSerializer(stringSerializer, stringSerializer));
                    Function1 function1 = LispEngine.lispPathRequestedCallback;
                    // If no listener is stored, the event is decoded and then dropped.
                    if (function1 != null) {
                        function1.invoke(JsonElements.getMember(map, "obj"));
                    }
                    return;
                }
                throw new IllegalArgumentException("LispEngine unhandled event - " + name);
            }
        });
    }

    public final void removeLispPathRequestedEventsCallback() {
        // This only stops native delivery; lispPathRequestedCallback keeps its value.
        jniStopLispPathRequestedEvents("{}");
    }

    /**
     * The request has the shape {"lispPath":<encoded path>}, and success takes no value because
     * nothing is read from the reply.
     */
    public final void setResolvedLispPath(String lispPath, final Function0 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(lispPath, "lispPath");
        // callbackArgsNoValue plays the role of callbackArgs for a success callback that takes no
        // value. It supplies the format used to encode the path.
        jniSetResolvedLispPath(StringBuilders.concat("{\"lispPath\":", StringUtils.callbackArgsNoValue("success", "error", success, error).encodeToString(StringSerializer.INSTANCE, lispPath), "}"), new MessagingApiCallback() { // from class: com.evrinex.autocad.engine.generated.LispEngine.setResolvedLispPath.1
            @Override // com.evrinex.autocad.engine.MessagingApiCallback
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonFormat json = NativeHelpersKt.getJson();
                FabricError e2 = (FabricError) json.decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(e2.getStatus(), e2.getResult());
            }

            @Override // com.evrinex.autocad.engine.MessagingApiCallback
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                // The reply body is only null-checked; nothing is decoded from it before success
                // runs.
                success.invoke();
            }
        });
    }

    /**
     * Sends "{}" and reports completion through the no-argument success. stopObservingMissingFile
     * does the same through its own native call.
     */
    public final void startObservingMissingFile(final Function0 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jniStartObservingMissingFile("{}", new MessagingApiCallback() { // from class: com.evrinex.autocad.engine.generated.LispEngine.startObservingMissingFile.1
            @Override // com.evrinex.autocad.engine.MessagingApiCallback
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonFormat json = NativeHelpersKt.getJson();
                FabricError e2 = (FabricError) json.decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(e2.getStatus(), e2.getResult());
            }

            @Override // com.evrinex.autocad.engine.MessagingApiCallback
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                success.invoke();
            }
        });
    }

    /**
     * This has the same shape as startObservingMissingFile: an empty request, a no-argument
     * success and a FabricError-decoded error.
     */
    public final void stopObservingMissingFile(final Function0 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jniStopObservingMissingFile("{}", new MessagingApiCallback() { // from class: com.evrinex.autocad.engine.generated.LispEngine.stopObservingMissingFile.1
            @Override // com.evrinex.autocad.engine.MessagingApiCallback
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonFormat json = NativeHelpersKt.getJson();
                FabricError e2 = (FabricError) json.decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(e2.getStatus(), e2.getResult());
            }

            @Override // com.evrinex.autocad.engine.MessagingApiCallback
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                success.invoke();
            }
        });
    }

    public final void unregisterEventHandler() {
        // Counterpart of registerEventHandler. It takes no request string and no callback.
        jniUnregisterEventHandler();
    }

    /**
     * In the native entry points below, request methods pass a JSON string with a
     * MessagingApiCallback. The event start and stop methods pass only a request, and handler
     * registration passes only an EventCallback.
     */
    private final native void jniGetConfigPath(String request, MessagingApiCallback callback);

    private final native void jniRegisterEventHandler(EventCallback callback);

    private final native void jniSetResolvedLispPath(String request, MessagingApiCallback callback);

    private final native void jniStartLispPathRequestedEvents(String request);

    private final native void jniStartObservingMissingFile(String request, MessagingApiCallback callback);

    private final native void jniStopLispPathRequestedEvents(String request);

    private final native void jniStopObservingMissingFile(String request, MessagingApiCallback callback);

    private final native void jniUnregisterEventHandler();
}
