/*
 * Exposes a single object whose public methods each send one request to native code. The inputs
 * are encoded into a JSON-style args text, or the fixed "{}" when there are none, and a matching
 * Runtime$name$1 callback is built from the caller's success and error functions. Both then go to
 * a private native jni method, and the callback's onSuccess and onError handle the replies. Events
 * take a separate path: add...EventsCallback stores a function in a static field and starts native
 * events, registerEventHandler installs a handler that reads those fields, and the remove and
 * unregister methods call only native stop methods. @Keep marks the class for retention when the
 * app is shrunk.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import java.util.List;

import strings.StringUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import strings.StringBuilders;

import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Keep
public final class Runtime {

    /**
     * Read by Runtime$registerEventHandler$1 for DownloadComplete events; null until
     * addDownloadCompleteEventsCallback sets it, and static, so every user of the class shares it.
     */
    static Function1 downloadCompleteCallback;

    /**
     * Read by Runtime$registerEventHandler$1 for LogIssued events; null until
     * addLogIssuedEventsCallback sets it.
     */
    static Function1 logIssuedCallback;

    /**
     * The only instance, since the constructor is private; callers reach every method through it.
     */
    public static final Runtime INSTANCE = new Runtime();

    private Runtime() {
    }

    /**
     * Stores the function before starting native events, so an event that arrives right after the
     * start finds it set; a second call replaces the earlier function.
     */
    public final void addDownloadCompleteEventsCallback(Function1 callback) {
        downloadCompleteCallback = callback;
        jniStartDownloadCompleteEvents("{}");
    }

    /**
     * Same order as the DownloadComplete pair: the field is set first, then
     * jniStartLogIssuedEvents is called with "{}".
     */
    public final void addLogIssuedEventsCallback(Function1 callback) {
        logIssuedCallback = callback;
        jniStartLogIssuedEvents("{}");
    }

    /**
     * The path-taking requests share this pattern: the path goes through buildArgs(...).d with a
     * StringSerializer, and StringBuilders.concat receives the pieces {"path":, that text and a
     * closing brace. The callback is built with error before success.
     */
    public final void deleteFile(String path, Function1 success, Function2 error) {
        String builder = StringUtils.buildArgs("success", "error", success, error).d(StringSerializer.INSTANCE, path);
        String args = StringBuilders.concat("{\"path\":", builder, "}");
        jniDeleteFile(args, new com.evrinex.autocad.engine.generated.Runtime$deleteFile$1(error, success));
    }

    public final void downloadBlob(String path, Function1 success, Function2 error) {
        String builder = StringUtils.buildArgs("success", "error", success, error).d(StringSerializer.INSTANCE, path);
        String args = StringBuilders.concat("{\"path\":", builder, "}");
        jniDownloadBlob(args, new com.evrinex.autocad.engine.generated.Runtime$downloadBlob$1(error, success));
    }

    public final void downloadFile(String path, Function1 success, Function2 error) {
        String builder = StringUtils.buildArgs("success", "error", success, error).d(StringSerializer.INSTANCE, path);
        String args = StringBuilders.concat("{\"path\":", builder, "}");
        jniDownloadFile(args, new com.evrinex.autocad.engine.generated.Runtime$downloadFile$1(error, success));
    }

    public final void fileExists(String path, Function1 success, Function2 error) {
        String builder = StringUtils.buildArgs("success", "error", success, error).d(StringSerializer.INSTANCE, path);
        String args = StringBuilders.concat("{\"path\":", builder, "}");
        jniFileExists(args, new com.evrinex.autocad.engine.generated.Runtime$fileExists$1(error, success));
    }

    /**
     * Requests without inputs send the fixed text "{}".
     */
    public final void getDownloadLocation(Function1 success, Function2 error) {
        jniGetDownloadLocation("{}", new com.evrinex.autocad.engine.generated.Runtime$getDownloadLocation$1(error, success));
    }

    public final void getEnvironmentVariables(List<String> names, Function1 success, Function2 error) {
        // The names list is passed to d with a list serializer over StringSerializer and placed
        // after {"names":; the callback reads the reply with EnvironmentVariable's serializer.
        String builder = StringUtils.buildArgs("success", "error", success, error).d(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), names);
        String args = StringBuilders.concat("{\"names\":", builder, "}");
        jniGetEnvironmentVariables(args, new com.evrinex.autocad.engine.generated.Runtime$getEnvironmentVariables$1(error, success));
    }

    public final void getMemoryUsage(Function1 success, Function2 error) {
        jniGetMemoryUsage("{}", new com.evrinex.autocad.engine.generated.Runtime$getMemoryUsage$1(error, success));
    }

    public final void getProcessID(Function1 success, Function2 error) {
        jniGetProcessID("{}", new com.evrinex.autocad.engine.generated.Runtime$getProcessID$1(error, success));
    }

    public final void listdir(String path, Function1 success, Function2 error) {
        String builder = StringUtils.buildArgs("success", "error", success, error).d(StringSerializer.INSTANCE, path);
        String args = StringBuilders.concat("{\"path\":", builder, "}");
        jniListdir(args, new com.evrinex.autocad.engine.generated.Runtime$listdir$1(error, success));
    }

    public final void mkdir(String path, Function1 success, Function2 error) {
        String builder = StringUtils.buildArgs("success", "error", success, error).d(StringSerializer.INSTANCE, path);
        String args = StringBuilders.concat("{\"path\":", builder, "}");
        jniMkdir(args, new com.evrinex.autocad.engine.generated.Runtime$mkdir$1(error, success));
    }

    public final void profile(String name, Function0 success, Function2 error) {
        // profile and profileEnd use buildArgsNoResult because success here is a Function0, which
        // their callbacks call with no value.
        String builder = StringUtils.buildArgsNoResult("success", "error", success, error).d(StringSerializer.INSTANCE, name);
        String args = StringBuilders.concat("{\"name\":", builder, "}");
        jniProfile(args, new com.evrinex.autocad.engine.generated.Runtime$profile$1(error, success));
    }

    public final void profileEnd(String name, Function0 success, Function2 error) {
        String builder = StringUtils.buildArgsNoResult("success", "error", success, error).d(StringSerializer.INSTANCE, name);
        String args = StringBuilders.concat("{\"name\":", builder, "}");
        jniProfileEnd(args, new com.evrinex.autocad.engine.generated.Runtime$profileEnd$1(error, success));
    }

    /**
     * The handler keeps no state of its own and reads the static callback fields each time an
     * event comes, so functions stored later by add...EventsCallback are still found.
     */
    public final void registerEventHandler() {
        jniRegisterEventHandler(new com.evrinex.autocad.engine.generated.Runtime$registerEventHandler$1());
    }

    /**
     * Only calls jniStopDownloadCompleteEvents; downloadCompleteCallback keeps its stored
     * function.
     */
    public final void removeDownloadCompleteEventsCallback() {
        jniStopDownloadCompleteEvents("{}");
    }

    public final void removeLogIssuedEventsCallback() {
        // Only calls jniStopLogIssuedEvents; logIssuedCallback keeps its stored function.
        jniStopLogIssuedEvents("{}");
    }

    public final void rmdir(String path, Function1 success, Function2 error) {
        String builder = StringUtils.buildArgs("success", "error", success, error).d(StringSerializer.INSTANCE, path);
        String args = StringBuilders.concat("{\"path\":", builder, "}");
        jniRmdir(args, new com.evrinex.autocad.engine.generated.Runtime$rmdir$1(error, success));
    }

    public final void setEnvironmentVariables(List<EnvironmentVariable> variables, Function0 success, Function2 error) {
        // The variables are sent under the key "variables", encoded with a list serializer over
        // EnvironmentVariable's serializer; success takes no value.
        String builder = StringUtils.buildArgsNoResult("success", "error", success, error).d(BuiltinSerializersKt.ListSerializer(EnvironmentVariable.Companion.serializer()), variables);
        String args = StringBuilders.concat("{\"variables\":", builder, "}");
        jniSetEnvironmentVariables(args, new com.evrinex.autocad.engine.generated.Runtime$setEnvironmentVariables$1(error, success));
    }

    public final void suspendWASM(Function0 success, Function2 error) {
        jniSuspendWASM("{}", new com.evrinex.autocad.engine.generated.Runtime$suspendWASM$1(error, success));
    }

    public final void unregisterEventHandler() {
        jniUnregisterEventHandler();
    }

    public final void uploadBase64encodedFile(String name, String data, Function1 success, Function2 error) {
        // The args have two fields: name goes through buildArgs(...).d, data through d on the
        // shared getJson() value, both with a StringSerializer, and StringUtils.join receives the
        // pieces {"name":, the name text, , "data":, the data text and a closing brace.
        String args = StringUtils.join("{\"name\":", StringUtils.buildArgs("success", "error", success, error).d(StringSerializer.INSTANCE, name),
                ", \"data\":", NativeHelpersKt.getJson().d(StringSerializer.INSTANCE, data), "}");
        jniUploadBase64encodedFile(args, new com.evrinex.autocad.engine.generated.Runtime$uploadBase64encodedFile$1(error, success));
    }

    public final void uploadBlob(String name, String uri, Function1 success, Function2 error) {
        // Built like uploadBase64encodedFile, with the second field keyed "uri".
        String args = StringUtils.join("{\"name\":", StringUtils.buildArgs("success", "error", success, error).d(StringSerializer.INSTANCE, name),
                ", \"uri\":", NativeHelpersKt.getJson().d(StringSerializer.INSTANCE, uri), "}");
        jniUploadBlob(args, new com.evrinex.autocad.engine.generated.Runtime$uploadBlob$1(error, success));
    }

    public final void uploadFile(String name, List<Integer> data, Function1 success, Function2 error) {
        String builder = StringUtils.buildArgs("success", "error", success, error).d(StringSerializer.INSTANCE, name);
        // data is a list of Integers, so it goes to d with a list serializer over this
        // IntSerializer.
        IntSerializer serializer = IntSerializer.INSTANCE;
        String argsToEngine = StringUtils.join("{\"name\":", builder,
                ", \"data\":", NativeHelpersKt.getJson().d(BuiltinSerializersKt.ListSerializer(serializer), data), "}");
        jniUploadFile(argsToEngine, new com.evrinex.autocad.engine.generated.Runtime$uploadFile$1(error, success));
    }

    /**
     * These native methods have their bodies in platform code reached through JNI. Each request
     * method passes a JSON-style args text and, where the method has one, a callback object from
     * this package.
     */
    private final native void jniDeleteFile(String args, MessagingApiCallback callback);

    private final native void jniDownloadBlob(String args, MessagingApiCallback callback);

    private final native void jniDownloadFile(String args, MessagingApiCallback callback);

    private final native void jniFileExists(String args, MessagingApiCallback callback);

    private final native void jniGetDownloadLocation(String args, MessagingApiCallback callback);

    private final native void jniGetEnvironmentVariables(String args, MessagingApiCallback callback);

    private final native void jniGetMemoryUsage(String args, MessagingApiCallback callback);

    private final native void jniGetProcessID(String args, MessagingApiCallback callback);

    private final native void jniListdir(String args, MessagingApiCallback callback);

    private final native void jniMkdir(String args, MessagingApiCallback callback);

    private final native void jniProfile(String args, MessagingApiCallback callback);

    private final native void jniProfileEnd(String args, MessagingApiCallback callback);

    private final native void jniRegisterEventHandler(EventCallback callback);

    private final native void jniRmdir(String args, MessagingApiCallback callback);

    private final native void jniSetEnvironmentVariables(String args, MessagingApiCallback callback);

    private final native void jniStartDownloadCompleteEvents(String args);

    private final native void jniStartLogIssuedEvents(String args);

    private final native void jniStopDownloadCompleteEvents(String args);

    private final native void jniStopLogIssuedEvents(String args);

    private final native void jniSuspendWASM(String args, MessagingApiCallback callback);

    private final native void jniUnregisterEventHandler();

    private final native void jniUploadBase64encodedFile(String args, MessagingApiCallback callback);

    private final native void jniUploadBlob(String args, MessagingApiCallback callback);

    private final native void jniUploadFile(String args, MessagingApiCallback callback);
}
