/*
 * Dispatches events by name to the functions stored in Runtime's static fields. When
 * StringUtils.matchesEvent returns true, args go to b with a map serializer from String keys to
 * DownloadCompleteParams, and c0_2.B's return for that map and "obj" goes to
 * Runtime.downloadCompleteCallback. Otherwise only the name "LogIssued" is handled, in the same
 * way with LogIssuedEventArgs and logIssuedCallback.
 */
package com.evrinex.autocad.engine.generated;

import bo.c0_2;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import java.util.Map;

import strings.StringUtils;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class Runtime$registerEventHandler$1 implements EventCallback {
    @Override // com.evrinex.autocad.engine.EventCallback
    public void onEvent(String name, String args) {
        if (!StringUtils.matchesEvent(name, "name", args, "args", "DownloadComplete")) {
            if (name.equals("LogIssued")) {
                zp.b_2 json = NativeHelpersKt.getJson();
                StringSerializer serializer = StringSerializer.INSTANCE;
                Map map = (Map) json.b(args, BuiltinSerializersKt.MapSerializer(serializer, LogIssuedEventArgs.Companion.serializer()));
                Function1 callback = Runtime.logIssuedCallback;
                // With no function stored, the event is dropped without an error.
                if (callback != null) {
                    callback.invoke(c0_2.B(map, "obj"));
                }
                return;
            }
            // Any other name, for example "Foo", throws with the message "Runtime unhandled event
            // - Foo".
            throw new IllegalArgumentException("Runtime unhandled event - ".concat(name));
        }
        zp.b_2 json = NativeHelpersKt.getJson();
        StringSerializer serializer = StringSerializer.INSTANCE;
        Map map = (Map) json.b(args, BuiltinSerializersKt.MapSerializer(serializer, DownloadCompleteParams.Companion.serializer()));
        Function1 callback = Runtime.downloadCompleteCallback;
        if (callback != null) {
            callback.invoke(c0_2.B(map, "obj"));
        }
    }
}
