/*
 * Relays native "MissingTexturesEncountered" events to one static Kotlin callback, and lets Kotlin
 * tell native code which textures are now stored. notifyTexturesReady sends a JSON request holding
 * the stored paths, then routes the native reply either to success or, with the status and result
 * of a FabricError, to error. registerEventHandler installs the EventCallback, while the add and
 * remove methods start and stop the native event stream. Each event's "obj" entry, taken from a
 * map of strings to lists of MissingTexture, reaches the stored callback.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import bo.c0_2;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import y1.b0_2;

import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Keep
public final class MissingTextures {
    public static final MissingTextures INSTANCE = new MissingTextures();
    /**
     * Single shared listener: adding another replaces it, and removal leaves it assigned.
     */
    static Function1 missingTexturesEncounteredCallback;

    private MissingTextures() {
    }

    private final native void jniNotifyTexturesReady(String str, MessagingApiCallback messagingApiCallback);

    private final native void jniRegisterEventHandler(EventCallback eventCallback);

    private final native void jniStartMissingTexturesEncounteredEvents(String str);

    private final native void jniStopMissingTexturesEncounteredEvents(String str);

    private final native void jniUnregisterEventHandler();

    public final void addMissingTexturesEncounteredEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        missingTexturesEncounteredCallback = callback;
        jniStartMissingTexturesEncounteredEvents("{}");
    }

    /**
     * storedPaths must be non-null. success and error are captured by the MessagingApiCallback and
     * run when native code answers.
     */
    public final void notifyTexturesReady(final List<String> storedPaths, final Function0 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(storedPaths, "storedPaths");
        // The request is assembled from the literal {"storedPaths": prefix, the paths paired with
        // a list-of-strings serializer, and a closing brace.
        jniNotifyTexturesReady(b0_2.g("{\"storedPaths\":", b5.a_2.s("success", "error", success, error).d(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), storedPaths), "}"), new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                // The error payload is read as a FabricError, and its status and result become the
                // two arguments of error.
                FabricError fabricError = (FabricError) NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
                error.invoke(fabricError.getStatus(), fabricError.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                // The success payload is not read; success is called with no arguments.
                success.invoke();
            }
        });
    }

    public final void registerEventHandler() {
        jniRegisterEventHandler(new EventCallback() {
            @Override
            public void onEvent(String name, String args) {
                if (b5.a_2.v(name, "name", args, "args", "MissingTexturesEncountered")) {
                    // The payload type is a map from strings to lists of MissingTexture, so the
                    // callback receives a whole list rather than a single texture.
                    Map payload = (Map) NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, BuiltinSerializersKt.ListSerializer(MissingTexture.Companion.serializer())));
                    Function1 callback = missingTexturesEncounteredCallback;
                    // If no callback has been added, the decoded event is dropped.
                    if (callback != null) {
                        Object textures = c0_2.B(payload, "obj");
                        callback.invoke(textures);
                    }
                } else {
                    // Reached when the check against "MissingTexturesEncountered" fails; the
                    // message carries the event name.
                    throw new IllegalArgumentException("MissingTextures unhandled event - " + name);
                }
            }
        });
    }

    public final void removeMissingTexturesEncounteredEventsCallback() {
        // Stops the native stream only; missingTexturesEncounteredCallback keeps its last value.
        jniStopMissingTexturesEncounteredEvents("{}");
    }

    public final void unregisterEventHandler() {
        jniUnregisterEventHandler();
    }
}
