/*
 * Singleton that forwards viewcube requests to native code as JSON text and reports results
 * through callbacks. Each request method passes a MessagingApiCallback: onSuccess runs the
 * caller's success function, and onError decodes the reply as a FabricError and passes its status
 * and result to the error function. Event subscription has two halves. Each add method stores its
 * callback in a static field and asks native code to start that event kind, while the single
 * EventCallback installed by registerEventHandler decodes each event and invokes the stored
 * callback that matches its name. Stored callbacks are called only from that handler, so they
 * receive events only after registerEventHandler has run.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;

import collections.JsonElements;

import strings.StringUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import strings.StringBuilders;

import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import codec.JsonCodec;

import java.util.Map;

/**
 * This singleton class exposes API to access the viewcube and perform operations
 * on the class itself.
 */
@Keep
public final class Viewcube {
    /**
     * The sole instance; the private constructor prevents any other.
     */
    public static final Viewcube INSTANCE = new Viewcube();
    /**
     * One callback per event kind, shared through static fields. Each add call replaces the
     * previous callback, and the remove methods leave the field as it was, so the handler still
     * calls it for any event that arrives after stopping.
     */
    static Function1 resizeCallback;

    static Function1 createCallback;

    static Function1 ucsChangedCallback;

    static Function1 destroyCallback;

    static Function1 viewportOrientationChangedCallback;

    static Function1 viewportStatusChangedCallback;

    private Viewcube() {}

