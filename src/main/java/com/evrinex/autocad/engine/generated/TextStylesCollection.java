/*
 * Bridges Java callers to native text-style calls. getTextStyles and generateUsageData each send
 * "{}" to a native call with a MessagingApiCallback. On success, c0_2.B is applied to the reply
 * object with the key "result", and what it yields is decoded with the AllTextStyles serializer
 * for the success callback; on error the reply is read as a FabricError whose status and result go
 * to errorCallback. Change events need two steps: registerEventHandler installs the one native
 * listener, and addChangedEventsCallback stores the Java listener and starts delivery. Events that
 * arrive while no listener is stored are dropped.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import java.util.Map;

import kotlinx.serialization.json.JsonObject;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import bo.c0_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.internal.StringSerializer;

@Keep
public final class TextStylesCollection {
    public static final TextStylesCollection INSTANCE = new TextStylesCollection();
    /**
     * Static and shared by every caller, so adding a second listener replaces the first rather
     * than adding to it.
     */
    static Function1 changedCallback;

    private final native void jniGenerateUsageData(String str, MessagingApiCallback messagingApiCallback);

    private final native void jniGetTextStyles(String str, MessagingApiCallback messagingApiCallback);

    private final native void jniRegisterEventHandler(EventCallback eventCallback);

    private final native void jniStartChangedEvents(String str);

    private final native void jniStopChangedEvents(String str);

    private final native void jniUnregisterEventHandler();

    private TextStylesCollection() {
    }

    /**
     * Returns without waiting; the outcome arrives later through the MessagingApiCallback.
     */
    public final void getTextStyles(Function1 success, Function2 errorCallback) {
        jniGetTextStyles("{}", new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                FabricError e = NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
                errorCallback.invoke(e.getStatus(), e.getResult());
            }

            @Override
            public void onSuccess(String args) {
                JsonObject response = NativeHelpersKt.getJson().b(args, JsonObject.Companion.serializer());
                success.invoke(NativeHelpersKt.getJson()
                        .a(AllTextStyles.Companion.serializer(), c0_2.B(response, "result")));
            }
        });
    }

    /**
     * Handles the reply exactly as getTextStyles does, including decoding into AllTextStyles; only
     * the native call differs.
     */
    public final void generateUsageData(Function1 success, Function2 errorCallback) {
        jniGenerateUsageData("{}", new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                FabricError e = NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
                errorCallback.invoke(e.getStatus(), e.getResult());
            }

            @Override
            public void onSuccess(String args) {
                JsonObject response = NativeHelpersKt.getJson().b(args, JsonObject.Companion.serializer());
                success.invoke(NativeHelpersKt.getJson()
                        .a(AllTextStyles.Companion.serializer(), c0_2.B(response, "result")));
            }
        });
    }

    public final void addChangedEventsCallback(Function1 callback) {
        // The listener is stored before native delivery starts, so an event sent as soon as
        // delivery begins already finds it.
        changedCallback = callback;
        jniStartChangedEvents("{}");
    }

    /**
     * Stops native delivery and clears changedCallback.
     */
    public final void removeChangedEventsCallback() {
        jniStopChangedEvents("{}");
        changedCallback = null;
    }

    public final void registerEventHandler() {
        jniRegisterEventHandler(new EventCallback() {
            @Override
            public void onEvent(String name, String args) {
                // Only "Changed" is expected, matched exactly; any other name throws
                // IllegalArgumentException inside the native callback.
                if (!name.equals("Changed")) {
                    throw new IllegalArgumentException("TextStylesCollection unhandled event - " + name);
                }
                // The payload is decoded as a map from string to
                // TextStylesCollectionChangedEventArgs.
                Map<String, TextStylesCollectionChangedEventArgs> map = NativeHelpersKt.getJson()
                        .b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, TextStylesCollectionChangedEventArgs.Companion.serializer()));
                // Copied to a local once, so a removal between the null check and the call cannot
                // cause a NullPointerException.
                Function1 callback = changedCallback;
                if (callback != null) {
                    // The listener receives c0_2.B applied to the decoded map and the key "obj".
                    callback.invoke(c0_2.B(map, "obj"));
                }
            }
        });
    }

    public final void unregisterEventHandler() {
        // The static changedCallback is not cleared here; removeChangedEventsCallback does that.
        jniUnregisterEventHandler();
    }
}
