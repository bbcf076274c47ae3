/*
 * Exposes the native canvas engine to Java through one shared instance. Each public method builds
 * a small JSON object from its arguments and hands it to a matching native method. Requests that
 * answer back pass a MessagingApiCallback. Its onSuccess decodes the reply's "result" member, or
 * ignores the reply, and its onError decodes a FabricError into the status and result for the
 * caller's error function. Events run the other way: an add…EventsCallback method stores one
 * callback per event in a static field and starts that native event. The handler installed by
 * registerEventHandler decodes each arriving event and invokes the stored callback, so no callback
 * fires before that handler is installed.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonObject;

import strings.StringUtils;

import strings.StringBuilders;

/** Canvas graphics object. */
@Keep
public final class Canvas {

    /**
     * Private so that INSTANCE is the only object; the event slots it uses are static anyway.
     */
    private Canvas() {}

    /**
     * These four slots hold one callback per event type for the whole process. Subscribing again
     * replaces the earlier callback. An empty slot makes the event handler decode the event and
     * then drop it.
     */
    static Function1 drawBitmapCallback;
    static Function1 drawWhipCallback;
    static Function1 setCursorCallback;
    static Function1 updateVisualStyleChangedCallback;

    /**
     * Singleton through which callers reach every method; the native methods are instance methods,
     * so calls made through it carry it as receiver.
     */
    public static final Canvas INSTANCE = new Canvas();

    /** Subscribe to the DrawBitmap event. */
    public void addDrawBitmapEventsCallback(Function1 callback) {
        // A null callback throws here, before anything is stored or started.
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Stored before the native event is started, so an event raised straight after the start
        // finds the callback in place instead of an empty slot that would drop it.
        drawBitmapCallback = callback;
        // The event takes no options, so an empty JSON object is sent.
        jniStartDrawBitmapEvents("{}");
    }

