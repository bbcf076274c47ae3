/*
 * Bridges Java callers and a native library through JSON text: each request method encodes its
 * arguments into one JSON object, hands it with a MessagingApiCallback to a private native method,
 * and turns the reply into a call of the caller's success or error function. Native events arrive
 * through the one EventCallback installed by registerEventHandler, which decodes the payload under
 * "obj" and forwards it to the function held in the matching static field. The
 * add...EventsCallback methods fill those fields and then ask native code to start that event
 * stream, while the remove... methods ask it to stop. Stored event functions are reached only
 * through the handler that registerEventHandler installs, and the shared Json instance from
 * NativeHelpersKt does all encoding and decoding.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * The androidx Keep annotation stops code shrinking from removing or renaming this class and its
 * members, so the native method names and the fields read by the dispatcher stay as written.
 */
@Keep
public final class ConnectedPaper {
    /**
     * Single shared instance; every caller goes through it, and the callback fields below are
     * static, so they are shared state across the whole process.
     */
    public static final ConnectedPaper INSTANCE = new ConnectedPaper();

    /**
     * Filled by addAccUpdateDetectedEventsCallback and read by the "AccUpdateDetected" branch of
     * the event dispatcher; it stays null until that add method runs, and events of that name are
     * then decoded and dropped.
     */
    static Function1<? super AccUpdateDetectedParams, Unit> accUpdateDetectedCallback;

    /**
     * Read by the "AssistFeedback" dispatcher branch; a second add call replaces the earlier
     * function, so only one listener per event name is held.
     */
    static Function1<? super FeedbackParams, Unit> assistFeedbackCallback;

    /**
     * Raw Function1: it receives whatever ConnectedTraceLoadPhaseSerializer decodes from the "obj"
     * entry, with no compile-time check on the argument type.
     */
    static Function1 connectedTraceLoadingPhaseChangedCallback;

    /**
     * Receives the MarkupParams of an "ImageDetect" event; the reply to such an event is sent
     * separately through imageDetectionResult.
     */
    static Function1<? super MarkupParams, Unit> imageDetectCallback;

    static Function1<? super OnGetAccMarkupParams, Unit> onGetAccMarkupBeginCallback;

    /**
     * Receives a plain string payload, decoded from an event whose JSON object maps "obj" to a
     * JSON string.
     */
    static Function1<? super String, Unit> onGetAccMarkupEndCallback;

    /**
     * Also takes a string payload; pendingActivatedIssue fetches a string result on request, while
     * this field receives one pushed as an event.
     */
    static Function1<? super String, Unit> onIssueActivatedFromCanvasCallback;

    /**
     * Function0 because the "RequestPDFImagePaths" event carries no payload that the dispatcher
     * decodes; the answer goes back through setPDFImagePaths.
     */
    static Function0<Unit> requestPDFImagePathsCallback;

    /**
     * Private so that INSTANCE is the only object.
     */
    private ConnectedPaper() {
    }

    /**
     * The callback is stored before the native start call, so the dispatcher can find it for any
     * event that arrives once native delivery begins; storing replaces any earlier callback for
     * this event name.
     */
    public final void addAccUpdateDetectedEventsCallback(Function1<? super AccUpdateDetectedParams, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        accUpdateDetectedCallback = callback;
        // An empty JSON object is passed because starting this stream takes no options.
        jniStartAccUpdateDetectedEvents("{}");
    }

    public final void addAssistFeedbackEventsCallback(Function1<? super FeedbackParams, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        assistFeedbackCallback = callback;
        jniStartAssistFeedbackEvents("{}");
    }

