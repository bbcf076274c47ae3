/*
 * Connects Java callers to a native activity-insights service through JNI, with one public wrapper
 * for each native entry point. Each request method turns its arguments into a JSON object string
 * with kotlinx.serialization. It passes that string and a MessagingApiCallback to a native method.
 * The reply is decoded as a FabricError for the error callback, or as a JsonObject whose "result"
 * member goes to the success callback. Two event streams share state through static callback
 * fields: the add methods store a callback and start the native stream, and events reach those
 * callbacks only through the dispatcher installed by registerEventHandler.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import collections.JsonElements;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.checks.StringConcat;

import java.util.Map;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.BooleanSerializer;

import strings.StringBuilders;

import strings.StringUtils;

/**
 * androidx Keep holds the class and its members through code shrinking, which matters because
 * native code finds the native methods and callbacks by name.
 */
@Keep
public final class ActivityInsights {
    /**
     * This is the only instance, since the constructor is private. All state is static, so every
     * caller shares the same two callbacks.
     */
    public static final ActivityInsights INSTANCE = new ActivityInsights();
    /**
     * Receives the ActivityInsightsEvent found under "obj" in each "Event" notification; while
     * null, those events are dropped. It is written by addEventEventsCallback and read by the
     * dispatcher in registerEventHandler.
     */
    static Function1 eventCallback = null;

    /**
     * Runs with no arguments for each "QueuedEventsProcessing" notification; while null, the
     * notification is ignored.
     */
    static Function0 queuedEventsProcessingCallback = null;

    private ActivityInsights() {

    }

    /**
     * The callback is stored before the native stream starts, so an event delivered as soon as it
     * starts already finds it. A second call replaces the earlier callback and calls
     * jniStartEventEvents again. Nothing arrives until registerEventHandler has installed the
     * dispatcher.
     */
    public final void addEventEventsCallback(Function1 callback) {
        eventCallback = callback;
        jniStartEventEvents("{}"
                );
    }

    /**
     * Follows the same pattern as addEventEventsCallback for the queued-events stream: store the
     * callback first, then start with the empty argument "{}".
     */
    public final void addQueuedEventsProcessingEventsCallback(Function0 callback) {
        queuedEventsProcessingCallback = callback;
        jniStartQueuedEventsProcessingEvents("{}"
                );
    }

