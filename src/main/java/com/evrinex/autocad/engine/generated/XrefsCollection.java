/*
 * Wraps native xref calls for Kotlin callers through the single INSTANCE. Each request method
 * encodes its parameters into a JSON string and calls the matching native method with a
 * MessagingApiCallback. On an error reply it decodes a FabricError and feeds its status and result
 * to the error callback; on success it decodes the response object and turns its result element
 * into the typed value given to success. Change notifications take a separate path:
 * registerEventHandler installs an EventCallback that decodes Changed events and hands their xrefs
 * to changedCallback. addChangedEventsCallback sets that callback before starting native delivery,
 * and removeChangedEventsCallback stops delivery and then clears it.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import collections.JsonElements;

import strings.StringUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import strings.StringBuilders;

import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

import json.JsonConfiguration;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import java.util.Map;

/**
 * Keep stops code shrinking from removing or renaming this class, so its native methods keep their
 * declared names.
 */
@Keep
public final class XrefsCollection {
    public static final XrefsCollection INSTANCE = new XrefsCollection();
    /**
     * Holds the single listener for Changed events. Each addChangedEventsCallback replaces it, and
     * removeChangedEventsCallback clears it.
     */
    static Function1 changedCallback;

    /**
     * The constructor is private, so INSTANCE is the only instance and every call goes through it.
     */
    private XrefsCollection() {
    }

    /**
     * Each request native takes a JSON argument string and a callback whose onSuccess or onError
     * receives a JSON string.
     */
    private final native void jniGetFileCloudIdFromManifest(String str, MessagingApiCallback messagingApiCallback);

    private final native void jniGetSuggestedPaths(String str, MessagingApiCallback messagingApiCallback);

    private final native void jniGetXrefs(String str, MessagingApiCallback messagingApiCallback);

    private final native void jniRegisterEventHandler(EventCallback eventCallback);

    private final native void jniResolveDwgXref(String str, MessagingApiCallback messagingApiCallback);

    private final native void jniResolveDwgXrefByName(String str, MessagingApiCallback messagingApiCallback);

    private final native void jniResolveImageXref(String str, MessagingApiCallback messagingApiCallback);

    private final native void jniStartChangedEvents(String str);

    private final native void jniStopChangedEvents(String str);

    private final native void jniUnregisterEventHandler();

