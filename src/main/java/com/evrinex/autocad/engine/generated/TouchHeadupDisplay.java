/*
 * Connects Java callers to native tap-label and tap-event calls. setAvailableTapLabelExtents sends
 * a width and height as the text of a JSON object and reports completion or a FabricError. Three
 * events, OnIllegalTapEvent, OnAvailableTapShow and OnAvailableTapHide, reach Java through the
 * single EventCallback installed by registerEventHandler, which routes each by name to one of
 * three static listener fields. Each add method stores its listener and then starts that event's
 * native delivery, and each remove method stops delivery before clearing the field. A listener
 * therefore hears events only after registerEventHandler has run and its add method has been
 * called.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import java.util.Map;

import bo.c0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Keep
public final class TouchHeadupDisplay {
    public static final TouchHeadupDisplay INSTANCE = new TouchHeadupDisplay();
    /**
     * Each of these three static fields holds at most one listener shared by all callers, so a
     * later add call replaces an earlier one.
     */
    static Function0 onAvailableTapHideCallback;
    static Function1 onAvailableTapShowCallback;
    static Function1 onIllegalTapEventCallback;

    private final native void jniRegisterEventHandler(EventCallback eventCallback);

    private final native void jniSetAvailableTapLabelExtents(String str, MessagingApiCallback messagingApiCallback);

    private final native void jniStartOnAvailableTapHideEvents(String str);

    private final native void jniStartOnAvailableTapShowEvents(String str);

    private final native void jniStartOnIllegalTapEventEvents(String str);

    private final native void jniStopOnAvailableTapHideEvents(String str);

    private final native void jniStopOnAvailableTapShowEvents(String str);

    private final native void jniStopOnIllegalTapEventEvents(String str);

    private final native void jniUnregisterEventHandler();

    private TouchHeadupDisplay() {
    }

    /**
     * Builds the text {"width":…, "height":…} with width first even though the height prefix is
     * declared first; key order follows the concatenation, not the declarations.
     */
    public final void setAvailableTapLabelExtents(int width, int height, Function0 success, Function2 errorCallback) {
        String heightPrefix = ", \"height\":";
        String widthPrefix = "{\"width\":";
        String json = widthPrefix + NativeHelpersKt.getJson().d(IntSerializer.INSTANCE, Integer.valueOf(width)) + heightPrefix
                + NativeHelpersKt.getJson().d(IntSerializer.INSTANCE, Integer.valueOf(height)) + "}";
        jniSetAvailableTapLabelExtents(json, new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                FabricError e = NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
                errorCallback.invoke(e.getStatus(), e.getResult());
            }

            @Override
            public void onSuccess(String args) {
                // The content of the success reply is ignored.
                success.invoke();
            }
        });
    }

    public final void addOnAvailableTapShowEventsCallback(Function1 callback) {
        onAvailableTapShowCallback = callback;
        jniStartOnAvailableTapShowEvents("{}");
    }

    /**
     * Stops native delivery and clears the stored listener.
     */
    public final void removeOnAvailableTapShowEventsCallback() {
        jniStopOnAvailableTapShowEvents("{}");
        onAvailableTapShowCallback = null;
    }

    public final void addOnAvailableTapHideEventsCallback(Function0 callback) {
        // As with the other add methods, the field is set before native delivery starts, so the
        // first event already finds it.
        onAvailableTapHideCallback = callback;
        jniStartOnAvailableTapHideEvents("{}");
    }

    public final void removeOnAvailableTapHideEventsCallback() {
        // Delivery stops before the field is cleared, so the field is still set until the native
        // side has been told to stop.
        jniStopOnAvailableTapHideEvents("{}");
        onAvailableTapHideCallback = null;
    }

    public final void addOnIllegalTapEventEventsCallback(Function1 callback) {
        onIllegalTapEventCallback = callback;
        jniStartOnIllegalTapEventEvents("{}");
    }

    public final void removeOnIllegalTapEventEventsCallback() {
        jniStopOnIllegalTapEventEvents("{}");
        onIllegalTapEventCallback = null;
    }

    public final void registerEventHandler() {
        jniRegisterEventHandler(new EventCallback() {
            @Override
            public void onEvent(String name, String args) {
                // Names are matched exactly and case-sensitively; any other name throws
                // IllegalArgumentException from inside the native callback.
                switch (name) {
                    case "OnIllegalTapEvent": {
                        // Illegal-tap and show events both carry a map from string to Position,
                        // and the listener receives c0_2.B applied to that map and the key "obj".
                        Map<String, Position> map = NativeHelpersKt.getJson()
                                .b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, Position.Companion.serializer()));
                        // Each case copies its field to a local before the null check, so a
                        // removal between the check and the call cannot cause a
                        // NullPointerException.
                        Function1 callback = onIllegalTapEventCallback;
                        if (callback != null) {
                            callback.invoke(c0_2.B(map, "obj"));
                        }
                        return;
                    }
                    case "OnAvailableTapShow": {
                        Map<String, Position> map = NativeHelpersKt.getJson()
                                .b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, Position.Companion.serializer()));
                        Function1 callback = onAvailableTapShowCallback;
                        if (callback != null) {
                            callback.invoke(c0_2.B(map, "obj"));
                        }
                        return;
                    }
                    // The hide event's payload is never parsed, which matches its no-argument
                    // listener type.
                    case "OnAvailableTapHide": {
                        Function0 callback = onAvailableTapHideCallback;
                        if (callback != null) {
                            callback.invoke();
                        }
                        return;
                    }
                    default:
                        throw new IllegalArgumentException("TouchHeadupDisplay unhandled event - " + name);
                }
            }
        });
    }

    /**
     * The three static listener fields are not cleared here; only the remove methods clear them.
     */
    public final void unregisterEventHandler() {
        jniUnregisterEventHandler();
    }
}