    /**
     * Same store-then-start order as the other add methods, for the
     * "ConnectedTraceLoadingPhaseChanged" event.
     */
    public final void addConnectedTraceLoadingPhaseChangedEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        connectedTraceLoadingPhaseChangedCallback = callback;
        jniStartConnectedTraceLoadingPhaseChangedEvents("{}");
    }

    /**
     * Stores the image-detect listener, then starts native delivery of "ImageDetect" events.
     */
    public final void addImageDetectEventsCallback(Function1<? super MarkupParams, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        imageDetectCallback = callback;
        jniStartImageDetectEvents("{}");
    }

    public final void addOnGetAccMarkupBeginEventsCallback(Function1<? super OnGetAccMarkupParams, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        onGetAccMarkupBeginCallback = callback;
        jniStartOnGetAccMarkupBeginEvents("{}");
    }

    public final void addOnGetAccMarkupEndEventsCallback(Function1<? super String, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        onGetAccMarkupEndCallback = callback;
        jniStartOnGetAccMarkupEndEvents("{}");
    }

    public final void addOnIssueActivatedFromCanvasEventsCallback(Function1<? super String, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        onIssueActivatedFromCanvasCallback = callback;
        jniStartOnIssueActivatedFromCanvasEvents("{}");
    }

    /**
     * Takes a Function0 because the matching event hands no value to the listener.
     */
    public final void addRequestPDFImagePathsEventsCallback(Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        requestPDFImagePathsCallback = callback;
        jniStartRequestPDFImagePathsEvents("{}");
    }

    /**
     * Sends a MarkupResponse back to native code. Exactly one of the two functions is expected to
     * run, from whichever MessagingApiCallback method native code invokes; success gets no value,
     * since any text in the reply is ignored.
     */
    public final void assistFeedbackResult(MarkupResponse res, Function0<Unit> success,
            Function2 error) {
        Intrinsics.checkNotNullParameter(res, "res");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        // The request is built by string concatenation: the key is a literal and the value is the
        // Json encoding of res, so the result is {"res":<encoded MarkupResponse>}. Any quotes
        // inside fields are escaped by the encoder, so the literal braces and key are the only
        // unencoded text.
        jniAssistFeedbackResult("{\"res\":" + NativeHelpersKt.getJson()
              .encodeToString(MarkupResponse.Companion.serializer(), res) + "}", new MessagingApiCallback() {
           @Override
           public void onError(String args) {
              Intrinsics.checkNotNullParameter(args, "args");
              // Error replies must decode as a FabricError; if they do not, the decoder throws
              // inside onError and the error function is never called.
              FabricError fabricError = ((FabricError)NativeHelpersKt.getJson().decodeFromString(FabricError.Companion.
                    serializer(), args));
              // The two parts of FabricError are passed to the raw Function2 as given, with no
              // cast, so the caller's function must accept those types.
              error.invoke(fabricError.getStatus(), fabricError.getResult());
           }

           @Override
           public void onSuccess(String args) {
              Intrinsics.checkNotNullParameter(args, "args");
              // The reply text is checked for null but not parsed.
              success.invoke();
           }
        });
    }

    /**
     * Asks native code for project link details for taskId; for example taskId "t-7" becomes
     * {"taskId":"t-7"}, with the quotes added by the String encoder.
     */
    public final void getACCProjectLinkInfo(String taskId,
            Function1<? super ACCProjectLinkParams, Unit> success, Function2 error) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jnigetACCProjectLinkInfo("{\"taskId\":" + NativeHelpersKt.getJson()
              .encodeToString(StringSerializer.INSTANCE, taskId) + "}", new MessagingApiCallback() {
           @Override
           public void onError(String args) {
              Intrinsics.checkNotNullParameter(args, "args");
              FabricError fabricError = ((FabricError)NativeHelpersKt.getJson().decodeFromString(FabricError.Companion.
                    serializer(), args));
              error.invoke(fabricError.getStatus(), fabricError.getResult());
           }

           @Override
           public void onSuccess(String args) {
              Intrinsics.checkNotNullParameter(args, "args");
              // A success reply is parsed first as a generic JSON object so the payload can be
              // picked out of its "result" entry.
              JsonObject response = ((JsonObject)NativeHelpersKt.getJson().decodeFromString(JsonObject.Companion.
                    serializer(), args));
              // MapsKt.getValue throws NoSuchElementException when "result" is missing, and
              // decoding throws if the entry does not match ACCProjectLinkParams; either way
              // success is not called.
              success.invoke((ACCProjectLinkParams)NativeHelpersKt.getJson().decodeFromJsonElement(ACCProjectLinkParams.
                    Companion.serializer(), (JsonElement)MapsKt.getValue(response, "result")));
           }
        });
    }

    /**
     * Same request-and-decode flow as getACCProjectLinkInfo, keyed by markupId instead of taskId,
     * with the "result" entry decoded as AccIssueAssistData.
     */
    public final void getAccIssueAssistData(String markupId,
            Function1<? super AccIssueAssistData, Unit> success, Function2 error) {
        Intrinsics.checkNotNullParameter(markupId, "markupId");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jniGetAccIssueAssistData("{\"markupId\":" + NativeHelpersKt.getJson()
              .encodeToString(StringSerializer.INSTANCE, markupId) + "}", new MessagingApiCallback() {
           @Override
           public void onError(String args) {
              Intrinsics.checkNotNullParameter(args, "args");
              FabricError fabricError = ((FabricError)NativeHelpersKt.getJson().decodeFromString(FabricError.Companion.
                    serializer(), args));
              error.invoke(fabricError.getStatus(), fabricError.getResult());
           }

           @Override
           public void onSuccess(String args) {
              Intrinsics.checkNotNullParameter(args, "args");
              JsonObject response = ((JsonObject)NativeHelpersKt.getJson().decodeFromString(JsonObject.Companion.
                    serializer(), args));
              success.invoke((AccIssueAssistData)NativeHelpersKt.getJson().decodeFromJsonElement(AccIssueAssistData.
                    Companion.serializer(), (JsonElement)MapsKt.getValue(response, "result")));
           }
        });
    }

    /**
     * Fetches file details for taskId; the "result" entry of the reply must decode as
     * LoadAccDWGParams.
     */
    public final void getDWGACCFileInfo(String taskId, Function1<? super LoadAccDWGParams, Unit> success,
            Function2 error) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jnigetDWGACCFileInfo("{\"taskId\":" + NativeHelpersKt.getJson()
              .encodeToString(StringSerializer.INSTANCE, taskId) + "}", new MessagingApiCallback() {
           @Override
           public void onError(String args) {
              Intrinsics.checkNotNullParameter(args, "args");
              FabricError fabricError = ((FabricError)NativeHelpersKt.getJson().decodeFromString(FabricError.Companion.
                    serializer(), args));
              error.invoke(fabricError.getStatus(), fabricError.getResult());
           }

           @Override
           public void onSuccess(String args) {
              Intrinsics.checkNotNullParameter(args, "args");
              JsonObject response = ((JsonObject)NativeHelpersKt.getJson().decodeFromString(JsonObject.Companion.
                    serializer(), args));
              success.invoke((LoadAccDWGParams)NativeHelpersKt.getJson().decodeFromJsonElement(LoadAccDWGParams.Companion.
                    serializer(), (JsonElement)MapsKt.getValue(response, "result")));
           }
        });
    }

    /**
     * Same flow as getDWGACCFileInfo, but the "result" entry is decoded as LoadAccPDFParams.
     */
    public final void getPDFACCFileInfo(String taskId, Function1<? super LoadAccPDFParams, Unit> success,
            Function2 error) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jnigetPDFACCFileInfo("{\"taskId\":" + NativeHelpersKt.getJson()
              .encodeToString(StringSerializer.INSTANCE, taskId) + "}", new MessagingApiCallback() {
           @Override
           public void onError(String args) {
              Intrinsics.checkNotNullParameter(args, "args");
              FabricError fabricError = ((FabricError)NativeHelpersKt.getJson().decodeFromString(FabricError.Companion.
                    serializer(), args));
              error.invoke(fabricError.getStatus(), fabricError.getResult());
           }

           @Override
           public void onSuccess(String args) {
              Intrinsics.checkNotNullParameter(args, "args");
              JsonObject response = ((JsonObject)NativeHelpersKt.getJson().decodeFromString(JsonObject.Companion.
                    serializer(), args));
              success.invoke((LoadAccPDFParams)NativeHelpersKt.getJson().decodeFromJsonElement(LoadAccPDFParams.Companion.
                    serializer(), (JsonElement)MapsKt.getValue(response, "result")));
           }
        });
    }

    /**
     * Sends a MarkupResponse as the answer to image detection; the request shape {"res":...} and
     * the reply handling match assistFeedbackResult.
     */
    public final void imageDetectionResult(MarkupResponse res, Function0<Unit> success,
            Function2 error) {
        Intrinsics.checkNotNullParameter(res, "res");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jniImageDetectionResult("{\"res\":" + NativeHelpersKt.getJson()
              .encodeToString(MarkupResponse.Companion.serializer(), res) + "}", new MessagingApiCallback() {
           @Override
           public void onError(String args) {
              Intrinsics.checkNotNullParameter(args, "args");
              FabricError fabricError = ((FabricError)NativeHelpersKt.getJson().decodeFromString(FabricError.Companion.
                    serializer(), args));
              error.invoke(fabricError.getStatus(), fabricError.getResult());
           }

           @Override
           public void onSuccess(String args) {
              Intrinsics.checkNotNullParameter(args, "args");
              success.invoke();
           }
        });
    }

    /**
     * Sends two fields in one object; issueId "i1" gives {"issueId":"i1", "changeEvent":...},
     * where the second value comes from IssuePinChangeEventSerializer.
     */
    public final void issuePinChanged(String issueId, IssuePinChangeEvent changeEvent,
            Function0<Unit> success, Function2 error) {
        Intrinsics.checkNotNullParameter(issueId, "issueId");
        Intrinsics.checkNotNullParameter(changeEvent, "changeEvent");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jniIssuePinChanged("{\"issueId\":" + NativeHelpersKt.getJson()
              .encodeToString(StringSerializer.INSTANCE, issueId) + ", \"changeEvent\":" + NativeHelpersKt.getJson().encodeToString(
              IssuePinChangeEventSerializer.INSTANCE, changeEvent) + "}", new MessagingApiCallback() {
           @Override
           public void onError(String args) {
              Intrinsics.checkNotNullParameter(args, "args");
              FabricError fabricError = ((FabricError)NativeHelpersKt.getJson().decodeFromString(FabricError.Companion.
                    serializer(), args));
              error.invoke(fabricError.getStatus(), fabricError.getResult());
           }

           @Override
           public void onSuccess(String args) {
              Intrinsics.checkNotNullParameter(args, "args");
              success.invoke();
           }
        });
    }

    /**
     * Sends a list with its identifiers: projectId "p", lineageUrn "u" and issueIds ["a","b"] give
     * {"projectId":"p", "lineageUrn":"u", "issueIds":["a","b"]}. An empty list is encoded as []
     * and still sent.
     */
    public final void issuesFetched(String projectId, String lineageUrn, List<String> issueIds,
            Function0<Unit> success, Function2 error) {
        Intrinsics.checkNotNullParameter(projectId, "projectId");
        Intrinsics.checkNotNullParameter(lineageUrn, "lineageUrn");
        Intrinsics.checkNotNullParameter(issueIds, "issueIds");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jniIssuesFetched("{\"projectId\":" + NativeHelpersKt.getJson()
              .encodeToString(StringSerializer.INSTANCE, projectId) + ", \"lineageUrn\":" + NativeHelpersKt.getJson()
              .encodeToString(StringSerializer.INSTANCE, lineageUrn) + ", \"issueIds\":" + NativeHelpersKt.getJson()
              .encodeToString(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), issueIds) + "}", new MessagingApiCallback() {
           @Override
           public void onError(String args) {
              Intrinsics.checkNotNullParameter(args, "args");
              FabricError fabricError = ((FabricError)NativeHelpersKt.getJson().decodeFromString(FabricError.Companion.
                    serializer(), args));
              error.invoke(fabricError.getStatus(), fabricError.getResult());
           }

           @Override
           public void onSuccess(String args) {
              Intrinsics.checkNotNullParameter(args, "args");
              success.invoke();
           }
        });
    }

    /**
     * The two int counters are not null-checked, being primitives, and neither is range-checked
     * here: markupOrdinal 2 and totalMarkups 5 are sent as the numbers 2 and 5, and so would an
     * ordinal larger than the total.
     */
    public final void markupImageGenerated(String taskId, String path, int markupOrdinal, int totalMarkups,
            Function0<Unit> success, Function2 error) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jniMarkupImageGenerated("{\"taskId\":" + NativeHelpersKt.getJson()
              .encodeToString(StringSerializer.INSTANCE, taskId) + ", \"path\":" + NativeHelpersKt.getJson()
              .encodeToString(StringSerializer.INSTANCE, path) + ", \"markupOrdinal\":" + NativeHelpersKt.getJson()
              .encodeToString(IntSerializer.INSTANCE, markupOrdinal) + ", \"totalMarkups\":" + NativeHelpersKt.getJson()
              .encodeToString(IntSerializer.INSTANCE, totalMarkups) + "}", new MessagingApiCallback() {
           @Override
           public void onError(String args) {
              Intrinsics.checkNotNullParameter(args, "args");
              FabricError fabricError = ((FabricError)NativeHelpersKt.getJson().decodeFromString(FabricError.Companion.
                    serializer(), args));
              error.invoke(fabricError.getStatus(), fabricError.getResult());
           }

           @Override
           public void onSuccess(String args) {
              Intrinsics.checkNotNullParameter(args, "args");
              success.invoke();
           }
        });
    }

    /**
     * Sends one issue identifier as {"issueId":...}; success gets no value.
     */
    public final void openIssueInPalette(String issueId, Function0<Unit> success, Function2 error) {
        Intrinsics.checkNotNullParameter(issueId, "issueId");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jniOpenIssueInPalette("{\"issueId\":" + NativeHelpersKt.getJson()
              .encodeToString(StringSerializer.INSTANCE, issueId) + "}", new MessagingApiCallback() {
           @Override
           public void onError(String args) {
              Intrinsics.checkNotNullParameter(args, "args");
              FabricError fabricError = ((FabricError)NativeHelpersKt.getJson().decodeFromString(FabricError.Companion.
                    serializer(), args));
              error.invoke(fabricError.getStatus(), fabricError.getResult());
           }

           @Override
           public void onSuccess(String args) {
              Intrinsics.checkNotNullParameter(args, "args");
              success.invoke();
           }
        });
    }

    /**
     * Takes no arguments, so "{}" is sent. The reply's "result" entry must be a JSON string; a
     * number or an object makes the String decoder throw before success runs.
     */
    public final void pendingActivatedIssue(Function1<? super String, Unit> success, Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jniPendingActivatedIssue("{}", new MessagingApiCallback() {
           @Override
           public void onError(String args) {
              Intrinsics.checkNotNullParameter(args, "args");
              FabricError fabricError = ((FabricError)NativeHelpersKt.getJson().decodeFromString(FabricError.Companion.
                    serializer(), args));
              error.invoke(fabricError.getStatus(), fabricError.getResult());
           }

           @Override
           public void onSuccess(String args) {
              Intrinsics.checkNotNullParameter(args, "args");
              JsonObject response = ((JsonObject)NativeHelpersKt.getJson().decodeFromString(JsonObject.Companion.
                    serializer(), args));
              success.invoke((String)NativeHelpersKt.getJson().decodeFromJsonElement(StringSerializer.INSTANCE, (JsonElement)MapsKt.getValue(response, "result")));
           }
        });
    }

    /**
     * Installs the one handler through which native code reports events by name. Without this
     * call, none of the callbacks stored by the add methods is reached, since only this handler
     * reads those fields.
     */
    public final void registerEventHandler() {
        jniRegisterEventHandler(new EventCallback() {
            // Each event carries its payload under the "obj" key of a JSON object.
            @Override
            public void onEvent(String name, String args) {
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(args, "args");
                // Dispatch is by exact, case-sensitive event name; each branch returns after
                // handling, so no case falls through.
                switch (name) {
                    case "AccUpdateDetected": {
                        // The whole payload is decoded as a map from string keys to
                        // AccUpdateDetectedParams, so every entry, not just "obj", must fit that
                        // type. getValue then throws NoSuchElementException if "obj" is absent.
                        Map<String, AccUpdateDetectedParams> map = NativeHelpersKt.getJson().decodeFromString(BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, AccUpdateDetectedParams.Companion.serializer()), args);
                        // The static field is copied to a local before the null check, so the
                        // value checked is the same one invoked.
                        Function1<? super AccUpdateDetectedParams, Unit> callback = ConnectedPaper.accUpdateDetectedCallback;
                        // With no listener stored, the event has still been decoded, so a
                        // malformed payload throws even though nothing would receive it.
                        if (callback != null) {
                            callback.invoke(MapsKt.getValue(map, "obj"));
                        }
                        return;
                    }
                    case "AssistFeedback": {
                        Map<String, FeedbackParams> map = NativeHelpersKt.getJson().decodeFromString(BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, FeedbackParams.Companion.serializer()), args);
                        Function1<? super FeedbackParams, Unit> callback = ConnectedPaper.assistFeedbackCallback;
                        if (callback != null) {
                            callback.invoke(MapsKt.getValue(map, "obj"));
                        }
                        return;
                    }
                    case "ConnectedTraceLoadingPhaseChanged": {
                        // Raw Map and Function1 here, so the decoded phase value passes to the
                        // listener without any cast.
                        Map map = (Map)NativeHelpersKt.getJson().decodeFromString(BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, ConnectedTraceLoadPhaseSerializer.INSTANCE), args);
                        Function1 callback = ConnectedPaper.connectedTraceLoadingPhaseChangedCallback;
                        if (callback != null) {
                            callback.invoke(MapsKt.getValue(map, "obj"));
                        }
                        return;
                    }
                    case "ImageDetect": {
                        Map<String, MarkupParams> map = NativeHelpersKt.getJson().decodeFromString(BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, MarkupParams.Companion.serializer()), args);
                        Function1<? super MarkupParams, Unit> callback = ConnectedPaper.imageDetectCallback;
                        if (callback != null) {
                            callback.invoke(MapsKt.getValue(map, "obj"));
                        }
                        return;
                    }
                    case "OnGetAccMarkupBegin": {
                        Map<String, OnGetAccMarkupParams> map = NativeHelpersKt.getJson().decodeFromString(BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, OnGetAccMarkupParams.Companion.serializer()), args);
                        Function1<? super OnGetAccMarkupParams, Unit> callback = ConnectedPaper.onGetAccMarkupBeginCallback;
                        if (callback != null) {
                            callback.invoke(MapsKt.getValue(map, "obj"));
                        }
                        return;
                    }
                    case "OnGetAccMarkupEnd": {
                        // Both key and value use StringSerializer, so the payload must be an
                        // object of strings only, such as {"obj":"m1"}.
                        Map<String, String> map = NativeHelpersKt.getJson().decodeFromString(BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE), args);
                        Function1<? super String, Unit> callback = ConnectedPaper.onGetAccMarkupEndCallback;
                        if (callback != null) {
                            callback.invoke(MapsKt.getValue(map, "obj"));
                        }
                        return;
                    }
                    case "OnIssueActivatedFromCanvas": {
                        // Same string-only payload shape as "OnGetAccMarkupEnd".
                        Map<String, String> map = NativeHelpersKt.getJson().decodeFromString(BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE), args);
                        Function1<? super String, Unit> callback = ConnectedPaper.onIssueActivatedFromCanvasCallback;
                        if (callback != null) {
                            callback.invoke(MapsKt.getValue(map, "obj"));
                        }
                        return;
                    }
                    // The args text is not decoded in this branch, so whatever native code sends
                    // with this event is ignored.
                    case "RequestPDFImagePaths": {
                        Function0<Unit> callback = ConnectedPaper.requestPDFImagePathsCallback;
                        if (callback != null) {
                            callback.invoke();
                        }
                        return;
                    }
                    // An unknown event name throws IllegalArgumentException from inside the
                    // handler, so any new event sent by native code needs its own case here.
                    default:
                        throw new IllegalArgumentException("ConnectedPaper unhandled event - " + name);
                }
            }
        });
    }

    /**
     * Only the native stop call is made; the static callback field is not changed by this method.
     */
    public final void removeAccUpdateDetectedEventsCallback() {
        jniStopAccUpdateDetectedEvents("{}");
    }

    public final void removeAssistFeedbackEventsCallback() {
        jniStopAssistFeedbackEvents("{}");
    }

    public final void removeConnectedTraceLoadingPhaseChangedEventsCallback() {
        jniStopConnectedTraceLoadingPhaseChangedEvents("{}");
    }

    public final void removeImageDetectEventsCallback() {
        jniStopImageDetectEvents("{}");
    }

    public final void removeOnGetAccMarkupBeginEventsCallback() {
        jniStopOnGetAccMarkupBeginEvents("{}");
    }

    public final void removeOnGetAccMarkupEndEventsCallback() {
        jniStopOnGetAccMarkupEndEvents("{}");
    }

    public final void removeOnIssueActivatedFromCanvasEventsCallback() {
        jniStopOnIssueActivatedFromCanvasEvents("{}");
    }

    public final void removeRequestPDFImagePathsEventsCallback() {
        jniStopRequestPDFImagePathsEvents("{}");
    }

    /**
     * status is a primitive boolean, so it has no null check. With status true and transformation
     * [1.0, 0.0], the start of the object reads {"taskId":..., "status":true,
     * "transformation":[1.0,0.0], ...}; the list length is passed through as given.
     */
    public final void setACCDWGMarkupFrameData(String taskId, boolean status, List<Float> transformation,
            LMVPDFPageDimensions lmvPDFPageDimensions, Function0<Unit> success, Function2 error) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        Intrinsics.checkNotNullParameter(transformation, "transformation");
        Intrinsics.checkNotNullParameter(lmvPDFPageDimensions, "lmvPDFPageDimensions");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jniSetACCDWGMarkupFrameData("{\"taskId\":" + NativeHelpersKt.getJson()
              .encodeToString(StringSerializer.INSTANCE, taskId) + ", \"status\":" + NativeHelpersKt.getJson()
              .encodeToString(BooleanSerializer.INSTANCE, status) + ", \"transformation\":" + NativeHelpersKt.getJson()
              .encodeToString(BuiltinSerializersKt.ListSerializer(FloatSerializer.INSTANCE), transformation) + ", \"lmvPDFPageDimensions\":" + NativeHelpersKt.getJson()
              .encodeToString(LMVPDFPageDimensions.Companion.serializer(), lmvPDFPageDimensions) + "}", new MessagingApiCallback() {
           @Override
           public void onError(String args) {
              Intrinsics.checkNotNullParameter(args, "args");
              FabricError fabricError = ((FabricError)NativeHelpersKt.getJson().decodeFromString(FabricError.Companion.
                    serializer(), args));
              error.invoke(fabricError.getStatus(), fabricError.getResult());
           }

           @Override
           public void onSuccess(String args) {
              Intrinsics.checkNotNullParameter(args, "args");
              success.invoke();
           }
        });
    }

    /**
     * Sends five values in one object, in the order taskId, status, fgPath, markups and region.
     * status goes through AccMarkupsFetchStatusSerializer and markups through a list serializer of
     * AccMarkup, so an empty list is sent as [].
     */
    public final void setAccMarkupsResult(String taskId, AccMarkupsFetchStatus status, String fgPath,
            List<AccMarkup> markups, String region, Function0<Unit> success, Function2 error) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(fgPath, "fgPath");
        Intrinsics.checkNotNullParameter(markups, "markups");
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jniSetAccMarkupsResult("{\"taskId\":" + NativeHelpersKt.getJson()
              .encodeToString(StringSerializer.INSTANCE, taskId) + ", \"status\":" + NativeHelpersKt.getJson()
              .encodeToString(AccMarkupsFetchStatusSerializer.INSTANCE, status) + ", \"fgPath\":" + NativeHelpersKt.getJson()
              .encodeToString(StringSerializer.INSTANCE, fgPath) + ", \"markups\":" + NativeHelpersKt.getJson()
              .encodeToString(BuiltinSerializersKt.ListSerializer(AccMarkup.Companion.serializer()), markups) + ", \"region\":" + NativeHelpersKt.getJson()
              .encodeToString(StringSerializer.INSTANCE, region) + "}", new MessagingApiCallback() {
           @Override
           public void onError(String args) {
              Intrinsics.checkNotNullParameter(args, "args");
              FabricError fabricError = ((FabricError)NativeHelpersKt.getJson().decodeFromString(FabricError.Companion.
                    serializer(), args));
              error.invoke(fabricError.getStatus(), fabricError.getResult());
           }

           @Override
           public void onSuccess(String args) {
              Intrinsics.checkNotNullParameter(args, "args");
              success.invoke();
           }
        });
    }

    /**
     * linkUrl is encoded as a JSON string like any other text; it is not checked or parsed here.
     */
    public final void setAccProjectLink(String taskId, String linkUrl, Function0<Unit> success,
            Function2 error) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        Intrinsics.checkNotNullParameter(linkUrl, "linkUrl");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jniSetAccProjectLink("{\"taskId\":" + NativeHelpersKt.getJson()
              .encodeToString(StringSerializer.INSTANCE, taskId) + ", \"linkUrl\":" + NativeHelpersKt.getJson()
              .encodeToString(StringSerializer.INSTANCE, linkUrl) + "}", new MessagingApiCallback() {
           @Override
           public void onError(String args) {
              Intrinsics.checkNotNullParameter(args, "args");
              FabricError fabricError = ((FabricError)NativeHelpersKt.getJson().decodeFromString(FabricError.Companion.
                    serializer(), args));
              error.invoke(fabricError.getStatus(), fabricError.getResult());
           }

           @Override
           public void onSuccess(String args) {
              Intrinsics.checkNotNullParameter(args, "args");
              success.invoke();
           }
        });
    }

    /**
     * Answers a "RequestPDFImagePaths" event. Only the two paths are null-checked; status and
     * pageNumber are primitives, so false and 0 go through as false and 0.
     */
    public final void setPDFImagePaths(boolean status, int pageNumber, String fgPath, String bgPath,
            Function0<Unit> success, Function2 error) {
        Intrinsics.checkNotNullParameter(fgPath, "fgPath");
        Intrinsics.checkNotNullParameter(bgPath, "bgPath");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jniSetPDFImagePaths("{\"status\":" + NativeHelpersKt.getJson()
              .encodeToString(BooleanSerializer.INSTANCE, status) + ", \"pageNumber\":" + NativeHelpersKt.getJson()
              .encodeToString(IntSerializer.INSTANCE, pageNumber) + ", \"fgPath\":" + NativeHelpersKt.getJson()
              .encodeToString(StringSerializer.INSTANCE, fgPath) + ", \"bgPath\":" + NativeHelpersKt.getJson()
              .encodeToString(StringSerializer.INSTANCE, bgPath) + "}", new MessagingApiCallback() {
           @Override
           public void onError(String args) {
              Intrinsics.checkNotNullParameter(args, "args");
              FabricError fabricError = ((FabricError)NativeHelpersKt.getJson().decodeFromString(FabricError.Companion.
                    serializer(), args));
              error.invoke(fabricError.getStatus(), fabricError.getResult());
           }

           @Override
           public void onSuccess(String args) {
              Intrinsics.checkNotNullParameter(args, "args");
              success.invoke();
           }
        });
    }

    /**
     * The floats are written by FloatSerializer; scale 1.5 and offsets 0.0 and -2.0 give
     * "scale":1.5, "xOffset":0.0, "yOffset":-2.0.
     */
    public final void setZoomToFitMarkupsTransformation(String taskId, float scale, float xOffset,
            float yOffset, Function0<Unit> success, Function2 error) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        jniSetZoomToFitMarkupsTransformation("{\"taskId\":" + NativeHelpersKt.getJson()
              .encodeToString(StringSerializer.INSTANCE, taskId) + ", \"scale\":" + NativeHelpersKt.getJson()
              .encodeToString(FloatSerializer.INSTANCE, scale) + ", \"xOffset\":" + NativeHelpersKt.getJson()
              .encodeToString(FloatSerializer.INSTANCE, xOffset) + ", \"yOffset\":" + NativeHelpersKt.getJson()
              .encodeToString(FloatSerializer.INSTANCE, yOffset) + "}", new MessagingApiCallback() {
           @Override
           public void onError(String args) {
              Intrinsics.checkNotNullParameter(args, "args");
              FabricError fabricError = ((FabricError)NativeHelpersKt.getJson().decodeFromString(FabricError.Companion.
                    serializer(), args));
              error.invoke(fabricError.getStatus(), fabricError.getResult());
           }

           @Override
           public void onSuccess(String args) {
              Intrinsics.checkNotNullParameter(args, "args");
              success.invoke();
           }
        });
    }

    /**
     * Removes the native handler set by registerEventHandler; the stored static callbacks are left
     * as they are.
     */
    public final void unregisterEventHandler() {
        jniUnregisterEventHandler();
    }

    /**
     * Private native entry points: each request variant takes the encoded JSON text plus the
     * callback through which native code reports success or error.
     */
    private final native void jniAssistFeedbackResult(String args, MessagingApiCallback callback);

    private final native void jniGetAccIssueAssistData(String args, MessagingApiCallback callback);

    private final native void jniImageDetectionResult(String args, MessagingApiCallback callback);

    private final native void jniIssuePinChanged(String args, MessagingApiCallback callback);

    private final native void jniIssuesFetched(String args, MessagingApiCallback callback);

    private final native void jniMarkupImageGenerated(String args, MessagingApiCallback callback);

    private final native void jniOpenIssueInPalette(String args, MessagingApiCallback callback);

    private final native void jniPendingActivatedIssue(String args, MessagingApiCallback callback);

    /**
     * Receives the dispatcher object built in registerEventHandler.
     */
    private final native void jniRegisterEventHandler(EventCallback callback);

    private final native void jniSetACCDWGMarkupFrameData(String args, MessagingApiCallback callback);

    private final native void jniSetAccMarkupsResult(String args, MessagingApiCallback callback);

    private final native void jniSetAccProjectLink(String args, MessagingApiCallback callback);

    private final native void jniSetPDFImagePaths(String args, MessagingApiCallback callback);

    private final native void jniSetZoomToFitMarkupsTransformation(String args,
            MessagingApiCallback callback);

    /**
     * Start and stop entry points for event streams take only JSON text, always "{}" from the
     * shown callers, and return nothing.
     */
    private final native void jniStartAccUpdateDetectedEvents(String args);

    private final native void jniStartAssistFeedbackEvents(String args);

    private final native void jniStartConnectedTraceLoadingPhaseChangedEvents(String args);

    private final native void jniStartImageDetectEvents(String args);

    private final native void jniStartOnGetAccMarkupBeginEvents(String args);

    private final native void jniStartOnGetAccMarkupEndEvents(String args);

    private final native void jniStartOnIssueActivatedFromCanvasEvents(String args);

    private final native void jniStartRequestPDFImagePathsEvents(String args);

    private final native void jniStopAccUpdateDetectedEvents(String args);

    private final native void jniStopAssistFeedbackEvents(String args);

    private final native void jniStopConnectedTraceLoadingPhaseChangedEvents(String args);

    private final native void jniStopImageDetectEvents(String args);

    private final native void jniStopOnGetAccMarkupBeginEvents(String args);

    private final native void jniStopOnGetAccMarkupEndEvents(String args);

    private final native void jniStopOnIssueActivatedFromCanvasEvents(String args);

    private final native void jniStopRequestPDFImagePathsEvents(String args);

    /**
     * Takes no arguments, unlike the other native entry points.
     */
    private final native void jniUnregisterEventHandler();

    /**
     * This entry point and the next two begin with a lowercase "get", unlike the other native
     * names, and are called from the methods above exactly as spelled.
     */
    private final native void jnigetACCProjectLinkInfo(String args, MessagingApiCallback callback);

    private final native void jnigetDWGACCFileInfo(String args, MessagingApiCallback callback);

    private final native void jnigetPDFACCFileInfo(String args, MessagingApiCallback callback);
}
