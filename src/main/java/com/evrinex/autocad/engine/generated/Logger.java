/*
 * Sends messages at four levels to native code. Each public method places the text produced for
 * msg inside a "msg" field between braces, calls its matching JNI method, and passes a callback
 * object built from the caller's success and error lambdas. The constructor is private, so
 * INSTANCE is the only Logger.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.MessagingApiCallback;

import kotlin.jvm.functions.Function2;

import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.functions.Function0;

@Keep
public final class Logger {
    public static final Logger INSTANCE;

    static {
        Logger logger = new Logger();
        INSTANCE = logger;
    }

    private Logger() {
    }

    public final void error(String msg, Function0 success, Function2 error) {
        // The msg text comes from calling d with the String serializer on the object that b5.a_2.s
        // returns for the two lambdas. The callback constructor takes error before success, the
        // reverse of this method's parameter order.
        jniError("{\"msg\":" + b5.a_2.s("success", "error", success, error).d(StringSerializer.INSTANCE, msg) + "}", new Logger$error$1(error, success));
    }

    private final native void jniError(String argsJson, MessagingApiCallback callback);

    public final void info(String msg, Function0 success, Function2 error) {
        jniInfo("{\"msg\":" + b5.a_2.s("success", "error", success, error).d(StringSerializer.INSTANCE, msg) + "}", new Logger$info$1(error, success));
    }

    private final native void jniInfo(String argsJson, MessagingApiCallback callback);

    public final void log(String msg, Function0 success, Function2 error) {
        jniLog("{\"msg\":" + b5.a_2.s("success", "error", success, error).d(StringSerializer.INSTANCE, msg) + "}", new Logger$log$1(error, success));
    }

    private final native void jniLog(String argsJson, MessagingApiCallback callback);

    public final void warn(String msg, Function0 success, Function2 error) {
        jniWarn("{\"msg\":" + b5.a_2.s("success", "error", success, error).d(StringSerializer.INSTANCE, msg) + "}", new Logger$warn$1(error, success));
    }

    private final native void jniWarn(String argsJson, MessagingApiCallback callback);
}
