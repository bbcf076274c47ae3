/*
 * Bridges a native geometry-checking engine to JVM callers through one singleton. Each command
 * turns its arguments into a JSON parameter string and passes it to a private native method
 * together with a MessagingApiCallback. The JSON reply then goes to the caller's success or error
 * function. For most commands the reply's "result" entry is decoded with a serializer chosen per
 * method, while set_Settings only signals completion, and error replies become a FabricError whose
 * status and result reach the error function. Events travel the other way: each
 * add...EventsCallback method fills a static slot and starts that native stream. The handler
 * installed by registerEventHandler reads those slots when an event arrives by name, while remove
 * methods stop a stream and unregisterEventHandler detaches the handler.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import java.util.Map;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import strings.StringUtils;

import maps.JsonElements;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilders;

import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Android's Keep annotation keeps this class and its members through code shrinking, which matters
 * because JNI resolves the native methods below by class and method name at run time.
 */
@Keep
public final class GeomFix {

    /**
     * The single instance, since the constructor is private; callers reach every command and event
     * method through it, while the callback slots below are static and therefore shared regardless
     * of instance.
     */
    public static final GeomFix INSTANCE = new GeomFix();

    /**
     * Listener for "ScanningProgress" events, set by addScanningProgressEventsCallback and handed
     * the decoded GeomFixScanProgress; while null the event is decoded and then dropped.
     * Package-private, so other code in this package can also read or replace it.
     */
    static Function1 scanningProgressCallback;

    /**
     * Listener for "UndoRedoUpdate" events; a Function0 because that event carries no value, so
     * the handler calls it with no argument.
     */
    static Function0 undoRedoUpdateCallback;

    /**
     * Listener for "IssueBeingResolved" events, receiving the String found under "obj" in the
     * event payload.
     */
    static Function1 issueBeingResolvedCallback;

    /**
     * Listener for "TemplateSettingUsed" events, receiving the String found under "obj".
     */
    static Function1 templateSettingUsedCallback;

    /**
     * Listener for "SettingSaved" events, receiving a GeomFixSettings decoded from the payload.
     */
    static Function1 settingSavedCallback;

    /**
     * Listener for "ShowSettingsDialog" events; like the undo/redo slot it takes no argument and
     * the payload is never read.
     */
    static Function0 showSettingsDialogCallback;

    /**
     * Listener for "ActiveIssuesUpdate" events, receiving a GeomFixIssueResolvedReport.
     */
    static Function1 activeIssuesUpdateCallback;

    /**
     * Listener for "TooManyIssuesWarning" events, receiving a Boolean.
     */
    static Function1 tooManyIssuesWarningCallback;

    /**
     * Listener for "IssueResolved" events, receiving a GeomFixIssueResolvedReport.
     */
    static Function1 issueResolvedCallback;

    /**
     * Listener for "ReportIsStale" events, receiving a GeomFixIssueResolvedReport, the same type
     * as the two issue-report events above.
     */
    static Function1 reportIsStaleCallback;

    /**
     * Private so INSTANCE stays the only object of this class.
     */
    private GeomFix() {
    }

