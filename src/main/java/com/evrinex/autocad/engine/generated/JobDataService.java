/*
 * Bridges job data download and upload work between Kotlin callers and native code.
 * downloadComplete and uploadComplete send a status-plus-param string to native, then route the
 * native reply to the caller's success or error function. Progress events take a separate path:
 * registerEventHandler installs one native EventCallback, and each add…EventsCallback method
 * stores a listener in a static slot and then starts the matching native stream. Events reach a
 * listener only after both steps, and the remove methods stop the stream but leave the stored
 * listener in place.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import strings.StringUtils;

import maps.JsonElements;

import java.util.Map;

@Keep
public final class JobDataService {
    public static final JobDataService INSTANCE = new JobDataService();
    /**
     * Process-wide slots holding one listener per direction. A later add replaces the earlier
     * listener, and the event callback reads these fields at dispatch time rather than capturing
     * them.
     */
    static Function1 downloadCallback;
    static Function1 uploadCallback;

    private JobDataService() {
    }

    /**
     * Builds {"status":S, "param":P} and hands it to native along with a reply callback. S is
     * whatever StringUtils.statusFor(...).encode yields for the boolean z, and P is param
     * serialized with the shared Json instance. Only param is null-checked here; success and error
     * are invoked later without checks.
     */
    public final void downloadComplete(boolean z, final JDSDownloadCompleteParam param, final Function0 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(param, "param");
        jniDownloadComplete(StringUtils.concat("{\"status\":", StringUtils.statusFor("success", "error", success, error).encode(BooleanSerializer.INSTANCE, Boolean.valueOf(z)), ", \"param\":", NativeHelpersKt.getJson().encodeToString(JDSDownloadCompleteParam.Companion.serializer(), param), "}"), new MessagingApiCallback() {
            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                success.invoke();
            }

            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                // Native failure arguments are JSON for a FabricError, whose status and result
                // become the two arguments of error. Malformed JSON would throw from
                // decodeFromString inside this native callback.
                FabricError fabricError = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(fabricError.getStatus(), fabricError.getResult());
            }
        });
    }

    /**
     * Same string shape and reply handling as downloadComplete, with a JDSUploadCompleteParam as
     * the param part.
     */
    public final void uploadComplete(boolean z, final JDSUploadCompleteParam param, final Function0 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(param, "param");
        jniUploadComplete(StringUtils.concat("{\"status\":", StringUtils.statusFor("success", "error", success, error).encode(BooleanSerializer.INSTANCE, Boolean.valueOf(z)), ", \"param\":", NativeHelpersKt.getJson().encodeToString(JDSUploadCompleteParam.Companion.serializer(), param), "}"), new MessagingApiCallback() {
            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                success.invoke();
            }

            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError fabricError = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(fabricError.getStatus(), fabricError.getResult());
            }
        });
    }

    public final void addDownloadEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Stored before the native stream starts, so the field already holds the listener when
        // native begins sending.
        downloadCallback = callback;
        jniStartDownloadEvents("{}");
    }

    public final void addUploadEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        uploadCallback = callback;
        jniStartUploadEvents("{}");
    }

    public final void registerEventHandler() {
        jniRegisterEventHandler(new EventCallback() {
            @Override
            public void onEvent(String name, String args) {
                Function1 downloadHandler;
                Function1 uploadHandler;
                // Upload events are recognised through StringUtils.matchEvent. Their args decode
                // as a map of string keys to JDSUploadArgs, and whatever JsonElements.extract
                // returns for "obj" is passed to the upload listener.
                if (StringUtils.matchEvent(name, "name", args, "args", "Upload")) {
                    Map map = (Map) NativeHelpersKt.getJson().decodeFromString(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, JDSUploadArgs.Companion.serializer()));
                    uploadHandler = JobDataService.uploadCallback;
                    // With no listener stored, the event is decoded and then dropped.
                    if (uploadHandler != null) {
                        uploadHandler.invoke(JsonElements.extract(map, "obj"));
                        return;
                    }
                    return;
                }
                // Download events are matched by the exact name "Download" and otherwise handled
                // like uploads, decoding JDSDownloadArgs.
                if (name.equals("Download")) {
                    Map map2 = (Map) NativeHelpersKt.getJson().decodeFromString(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, JDSDownloadArgs.Companion.serializer()));
                    downloadHandler = JobDataService.downloadCallback;
                    if (downloadHandler != null) {
                        downloadHandler.invoke(JsonElements.extract(map2, "obj"));
                        return;
                    }
                    return;
                }
                // Any other event name throws IllegalArgumentException naming it, from inside the
                // native callback.
                throw new IllegalArgumentException("JobDataService unhandled event - ".concat(name));
            }
        });
    }

    public final void removeDownloadEventsCallback() {
        // Only the native stream is stopped; downloadCallback keeps its last value.
        jniStopDownloadEvents("{}");
    }

    public final void removeUploadEventsCallback() {
        jniStopUploadEvents("{}");
    }

    public final void unregisterEventHandler() {
        jniUnregisterEventHandler();
    }

    private final native void jniDownloadComplete(String str, MessagingApiCallback messagingApiCallback);

    private final native void jniRegisterEventHandler(EventCallback eventCallback);

    private final native void jniStartDownloadEvents(String str);

    private final native void jniStartUploadEvents(String str);

    private final native void jniStopDownloadEvents(String str);

    private final native void jniStopUploadEvents(String str);

    private final native void jniUnregisterEventHandler();

    private final native void jniUploadComplete(String str, MessagingApiCallback messagingApiCallback);
}