    /**
     * This request takes no input, so the native argument is the empty object "{}". A Boolean read
     * from the reply's "result" member goes to success.
     */
    public final void enableADPInsightClientService(final Function1 success, final Function2 error) {
        jniEnableADPInsightClientService("{}", new MessagingApiCallback() {
                @Override
                public void onError(String args) {
                    // Failures arrive as JSON text decoded into FabricError. Its status and result
                    // are handed to error as its two arguments, and success is not called.
                    FabricError e = (FabricError) NativeHelpersKt.getJson().decodeFromString
            (args, FabricError.Companion.serializer());
                    error.invoke(e.getStatus(), e.getResult());
                }
                @Override
                public void onSuccess(String args) {
                    // Success replies are parsed in two steps: first the whole text as a
                    // JsonObject, then only its "result" member with the type-specific serializer.
                    // A result that does not fit that serializer throws inside onSuccess, and
                    // success is never invoked.
                    JsonObject jsonObject = (JsonObject) NativeHelpersKt.getJson().decodeFromString
            (args, JsonObject.Companion.serializer());
                    success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement
            (BooleanSerializer.INSTANCE, (JsonElement) JsonElements.getValue(jsonObject, "result")));
                }
            });
    }

    public final void enableSendingActivities(boolean enable, final Function1 success, final Function2 error) {
        // The boolean is encoded as a bare JSON literal, so enable = false gives {"enable":false}.
        // The encoder comes from StringUtils.checkedJson, which receives both callbacks with their
        // parameter names before anything is sent to native code.
        String jniArgs = StringBuilders.concatThree("{\"enable\":", StringUtils.checkedJson("success", "error", success, error).encodeToString(BooleanSerializer.INSTANCE, enable), "}");
        jniEnableSendingActivities(jniArgs, new MessagingApiCallback() {
                @Override
                public void onError(String args) {
                    FabricError e = (FabricError) NativeHelpersKt.getJson().decodeFromString
            (args, FabricError.Companion.serializer());
                    error.invoke(e.getStatus(), e.getResult());
                }
                @Override
                public void onSuccess(String args) {
                    JsonObject jsonObject = (JsonObject) NativeHelpersKt.getJson().decodeFromString
            (args, JsonObject.Companion.serializer());
                    success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement
            (BooleanSerializer.INSTANCE, (JsonElement) JsonElements.getValue(jsonObject, "result")));
                }
            });
    }

    /**
     * success takes no value here. The reply text is never parsed, so any success payload is
     * discarded; only failures are decoded.
     */
    public final void endOfDrawingOpen(final Function0 success, final Function2 error) {
        jniEndOfDrawingOpen("{}", new MessagingApiCallback() {
                @Override
                public void onError(String args) {
                    FabricError e = (FabricError) NativeHelpersKt.getJson().decodeFromString
            (args, FabricError.Companion.serializer());
                    error.invoke(e.getStatus(), e.getResult());
                }
                @Override
                public void onSuccess(String args) {
                    success.invoke();
                }
            });
    }

    /**
     * The "result" member is decoded with the DrawingInfo serializer, so the native reply must
     * match that class's serialized shape.
     */
    public final void getCurrentDrawingInfo(final Function1 success, final Function2 error) {
        jniGetCurrentDrawingInfo("{}", new MessagingApiCallback() {
                @Override
                public void onError(String args) {
                    FabricError e = (FabricError) NativeHelpersKt.getJson().decodeFromString
            (args, FabricError.Companion.serializer());
                    error.invoke(e.getStatus(), e.getResult());
                }
                @Override
                public void onSuccess(String args) {
                    JsonObject jsonObject = (JsonObject) NativeHelpersKt.getJson().decodeFromString
            (args, JsonObject.Companion.serializer());
                    success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement
            (DrawingInfo.Companion.serializer(), (JsonElement) JsonElements.getValue(jsonObject, "result")));
                }
            });
    }

    /**
     * The result is decoded as a DesktopLANConfiguration.
     */
    public final void getDesktopLANConfiguration(final Function1 success, final Function2 error) {
        jniGetDesktopLANConfiguration("{}", new MessagingApiCallback() {
                @Override
                public void onError(String args) {
                    FabricError e = (FabricError) NativeHelpersKt.getJson().decodeFromString
            (args, FabricError.Companion.serializer());
                    error.invoke(e.getStatus(), e.getResult());
                }
                @Override
                public void onSuccess(String args) {
                    JsonObject jsonObject = (JsonObject) NativeHelpersKt.getJson().decodeFromString
            (args, JsonObject.Companion.serializer());
                    success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement
            (DesktopLANConfiguration.Companion.serializer(), (JsonElement) JsonElements.getValue(jsonObject, "result")));
                }
            });
    }

    public final void getDocsFileInfo(String filepath, final Function1 success, final Function2 error) {
        // Strings are encoded as quoted, escaped JSON. For example, filepath a"b becomes "a\"b",
        // giving {"filepath":"a\"b"}, so a quote inside the path cannot end the value early.
        String jniArgs = StringBuilders.concatThree("{\"filepath\":", StringUtils.checkedJson("success", "error", success, error).encodeToString(StringSerializer.INSTANCE, filepath), "}");
        jniGetDocsFileInfo(jniArgs, new MessagingApiCallback() {
                @Override
                public void onError(String args) {
                    FabricError e = (FabricError) NativeHelpersKt.getJson().decodeFromString
            (args, FabricError.Companion.serializer());
                    error.invoke(e.getStatus(), e.getResult());
                }
                @Override
                public void onSuccess(String args) {
                    JsonObject jsonObject = (JsonObject) NativeHelpersKt.getJson().decodeFromString
            (args, JsonObject.Companion.serializer());
                    success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement
            (DocsFileInfo.Companion.serializer(), (JsonElement) JsonElements.getValue(jsonObject, "result")));
                }
            });
    }

    /**
     * The result is read as a plain JSON string.
     */
    public final void getLANCommonFolderId(final Function1 success, final Function2 error) {
        jniGetLANCommonFolderId("{}", new MessagingApiCallback() {
                @Override
                public void onError(String args) {
                    FabricError e = (FabricError) NativeHelpersKt.getJson().decodeFromString
            (args, FabricError.Companion.serializer());
                    error.invoke(e.getStatus(), e.getResult());
                }
                @Override
                public void onSuccess(String args) {
                    JsonObject jsonObject = (JsonObject) NativeHelpersKt.getJson().decodeFromString
            (args, JsonObject.Companion.serializer());
                    success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement
            (StringSerializer.INSTANCE, (JsonElement) JsonElements.getValue(jsonObject, "result")));
                }
            });
    }

    public final void getVersionGuidForDwg(String dwgFile, final Function1 success, final Function2 error) {
        // Uses the same one-field scheme under the key "dwgFile", and the reply's result is
        // decoded as a String.
        String jniArgs = StringBuilders.concatThree("{\"dwgFile\":", StringUtils.checkedJson("success", "error", success, error).encodeToString(StringSerializer.INSTANCE, dwgFile), "}");
        jniGetVersionGuidForDwg(jniArgs, new MessagingApiCallback() {
                @Override
                public void onError(String args) {
                    FabricError e = (FabricError) NativeHelpersKt.getJson().decodeFromString
            (args, FabricError.Companion.serializer());
                    error.invoke(e.getStatus(), e.getResult());
                }
                @Override
                public void onSuccess(String args) {
                    JsonObject jsonObject = (JsonObject) NativeHelpersKt.getJson().decodeFromString
            (args, JsonObject.Companion.serializer());
                    success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement
            (StringSerializer.INSTANCE, (JsonElement) JsonElements.getValue(jsonObject, "result")));
                }
            });
    }

    public final void isDocsFile(String filePath, final Function1 success, final Function2 error) {
        // The key here is written "filePath", while getDocsFileInfo sends "filepath". Each key
        // string goes to native code exactly as written.
        String jniArgs = StringBuilders.concatThree("{\"filePath\":", StringUtils.checkedJson("success", "error", success, error).encodeToString(StringSerializer.INSTANCE, filePath), "}");
        jniIsDocsFile(jniArgs, new MessagingApiCallback() {
                @Override
                public void onError(String args) {
                    FabricError e = (FabricError) NativeHelpersKt.getJson().decodeFromString
            (args, FabricError.Companion.serializer());
                    error.invoke(e.getStatus(), e.getResult());
                }
                @Override
                public void onSuccess(String args) {
                    JsonObject jsonObject = (JsonObject) NativeHelpersKt.getJson().decodeFromString
            (args, JsonObject.Companion.serializer());
                    success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement
            (BooleanSerializer.INSTANCE, (JsonElement) JsonElements.getValue(jsonObject, "result")));
                }
            });
    }

    /**
     * Like endOfDrawingOpen, success takes no arguments and the reply body is ignored.
     */
    public final void processQueuedEvents(final Function0 success, final Function2 error) {
        jniProcessQueuedEvents("{}", new MessagingApiCallback() {
                @Override
                public void onError(String args) {
                    FabricError e = (FabricError) NativeHelpersKt.getJson().decodeFromString
            (args, FabricError.Companion.serializer());
                    error.invoke(e.getStatus(), e.getResult());
                }
                @Override
                public void onSuccess(String args) {
                    success.invoke();
                }
            });
    }

    /**
     * Installs a single EventCallback in native code that routes every notification by its name.
     * The stored add callbacks receive nothing until this has run.
     */
    public final void registerEventHandler() {
        // Dispatches native events to the registered callbacks.
        jniRegisterEventHandler(new EventCallback() {
                @Override
                public void onEvent(String name, String args) {
                    // This is the "Event" branch. args is decoded as a map from string keys to
                    // ActivityInsightsEvent values, and the entry under "obj" is forwarded.
                    if (StringUtils.checkedEquals(name, "name", args, "args", "Event")) {
                        Map map = (Map) NativeHelpersKt.getJson().decodeFromString
            (args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, ActivityInsightsEvent.Companion.serializer()));
                        // The static field is read once into a local, so the null check and the
                        // invoke use the same reference even if the field is reassigned in
                        // between.
                        Function1 aCallback = eventCallback;
                        if (aCallback != null) {
                            aCallback.invoke(JsonElements.getValue(map, "obj"));
                        }
                    } else {
                        // Any name other than the two handled ones throws from inside onEvent. For
                        // example, name "Foo" produces the message "ActivityInsights unhandled
                        // event - Foo".
                        if (!name.equals("QueuedEventsProcessing")) {
                            throw new IllegalArgumentException("ActivityInsights unhandled event - " + name);
                        }
                        // Uses the same single read as the Event branch, so a null callback simply
                        // skips the notification.
                        Function0 bCallback = queuedEventsProcessingCallback;
                        if (bCallback != null) {
                            bCallback.invoke();
                        }
                    }
                }
            });
    }

    /**
     * Only stops the native stream. eventCallback keeps its value until a later
     * addEventEventsCallback overwrites it.
     */
    public final void removeEventEventsCallback() {
        jniStopEventEvents("{}"
                );
    }

    /**
     * Stops the queued-events stream natively. queuedEventsProcessingCallback is left unchanged.
     */
    public final void removeQueuedEventsProcessingEventsCallback() {
        jniStopQueuedEventsProcessingEvents("{}"
                );
    }

    public final void sendEvent(ActivityInsightsEvent aiEvent, final Function1 success, final Function2 error) {
        // The event object is encoded with its own serializer, so it is sent as a nested JSON
        // object under "aiEvent" rather than as a string.
        String jniArgs = StringBuilders.concatThree("{\"aiEvent\":", StringUtils.checkedJson("success", "error", success, error).encodeToString(ActivityInsightsEvent.Companion.serializer(), aiEvent), "}");
        jniSendEvent(jniArgs, new MessagingApiCallback() {
                @Override
                public void onError(String args) {
                    FabricError e = (FabricError) NativeHelpersKt.getJson().decodeFromString
            (args, FabricError.Companion.serializer());
                    error.invoke(e.getStatus(), e.getResult());
                }
                @Override
                public void onSuccess(String args) {
                    JsonObject jsonObject = (JsonObject) NativeHelpersKt.getJson().decodeFromString
            (args, JsonObject.Companion.serializer());
                    success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement
            (BooleanSerializer.INSTANCE, (JsonElement) JsonElements.getValue(jsonObject, "result")));
                }
            });
    }

    public final void sendPublishPDFEvent(String layout, String pdfFile, final Function1 success, final Function2 error) {
        // Two fields are written in order. layout is encoded through checkedJson and pdfFile
        // through the shared getJson encoder. For example, layout "A" and pdfFile "b.pdf" give
        // {"layout":"A", "pdfFile":"b.pdf"}.
        String jniArgs = StringUtils.joinFive("{\"layout\":", StringUtils.checkedJson("success", "error", success, error).encodeToString(StringSerializer.INSTANCE, layout), ", \"pdfFile\":", NativeHelpersKt.getJson().encodeToString(StringSerializer.INSTANCE, pdfFile), "}");
        jniSendPublishPDFEvent(jniArgs, new MessagingApiCallback() {
                @Override
                public void onError(String args) {
                    FabricError e = (FabricError) NativeHelpersKt.getJson().decodeFromString
            (args, FabricError.Companion.serializer());
                    error.invoke(e.getStatus(), e.getResult());
                }
                @Override
                public void onSuccess(String args) {
                    JsonObject jsonObject = (JsonObject) NativeHelpersKt.getJson().decodeFromString
            (args, JsonObject.Companion.serializer());
                    success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement
            (BooleanSerializer.INSTANCE, (JsonElement) JsonElements.getValue(jsonObject, "result")));
                }
            });
    }

    public final void sendPublishPDFEventForDwg(String dwgFile, String layout, String pdfFile, final Function1 success, final Function2 error) {
        // Only the first value passes through checkedJson. The remaining values use
        // NativeHelpersKt.getJson() directly.
        String dwgFileValue = StringUtils.checkedJson("success", "error", success, error).encodeToString(StringSerializer.INSTANCE, dwgFile);
        String layoutValue = NativeHelpersKt.getJson().encodeToString(StringSerializer.INSTANCE, layout);
        String pdfFileValue = NativeHelpersKt.getJson().encodeToString(StringSerializer.INSTANCE, pdfFile);
        // The object is assembled in two stages: the first five pieces, then the last value and
        // the closing brace. For example, dwgFile "d", layout "L" and pdfFile "p" give
        // {"dwgFile":"d", "layout":"L", "pdfFile":"p"}.
        String jniArgs = StringUtils.joinThree(StringBuilders.concatFive("{\"dwgFile\":", dwgFileValue, ", \"layout\":", layoutValue, ", \"pdfFile\":"), pdfFileValue, "}");
        jniSendPublishPDFEventForDwg(jniArgs, new MessagingApiCallback() {
                @Override
                public void onError(String args) {
                    FabricError e = (FabricError) NativeHelpersKt.getJson().decodeFromString
            (args, FabricError.Companion.serializer());
                    error.invoke(e.getStatus(), e.getResult());
                }
                @Override
                public void onSuccess(String args) {
                    JsonObject jsonObject = (JsonObject) NativeHelpersKt.getJson().decodeFromString
            (args, JsonObject.Companion.serializer());
                    success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement
            (BooleanSerializer.INSTANCE, (JsonElement) JsonElements.getValue(jsonObject, "result")));
                }
            });
    }

    public final void sendShareDwgEvent(String fullDwgPath, boolean canEdit, boolean copyLink, final Function1 success, final Function2 error) {
        String fullDwgPathValue = StringUtils.checkedJson("success", "error", success, error).encodeToString(StringSerializer.INSTANCE, fullDwgPath);
        // The booleans are encoded as bare true or false, not quoted strings.
        String canEditValue = NativeHelpersKt.getJson().encodeToString(BooleanSerializer.INSTANCE, canEdit);
        String copyLinkValue = NativeHelpersKt.getJson().encodeToString(BooleanSerializer.INSTANCE, copyLink);
        // For example, fullDwgPath "x", canEdit true and copyLink false give {"fullDwgPath":"x",
        // "canEdit":true, "copyLink":false}.
        String jniArgs = StringUtils.joinThree(StringBuilders.concatFive("{\"fullDwgPath\":", fullDwgPathValue, ", \"canEdit\":", canEditValue, ", \"copyLink\":"), copyLinkValue, "}");
        jniSendShareDwgEvent(jniArgs, new MessagingApiCallback() {
                @Override
                public void onError(String args) {
                    FabricError e = (FabricError) NativeHelpersKt.getJson().decodeFromString
            (args, FabricError.Companion.serializer());
                    error.invoke(e.getStatus(), e.getResult());
                }
                @Override
                public void onSuccess(String args) {
                    JsonObject jsonObject = (JsonObject) NativeHelpersKt.getJson().decodeFromString
            (args, JsonObject.Companion.serializer());
                    success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement
            (BooleanSerializer.INSTANCE, (JsonElement) JsonElements.getValue(jsonObject, "result")));
                }
            });
    }

    public final void sendShareDwgEvent2(String fullDwgPath, SharePermission permission, boolean copyLink, String metadata, final Function1 success, final Function2 error) {
        String fullDwgPathValue = StringUtils.checkedJson("success", "error", success, error).encodeToString(StringSerializer.INSTANCE, fullDwgPath);
        // The JSON form of permission is whatever SharePermissionSerializer emits, not a literal
        // chosen here.
        String permissionValue = NativeHelpersKt.getJson().encodeToString(SharePermissionSerializer.INSTANCE, permission);
        String copyLinkValue = NativeHelpersKt.getJson().encodeToString(BooleanSerializer.INSTANCE, copyLink);
        // metadata is encoded as a JSON string. Text that is itself JSON, such as {"k":1}, is
        // therefore sent as the escaped string "{\"k\":1}" and not as a nested object.
        String metadataValue = NativeHelpersKt.getJson().encodeToString(StringSerializer.INSTANCE, metadata);
        // Joins four fields in the order fullDwgPath, permission, copyLink, metadata, each
        // separator carrying its own leading comma and space.
        String jniArgs = StringConcat.concat(StringBuilders.concatFive("{\"fullDwgPath\":", fullDwgPathValue, ", \"permission\":", permissionValue, ", \"copyLink\":"), copyLinkValue, ", \"metadata\":", metadataValue, "}");
        jniSendShareDwgEvent2(jniArgs, new MessagingApiCallback() {
                @Override
                public void onError(String args) {
                    FabricError e = (FabricError) NativeHelpersKt.getJson().decodeFromString
            (args, FabricError.Companion.serializer());
                    error.invoke(e.getStatus(), e.getResult());
                }
                @Override
                public void onSuccess(String args) {
                    JsonObject jsonObject = (JsonObject) NativeHelpersKt.getJson().decodeFromString
            (args, JsonObject.Companion.serializer());
                    success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement
            (BooleanSerializer.INSTANCE, (JsonElement) JsonElements.getValue(jsonObject, "result")));
                }
            });
    }

    /**
     * The result is decoded as a Boolean, just as in enableADPInsightClientService.
     */
    public final void startLocalServices(final Function1 success, final Function2 error) {
        jniStartLocalServices("{}", new MessagingApiCallback() {
                @Override
                public void onError(String args) {
                    FabricError e = (FabricError) NativeHelpersKt.getJson().decodeFromString
            (args, FabricError.Companion.serializer());
                    error.invoke(e.getStatus(), e.getResult());
                }
                @Override
                public void onSuccess(String args) {
                    JsonObject jsonObject = (JsonObject) NativeHelpersKt.getJson().decodeFromString
            (args, JsonObject.Companion.serializer());
                    success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement
            (BooleanSerializer.INSTANCE, (JsonElement) JsonElements.getValue(jsonObject, "result")));
                }
            });
    }

    /**
     * Calls the native unregister. The two static callbacks keep their values, so calling
     * registerEventHandler again routes events to them once more.
     */
    public final void unregisterEventHandler() {
        jniUnregisterEventHandler();
    }

    /**
     * These native methods back the public request wrappers. Each takes the JSON argument string
     * and the callback that native code answers through.
     */
    private final native void jniEnableADPInsightClientService(String args, MessagingApiCallback callback);

    private final native void jniEnableSendingActivities(String args, MessagingApiCallback callback);

    private final native void jniEndOfDrawingOpen(String args, MessagingApiCallback callback);

    private final native void jniGetCurrentDrawingInfo(String args, MessagingApiCallback callback);

    private final native void jniGetDesktopLANConfiguration(String args, MessagingApiCallback callback);

    private final native void jniGetDocsFileInfo(String args, MessagingApiCallback callback);

    private final native void jniGetLANCommonFolderId(String args, MessagingApiCallback callback);

    private final native void jniGetVersionGuidForDwg(String args, MessagingApiCallback callback);

    private final native void jniIsDocsFile(String args, MessagingApiCallback callback);

    private final native void jniProcessQueuedEvents(String args, MessagingApiCallback callback);

    /**
     * Takes only the dispatcher and no JSON argument. registerEventHandler builds that dispatcher.
     */
    private final native void jniRegisterEventHandler(EventCallback callback);

    private final native void jniSendEvent(String args, MessagingApiCallback callback);

    private final native void jniSendPublishPDFEvent(String args, MessagingApiCallback callback);

    private final native void jniSendPublishPDFEventForDwg(String args, MessagingApiCallback callback);

    private final native void jniSendShareDwgEvent(String args, MessagingApiCallback callback);

    private final native void jniSendShareDwgEvent2(String args, MessagingApiCallback callback);

    /**
     * The stream start and stop entries take only a JSON argument and no callback, so their
     * wrappers get no success or failure report.
     */
    private final native void jniStartEventEvents(String args);

    private final native void jniStartLocalServices(String args, MessagingApiCallback callback);

    private final native void jniStartQueuedEventsProcessingEvents(String args);

    private final native void jniStopEventEvents(String args);

    private final native void jniStopQueuedEventsProcessingEvents(String args);

    /**
     * Takes no arguments and is called only by unregisterEventHandler.
     */
    private final native void jniUnregisterEventHandler();
}
