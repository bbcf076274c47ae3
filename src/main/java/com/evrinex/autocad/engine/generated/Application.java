/*
 * Exposes a native application engine to Java and Kotlin callers through one shared singleton
 * whose public methods forward to private native functions. Request methods build a small JSON
 * object text from their arguments and pass it to native code along with a per-call
 * MessagingApiCallback. That callback either decodes a FabricError into the error handler, or
 * reads the "result" member of the reply with a type-specific serializer and passes the value to
 * the success handler. Event methods keep one static handler slot per event kind and switch the
 * matching native stream on or off. Within this class the dispatcher installed by
 * registerEventHandler is the only code that invokes those slots, so it must be registered for any
 * event handler to run.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import strings.StringUtils;

import maps.JsonElements;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilders;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

import json.JsonConfiguration;

/**
 * Keep tells build-time shrinking to retain this class and its members as they are, so the native
 * declarations and public entry points are not stripped or renamed.
 */
@Keep
public final class Application {

    /**
     * Sole instance, since the constructor is private. Every handler slot is a static field, so
     * all callers share the same slots whichever reference they use.
     */
    public static final Application INSTANCE = new Application();

    /**
     * Private so that INSTANCE is the only object; there is no per-instance state to set up.
     */
    private Application() {
    }


    /**
     * Slot for the DocumentBecomeCurrent handler, read by the matching case of the dispatcher and
     * invoked only when non-null. Each add call overwrites it, so only the most recently
     * registered handler receives these events.
     */
    static Function1 documentBecomeCurrentCallback;