    /**
     * Fetches a GeomFixReport for one document through jniActiveResult. Example: docId 42 is
     * encoded by LongSerializer as 42, giving params {"docId":42}. Params and reply decoding match
     * result() exactly; only the native entry point differs.
     */
    public final void activeResult(final long docId, final Function1 success, final Function2 error) {
        // Both callbacks go to StringUtils.checkResultCallbacks with their parameter names before
        // anything is encoded, and the object it returns supplies the encodeToString used for
        // docId, so that call always precedes the native call.
        String docIdJson = StringUtils.checkResultCallbacks("success", "error", success, error).encodeToString(LongSerializer.INSTANCE, docId);
        // Plain concatenation yields valid JSON because a long encodes as a bare number, e.g. -7
        // becomes {"docId":-7} with no quoting needed.
        String callParams = StringBuilders.concat("{\"docId\":", docIdJson, "}");
        // The method returns nothing itself; the outcome reaches the caller only through one of
        // the two methods of the callback object passed here.
        this.jniActiveResult(callParams, new MessagingApiCallback() {
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                // The whole reply is parsed as a JsonObject first, so keys other than "result" are
                // accepted and simply not read.
                JsonObject callResult = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                // The "result" element is decoded as a GeomFixReport and passed to success as a
                // plain Object, since the Function1 is raw.
                Object result = NativeHelpersKt.getJson().decodeFromJsonElement(GeomFixReport.Companion.serializer(), (JsonElement) JsonElements.getValue(callResult, "result"));
                success.invoke(result);
            }

            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                // Error replies have their own shape and are decoded straight into FabricError;
                // its status and result become the two arguments of error.
                FabricError status = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(status.getStatus(), status.getResult());
            }
        });
    }

    /**
     * Stores the listener before starting the native stream, so an event sent as soon as the
     * stream starts already finds it. There is one slot per event, so a second call replaces the
     * earlier listener rather than adding another.
     */
    public final void addActiveIssuesUpdateEventsCallback(final Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        activeIssuesUpdateCallback = callback;
        this.jniStartActiveIssuesUpdateEvents("{}");
    }

    /**
     * Same store-then-start order as the other add methods; the stored function later receives the
     * issue String from each "IssueBeingResolved" event.
     */
    public final void addIssueBeingResolvedEventsCallback(final Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        issueBeingResolvedCallback = callback;
        this.jniStartIssueBeingResolvedEvents("{}");
    }

    /**
     * Fills issueResolvedCallback and starts the stream with empty params "{}"; events only reach
     * the listener once registerEventHandler has installed the dispatcher.
     */
    public final void addIssueResolvedEventsCallback(final Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        issueResolvedCallback = callback;
        this.jniStartIssueResolvedEvents("{}");
    }

    /**
     * Fills reportIsStaleCallback, then starts the stream; isReportStale offers the same
     * information on request instead of by event.
     */
    public final void addReportIsStaleEventsCallback(final Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        reportIsStaleCallback = callback;
        this.jniStartReportIsStaleEvents("{}");
    }

    /**
     * Fills scanningProgressCallback, then starts the progress stream with "{}"; the listener
     * receives one GeomFixScanProgress per event.
     */
    public final void addScanningProgressEventsCallback(final Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        scanningProgressCallback = callback;
        this.jniStartScanningProgressEvents("{}");
    }

    /**
     * Fills settingSavedCallback, then starts the stream; each event delivers the saved
     * GeomFixSettings.
     */
    public final void addSettingSavedEventsCallback(final Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        settingSavedCallback = callback;
        this.jniStartSettingSavedEvents("{}");
    }

    /**
     * Takes a Function0 because the matching event carries no value; stored before the stream
     * starts, like the others.
     */
    public final void addShowSettingsDialogEventsCallback(final Function0 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        showSettingsDialogCallback = callback;
        this.jniStartShowSettingsDialogEvents("{}");
    }

    /**
     * Fills templateSettingUsedCallback, then starts the stream; each event delivers a String.
     */
    public final void addTemplateSettingUsedEventsCallback(final Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        templateSettingUsedCallback = callback;
        this.jniStartTemplateSettingUsedEvents("{}");
    }

    /**
     * Fills tooManyIssuesWarningCallback, then starts the stream; each event delivers a Boolean.
     */
    public final void addTooManyIssuesWarningEventsCallback(final Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        tooManyIssuesWarningCallback = callback;
        this.jniStartTooManyIssuesWarningEvents("{}");
    }

    /**
     * Takes a Function0; the "UndoRedoUpdate" case calls it without decoding any payload.
     */
    public final void addUndoRedoUpdateEventsCallback(final Function0 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        undoRedoUpdateCallback = callback;
        this.jniStartUndoRedoUpdateEvents("{}");
    }

    /**
     * Has no inputs, so params are the fixed "{}" and both callbacks are checked directly with
     * checkNotNullParameter rather than through StringUtils. Example: a reply {"result":2.5} makes
     * success receive the Double 2.5.
     */
    public final void averageGeometryLength(final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        this.jniAverageGeometryLength("{}", new MessagingApiCallback() {
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonObject callResult = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                // DoubleSerializer accepts any JSON number here, so an integer reply such as
                // {"result":3} also arrives as the Double 3.0.
                Object result = NativeHelpersKt.getJson().decodeFromJsonElement(DoubleSerializer.INSTANCE, (JsonElement) JsonElements.getValue(callResult, "result"));
                success.invoke(result);
            }

            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError status = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(status.getStatus(), status.getResult());
            }
        });
    }

    /**
     * Uses the same {"docId":...} params as result(). The reply's "result" entry is decoded with
     * BooleanSerializer.INSTANCE.
     */
    public final void cancelScan(final long docId, final Function1 success, final Function2 error) {
        String docIdJson = StringUtils.checkResultCallbacks("success", "error", success, error).encodeToString(LongSerializer.INSTANCE, docId);
        String callParams = StringBuilders.concat("{\"docId\":", docIdJson, "}");
        this.jniCancelScan(callParams, new MessagingApiCallback() {
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonObject callResult = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                Object result = NativeHelpersKt.getJson().decodeFromJsonElement(BooleanSerializer.INSTANCE, (JsonElement) JsonElements.getValue(callResult, "result"));
                success.invoke(result);
            }

            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError status = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(status.getStatus(), status.getResult());
            }
        });
    }

    /**
     * Runs the native settings dialog; the reply's "result" is read as a Boolean and passed on
     * unchanged.
     */
    public final void doSettingsDialog(final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        this.jniDoSettingsDialog("{}", new MessagingApiCallback() {
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonObject callResult = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                Object result = NativeHelpersKt.getJson().decodeFromJsonElement(BooleanSerializer.INSTANCE, (JsonElement) JsonElements.getValue(callResult, "result"));
                success.invoke(result);
            }

            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError status = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(status.getStatus(), status.getResult());
            }
        });
    }

    /**
     * Same shape as doSettingsDialog, empty params and a Boolean reply; only the native entry
     * point differs.
     */
    public final void doSettingsDialogAndRescan(final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        this.jniDoSettingsDialogAndRescan("{}", new MessagingApiCallback() {
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonObject callResult = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                Object result = NativeHelpersKt.getJson().decodeFromJsonElement(BooleanSerializer.INSTANCE, (JsonElement) JsonElements.getValue(callResult, "result"));
                success.invoke(result);
            }

            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError status = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(status.getStatus(), status.getResult());
            }
        });
    }

    /**
     * Applies one of an issue's solutions. Example: issueId "i-7" with solutionIndex 2 gives
     * params {"issueId":"i-7", "solutionIndex":2}; the Boolean reply goes to success.
     */
    public final void fixIssue(final String issueId, final int solutionIndex, final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(issueId, "issueId");
        // StringSerializer produces a quoted, escaped JSON string, so an issueId containing quotes
        // or backslashes still yields valid JSON when concatenated.
        String issueIdJson = StringUtils.checkResultCallbacks("success", "error", success, error).encodeToString(StringSerializer.INSTANCE, issueId);
        // solutionIndex is encoded with NativeHelpersKt.getJson() as a bare number and is not
        // range-checked here, so -1 is sent as -1 and any limit is left to the native side.
        String callParams = StringUtils.concat("{\"issueId\":", issueIdJson, ", \"solutionIndex\":", NativeHelpersKt.getJson().encodeToString(IntSerializer.INSTANCE, solutionIndex), "}");
        this.jniFixIssue(callParams, new MessagingApiCallback() {
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonObject callResult = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                Object result = NativeHelpersKt.getJson().decodeFromJsonElement(BooleanSerializer.INSTANCE, (JsonElement) JsonElements.getValue(callResult, "result"));
                success.invoke(result);
            }

            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError status = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(status.getStatus(), status.getResult());
            }
        });
    }

    /**
     * Requests the solutions of one issue as a List of Strings; the list positions are the
     * solutionIndex values that fixIssue and previewSolutionsForIssue send, e.g.
     * {"result":["a","b"]} gives a two-item list and an empty JSON array an empty list.
     */
    public final void getSolutionsForIssue(final String issueId, final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(issueId, "issueId");
        String issueIdJson = StringUtils.checkResultCallbacks("success", "error", success, error).encodeToString(StringSerializer.INSTANCE, issueId);
        String callParams = StringBuilders.concat("{\"issueId\":", issueIdJson, "}");
        this.jniGetSolutionsForIssue(callParams, new MessagingApiCallback() {
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonObject callResult = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                // ListSerializer(StringSerializer) requires every array element to be a JSON
                // string; a number or object inside the array makes decoding throw before success
                // runs.
                Object result = NativeHelpersKt.getJson().decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), (JsonElement) JsonElements.getValue(callResult, "result"));
                success.invoke(result);
            }

            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError status = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(status.getStatus(), status.getResult());
            }
        });
    }

    /**
     * Returns GeomFixSettings decoded exactly as in get_Settings; only the native entry point
     * differs.
     */
    public final void get_DefaultSettings(final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        this.jniget_DefaultSettings("{}", new MessagingApiCallback() {
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonObject callResult = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                Object result = NativeHelpersKt.getJson().decodeFromJsonElement(GeomFixSettings.Companion.serializer(), (JsonElement) JsonElements.getValue(callResult, "result"));
                success.invoke(result);
            }

            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError status = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(status.getStatus(), status.getResult());
            }
        });
    }

    /**
     * Reads the current settings as GeomFixSettings; set_Settings sends the same type back under
     * the key "value".
     */
    public final void get_Settings(final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        this.jniget_Settings("{}", new MessagingApiCallback() {
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonObject callResult = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                Object result = NativeHelpersKt.getJson().decodeFromJsonElement(GeomFixSettings.Companion.serializer(), (JsonElement) JsonElements.getValue(callResult, "result"));
                success.invoke(result);
            }

            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError status = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(status.getStatus(), status.getResult());
            }
        });
    }

    /**
     * Sends {"issueId":...} built like getSolutionsForIssue's params and passes the Boolean reply
     * to success.
     */
    public final void ignoreIssue(final String issueId, final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(issueId, "issueId");
        String issueIdJson = StringUtils.checkResultCallbacks("success", "error", success, error).encodeToString(StringSerializer.INSTANCE, issueId);
        String callParams = StringBuilders.concat("{\"issueId\":", issueIdJson, "}");
        this.jniIgnoreIssue(callParams, new MessagingApiCallback() {
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonObject callResult = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                Object result = NativeHelpersKt.getJson().decodeFromJsonElement(BooleanSerializer.INSTANCE, (JsonElement) JsonElements.getValue(callResult, "result"));
                success.invoke(result);
            }

            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError status = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(status.getStatus(), status.getResult());
            }
        });
    }

    /**
     * Same params as ignoreIssue; the Boolean reply says whether the issue is still valid
     * according to the native side.
     */
    public final void isIssueStillValid(final String issueId, final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(issueId, "issueId");
        String issueIdJson = StringUtils.checkResultCallbacks("success", "error", success, error).encodeToString(StringSerializer.INSTANCE, issueId);
        String callParams = StringBuilders.concat("{\"issueId\":", issueIdJson, "}");
        this.jniIsIssueStillValid(callParams, new MessagingApiCallback() {
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonObject callResult = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                Object result = NativeHelpersKt.getJson().decodeFromJsonElement(BooleanSerializer.INSTANCE, (JsonElement) JsonElements.getValue(callResult, "result"));
                success.invoke(result);
            }

            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError status = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(status.getStatus(), status.getResult());
            }
        });
    }

    /**
     * Asks on demand for the Boolean that the "ReportIsStale" event stream otherwise pushes;
     * params are always "{}".
     */
    public final void isReportStale(final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        this.jniIsReportStale("{}", new MessagingApiCallback() {
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonObject callResult = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                Object result = NativeHelpersKt.getJson().decodeFromJsonElement(BooleanSerializer.INSTANCE, (JsonElement) JsonElements.getValue(callResult, "result"));
                success.invoke(result);
            }

            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError status = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(status.getStatus(), status.getResult());
            }
        });
    }

    /**
     * Example: file "a.json" gives params {"file":"a.json"}; the string is passed as is, with no
     * path checks on this side, and the Boolean reply goes to success.
     */
    public final void loadSettings(final String file, final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(file, "file");
        String fileJson = StringUtils.checkResultCallbacks("success", "error", success, error).encodeToString(StringSerializer.INSTANCE, file);
        String callParams = StringBuilders.concat("{\"file\":", fileJson, "}");
        this.jniLoadSettings(callParams, new MessagingApiCallback() {
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonObject callResult = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                Object result = NativeHelpersKt.getJson().decodeFromJsonElement(BooleanSerializer.INSTANCE, (JsonElement) JsonElements.getValue(callResult, "result"));
                success.invoke(result);
            }

            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError status = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(status.getStatus(), status.getResult());
            }
        });
    }

    /**
     * Sends the path under the key "initialFile" rather than "file"; otherwise built and decoded
     * like loadSettings.
     */
    public final void loadSettingsFromFile(final String initialFile, final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(initialFile, "initialFile");
        String initialFileJson = StringUtils.checkResultCallbacks("success", "error", success, error).encodeToString(StringSerializer.INSTANCE, initialFile);
        String callParams = StringBuilders.concat("{\"initialFile\":", initialFileJson, "}");
        this.jniLoadSettingsFromFile(callParams, new MessagingApiCallback() {
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonObject callResult = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                Object result = NativeHelpersKt.getJson().decodeFromJsonElement(BooleanSerializer.INSTANCE, (JsonElement) JsonElements.getValue(callResult, "result"));
                success.invoke(result);
            }

            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError status = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(status.getStatus(), status.getResult());
            }
        });
    }

    /**
     * Same params and Boolean reply as ignoreIssue, sent to jniMarkAsDesignedIssue.
     */
    public final void markAsDesignedIssue(final String issueId, final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(issueId, "issueId");
        String issueIdJson = StringUtils.checkResultCallbacks("success", "error", success, error).encodeToString(StringSerializer.INSTANCE, issueId);
        String callParams = StringBuilders.concat("{\"issueId\":", issueIdJson, "}");
        this.jniMarkAsDesignedIssue(callParams, new MessagingApiCallback() {
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonObject callResult = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                Object result = NativeHelpersKt.getJson().decodeFromJsonElement(BooleanSerializer.INSTANCE, (JsonElement) JsonElements.getValue(callResult, "result"));
                success.invoke(result);
            }

            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError status = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(status.getStatus(), status.getResult());
            }
        });
    }

    /**
     * Builds the same {"issueId":..., "solutionIndex":...} params as fixIssue, so the same
     * indexing from getSolutionsForIssue applies, but calls jniPreviewSolutionsForIssue.
     */
    public final void previewSolutionsForIssue(final String issueId, final int solutionIndex, final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(issueId, "issueId");
        String issueIdJson = StringUtils.checkResultCallbacks("success", "error", success, error).encodeToString(StringSerializer.INSTANCE, issueId);
        String callParams = StringUtils.concat("{\"issueId\":", issueIdJson, ", \"solutionIndex\":", NativeHelpersKt.getJson().encodeToString(IntSerializer.INSTANCE, solutionIndex), "}");
        this.jniPreviewSolutionsForIssue(callParams, new MessagingApiCallback() {
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonObject callResult = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                Object result = NativeHelpersKt.getJson().decodeFromJsonElement(BooleanSerializer.INSTANCE, (JsonElement) JsonElements.getValue(callResult, "result"));
                success.invoke(result);
            }

            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError status = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(status.getStatus(), status.getResult());
            }
        });
    }

    /**
     * Installs one EventCallback that routes every native event by name to the static slots above;
     * no other code here reads those slots, so listeners stay silent until this has run.
     */
    public final void registerEventHandler() {
        this.jniRegisterEventHandler(new EventCallback() {
            public void onEvent(String eventName, String eventData) {
                // The labels "name" and "args" are what a null-argument exception would report,
                // not the Java parameter names.
                Intrinsics.checkNotNullParameter(eventName, "name");
                Intrinsics.checkNotNullParameter(eventData, "args");
                // Event payloads are JSON maps whose "obj" entry holds the value passed to the callback.
                Function1 eventCallback;
                // String switch on the exact, case-sensitive event name; a name with no case
                // leaves the switch and reaches the throw at the end.
                switch (eventName) {
                    case "ScanningProgress":
                        // The payload is decoded before the slot is checked, so a malformed
                        // payload throws even when no listener is set. Since MapSerializer decodes
                        // every value as GeomFixScanProgress, any extra key besides "obj" must
                        // also hold a valid progress object.
                        Map mapEventData = (Map) NativeHelpersKt.getJson().decodeFromString(eventData, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, GeomFixScanProgress.Companion.serializer()));
                        eventCallback = scanningProgressCallback;
                        // No listener set: the decoded event is dropped silently.
                        if (eventCallback == null) {
                            return;
                        }

                        // Only the value under "obj" is passed on; for a payload {"obj":{...}} the
                        // listener receives that one decoded object.
                        eventCallback.invoke(JsonElements.getValue(mapEventData, "obj"));
                        return;
                    case "UndoRedoUpdate":
                        // No decoding happens for this event; eventData is never read, so any
                        // payload is accepted.
                        Function0 notifyCallback = undoRedoUpdateCallback;
                        if (notifyCallback == null) {
                            return;
                        }

                        notifyCallback.invoke();
                        return;
                    case "IssueBeingResolved":
                        // Every value in the payload must be a JSON string; e.g. {"obj":"issue-3"}
                        // hands "issue-3" to the listener.
                        mapEventData = (Map) NativeHelpersKt.getJson().decodeFromString(eventData, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE));
                        eventCallback = issueBeingResolvedCallback;
                        if (eventCallback == null) {
                            return;
                        }

                        eventCallback.invoke(JsonElements.getValue(mapEventData, "obj"));
                        return;
                    case "TemplateSettingUsed":
                        // Decoded the same way as "IssueBeingResolved", as a map of Strings.
                        mapEventData = (Map) NativeHelpersKt.getJson().decodeFromString(eventData, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE));
                        eventCallback = templateSettingUsedCallback;
                        if (eventCallback == null) {
                            return;
                        }

                        eventCallback.invoke(JsonElements.getValue(mapEventData, "obj"));
                        return;
                    case "SettingSaved":
                        // Values decode as GeomFixSettings, the type get_Settings returns.
                        mapEventData = (Map) NativeHelpersKt.getJson().decodeFromString(eventData, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, GeomFixSettings.Companion.serializer()));
                        eventCallback = settingSavedCallback;
                        if (eventCallback == null) {
                            return;
                        }

                        eventCallback.invoke(JsonElements.getValue(mapEventData, "obj"));
                        return;
                    case "ShowSettingsDialog":
                        // Reuses notifyCallback from the undo/redo case; again the payload is
                        // ignored.
                        notifyCallback = showSettingsDialogCallback;
                        if (notifyCallback == null) {
                            return;
                        }

                        notifyCallback.invoke();
                        return;
                    case "ActiveIssuesUpdate":
                        // Values decode as GeomFixIssueResolvedReport, shared with "IssueResolved"
                        // and "ReportIsStale".
                        mapEventData = (Map) NativeHelpersKt.getJson().decodeFromString(eventData, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, GeomFixIssueResolvedReport.Companion.serializer()));
                        eventCallback = activeIssuesUpdateCallback;
                        if (eventCallback == null) {
                            return;
                        }

                        eventCallback.invoke(JsonElements.getValue(mapEventData, "obj"));
                        return;
                    case "TooManyIssuesWarning":
                        // Decoded with BooleanSerializer.INSTANCE, the same serializer that most
                        // command replies use.
                        mapEventData = (Map) NativeHelpersKt.getJson().decodeFromString(eventData, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, BooleanSerializer.INSTANCE));
                        eventCallback = tooManyIssuesWarningCallback;
                        if (eventCallback == null) {
                            return;
                        }

                        // For a payload {"obj":true} the listener receives Boolean.TRUE.
                        eventCallback.invoke(JsonElements.getValue(mapEventData, "obj"));
                        return;
                    case "IssueResolved":
                        // Same value type and handling as "ActiveIssuesUpdate", but reads
                        // issueResolvedCallback.
                        mapEventData = (Map) NativeHelpersKt.getJson().decodeFromString(eventData, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, GeomFixIssueResolvedReport.Companion.serializer()));
                        eventCallback = issueResolvedCallback;
                        if (eventCallback == null) {
                            return;
                        }

                        eventCallback.invoke(JsonElements.getValue(mapEventData, "obj"));
                        return;
                    case "ReportIsStale":
                        // Same value type as the two cases above, delivered to
                        // reportIsStaleCallback.
                        mapEventData = (Map) NativeHelpersKt.getJson().decodeFromString(eventData, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, GeomFixIssueResolvedReport.Companion.serializer()));
                        eventCallback = reportIsStaleCallback;
                        if (eventCallback == null) {
                            return;
                        }

                        eventCallback.invoke(JsonElements.getValue(mapEventData, "obj"));
                        return;
                }

                // Reached only for names without a case; the exception leaves onEvent and
                // propagates to whatever code invoked it.
                throw new IllegalArgumentException("GeomFix unhandled event - " + eventName);
            }
        });
    }

    /**
     * Only tells the native side to stop with "{}"; activeIssuesUpdateCallback keeps its value
     * until an add method overwrites it.
     */
    public final void removeActiveIssuesUpdateEventsCallback() {
        this.jniStopActiveIssuesUpdateEvents("{}");
    }

    /**
     * Stops the stream; issueBeingResolvedCallback is left set.
     */
    public final void removeIssueBeingResolvedEventsCallback() {
        this.jniStopIssueBeingResolvedEvents("{}");
    }

    /**
     * Stops the stream; issueResolvedCallback is left set.
     */
    public final void removeIssueResolvedEventsCallback() {
        this.jniStopIssueResolvedEvents("{}");
    }

    /**
     * Stops the stream; reportIsStaleCallback is left set.
     */
    public final void removeReportIsStaleEventsCallback() {
        this.jniStopReportIsStaleEvents("{}");
    }

    /**
     * Stops progress events; scanningProgressCallback is left set.
     */
    public final void removeScanningProgressEventsCallback() {
        this.jniStopScanningProgressEvents("{}");
    }

    /**
     * Stops the stream; settingSavedCallback is left set.
     */
    public final void removeSettingSavedEventsCallback() {
        this.jniStopSettingSavedEvents("{}");
    }

    /**
     * Stops the stream; showSettingsDialogCallback is left set.
     */
    public final void removeShowSettingsDialogEventsCallback() {
        this.jniStopShowSettingsDialogEvents("{}");
    }

    /**
     * Stops the stream; templateSettingUsedCallback is left set.
     */
    public final void removeTemplateSettingUsedEventsCallback() {
        this.jniStopTemplateSettingUsedEvents("{}");
    }

    /**
     * Stops the stream; tooManyIssuesWarningCallback is left set.
     */
    public final void removeTooManyIssuesWarningEventsCallback() {
        this.jniStopTooManyIssuesWarningEvents("{}");
    }

    /**
     * Stops the stream; undoRedoUpdateCallback is left set.
     */
    public final void removeUndoRedoUpdateEventsCallback() {
        this.jniStopUndoRedoUpdateEvents("{}");
    }

    /**
     * Takes no arguments, sends "{}" and passes the Boolean reply to success.
     */
    public final void resetIgnoredIssues(final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        this.jniResetIgnoredIssues("{}", new MessagingApiCallback() {
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonObject callResult = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                Object result = NativeHelpersKt.getJson().decodeFromJsonElement(BooleanSerializer.INSTANCE, (JsonElement) JsonElements.getValue(callResult, "result"));
                success.invoke(result);
            }

            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError status = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(status.getStatus(), status.getResult());
            }
        });
    }

    /**
     * Fetches a GeomFixReport for a document; cancelScan and activeResult build the same
     * {"docId":...} params.
     */
    public final void result(final long docId, final Function1 success, final Function2 error) {
        String docIdJson = StringUtils.checkResultCallbacks("success", "error", success, error).encodeToString(LongSerializer.INSTANCE, docId);
        String callParams = StringBuilders.concat("{\"docId\":", docIdJson, "}");
        this.jniResult(callParams, new MessagingApiCallback() {
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonObject callResult = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                Object result = NativeHelpersKt.getJson().decodeFromJsonElement(GeomFixReport.Companion.serializer(), (JsonElement) JsonElements.getValue(callResult, "result"));
                success.invoke(result);
            }

            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError status = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(status.getStatus(), status.getResult());
            }
        });
    }

    /**
     * Mirrors loadSettings: the path goes under "file" and the reply is a Boolean.
     */
    public final void saveSettings(final String file, final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(file, "file");
        String fileJson = StringUtils.checkResultCallbacks("success", "error", success, error).encodeToString(StringSerializer.INSTANCE, file);
        String callParams = StringBuilders.concat("{\"file\":", fileJson, "}");
        this.jniSaveSettings(callParams, new MessagingApiCallback() {
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonObject callResult = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                Object result = NativeHelpersKt.getJson().decodeFromJsonElement(BooleanSerializer.INSTANCE, (JsonElement) JsonElements.getValue(callResult, "result"));
                success.invoke(result);
            }

            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError status = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(status.getStatus(), status.getResult());
            }
        });
    }

    /**
     * Sends a folder under "initialFolder"; e.g. "/tmp" gives {"initialFolder":"/tmp"}.
     */
    public final void saveSettingsToFile(final String initialFolder, final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(initialFolder, "initialFolder");
        String initialFolderJson = StringUtils.checkResultCallbacks("success", "error", success, error).encodeToString(StringSerializer.INSTANCE, initialFolder);
        String callParams = StringBuilders.concat("{\"initialFolder\":", initialFolderJson, "}");
        this.jniSaveSettingsToFile(callParams, new MessagingApiCallback() {
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonObject callResult = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                Object result = NativeHelpersKt.getJson().decodeFromJsonElement(BooleanSerializer.INSTANCE, (JsonElement) JsonElements.getValue(callResult, "result"));
                success.invoke(result);
            }

            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError status = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(status.getStatus(), status.getResult());
            }
        });
    }

    /**
     * Writes the whole settings object: value is serialized with GeomFixSettings' serializer and
     * nested under "value". The callbacks go to StringUtils.checkVoidCallbacks because success is
     * a Function0.
     */
    public final void set_Settings(final GeomFixSettings value, final Function0 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(value, "value");
        String valueJson = StringUtils.checkVoidCallbacks("success", "error", success, error).encodeToString(GeomFixSettings.Companion.serializer(), value);
        String callParams = StringBuilders.concat("{\"value\":", valueJson, "}");
        this.jniset_Settings(callParams, new MessagingApiCallback() {
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                // The success reply's content is not read; only its arrival matters.
                success.invoke();
            }

            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError status = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(status.getStatus(), status.getResult());
            }
        });
    }

    /**
     * Detaches the native event handler; the static slots keep their listeners, so calling
     * registerEventHandler again routes events to them once more.
     */
    public final void unregisterEventHandler() {
        this.jniUnregisterEventHandler();
    }

    /**
     * Command entry points like this one take the JSON params string and answer through the
     * MessagingApiCallback rather than a return value.
     */
    private final native void jniCancelScan(String params, MessagingApiCallback callback);

    private final native void jniAverageGeometryLength(String params, MessagingApiCallback callback);

    private final native void jniResult(String params, MessagingApiCallback callback);

    private final native void jniActiveResult(String params, MessagingApiCallback callback);

    private final native void jniGetSolutionsForIssue(String params, MessagingApiCallback callback);

    private final native void jniIsIssueStillValid(String params, MessagingApiCallback callback);

    private final native void jniFixIssue(String params, MessagingApiCallback callback);

    private final native void jniPreviewSolutionsForIssue(String params, MessagingApiCallback callback);

    private final native void jniIgnoreIssue(String params, MessagingApiCallback callback);

    private final native void jniResetIgnoredIssues(String params, MessagingApiCallback callback);

    private final native void jniMarkAsDesignedIssue(String params, MessagingApiCallback callback);

    private final native void jniIsReportStale(String params, MessagingApiCallback callback);

    private final native void jniDoSettingsDialog(String params, MessagingApiCallback callback);

    private final native void jniDoSettingsDialogAndRescan(String params, MessagingApiCallback callback);

    private final native void jniLoadSettingsFromFile(String params, MessagingApiCallback callback);

    private final native void jniLoadSettings(String params, MessagingApiCallback callback);

    private final native void jniSaveSettingsToFile(String params, MessagingApiCallback callback);

    private final native void jniSaveSettings(String params, MessagingApiCallback callback);

    private final native void jniget_Settings(String params, MessagingApiCallback callback);

    private final native void jniset_Settings(String params, MessagingApiCallback callback);

    private final native void jniget_DefaultSettings(String params, MessagingApiCallback callback);

    /**
     * Stream start and stop entry points take only a params string (always "{}" here); events they
     * enable arrive through the handler passed to jniRegisterEventHandler.
     */
    private final native void jniStartScanningProgressEvents(String params);

    private final native void jniStopScanningProgressEvents(String params);

    private final native void jniStartUndoRedoUpdateEvents(String params);

    private final native void jniStopUndoRedoUpdateEvents(String params);

    private final native void jniStartIssueBeingResolvedEvents(String params);

    private final native void jniStopIssueBeingResolvedEvents(String params);

    private final native void jniStartTemplateSettingUsedEvents(String params);

    private final native void jniStopTemplateSettingUsedEvents(String params);

    private final native void jniStartSettingSavedEvents(String params);

    private final native void jniStopSettingSavedEvents(String params);

    private final native void jniStartShowSettingsDialogEvents(String params);

    private final native void jniStopShowSettingsDialogEvents(String params);

    private final native void jniStartActiveIssuesUpdateEvents(String params);

    private final native void jniStopActiveIssuesUpdateEvents(String params);

    private final native void jniStartTooManyIssuesWarningEvents(String params);

    private final native void jniStopTooManyIssuesWarningEvents(String params);

    private final native void jniStartIssueResolvedEvents(String params);

    private final native void jniStopIssueResolvedEvents(String params);

    private final native void jniStartReportIsStaleEvents(String params);

    private final native void jniStopReportIsStaleEvents(String params);

    /**
     * Hands the native side the dispatcher built in registerEventHandler.
     */
    private final native void jniRegisterEventHandler(EventCallback callback);

    /**
     * Takes no argument; the public wrapper calls it directly.
     */
    private final native void jniUnregisterEventHandler();
}
