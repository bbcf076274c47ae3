/*
 * Wraps the native linetype operations: listing all linetypes, rendering previews of chosen
 * linetypes into a folder, and relaying "Changed" events. Each request method builds a JSON string
 * and calls a native method with an anonymous MessagingApiCallback. That callback decodes either a
 * FabricError for the error callback or the "result" member for the success callback. Change
 * events use a separate path: registerEventHandler installs a native EventCallback, while
 * addChangedEventsCallback stores the listener in the static changedCallback and asks the native
 * side to start the events. A listener is called only when both steps have been done.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import java.util.List;
import java.util.Map;

import collections.JsonElements;

import kotlin.jvm.internal.Intrinsics;
import app.checks.StringConcat;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import strings.StringUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import jsonformat.JsonFormat;

import strings.StringBuilders;

import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

@Keep
public final class LinetypesCollection {
    public static final LinetypesCollection INSTANCE = new LinetypesCollection();
    /**
     * A single process-wide listener slot for Changed events. It is null until a listener is
     * added, and each later addChangedEventsCallback replaces the earlier one.
     */
    static Function1 changedCallback;

    private LinetypesCollection() {}

    public final void addChangedEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The listener is stored before the start request. If the order were reversed, an event
        // arriving right after the start would find null and be dropped.
        changedCallback = callback;
        jniStartChangedEvents("{}");
    }

    public final void generatePreview(String resultFolder, int width, int height, List<Long> ids, final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(resultFolder, "resultFolder");
        Intrinsics.checkNotNullParameter(ids, "ids");
        // The folder path is encoded with the format that StringUtils.callbackArgs returns, and
        // that call is also handed both callbacks. Width, height and ids use the shared format
        // from NativeHelpersKt.getJson.
        String encoded = StringUtils.callbackArgs("success", "error", success, error).encodeToString(StringSerializer.INSTANCE, resultFolder);
        String encode = NativeHelpersKt.getJson().encodeToString(IntSerializer.INSTANCE, width);
        String encode2 = NativeHelpersKt.getJson().encodeToString(IntSerializer.INSTANCE, height);
        String encode3 = NativeHelpersKt.getJson().encodeToString(BuiltinSerializersKt.ListSerializer(LongSerializer.INSTANCE), ids);
        // The pieces are joined in order into one object. For example, folder "/tmp/p", width 64,
        // height 32 and ids [5, 7] give {"resultFolder":"/tmp/p", "width":64, "height":32,
        // "ids":[5,7]}.
        jniGeneratePreview(StringConcat.concat(StringBuilders.startBuilder("{\"resultFolder\":", encoded, ", \"width\":", encode, ", \"height\":"), encode2, ", \"ids\":", encode3, "}"), new MessagingApiCallback() { // from class: com.evrinex.autocad.engine.generated.LinetypesCollection.generatePreview.1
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
                // The reply's "result" member is decoded as a single Int and passed to success.
                success.invoke(json.decodeFromJsonElement(IntSerializer.INSTANCE, obj));
            }
        });
    }

    public final void getLinetypes(final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        // The call takes no parameters, so the request is the empty object. The reply's "result"
        // member is decoded as AllLinetypes.
        jniGetLinetypes("{}", new MessagingApiCallback() { // from class: com.evrinex.autocad.engine.generated.LinetypesCollection.getLinetypes.1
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
                success.invoke(json.decodeFromJsonElement(AllLinetypes.Companion.serializer(), obj));
            }
        });
    }

    public final void registerEventHandler() {
        jniRegisterEventHandler(new EventCallback() { // from class: com.evrinex.autocad.engine.generated.LinetypesCollection.registerEventHandler.1
            @Override // com.evrinex.autocad.engine.EventCallback
            public void onEvent(String name, String args) {
                // Only events named "Changed" are handled. Any other name reaches the
                // IllegalArgumentException below, which is thrown from inside the native callback.
                if (StringUtils.isEventNamed(name, "name", args, "args", "Changed")) {
                    // The event args are a JSON object whose values are
                    // LinetypesCollectionChangedEventArgs. The entry under "obj" is what the
                    // listener receives.
                    Map map = (Map) NativeHelpersKt.getJson().decodeFromString(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, LinetypesCollectionChangedEventArgs.Companion.serializer()));
                    Function1 function1 = LinetypesCollection.changedCallback;
                    // If no listener is stored, the decoded event is dropped silently.
                    if (function1 != null) {
                        function1.invoke(JsonElements.getMember(map, "obj"));
                    }
                    return;
                }
                throw new IllegalArgumentException("LinetypesCollection unhandled event - " + name);
            }
        });
    }

    public final void removeChangedEventsCallback() {
        // This only sends the stop request to the native side. changedCallback keeps its last
        // value until another listener is added.
        jniStopChangedEvents("{}");
    }

    public final void unregisterEventHandler() {
        // Counterpart of registerEventHandler. It takes no request string and no callback.
        jniUnregisterEventHandler();
    }

    /**
     * In the native entry points below, request methods pass a JSON string and a
     * MessagingApiCallback whose handlers parse a JSON reply string. The event methods take either
     * a handler alone or a request alone.
     */
    private final native void jniGeneratePreview(String request, MessagingApiCallback callback);

    private final native void jniGetLinetypes(String request, MessagingApiCallback callback);

    private final native void jniRegisterEventHandler(EventCallback callback);

    private final native void jniStartChangedEvents(String request);

    private final native void jniStopChangedEvents(String request);

    private final native void jniUnregisterEventHandler();
}