    /**
     * The handler is stored before the native stream is started, so an event raised as soon as the
     * stream starts already finds it in the slot. A null handler fails the parameter check before
     * either step runs. The "{}" passed to the start call is an empty options object.
     */
    public final void addDocumentBecomeCurrentEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        documentBecomeCurrentCallback = callback;
        jniStartDocumentBecomeCurrentEvents("{}");
    }

    /**
     * Only the native stream is stopped here; documentBecomeCurrentCallback keeps its last
     * handler, and a later add call simply replaces it.
     */
    public final void removeDocumentBecomeCurrentEventsCallback() {
        jniStopDocumentBecomeCurrentEvents("{}");
    }

    /**
     * Slot for the DocumentToBeDestroyed handler, replaced on every add call. The dispatcher
     * passes it the decoded "obj" value of each such event as a DocumentToBeDestroyedEventArgs.
     */
    static Function1 documentToBeDestroyedCallback;

    /**
     * Follows the same order as the other add methods: store the handler first, then start the
     * native DocumentToBeDestroyed stream with empty options.
     */
    public final void addDocumentToBeDestroyedEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        documentToBeDestroyedCallback = callback;
        jniStartDocumentToBeDestroyedEvents("{}");
    }

    /**
     * Stops native DocumentToBeDestroyed delivery and leaves documentToBeDestroyedCallback holding
     * its last value.
     */
    public final void removeDocumentToBeDestroyedEventsCallback() {
        jniStopDocumentToBeDestroyedEvents("{}");
    }

    /**
     * Slot for the MissingFontsEncountered handler. Unlike the single-object events, this handler
     * receives a List of MissingFontEventArgs, because that is the value type the dispatcher
     * decodes for this event.
     */
    static Function1 missingFontsEncounteredCallback;

    /**
     * Stores the handler, then issues the native start call. Calling it again swaps the handler
     * and issues another start call.
     */
    public final void addMissingFontsEncounteredEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        missingFontsEncounteredCallback = callback;
        jniStartMissingFontsEncounteredEvents("{}");
    }

    /**
     * The stream is stopped first and the slot cleared afterwards, so an event that is still in
     * flight reaches the dispatcher, finds null and is skipped.
     */
    public final void removeMissingFontsEncounteredEventsCallback() {
        jniStopMissingFontsEncounteredEvents("{}");
        missingFontsEncounteredCallback = null;
    }

    /**
     * Slot for the ProxyEncountered handler. The ProxyEncounteredEventArgs it receives is the same
     * type that resolveEncounteredProxy takes back as its obj argument.
     */
    static Function1 proxyEncounteredCallback;

    /**
     * Stores the proxy handler before enabling native ProxyEncountered events, in the same order
     * as the other add methods.
     */
    public final void addProxyEncounteredEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        proxyEncounteredCallback = callback;
        jniStartProxyEncounteredEvents("{}");
    }

    /**
     * Ends native ProxyEncountered delivery; proxyEncounteredCallback is left set to the last
     * handler.
     */
    public final void removeProxyEncounteredEventsCallback() {
        jniStopProxyEncounteredEvents("{}");
    }

    /**
     * Slot for the SaveBlocked handler, which is invoked with one decoded SaveBlockedEventArgs per
     * event.
     */
    static Function1 saveBlockedCallback;

    /**
     * Store, then start, with empty options text, as for every other event kind here.
     */
    public final void addSaveBlockedEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        saveBlockedCallback = callback;
        jniStartSaveBlockedEvents("{}");
    }

    /**
     * Stops the SaveBlocked stream and then empties the slot, so the dispatcher's null check drops
     * any SaveBlocked event that arrives afterwards.
     */
    public final void removeSaveBlockedEventsCallback() {
        jniStopSaveBlockedEvents("{}");
        saveBlockedCallback = null;
    }

    /**
     * Slot for the SaveDocumentAborted handler; it receives a SaveDocumentAbortedEventArgs decoded
     * from the event's "obj" member.
     */
    static Function1 saveDocumentAbortedCallback;

    /**
     * Registers the abort handler, then starts the native SaveDocumentAborted stream.
     */
    public final void addSaveDocumentAbortedEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        saveDocumentAbortedCallback = callback;
        jniStartSaveDocumentAbortedEvents("{}");
    }

    /**
     * Stops the SaveDocumentAborted stream without clearing saveDocumentAbortedCallback.
     */
    public final void removeSaveDocumentAbortedEventsCallback() {
        jniStopSaveDocumentAbortedEvents("{}");
    }

    /**
     * Slot for the SaveDocumentCompleted handler, invoked with a SaveDocumentCompletedEventArgs.
     */
    static Function1 saveDocumentCompletedCallback;

    /**
     * Store first, start second, so no completion event can arrive before the handler is in place.
     */
    public final void addSaveDocumentCompletedEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        saveDocumentCompletedCallback = callback;
        jniStartSaveDocumentCompletedEvents("{}");
    }

    /**
     * Stops the native SaveDocumentCompleted stream; the slot keeps its handler.
     */
    public final void removeSaveDocumentCompletedEventsCallback() {
        jniStopSaveDocumentCompletedEvents("{}");
    }

    /**
     * Slot for the UnsupportedVisualStyleEncountered handler. The dispatcher decodes its payload
     * as UnsupportedVisualStyleEventArgs, whose name differs from the event name.
     */
    static Function1 unsupportedVisualStyleEncounteredCallback;

    /**
     * Installs the handler, then starts the native UnsupportedVisualStyleEncountered stream.
     */
    public final void addUnsupportedVisualStyleEncounteredEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        unsupportedVisualStyleEncounteredCallback = callback;
        jniStartUnsupportedVisualStyleEncounteredEvents("{}");
    }

    /**
     * Stops the native stream; unsupportedVisualStyleEncounteredCallback is not reset.
     */
    public final void removeUnsupportedVisualStyleEncounteredEventsCallback() {
        jniStopUnsupportedVisualStyleEncounteredEvents("{}");
    }

    /**
     * Slot for the UndoRedoStackChanged handler. It is a Function0 because the dispatcher forwards
     * this event with no argument and never decodes its payload text.
     */
    static Function0 undoRedoStackChangedCallback;

    /**
     * Starts notifications whose handler takes no arguments; the stored Function0 is called once
     * per UndoRedoStackChanged event.
     */
    public final void addUndoRedoStackChangedEventsCallback(Function0 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        undoRedoStackChangedCallback = callback;
        jniStartUndoRedoStackChangedEvents("{}");
    }

    /**
     * Stops the native stream and clears undoRedoStackChangedCallback.
     */
    public final void removeUndoRedoStackChangedEventsCallback() {
        jniStopUndoRedoStackChangedEvents("{}");
        // With the slot empty, an UndoRedoStackChanged event that still arrives reaches the
        // dispatcher and does nothing.
        undoRedoStackChangedCallback = null;
    }


    /**
     * Sends an empty parameter object. success takes no arguments because the reply text is not
     * read on the success path. Both handlers are checked for null before the native call is made.
     */
    public final void clearDBMOD(Function0 success, Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        // Each request creates its own callback object that captures this call's success and error
        // handlers, so a reply is routed to the handlers of the call that issued it.
        jniClearDBMOD("{}", new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function2 errorCallback = error;
                // The error text is parsed as a FabricError. Its status becomes the first argument
                // of error and its result the second. Every request method in this class reports
                // failures the same way.
                FabricError decodedCallback = (FabricError) NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                errorCallback.invoke(decodedCallback.getStatus(), decodedCallback.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                // The success text is not parsed at all; only the fact that the call succeeded is
                // passed on.
                success.invoke();
            }
        });
    }

    /**
     * Sends {"path": <encoded path>} and delivers the reply's "result" member as decoded by
     * AccPermissionsSerializer. For example, if path is "a/b" and it is encoded as a JSON string,
     * the native side receives {"path":"a/b"}.
     */
    public final void getAccPermissions(String path, Function1 success, Function2 error) {
        Intrinsics.checkNotNullParameter(path, "path");
        // The encoder built from the two handlers serializes path with StringSerializer. Its
        // output sits between the key prefix and the closing brace, so it has to be a complete
        // JSON value for the text to parse.
        jniGetAccPermissions(StringBuilders.concat("{\"path\":", StringUtils.callbackEncoder("success", "error", success, error).encode(StringSerializer.INSTANCE, path), "}"), new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function2 errorCallback = error;
                FabricError decodedCallback = (FabricError) NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                errorCallback.invoke(decodedCallback.getStatus(), decodedCallback.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function1 successCallback = success;
                // The reply is parsed as a JSON object and only its "result" member is used; any
                // other members are ignored. For a reply {"result":X}, X is handed to
                // AccPermissionsSerializer and the decoded value goes to success.
                JsonObject element = (JsonObject) NativeHelpersKt.getJson().decode(args, JsonObject.Companion.serializer());
                Object value = JsonElements.getValue(element, "result");
                successCallback.invoke(NativeHelpersKt.getJson().decodeElement(AccPermissionsSerializer.INSTANCE, (JsonElement) value));
            }
        });
    }

    /**
     * Same request shape as getAccPermissions but keyed "filepath". The "result" element is
     * decoded into a CloudFileInfo through that type's companion serializer.
     */
    public final void getCloudFileInfo(String filepath, Function1 success, Function2 error) {
        Intrinsics.checkNotNullParameter(filepath, "filepath");
        jniGetCloudFileInfo(StringBuilders.concat("{\"filepath\":", StringUtils.callbackEncoder("success", "error", success, error).encode(StringSerializer.INSTANCE, filepath), "}"), new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function2 errorCallback = error;
                FabricError decodedCallback = (FabricError) NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                errorCallback.invoke(decodedCallback.getStatus(), decodedCallback.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function1 successCallback = success;
                JsonObject element = (JsonObject) NativeHelpersKt.getJson().decode(args, JsonObject.Companion.serializer());
                Object value = JsonElements.getValue(element, "result");
                successCallback.invoke(NativeHelpersKt.getJson().decodeElement(CloudFileInfo.Companion.serializer(), (JsonElement) value));
            }
        });
    }

    /**
     * Takes no parameters. "result" is decoded with LongSerializer, so a reply {"result":42} calls
     * success with the Long value 42.
     */
    public final void getCurrentDocument(Function1 success, Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jniGetCurrentDocument("{}", new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function2 errorCallback = error;
                FabricError decodedCallback = (FabricError) NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                errorCallback.invoke(decodedCallback.getStatus(), decodedCallback.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function1 successCallback = success;
                JsonObject element = (JsonObject) NativeHelpersKt.getJson().decode(args, JsonObject.Companion.serializer());
                Object value = JsonElements.getValue(element, "result");
                successCallback.invoke(NativeHelpersKt.getJson().decodeElement(LongSerializer.INSTANCE, (JsonElement) value));
            }
        });
    }

    /**
     * Takes no parameters and decodes the "result" element into a DwgAnalyticsData object before
     * passing it to success.
     */
    public final void getCurrentDwgAnalyticsData(Function1 success, Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jniGetCurrentDwgAnalyticsData("{}", new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function2 errorCallback = error;
                FabricError decodedCallback = (FabricError) NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                errorCallback.invoke(decodedCallback.getStatus(), decodedCallback.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function1 successCallback = success;
                JsonObject element = (JsonObject) NativeHelpersKt.getJson().decode(args, JsonObject.Companion.serializer());
                Object value = JsonElements.getValue(element, "result");
                successCallback.invoke(NativeHelpersKt.getJson().decodeElement(DwgAnalyticsData.Companion.serializer(), (JsonElement) value));
            }
        });
    }

    /**
     * Decodes "result" through DwgVersionSerializer rather than a companion serializer, so that
     * serializer alone decides which value success receives.
     */
    public final void getCurrentDwgVersion(Function1 success, Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jniGetCurrentDwgVersion("{}", new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function2 errorCallback = error;
                FabricError decodedCallback = (FabricError) NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                errorCallback.invoke(decodedCallback.getStatus(), decodedCallback.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function1 successCallback = success;
                JsonObject element = (JsonObject) NativeHelpersKt.getJson().decode(args, JsonObject.Companion.serializer());
                Object value = JsonElements.getValue(element, "result");
                successCallback.invoke(NativeHelpersKt.getJson().decodeElement(DwgVersionSerializer.INSTANCE, (JsonElement) value));
            }
        });
    }

    /**
     * Takes no parameters. The "result" element goes through DesktopConnectorStateSerializer, and
     * the decoded state is passed to success.
     */
    public final void getDesktopConnectorState(Function1 success, Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jniGetDesktopConnectorState("{}", new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function2 errorCallback = error;
                FabricError decodedCallback = (FabricError) NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                errorCallback.invoke(decodedCallback.getStatus(), decodedCallback.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function1 successCallback = success;
                JsonObject element = (JsonObject) NativeHelpersKt.getJson().decode(args, JsonObject.Companion.serializer());
                Object value = JsonElements.getValue(element, "result");
                successCallback.invoke(NativeHelpersKt.getJson().decodeElement(DesktopConnectorStateSerializer.INSTANCE, (JsonElement) value));
            }
        });
    }

    /**
     * Decodes "result" as a list of strings. A reply {"result":["a","b"]} gives success a
     * two-element list, and {"result":[]} gives an empty list rather than null.
     */
    public final void getLoadedLispList(Function1 success, Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jniGetLoadedLispList("{}", new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function2 errorCallback = error;
                FabricError decodedCallback = (FabricError) NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                errorCallback.invoke(decodedCallback.getStatus(), decodedCallback.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function1 successCallback = success;
                JsonObject element = (JsonObject) NativeHelpersKt.getJson().decode(args, JsonObject.Companion.serializer());
                Object value = JsonElements.getValue(element, "result");
                successCallback.invoke(NativeHelpersKt.getJson().decodeElement(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), (JsonElement) value));
            }
        });
    }

    /**
     * Uses the same list-of-strings decoding as getLoadedLispList, but calls jniGetRedoHistory.
     */
    public final void getRedoHistory(Function1 success, Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jniGetRedoHistory("{}", new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function2 errorCallback = error;
                FabricError decodedCallback = (FabricError) NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                errorCallback.invoke(decodedCallback.getStatus(), decodedCallback.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function1 successCallback = success;
                JsonObject element = (JsonObject) NativeHelpersKt.getJson().decode(args, JsonObject.Companion.serializer());
                Object value = JsonElements.getValue(element, "result");
                successCallback.invoke(NativeHelpersKt.getJson().decodeElement(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), (JsonElement) value));
            }
        });
    }

    /**
     * Mirror of getRedoHistory that calls jniGetUndoHistory; the success handler receives a List
     * of String.
     */
    public final void getUndoHistory(Function1 success, Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jniGetUndoHistory("{}", new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function2 errorCallback = error;
                FabricError decodedCallback = (FabricError) NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                errorCallback.invoke(decodedCallback.getStatus(), decodedCallback.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function1 successCallback = success;
                JsonObject element = (JsonObject) NativeHelpersKt.getJson().decode(args, JsonObject.Companion.serializer());
                Object value = JsonElements.getValue(element, "result");
                successCallback.invoke(NativeHelpersKt.getJson().decodeElement(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), (JsonElement) value));
            }
        });
    }

    /**
     * Decodes "result" with StringSerializer, so a reply {"result":"x"} calls success with "x".
     */
    public final void getVersion(Function1 success, Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jniGetVersion("{}", new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function2 errorCallback = error;
                FabricError decodedCallback = (FabricError) NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                errorCallback.invoke(decodedCallback.getStatus(), decodedCallback.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function1 successCallback = success;
                JsonObject element = (JsonObject) NativeHelpersKt.getJson().decode(args, JsonObject.Companion.serializer());
                Object value = JsonElements.getValue(element, "result");
                successCallback.invoke(NativeHelpersKt.getJson().decodeElement(StringSerializer.INSTANCE, (JsonElement) value));
            }
        });
    }

    /**
     * Takes no parameters and decodes the "result" element into an XrefsStats object through its
     * companion serializer.
     */
    public final void getXrefsStats(Function1 success, Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jniGetXrefsStats("{}", new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function2 errorCallback = error;
                FabricError decodedCallback = (FabricError) NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                errorCallback.invoke(decodedCallback.getStatus(), decodedCallback.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function1 successCallback = success;
                JsonObject element = (JsonObject) NativeHelpersKt.getJson().decode(args, JsonObject.Companion.serializer());
                Object value = JsonElements.getValue(element, "result");
                successCallback.invoke(NativeHelpersKt.getJson().decodeElement(XrefsStats.Companion.serializer(), (JsonElement) value));
            }
        });
    }

    /**
     * Decodes "result" as a Boolean. A reply {"result":true} calls success with true. The native
     * entry point it calls is jniisCurrentDocumentReadOnly.
     */
    public final void isCurrentDocumentReadOnly(Function1 success, Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jniisCurrentDocumentReadOnly("{}", new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function2 errorCallback = error;
                FabricError decodedCallback = (FabricError) NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                errorCallback.invoke(decodedCallback.getStatus(), decodedCallback.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function1 successCallback = success;
                JsonObject element = (JsonObject) NativeHelpersKt.getJson().decode(args, JsonObject.Companion.serializer());
                Object value = JsonElements.getValue(element, "result");
                successCallback.invoke(NativeHelpersKt.getJson().decodeElement(BooleanSerializer.INSTANCE, (JsonElement) value));
            }
        });
    }

    /**
     * Sends a two-member object and decodes a Boolean reply. For featureId "f" and dialogKey "k",
     * the text becomes {"featureId":"f", "dialogKey":"k"}.
     */
    public final void isDialogHidden(String featureId, String dialogKey, Function1 success, Function2 error) {
        Intrinsics.checkNotNullParameter(featureId, "featureId");
        Intrinsics.checkNotNullParameter(dialogKey, "dialogKey");
        // featureId goes through the handler-bound encoder while dialogKey goes straight through
        // the shared JSON configuration. The separator literal supplies the comma and space
        // between the two members.
        jniIsDialogHidden(StringUtils.join("{\"featureId\":", StringUtils.callbackEncoder("success", "error", success, error).encode(StringSerializer.INSTANCE, featureId), ", \"dialogKey\":", NativeHelpersKt.getJson().encode(StringSerializer.INSTANCE, dialogKey), "}"), new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function2 errorCallback = error;
                FabricError decodedCallback = (FabricError) NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                errorCallback.invoke(decodedCallback.getStatus(), decodedCallback.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function1 successCallback = success;
                JsonObject element = (JsonObject) NativeHelpersKt.getJson().decode(args, JsonObject.Companion.serializer());
                Object value = JsonElements.getValue(element, "result");
                successCallback.invoke(NativeHelpersKt.getJson().decodeElement(BooleanSerializer.INSTANCE, (JsonElement) value));
            }
        });
    }

    /**
     * Takes no parameters; a reply {"result":false} makes success receive false.
     */
    public final void isRedoAvailable(Function1 success, Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jniIsRedoAvailable("{}", new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function2 errorCallback = error;
                FabricError decodedCallback = (FabricError) NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                errorCallback.invoke(decodedCallback.getStatus(), decodedCallback.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function1 successCallback = success;
                JsonObject element = (JsonObject) NativeHelpersKt.getJson().decode(args, JsonObject.Companion.serializer());
                Object value = JsonElements.getValue(element, "result");
                successCallback.invoke(NativeHelpersKt.getJson().decodeElement(BooleanSerializer.INSTANCE, (JsonElement) value));
            }
        });
    }

    /**
     * Takes no parameters and reads a Boolean from "result", as isRedoAvailable does.
     */
    public final void isSettingsReset(Function1 success, Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jniIsSettingsReset("{}", new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function2 errorCallback = error;
                FabricError decodedCallback = (FabricError) NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                errorCallback.invoke(decodedCallback.getStatus(), decodedCallback.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function1 successCallback = success;
                JsonObject element = (JsonObject) NativeHelpersKt.getJson().decode(args, JsonObject.Companion.serializer());
                Object value = JsonElements.getValue(element, "result");
                successCallback.invoke(NativeHelpersKt.getJson().decodeElement(BooleanSerializer.INSTANCE, (JsonElement) value));
            }
        });
    }

    /**
     * queryType is written by UndoAvailabilityQueryTypeSerializer, so the text sent under
     * "queryType" is whatever that serializer produces. The reply is read as a Boolean.
     */
    public final void isUndoAvailable(UndoAvailabilityQueryType queryType, Function1 success, Function2 error) {
        Intrinsics.checkNotNullParameter(queryType, "queryType");
        jniIsUndoAvailable(StringBuilders.concat("{\"queryType\":", StringUtils.callbackEncoder("success", "error", success, error).encode(UndoAvailabilityQueryTypeSerializer.INSTANCE, queryType), "}"), new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function2 errorCallback = error;
                FabricError decodedCallback = (FabricError) NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                errorCallback.invoke(decodedCallback.getStatus(), decodedCallback.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function1 successCallback = success;
                JsonObject element = (JsonObject) NativeHelpersKt.getJson().decode(args, JsonObject.Companion.serializer());
                Object value = JsonElements.getValue(element, "result");
                successCallback.invoke(NativeHelpersKt.getJson().decodeElement(BooleanSerializer.INSTANCE, (JsonElement) value));
            }
        });
    }

    /**
     * Methods whose success handler is a Function0 build their parameter text with
     * unitCallbackEncoder, while those taking a Function1 use callbackEncoder. Here templateName
     * is the only member sent, and the reply text is discarded on success.
     */
    public final void newDocument(String templateName, Function0 success, Function2 error) {
        Intrinsics.checkNotNullParameter(templateName, "templateName");
        jniNewDocument(StringBuilders.concat("{\"templateName\":", StringUtils.unitCallbackEncoder("success", "error", success, error).encode(StringSerializer.INSTANCE, templateName), "}"), new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function2 errorCallback = error;
                FabricError decodedCallback = (FabricError) NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                errorCallback.invoke(decodedCallback.getStatus(), decodedCallback.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                success.invoke();
            }
        });
    }

    /**
     * Sends {"path": <encoded path>} and reports success without a value. Errors arrive as status
     * and result through the shared FabricError path.
     */
    public final void openDocument(String path, Function0 success, Function2 error) {
        Intrinsics.checkNotNullParameter(path, "path");
        jniOpenDocument(StringBuilders.concat("{\"path\":", StringUtils.unitCallbackEncoder("success", "error", success, error).encode(StringSerializer.INSTANCE, path), "}"), new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function2 errorCallback = error;
                FabricError decodedCallback = (FabricError) NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                errorCallback.invoke(decodedCallback.getStatus(), decodedCallback.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                success.invoke();
            }
        });
    }

    /**
     * Sends manifestContent as a JSON string and passes the reply's "result", decoded with
     * StringSerializer, to success.
     */
    public final void packageCurrentDocument(String manifestContent, Function1 success, Function2 error) {
        Intrinsics.checkNotNullParameter(manifestContent, "manifestContent");
        jniPackageCurrentDocument(StringBuilders.concat("{\"manifestContent\":", StringUtils.callbackEncoder("success", "error", success, error).encode(StringSerializer.INSTANCE, manifestContent), "}"), new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function2 errorCallback = error;
                FabricError decodedCallback = (FabricError) NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                errorCallback.invoke(decodedCallback.getStatus(), decodedCallback.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function1 successCallback = success;
                JsonObject element = (JsonObject) NativeHelpersKt.getJson().decode(args, JsonObject.Companion.serializer());
                Object value = JsonElements.getValue(element, "result");
                successCallback.invoke(NativeHelpersKt.getJson().decodeElement(StringSerializer.INSTANCE, (JsonElement) value));
            }
        });
    }

    /**
     * Takes no parameters and returns no value. Only the callback outcome tells the caller whether
     * the native side accepted the request.
     */
    public final void quit(Function0 success, Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jniQuit("{}", new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function2 errorCallback = error;
                FabricError decodedCallback = (FabricError) NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                errorCallback.invoke(decodedCallback.getStatus(), decodedCallback.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                success.invoke();
            }
        });
    }

    /**
     * Installs one EventCallback that routes every named native event to the matching static slot.
     * The stream start calls only enable events, and this dispatcher is what delivers them to the
     * handlers.
     */
    public final void registerEventHandler() {
        jniRegisterEventHandler(new EventCallback() {
            // Each event payload carries its argument under the "obj" key.
            @Override
            public void onEvent(String name, String args) {
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(args, "args");
                // The event name selects the payload type. Each case decodes the whole text as a
                // map from a string key to that type, reads "obj", and passes it to the slot's
                // handler if one is present.
                switch (name) {
                    case "MissingFontsEncountered": {
                        JsonConfiguration json = NativeHelpersKt.getJson();
                        // For this event the map's value type is a List of MissingFontEventArgs,
                        // so a payload {"obj":[...]} gives the handler a list, which may be empty.
                        Map<String, List<MissingFontEventArgs>> receivedEvent = (Map<String, List<MissingFontEventArgs>>) json.decode(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, BuiltinSerializersKt.ListSerializer(MissingFontEventArgs.Companion.serializer())));
                        // The slot is read into a local once, so the null check and the call use
                        // the same reference even if a remove method clears the field between the
                        // two steps.
                        Function1 callback = missingFontsEncounteredCallback;
                        if (callback != null) {
                            callback.invoke(JsonElements.getValue(receivedEvent, "obj"));
                        }
                        // Returning here skips the throw below, which only names that match no
                        // case reach.
                        return;
                    }
                    case "DocumentBecomeCurrent": {
                        JsonConfiguration json = NativeHelpersKt.getJson();
                        // The payload value is a single DocumentBecomeCurrentEventArgs, decoded
                        // with its companion serializer.
                        Map<String, DocumentBecomeCurrentEventArgs> receivedEvent = (Map<String, DocumentBecomeCurrentEventArgs>) json.decode(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, DocumentBecomeCurrentEventArgs.Companion.serializer()));
                        Function1 callback = documentBecomeCurrentCallback;
                        if (callback != null) {
                            callback.invoke(JsonElements.getValue(receivedEvent, "obj"));
                        }
                        return;
                    }
                    case "ProxyEncountered": {
                        JsonConfiguration json = NativeHelpersKt.getJson();
                        // Decodes a ProxyEncounteredEventArgs, the value a handler can later pass
                        // to resolveEncounteredProxy.
                        Map<String, ProxyEncounteredEventArgs> receivedEvent = (Map<String, ProxyEncounteredEventArgs>) json.decode(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, ProxyEncounteredEventArgs.Companion.serializer()));
                        Function1 callback = proxyEncounteredCallback;
                        if (callback != null) {
                            callback.invoke(JsonElements.getValue(receivedEvent, "obj"));
                        }
                        return;
                    }
                    case "SaveBlocked": {
                        JsonConfiguration json = NativeHelpersKt.getJson();
                        // The value type is SaveBlockedEventArgs; a missing handler means the
                        // decoded event is dropped.
                        Map<String, SaveBlockedEventArgs> receivedEvent = (Map<String, SaveBlockedEventArgs>) json.decode(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, SaveBlockedEventArgs.Companion.serializer()));
                        Function1 callback = saveBlockedCallback;
                        if (callback != null) {
                            callback.invoke(JsonElements.getValue(receivedEvent, "obj"));
                        }
                        return;
                    }
                    case "SaveDocumentAborted": {
                        JsonConfiguration json = NativeHelpersKt.getJson();
                        // Decoded as SaveDocumentAbortedEventArgs and handed to the abort handler,
                        // if any.
                        Map<String, SaveDocumentAbortedEventArgs> receivedEvent = (Map<String, SaveDocumentAbortedEventArgs>) json.decode(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, SaveDocumentAbortedEventArgs.Companion.serializer()));
                        Function1 callback = saveDocumentAbortedCallback;
                        if (callback != null) {
                            callback.invoke(JsonElements.getValue(receivedEvent, "obj"));
                        }
                        return;
                    }
                    case "SaveDocumentCompleted": {
                        JsonConfiguration json = NativeHelpersKt.getJson();
                        // Decoded as SaveDocumentCompletedEventArgs; the decode still runs when no
                        // handler is set.
                        Map<String, SaveDocumentCompletedEventArgs> receivedEvent = (Map<String, SaveDocumentCompletedEventArgs>) json.decode(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, SaveDocumentCompletedEventArgs.Companion.serializer()));
                        Function1 callback = saveDocumentCompletedCallback;
                        if (callback != null) {
                            callback.invoke(JsonElements.getValue(receivedEvent, "obj"));
                        }
                        return;
                    }
                    case "UnsupportedVisualStyleEncountered": {
                        JsonConfiguration json = NativeHelpersKt.getJson();
                        // The event name and the payload type differ here: the value is an
                        // UnsupportedVisualStyleEventArgs.
                        Map<String, UnsupportedVisualStyleEventArgs> receivedEvent = (Map<String, UnsupportedVisualStyleEventArgs>) json.decode(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, UnsupportedVisualStyleEventArgs.Companion.serializer()));
                        Function1 callback = unsupportedVisualStyleEncounteredCallback;
                        if (callback != null) {
                            callback.invoke(JsonElements.getValue(receivedEvent, "obj"));
                        }
                        return;
                    }
                    case "UndoRedoStackChanged": {
                        // No decode is done for this name. args is only null-checked, so any
                        // payload text is accepted and discarded.
                        Function0 callback = undoRedoStackChangedCallback;
                        if (callback != null) {
                            callback.invoke();
                        }
                        return;
                    }
                    case "DocumentToBeDestroyed": {
                        JsonConfiguration json = NativeHelpersKt.getJson();
                        // Decoded as DocumentToBeDestroyedEventArgs, then passed to the handler
                        // stored by addDocumentToBeDestroyedEventsCallback.
                        Map<String, DocumentToBeDestroyedEventArgs> receivedEvent = (Map<String, DocumentToBeDestroyedEventArgs>) json.decode(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, DocumentToBeDestroyedEventArgs.Companion.serializer()));
                        Function1 callback = documentToBeDestroyedCallback;
                        if (callback != null) {
                            callback.invoke(JsonElements.getValue(receivedEvent, "obj"));
                        }
                        return;
                    }
                    default:
                        break;
                }
                // An unmatched name raises IllegalArgumentException from inside onEvent, with the
                // name in the message, instead of being dropped. Any new native event kind
                // therefore needs a case above.
                throw new IllegalArgumentException("Application unhandled event - " + name);
            }
        });
    }

    /**
     * fontMap is written as a JSON array of FontSubstitution, so an empty list sends
     * {"fontMap":[]}. success takes no value.
     */
    public final void reloadFonts(List<FontSubstitution> fontMap, Function0 success, Function2 error) {
        Intrinsics.checkNotNullParameter(fontMap, "fontMap");
        jniReloadFonts(StringBuilders.concat("{\"fontMap\":", StringUtils.unitCallbackEncoder("success", "error", success, error).encode(BuiltinSerializersKt.ListSerializer(FontSubstitution.Companion.serializer()), fontMap), "}"), new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function2 errorCallback = error;
                FabricError decodedCallback = (FabricError) NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                errorCallback.invoke(decodedCallback.getStatus(), decodedCallback.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                success.invoke();
            }
        });
    }

    /**
     * Sends three members: the proxy event object as received from the dispatcher, and two path
     * strings. For example, paths "p" and "r" give {"obj":{...}, "proxyLocalPath":"p",
     * "resultJsonFile":"r"}.
     */
    public final void resolveEncounteredProxy(ProxyEncounteredEventArgs obj, String proxyLocalPath, String resultJsonFile, Function0 success, Function2 error) {
        Intrinsics.checkNotNullParameter(obj, "obj");
        Intrinsics.checkNotNullParameter(proxyLocalPath, "proxyLocalPath");
        Intrinsics.checkNotNullParameter(resultJsonFile, "resultJsonFile");
        // concatFive builds the text up to the resultJsonFile key, then joinThree appends that
        // key's encoded value and the closing brace. Only obj goes through the handler-bound
        // encoder.
        jniResolveEncounteredProxy(StringUtils.joinThree(StringBuilders.concatFive("{\"obj\":", StringUtils.unitCallbackEncoder("success", "error", success, error).encode(ProxyEncounteredEventArgs.Companion.serializer(), obj), ", \"proxyLocalPath\":", NativeHelpersKt.getJson().encode(StringSerializer.INSTANCE, proxyLocalPath), ", \"resultJsonFile\":"), NativeHelpersKt.getJson().encode(StringSerializer.INSTANCE, resultJsonFile), "}"), new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function2 errorCallback = error;
                FabricError decodedCallback = (FabricError) NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                errorCallback.invoke(decodedCallback.getStatus(), decodedCallback.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                success.invoke();
            }
        });
    }

    /**
     * userinfo is written with A360UserInfo's companion serializer under the key "userinfo"; the
     * reply carries no value for success.
     */
    public final void setA360UserInfo(A360UserInfo userinfo, Function0 success, Function2 error) {
        Intrinsics.checkNotNullParameter(userinfo, "userinfo");
        jniSetA360UserInfo(StringBuilders.concat("{\"userinfo\":", StringUtils.unitCallbackEncoder("success", "error", success, error).encode(A360UserInfo.Companion.serializer(), userinfo), "}"), new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function2 errorCallback = error;
                FabricError decodedCallback = (FabricError) NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                errorCallback.invoke(decodedCallback.getStatus(), decodedCallback.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                success.invoke();
            }
        });
    }

    /**
     * Sends the same featureId and dialogKey shape as isDialogHidden, and also reads a Boolean
     * from the reply's "result".
     */
    public final void setDialogHidden(String featureId, String dialogKey, Function1 success, Function2 error) {
        Intrinsics.checkNotNullParameter(featureId, "featureId");
        Intrinsics.checkNotNullParameter(dialogKey, "dialogKey");
        jniSetDialogHidden(StringUtils.join("{\"featureId\":", StringUtils.callbackEncoder("success", "error", success, error).encode(StringSerializer.INSTANCE, featureId), ", \"dialogKey\":", NativeHelpersKt.getJson().encode(StringSerializer.INSTANCE, dialogKey), "}"), new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function2 errorCallback = error;
                FabricError decodedCallback = (FabricError) NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                errorCallback.invoke(decodedCallback.getStatus(), decodedCallback.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function1 successCallback = success;
                JsonObject element = (JsonObject) NativeHelpersKt.getJson().decode(args, JsonObject.Companion.serializer());
                Object value = JsonElements.getValue(element, "result");
                successCallback.invoke(NativeHelpersKt.getJson().decodeElement(BooleanSerializer.INSTANCE, (JsonElement) value));
            }
        });
    }

    /**
     * The whole set is passed to AvailableDeviceTypesSerializer in one call, so that serializer
     * defines how the set is written under "devices".
     */
    public final void setInputDevicesAvailability(Set<? extends AvailableDeviceTypes> devices, Function0 success, Function2 error) {
        Intrinsics.checkNotNullParameter(devices, "devices");
        jniSetInputDevicesAvailability(StringBuilders.concat("{\"devices\":", StringUtils.unitCallbackEncoder("success", "error", success, error).encode(AvailableDeviceTypesSerializer.INSTANCE, devices), "}"), new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function2 errorCallback = error;
                FabricError decodedCallback = (FabricError) NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                errorCallback.invoke(decodedCallback.getStatus(), decodedCallback.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                success.invoke();
            }
        });
    }

    /**
     * isStaging is a primitive, so there is no null check. With the boolean serializer the text is
     * {"isStaging":true} or {"isStaging":false}.
     */
    public final void setIsStagingServer(boolean isStaging, Function0 success, Function2 error) {
        jniSetIsStagingServer(StringBuilders.concat("{\"isStaging\":", StringUtils.unitCallbackEncoder("success", "error", success, error).encode(BooleanSerializer.INSTANCE, isStaging), "}"), new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                Function2 errorCallback = error;
                FabricError decodedCallback = (FabricError) NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                errorCallback.invoke(decodedCallback.getStatus(), decodedCallback.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                success.invoke();
            }
        });
    }

    /**
     * Detaches the native dispatcher only. The static slots keep their handlers, and no stream is
     * stopped here.
     */
    public final void unregisterEventHandler() {
        jniUnregisterEventHandler();
    }


    /**
     * Each request native takes the JSON parameter text and a callback object, and answers through
     * its onSuccess or onError method with reply text.
     */
    private final native void jniClearDBMOD(String params, MessagingApiCallback callback);

    private final native void jniGetAccPermissions(String params, MessagingApiCallback callback);

    private final native void jniGetCloudFileInfo(String params, MessagingApiCallback callback);

    private final native void jniGetCurrentDocument(String params, MessagingApiCallback callback);

    private final native void jniGetCurrentDwgAnalyticsData(String params, MessagingApiCallback callback);

    private final native void jniGetCurrentDwgVersion(String params, MessagingApiCallback callback);

    private final native void jniGetDesktopConnectorState(String params, MessagingApiCallback callback);

    private final native void jniGetLoadedLispList(String params, MessagingApiCallback callback);

    private final native void jniGetRedoHistory(String params, MessagingApiCallback callback);

    private final native void jniGetUndoHistory(String params, MessagingApiCallback callback);

    private final native void jniGetVersion(String params, MessagingApiCallback callback);

    private final native void jniGetXrefsStats(String params, MessagingApiCallback callback);

    private final native void jniIsDialogHidden(String params, MessagingApiCallback callback);

    private final native void jniIsRedoAvailable(String params, MessagingApiCallback callback);

    private final native void jniIsSettingsReset(String params, MessagingApiCallback callback);

    private final native void jniIsUndoAvailable(String params, MessagingApiCallback callback);

    private final native void jniNewDocument(String params, MessagingApiCallback callback);

    private final native void jniOpenDocument(String params, MessagingApiCallback callback);

    private final native void jniPackageCurrentDocument(String params, MessagingApiCallback callback);

    private final native void jniQuit(String params, MessagingApiCallback callback);

    /**
     * Takes the dispatcher object itself rather than parameter text; its onEvent receives an event
     * name and payload text.
     */
    private final native void jniRegisterEventHandler(EventCallback callback);

    private final native void jniReloadFonts(String params, MessagingApiCallback callback);

    private final native void jniResolveEncounteredProxy(String params, MessagingApiCallback callback);

    private final native void jniSetA360UserInfo(String params, MessagingApiCallback callback);

    private final native void jniSetDialogHidden(String params, MessagingApiCallback callback);

    private final native void jniSetInputDevicesAvailability(String params, MessagingApiCallback callback);

    private final native void jniSetIsStagingServer(String params, MessagingApiCallback callback);

    /**
     * The stream start and stop natives take only options text, and every caller in this class
     * passes "{}".
     */
    private final native void jniStartDocumentBecomeCurrentEvents(String params);

    private final native void jniStartDocumentToBeDestroyedEvents(String params);

    private final native void jniStartMissingFontsEncounteredEvents(String params);

    private final native void jniStartProxyEncounteredEvents(String params);

    private final native void jniStartSaveBlockedEvents(String params);

    private final native void jniStartSaveDocumentAbortedEvents(String params);

    private final native void jniStartSaveDocumentCompletedEvents(String params);

    private final native void jniStartUndoRedoStackChangedEvents(String params);

    private final native void jniStartUnsupportedVisualStyleEncounteredEvents(String params);

    private final native void jniStopDocumentBecomeCurrentEvents(String params);

    private final native void jniStopDocumentToBeDestroyedEvents(String params);

    private final native void jniStopMissingFontsEncounteredEvents(String params);

    private final native void jniStopProxyEncounteredEvents(String params);

    private final native void jniStopSaveBlockedEvents(String params);

    private final native void jniStopSaveDocumentAbortedEvents(String params);

    private final native void jniStopSaveDocumentCompletedEvents(String params);

    private final native void jniStopUndoRedoStackChangedEvents(String params);

    private final native void jniStopUnsupportedVisualStyleEncounteredEvents(String params);

    /**
     * Takes no arguments and is called only by unregisterEventHandler.
     */
    private final native void jniUnregisterEventHandler();

    /**
     * The lowercase "is" in this name is matched by isCurrentDocumentReadOnly, its only caller.
     */
    private final native void jniisCurrentDocumentReadOnly(String params, MessagingApiCallback callback);
}