    /** Subscribe to the DrawWhip event. */
    public void addDrawWhipEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Same order as for DrawBitmap: store first, then start.
        drawWhipCallback = callback;
        jniStartDrawWhipEvents("{}");
    }

    /** Subscribe to the SetCursor event. */
    public void addSetCursorEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Store-then-start again, so an early SetCursor event is not lost.
        setCursorCallback = callback;
        jniStartSetCursorEvents("{}");
    }

    /** Subscribe to the UpdateVisualStyleChanged event. */
    public void addUpdateVisualStyleChangedEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Store-then-start, as for the other events.
        updateVisualStyleChangedCallback = callback;
        jniStartUpdateVisualStyleChangedEvents("{}");
    }

    /** Return the background color. */
    public void getBackgroundColor(Function1 success, Function2 error) {
        // Both functions are required; if either is null the request is never sent.
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        // The color comes back through the callback below rather than as a return value.
        jniGetBackgroundColor("{}", new MessagingApiCallback() {
            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                // The reply is parsed as a JSON object first. If it has no "result" member,
                // getValue throws NoSuchElementException and success is not called.
                JsonObject token = (JsonObject) NativeHelpersKt.getJson().decode(args, JsonObject.Companion.serializer());
                // Only the "result" member is decoded as a Color; any other members of the reply
                // are ignored.
                success.invoke(NativeHelpersKt.getJson().decodeElement(Color.Companion.serializer(), MapsKt.getValue(token, "result")));
            }

            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                // Errors arrive as a serialized FabricError, whose status and result become the
                // two arguments of error.
                FabricError err = NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                error.invoke(err.getStatus(), err.getResult());
            }
        });
    }

    /** Return the model background color. */
    public void getModelBackgroundColor(Function1 success, Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        // Same request and reply handling as getBackgroundColor, but routed to the model
        // background.
        jniGetModelBackgroundColor("{}", new MessagingApiCallback() {
            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonObject token = (JsonObject) NativeHelpersKt.getJson().decode(args, JsonObject.Companion.serializer());
                success.invoke(NativeHelpersKt.getJson().decodeElement(Color.Companion.serializer(), MapsKt.getValue(token, "result")));
            }

            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError err = NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                error.invoke(err.getStatus(), err.getResult());
            }
        });
    }

    /** Return the paper background color. */
    public void getPaperBackgroundColor(Function1 success, Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        // Same handling as getBackgroundColor, routed to the paper background.
        jniGetPaperBackgroundColor("{}", new MessagingApiCallback() {
            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonObject token = (JsonObject) NativeHelpersKt.getJson().decode(args, JsonObject.Companion.serializer());
                success.invoke(NativeHelpersKt.getJson().decodeElement(Color.Companion.serializer(), MapsKt.getValue(token, "result")));
            }

            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError err = NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                error.invoke(err.getStatus(), err.getResult());
            }
        });
    }

    /** Return name of current visual style. */
    public void getVisualStyleName(boolean translate, Function1 success, Function2 error) {
        // Sends {"translate":<encoded boolean>}. The boolean is written by the encoder that
        // StringUtils.createResultConfiguration returns for the two callbacks.
        jniGetVisualStyleName(StringBuilders.concat("{\"translate\":", StringUtils.createResultConfiguration("success", "error", success, error).encode(BooleanSerializer.INSTANCE, translate), "}"), new MessagingApiCallback() {
            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonObject token = (JsonObject) NativeHelpersKt.getJson().decode(args, JsonObject.Companion.serializer());
                // The "result" member is decoded as a plain string.
                success.invoke(NativeHelpersKt.getJson().decodeElement(StringSerializer.INSTANCE, MapsKt.getValue(token, "result")));
            }

            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError err = NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                error.invoke(err.getStatus(), err.getResult());
            }
        });
    }

    /** Grab the current canvas's content as image file. */
    public void grabImage(String destination, Function0 success, Function2 error) {
        // A null destination throws before the request is built.
        Intrinsics.checkNotNullParameter(destination, "destination");
        // Sends {"destination":<encoded string>}, the string encoded through the object
        // StringUtils.createConfiguration returns.
        jniGrabImage(StringBuilders.concat("{\"destination\":", StringUtils.createConfiguration("success", "error", success, error).encode(StringSerializer.INSTANCE, destination), "}"), new MessagingApiCallback() {
            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                // Success carries no data, so the reply text is only null-checked and then
                // ignored.
                success.invoke();
            }

            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError err = NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                error.invoke(err.getStatus(), err.getResult());
            }
        });
    }

    /** Post an input event. */
    public void postInput(Event e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // No callback is passed, so this method learns nothing of the outcome. The whole event is
        // serialized under the key "e".
        jniPostInput(StringBuilders.concat("{\"e\":", NativeHelpersKt.getJson().encode(Event.Companion.serializer(), e), "}"));
    }

    /** Register event handler. */
    public void registerEventHandler() {
        // One handler serves all four event types. Events are told apart by name, and each payload
        // is a JSON object whose "obj" member holds the typed event data.
        jniRegisterEventHandler(new EventCallback() {
            @Override
            public void onEvent(String name, String args) {
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(args, "args");
                // Arrow-style cases, so there is no fall-through from one event to the next.
                switch (name) {
                    case "DrawBitmap" -> {
                        // The payload is decoded before the slot is checked, so a malformed
                        // payload throws even when no one has subscribed.
                        Map<String, Bitmap> map = NativeHelpersKt.getJson().decode(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, Bitmap.Companion.serializer()));
                        // A missing "obj" key makes getValue throw NoSuchElementException rather
                        // than passing null to the callback.
                        if (drawBitmapCallback != null)
                            drawBitmapCallback.invoke(MapsKt.getValue(map, "obj"));
                    }
                    case "DrawWhip" -> {
                        // Decoded as a map of Graphics values, then handled like DrawBitmap.
                        Map<String, Graphics> map = NativeHelpersKt.getJson().decode(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, Graphics.Companion.serializer()));
                        if (drawWhipCallback != null)
                            drawWhipCallback.invoke(MapsKt.getValue(map, "obj"));
                    }
                    case "SetCursor" -> {
                        // Cursor values are read through CursorTypeSerializer; the cast to a typed
                        // map is unchecked.
                        Map<String, CursorType> map = (Map<String, CursorType>) NativeHelpersKt.getJson().decode(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, CursorTypeSerializer.INSTANCE));
                        if (setCursorCallback != null)
                            setCursorCallback.invoke(MapsKt.getValue(map, "obj"));
                    }
                    case "UpdateVisualStyleChanged" -> {
                        // Decoded as a map of VisualStyleChangedEventArgs, then handled like the
                        // other events.
                        Map<String, VisualStyleChangedEventArgs> map = NativeHelpersKt.getJson().decode(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, VisualStyleChangedEventArgs.Companion.serializer()));
                        if (updateVisualStyleChangedCallback != null)
                            updateVisualStyleChangedCallback.invoke(MapsKt.getValue(map, "obj"));
                    }
                    // Any name outside the four cases throws from inside the handler, so a new
                    // native event needs its own case here.
                    default -> throw new IllegalArgumentException("Canvas unhandled event - " + name);
                }
            }
        });
    }

    /** Release device context. */
    public void releaseDeviceContext() {
        // Sends an empty argument object with no callback, so no answer comes back here.
        jniReleaseDeviceContext("{}");
    }

    /** Unsubscribe from the DrawBitmap event. */
    public void removeDrawBitmapEventsCallback() {
        // Stops the native event with an empty argument object; nothing reports whether it
        // succeeded.
        jniStopDrawBitmapEvents("{}");
    }

    /** Unsubscribe from the DrawWhip event. */
    public void removeDrawWhipEventsCallback() {
        jniStopDrawWhipEvents("{}");
    }

    /** Unsubscribe from the SetCursor event. */
    public void removeSetCursorEventsCallback() {
        jniStopSetCursorEvents("{}");
    }

    /** Unsubscribe from the UpdateVisualStyleChanged event. */
    public void removeUpdateVisualStyleChangedEventsCallback() {
        jniStopUpdateVisualStyleChangedEvents("{}");
    }

    /** Set device context. */
    public void setDeviceContext(long deviceContextPointer) {
        // The pointer is passed as a plain long under "deviceContextPointer", with no callback for
        // the result.
        jniSetDeviceContext(StringBuilders.concat("{\"deviceContextPointer\":", NativeHelpersKt.getJson().encode(LongSerializer.INSTANCE, deviceContextPointer), "}"));
    }

    /** Set hardware acceleration. */
    public void setHardwareAcceleration(boolean value, Function0 success, Function2 error) {
        // Sends {"value":<encoded boolean>}; the reply handling matches grabImage.
        jniSetHardwareAcceleration(StringBuilders.concat("{\"value\":", StringUtils.createConfiguration("success", "error", success, error).encode(BooleanSerializer.INSTANCE, value), "}"), new MessagingApiCallback() {
            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                success.invoke();
            }

            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError err = NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                error.invoke(err.getStatus(), err.getResult());
            }
        });
    }

    /** Set the model background color. */
    public void setModelBackgroundColor(Color color, Function0 success, Function2 error) {
        // A null color throws before the request is built.
        Intrinsics.checkNotNullParameter(color, "color");
        // The color is written with the Color serializer under "color"; success gets no data back.
        jniSetModelBackgroundColor(StringBuilders.concat("{\"color\":", StringUtils.createConfiguration("success", "error", success, error).encode(Color.Companion.serializer(), color), "}"), new MessagingApiCallback() {
            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                success.invoke();
            }

            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError err = NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                error.invoke(err.getStatus(), err.getResult());
            }
        });
    }

    /** Set the paper background color. */
    public void setPaperBackgroundColor(Color color, Function0 success, Function2 error) {
        Intrinsics.checkNotNullParameter(color, "color");
        // Same handling as setModelBackgroundColor, routed to the paper background.
        jniSetPaperBackgroundColor(StringBuilders.concat("{\"color\":", StringUtils.createConfiguration("success", "error", success, error).encode(Color.Companion.serializer(), color), "}"), new MessagingApiCallback() {
            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                success.invoke();
            }

            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError err = NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                error.invoke(err.getStatus(), err.getResult());
            }
        });
    }

    /** Set size. */
    public void setSize(float width, float height, Function0 success, Function2 error) {
        // The literal ", \"height\":" supplies both the comma and the second key, so the pieces
        // must stay in this order. For width 1024f and height 768f the arguments spell
        // {"width":<1024 encoded>, "height":<768 encoded>}.
        jniSetSize(StringUtils.concat("{\"width\":", StringUtils.createConfiguration("success", "error", success, error).encode(FloatSerializer.INSTANCE, width), ", \"height\":", NativeHelpersKt.getJson().encode(FloatSerializer.INSTANCE, height), "}"), new MessagingApiCallback() {
            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                success.invoke();
            }

            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError err = NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                error.invoke(err.getStatus(), err.getResult());
            }
        });
    }

    /** Set native pressure thresholds. */
    public void setStylusNativePressureThresholds(int low, int medium, int high, Function0 success, Function2 error) {
        // The literal keys and encoded values, taken in order across startConcat and finishConcat,
        // spell {"low":<l>, "medium":<m>, "high":<h>}. Reordering them would pair a key with the
        // wrong value.
        jniSetStylusNativePressureThresholds(StringUtils.finishConcat(StringBuilders.startConcat("{\"low\":", StringUtils.createConfiguration("success", "error", success, error).encode(IntSerializer.INSTANCE, low), ", \"medium\":", NativeHelpersKt.getJson().encode(IntSerializer.INSTANCE, medium), ", \"high\":"), NativeHelpersKt.getJson().encode(IntSerializer.INSTANCE, high), "}"), new MessagingApiCallback() {
            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                success.invoke();
            }

            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError err = NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                error.invoke(err.getStatus(), err.getResult());
            }
        });
    }

    /** Unregister event handler. */
    public void unregisterEventHandler() {
        // Unlike the other native calls, this one takes no argument text.
        jniUnregisterEventHandler();
    }

    /**
     * Native entry points. Each string argument is the JSON object text built by the matching
     * public method, or "{}" when there are no parameters.
     */
    private native void jniGetBackgroundColor(String args, MessagingApiCallback callback);

    private native void jniGetModelBackgroundColor(String args, MessagingApiCallback callback);

    private native void jniGetPaperBackgroundColor(String args, MessagingApiCallback callback);

    private native void jniGetVisualStyleName(String args, MessagingApiCallback callback);

    private native void jniGrabImage(String args, MessagingApiCallback callback);

    private native void jniPostInput(String args);

    /**
     * Receives the EventCallback through which each subscribed event is delivered to the static
     * slots.
     */
    private native void jniRegisterEventHandler(EventCallback callback);

    private native void jniReleaseDeviceContext(String args);

    private native void jniSetDeviceContext(String args);

    private native void jniSetHardwareAcceleration(String args, MessagingApiCallback callback);

    private native void jniSetModelBackgroundColor(String args, MessagingApiCallback callback);

    private native void jniSetPaperBackgroundColor(String args, MessagingApiCallback callback);

    private native void jniSetSize(String args, MessagingApiCallback callback);

    private native void jniSetStylusNativePressureThresholds(String args, MessagingApiCallback callback);

    /**
     * Start and stop calls come in pairs per event, and every call to them in this class passes
     * "{}".
     */
    private native void jniStartDrawBitmapEvents(String args);

    private native void jniStartDrawWhipEvents(String args);

    private native void jniStartSetCursorEvents(String args);

    private native void jniStartUpdateVisualStyleChangedEvents(String args);

    private native void jniStopDrawBitmapEvents(String args);

    private native void jniStopDrawWhipEvents(String args);

    private native void jniStopSetCursorEvents(String args);

    private native void jniStopUpdateVisualStyleChangedEvents(String args);

    /**
     * Counterpart of jniRegisterEventHandler; it takes no arguments.
     */
    private native void jniUnregisterEventHandler();

}
