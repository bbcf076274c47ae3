/*
 * Drives a native recorder through six asynchronous operations: start, stop and clear take no
 * input, save and load pass a file name, and play passes a boolean flag. Each operation formats a
 * small JSON object as text, hands it with a MessagingApiCallback to its private native method,
 * and returns immediately; the outcome arrives later through success or error. Error paths hand a
 * FabricError's status and result to error. Depending on the operation, success receives nothing,
 * a Boolean, or a PlaybackResult.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import bo.c0_2;

import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import strings.StringUtils;

import strings.StringBuilders;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;

import zp.b_2;
import kotlin.jvm.functions.Function0;

@Keep
public final class Recorder {
    /**
     * Single shared instance; the private constructor keeps callers on INSTANCE.
     */
    public static final Recorder INSTANCE = new Recorder();

    private Recorder() {
    }

    public final void start(final Function0 success, final Function2 error) {
        // Starting needs no parameters, so the empty object "{}" is sent, and success is called
        // with no arguments.
        jniStart("{}", new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                // errRsp's status and result become the two arguments of error, and every
                // operation below repeats this handling unchanged.
                FabricError errRsp = NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
                error.invoke(errRsp.getStatus(), errRsp.getResult());
            }

            @Override
            public void onSuccess(String args) {
                success.invoke();
            }
        });
    }


    public final void stop(final Function0 success, final Function2 error) {
        // Same shape as start: "{}" goes in, and a no-argument success comes out.
        jniStop("{}", new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                FabricError errRsp = NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
                error.invoke(errRsp.getStatus(), errRsp.getResult());
            }

            @Override
            public void onSuccess(String args) {
                success.invoke();
            }
        });
    }

    public final void save(String filename, final Function1 success, final Function2 error) {
        // serializerGenerator comes from callbackConfigFor with both callbacks, and its d method
        // produces the filename value placed after "filename":.
        b_2 serializerGenerator = StringUtils.callbackConfigFor("success", "error", success, error);

        String json_str = serializerGenerator.d(StringSerializer.INSTANCE, filename);

        String prefix = "{\"filename\":";
        String suffix = "}";
        // The payload reads {"filename":<value>}. On success, the element c0_2.B gives for the
        // reply and key "result" is read with BooleanSerializer, so success receives a Boolean.
        this.jniSave(StringBuilders.concat(prefix, json_str, suffix), new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                FabricError errRsp = NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
                error.invoke(errRsp.getStatus(), errRsp.getResult());
            }

            @Override
            public void onSuccess(String args) {
                JsonObject jObj = NativeHelpersKt.getJson().b(args, JsonObject.Companion.serializer());
                JsonElement jElement = ((JsonElement) c0_2.B(jObj, "result"));
                Object rsp = NativeHelpersKt.getJson().a(BooleanSerializer.INSTANCE, jElement);
                success.invoke(rsp);
            }
        });
    }

    public final void load(final String filename, final Function1 success, final Function2 error) {
        b_2 serializerGenerator = StringUtils.callbackConfigFor("success", "error", success, error);

        String json_str = serializerGenerator.d(StringSerializer.INSTANCE, filename);

        String prefix = "{\"filename\":";
        String suffix = "}";
        // Built exactly as save, differing only in the native method called; success again
        // receives the Boolean read from the "result" element.
        this.jniLoad(StringBuilders.concat(prefix, json_str, suffix), new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                FabricError errRsp = NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
                error.invoke(errRsp.getStatus(), errRsp.getResult());
            }

            @Override
            public void onSuccess(String args) {
                JsonObject jObj = NativeHelpersKt.getJson().b(args, JsonObject.Companion.serializer());
                JsonElement jElement = ((JsonElement) c0_2.B(jObj, "result"));
                Object rsp = NativeHelpersKt.getJson().a(BooleanSerializer.INSTANCE, jElement);
                success.invoke(rsp);
            }
        });
    }

    public final void play(boolean simulateDelay, final Function1 success, final Function2 error) {
        b_2 serializerGenerator = StringUtils.callbackConfigFor("success", "error", success, error);

        // simulateDelay goes through BooleanSerializer, giving a payload such as
        // {"simulateDelay":<value>}.
        String json_str = serializerGenerator.d(BooleanSerializer.INSTANCE, simulateDelay);

        String prefix = "{\"simulateDelay\":";
        String suffix = "}";
        this.jniPlay(StringBuilders.concat(prefix, json_str, suffix), new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                FabricError errRsp = NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
                error.invoke(errRsp.getStatus(), errRsp.getResult());
            }

            @Override
            public void onSuccess(String args) {
                JsonObject jObj = NativeHelpersKt.getJson().b(args, JsonObject.Companion.serializer());
                JsonElement jElement = ((JsonElement) c0_2.B(jObj, "result"));
                // Here the result element is read with PlaybackResult's serializer, so success
                // receives a PlaybackResult rather than a Boolean.
                PlaybackResult rspPlaybackResult = NativeHelpersKt.getJson().a(PlaybackResult.Companion.serializer(), jElement);
                success.invoke(rspPlaybackResult);
            }
        });
    }


    public final void clear(final Function0 success, final Function2 error) {
        // Like start and stop, clear sends "{}" and completes without a value.
        this.jniClear("{}", new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                FabricError errRsp = NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
                error.invoke(errRsp.getStatus(), errRsp.getResult());
            }

            @Override
            public void onSuccess(String args) {
                success.invoke();
            }
        });
    }


    // <jni>
    private native void jniStart(String args, MessagingApiCallback callback);
    private native void jniStop(String args, MessagingApiCallback callback);
    private native void jniClear(String args, MessagingApiCallback callback);
    private native void jniSave(String args, MessagingApiCallback callback);
    private native void jniLoad(String args, MessagingApiCallback callback);
    private native void jniPlay(String args, MessagingApiCallback callback);

}