    /**
     * Go to the home view
     *
     * @param success Callback on success
     * @param error Callback on error
     */
    public final void goToHomeView(final Function0 success,
            final Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        // The home-view request carries no parameters, hence the empty JSON object.
        this.jniGoToHomeView("{}", new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                // Native errors arrive as JSON text, which is decoded into a FabricError. Its
                // status and result become the two arguments of error.
                FabricError fabricError = (FabricError)NativeHelpersKt.getJson().decode(args,
                        FabricError.Companion.serializer());
                error.invoke(fabricError.getStatus(), fabricError.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                // The success payload is not read.
                success.invoke();
            }
        });
    }

    public final void addResizeEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The callback is stored before the start call, so a Resize event delivered right after
        // starting already finds it.
        resizeCallback = callback;
        this.jniStartResizeEvents("{}");
    }

    public final void removeResizeEventsCallback() {
        // Only stops native delivery; resizeCallback stays set.
        this.jniStopResizeEvents("{}");
    }

    public final void addCreateEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        createCallback = callback;
        this.jniStartCreateEvents("{}");
    }

    public final void removeCreateEventsCallback() {
        this.jniStopCreateEvents("{}");
    }

    public final void addUcsChangedEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        ucsChangedCallback = callback;
        this.jniStartUcsChangedEvents("{}");
    }

    public final void removeUcsChangedEventsCallback() {
        this.jniStopUcsChangedEvents("{}");
    }

    public final void addDestroyEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        destroyCallback = callback;
        this.jniStartDestroyEvents("{}");
    }

    public final void removeDestroyEventsCallback() {
        this.jniStopDestroyEvents("{}");
    }

    public final void addViewportOrientationChangedEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        viewportOrientationChangedCallback = callback;
        this.jniStartViewportOrientationChangedEvents("{}");
    }

    public final void removeViewportOrientationChangedEventsCallback() {
        this.jniStopViewportOrientationChangedEvents("{}");
    }

    public final void addViewportStatusChangedEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        viewportStatusChangedCallback = callback;
        this.jniStartViewportStatusChangedEvents("{}");
    }

    public final void removeViewportStatusChangedEventsCallback() {
        this.jniStopViewportStatusChangedEvents("{}");
    }

    /**
     * Installs one handler for every viewcube event. It is the only code that invokes the stored
     * callbacks.
     */
    public final void registerEventHandler() {
        this.jniRegisterEventHandler(new EventCallback() {
            @Override
            public void onEvent(String name, String args) {
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(args, "args");
                // Dispatch is by exact event name. Each branch decodes args as a map from string
                // keys to that event's argument type, looks up the entry under "obj" with
                // JsonElements.getValue, and passes it to the stored callback, skipping the call
                // if no callback was added.
                switch(name) {
                case "ViewportOrientationChanged": {
                    // For example, a ViewportOrientationChanged event hands the decoded
                    // ViewportOrientationEventArgs found under "obj" to
                    // viewportOrientationChangedCallback.
                    Map eventArgs = (Map)NativeHelpersKt.getJson().decode(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, ViewportOrientationEventArgs.Companion.serializer()));
                    Function1 callback = Viewcube.viewportOrientationChangedCallback;
                    if (callback != null) {
                        callback.invoke(JsonElements.getValue(eventArgs, "obj"));
                    }
                    return;
                }
                case "Resize": {
                    Map eventArgs = (Map)NativeHelpersKt.getJson().decode(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, ViewcubeResizeEventArgs.Companion.serializer()));
                    Function1 callback = Viewcube.resizeCallback;
                    if (callback != null) {
                        callback.invoke(JsonElements.getValue(eventArgs, "obj"));
                    }
                    return;
                }
                case "Destroy": {
                    // Destroy arguments are decoded as integers rather than as an event-args
                    // class.
                    Map eventArgs = (Map)NativeHelpersKt.getJson().decode(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE));
                    Function1 callback = Viewcube.destroyCallback;
                    if (callback != null) {
                        callback.invoke(JsonElements.getValue(eventArgs, "obj"));
                    }
                    return;
                }
                case "ViewportStatusChanged": {
                    Map eventArgs = (Map)NativeHelpersKt.getJson().decode(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, ViewportStatusChangedEventArgs.Companion.serializer()));
                    Function1 callback = Viewcube.viewportStatusChangedCallback;
                    if (callback != null) {
                        callback.invoke(JsonElements.getValue(eventArgs, "obj"));
                    }
                    return;
                }
                case "UcsChanged": {
                    Map eventArgs = (Map)NativeHelpersKt.getJson().decode(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, ViewcubeUcsChangedEventArgs.Companion.serializer()));
                    Function1 callback = Viewcube.ucsChangedCallback;
                    if (callback != null) {
                        callback.invoke(JsonElements.getValue(eventArgs, "obj"));
                    }
                    return;
                }
                case "Create": {
                    Map eventArgs = (Map)NativeHelpersKt.getJson().decode(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, ViewcubeCreateEventArgs.Companion.serializer()));
                    Function1 callback = Viewcube.createCallback;
                    if (callback != null) {
                        callback.invoke(JsonElements.getValue(eventArgs, "obj"));
                    }
                    return;
                }
                default:
                    // Any event name without a branch throws here, inside the handler that native
                    // code calls.
                    throw new IllegalArgumentException("Viewcube unhandled event - " + name);
                }

            }
        });
    }

    public final void unregisterEventHandler() {
        // Removes only the native handler; the stored callbacks are kept.
        this.jniUnregisterEventHandler();
    }

    /**
     * Set the viewcube view direction.
     *
     * @param dirX The X coordinate of the viewcube direction.
     * @param dirY The Y coordinate of the viewcube direction.
     * @param dirZ The Z coordinate of the viewcube direction.
     * @param success Callback on success
     * @param error Callback on error
     */
    public final void setViewDirection(double dirX, double dirY, double dirZ, final Function0 success,
            final Function2 error) {
        // Gets the codec from StringUtils.checkCallbacksAndGetJson, which receives both callbacks
        // along with their parameter names. Only dirX is encoded with this codec; dirY and dirZ
        // use NativeHelpersKt.getJson().
        JsonCodec json = StringUtils.checkCallbacksAndGetJson("success", "error", success, error);
        DoubleSerializer doubleFormat = DoubleSerializer.INSTANCE;
        String dirXText = json.encode(doubleFormat, dirX);
        String dirYText = NativeHelpersKt.getJson().encode(doubleFormat, dirY);
        String dirZText = NativeHelpersKt.getJson().encode(doubleFormat, dirZ);
        // Joins the three encoded numbers into one JSON object. With texts 1.0, 0.0 and 0.0 the
        // request is {"dirX":1.0, "dirY":0.0, "dirZ":0.0}.
        String request = StringUtils.concat(StringBuilders.concat("{\"dirX\":", dirXText, ", \"dirY\":", dirYText, ", \"dirZ\":"), dirZText, "}");
        this.jniSetViewDirection(request, new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError fabricError = (FabricError)NativeHelpersKt.getJson().decode(args,
                        FabricError.Companion.serializer());
                // Decodes the error reply the same way goToHomeView does.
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
     * Each String request is JSON text, and every caller here passes "{}" except setViewDirection.
     * Methods that take a MessagingApiCallback report their outcome through it.
     */
    private final native void jniGoToHomeView(String request, MessagingApiCallback callback);

    private final native void jniStartResizeEvents(String request);

    private final native void jniStopResizeEvents(String request);

    private final native void jniStartCreateEvents(String request);

    private final native void jniStopCreateEvents(String request);

    private final native void jniStartUcsChangedEvents(String request);

    private final native void jniStopUcsChangedEvents(String request);

    private final native void jniStartDestroyEvents(String request);

    private final native void jniStopDestroyEvents(String request);

    private final native void jniStartViewportOrientationChangedEvents(String request);

    private final native void jniStopViewportOrientationChangedEvents(String request);

    private final native void jniStartViewportStatusChangedEvents(String request);

    private final native void jniStopViewportStatusChangedEvents(String request);

    private final native void jniRegisterEventHandler(EventCallback callback);

    private final native void jniUnregisterEventHandler();

    private final native void jniSetViewDirection(String request, MessagingApiCallback callback);
}