    public final void getFileCloudIdFromManifest(final String filePath, final Function1 success, final Function2 error) {
        // Both callbacks are passed to the helper, and the configuration it returns encodes the
        // path. For a path p, the native argument reads {"filePath": followed by p as a JSON
        // string and a closing brace.
        JsonConfiguration callbackConfig = StringUtils.jsonForCallbacks("success", "error", success, error);
        StringSerializer serializer = StringSerializer.INSTANCE;
        String str = StringBuilders.concat("{\"filePath\":", callbackConfig.encodeToString(serializer, filePath), "}");
        jniGetFileCloudIdFromManifest(str, new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                // The error JSON must decode as a FabricError, whose status and result become the
                // two arguments of error.
                FabricError fabricError = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(fabricError.getStatus(), fabricError.getResult());
            }

            @Override
            public void onSuccess(String args) {
                // The success JSON is read as an object and only its result element is decoded,
                // here as a string; any other fields are ignored.
                JsonObject response = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(StringSerializer.INSTANCE,
                        (JsonElement) JsonElements.getValue(response, "result")));
            }
        });
    }

    public final void getSuggestedPaths(final Function1 success, final Function2 error) {
        // This request has no parameters, so the argument is the empty object {}; the result
        // element decodes as a list of XrefSuggestion.
        jniGetSuggestedPaths("{}", new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                FabricError fabricError = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(fabricError.getStatus(), fabricError.getResult());
            }

            @Override
            public void onSuccess(String args) {
                JsonObject response = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(
                        BuiltinSerializersKt.ListSerializer(XrefSuggestion.Companion.serializer()),
                        (JsonElement) JsonElements.getValue(response, "result")));
            }
        });
    }

    public final void getXrefs(final Function1 success, final Function2 error) {
        jniGetXrefs("{}", new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                FabricError fabricError = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(fabricError.getStatus(), fabricError.getResult());
            }

            @Override
            public void onSuccess(String args) {
                JsonObject response = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                // The result element decodes as one AllXrefs, the same type that Changed events
                // carry under obj.
                success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(AllXrefs.Companion.serializer(),
                        (JsonElement) JsonElements.getValue(response, "result")));
            }
        });
    }

    public final void registerEventHandler() {
        jniRegisterEventHandler(new EventCallback() {
            @Override
            public void onEvent(String name, String args) {
                // Any event that fails this check throws IllegalArgumentException with the event
                // name, from inside the native callback.
                if (!StringUtils.isEvent(name, "name", args, "args", "Changed")) {
                    throw new IllegalArgumentException("XrefsCollection unhandled event - " + name);
                }
                // The event arguments map "obj" to the current xrefs.
                Map map = (Map) NativeHelpersKt.getJson().decodeFromString(args,
                        BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, AllXrefs.Companion.serializer()));
                // The field is read once into a local, so the null check and the call see the same
                // value; with no callback set, the event is decoded and then dropped.
                Function1 callback = XrefsCollection.changedCallback;
                if (callback != null) {
                    callback.invoke(JsonElements.getValue(map, "obj"));
                }
            }
        });
    }

    public final void removeChangedEventsCallback() {
        // This stops native delivery and clears changedCallback until the next
        // addChangedEventsCallback.
        jniStopChangedEvents("{}");
        changedCallback = null;
    }

    public final void resolveDwgXref(final long id, final String dwgFilePath, final Function0 success, final Function2 error) {
        // The action-callback helper is used because success takes no argument. For id 42 the
        // argument is {"id":42, "dwgFilePath": followed by the encoded path and a closing brace,
        // with a space after the comma.
        JsonConfiguration callbackConfig = StringUtils.jsonForActionCallbacks("success", "error", success, error);
        LongSerializer serializer = LongSerializer.INSTANCE;
        String idJson = callbackConfig.encodeToString(serializer, Long.valueOf(id));
        StringSerializer serializer2 = StringSerializer.INSTANCE;
        String pathJson = NativeHelpersKt.getJson().encodeToString(serializer2, dwgFilePath);
        jniResolveDwgXref(StringUtils.concat("{\"id\":", idJson, ", \"dwgFilePath\":", pathJson, "}"), new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                FabricError fabricError = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(fabricError.getStatus(), fabricError.getResult());
            }

            @Override
            public void onSuccess(String args) {
                // The success payload is not read; only its arrival matters.
                success.invoke();
            }
        });
    }

    public final void resolveDwgXrefByName(String name, String dwgFilePath, final Function0 success, final Function2 error) {
        JsonConfiguration callbackConfig = StringUtils.jsonForActionCallbacks("success", "error", success, error);
        StringSerializer serializer = StringSerializer.INSTANCE;
        // Same request shape as resolveDwgXref, with the name as a JSON string in place of the
        // numeric id.
        String nameJson = callbackConfig.encodeToString(serializer, name);
        String pathJson = NativeHelpersKt.getJson().encodeToString(serializer, dwgFilePath);
        jniResolveDwgXrefByName(StringUtils.concat("{\"name\":", nameJson, ", \"dwgFilePath\":", pathJson, "}"), new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                FabricError fabricError = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(fabricError.getStatus(), fabricError.getResult());
            }

            @Override
            public void onSuccess(String args) {
                success.invoke();
            }
        });
    }

    public final void resolveImageXref(final long id, final String imageFilePath, final Function0 success, final Function2 error) {
        JsonConfiguration callbackConfig = StringUtils.jsonForActionCallbacks("success", "error", success, error);
        LongSerializer serializer = LongSerializer.INSTANCE;
        String idJson = callbackConfig.encodeToString(serializer, Long.valueOf(id));
        StringSerializer serializer2 = StringSerializer.INSTANCE;
        String pathJson = NativeHelpersKt.getJson().encodeToString(serializer2, imageFilePath);
        // Same request shape as resolveDwgXref, except that the path key is imageFilePath.
        jniResolveImageXref(StringUtils.concat("{\"id\":", idJson, ", \"imageFilePath\":", pathJson, "}"), new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                FabricError fabricError = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(fabricError.getStatus(), fabricError.getResult());
            }

            @Override
            public void onSuccess(String args) {
                success.invoke();
            }
        });
    }

    public final void unregisterEventHandler() {
        // Removes the native event handler but leaves changedCallback as it is; only
        // removeChangedEventsCallback clears it.
        jniUnregisterEventHandler();
    }

    public final void addChangedEventsCallback(Function1 callback) {
        // The callback is stored before native delivery starts, so an event that arrives right
        // after the start finds it. A second call replaces the first callback and starts delivery
        // again.
        changedCallback = callback;
        jniStartChangedEvents("{}");
    }
}
