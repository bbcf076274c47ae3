/*
 * Sends one timer firing to native code. fire encodes view, id, count and callback through
 * getJson().d and joins them into the text of a JSON object. It passes that text to jniFire with a
 * MessagingApiCallback. On success only the success callback runs; an error reply is read as a
 * FabricError whose status and result go to errorCallback.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;

@Keep
public final class Timer {
    public static final Timer INSTANCE = new Timer();

    private final native void jniFire(String str, MessagingApiCallback messagingApiCallback);

    private Timer() {
    }

    /**
     * The method returns before the native side replies, and either success or errorCallback runs
     * later, never from inside this call.
     */
    public final void fire(long view, long id, int count, long callback, Function0 success, Function2 errorCallback) {
        String viewPrefix = "{\"view\":";
        String idPrefix = ", \"id\":";
        String countPrefix = ", \"count\":";
        // Three of the four values are longs and count is an int, so each uses the matching Long
        // or Int serializer.
        String encodedView = NativeHelpersKt.getJson().d(LongSerializer.INSTANCE, Long.valueOf(view));
        String encodedId = NativeHelpersKt.getJson().d(LongSerializer.INSTANCE, Long.valueOf(id));
        String encodedCount = NativeHelpersKt.getJson().d(IntSerializer.INSTANCE, Integer.valueOf(count));
        String encodedCallback = NativeHelpersKt.getJson().d(LongSerializer.INSTANCE, Long.valueOf(callback));
        // The keys appear in the order view, id, count, callback; each key is followed directly by
        // its encoded value, and the pieces are separated by ", ".
        StringBuilder sb = new StringBuilder();
        sb.append(viewPrefix);
        sb.append(encodedView);
        sb.append(idPrefix);
        sb.append(encodedId);
        sb.append(countPrefix);
        sb.append(encodedCount);
        String callbackPrefix = ", \"callback\":";
        sb.append(callbackPrefix);
        sb.append(encodedCallback);
        String suffix = "}";
        sb.append(suffix);
        jniFire(sb.toString(), new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                FabricError e = NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
                errorCallback.invoke(e.getStatus(), e.getResult());
            }

            @Override
            public void onSuccess(String args) {
                // The success payload is not read; only the fact of success is passed on.
                success.invoke();
            }
        });
    }
}
