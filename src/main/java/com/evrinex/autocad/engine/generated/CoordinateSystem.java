package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import bo.c0_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import kotlinx.serialization.internal.BooleanSerializer;

/**
 * Singleton class to handle all related Coordinate System requests.
 * 
 */
@Keep
public final class CoordinateSystem {
    /**
     * The single shared instance. The private constructor means every native call below runs on
     * this one receiver.
     */
    public static final CoordinateSystem INSTANCE = new CoordinateSystem();

    // region Fields
    static Function1 changedCallback;
    /**
     * Like changedCallback, this holds one listener at a time. A later add call overwrites it, and
     * the handler in registerEventHandler drops events while it is null.
     */
    static Function1 crosshairHiddenCallback;
    // endregion

    private CoordinateSystem() {}

    // region Changed

    /**
    * Starts the Changed events of the coordinate system.
    * 
    * @param callback The callback to raise when the coordinate system
    * is changed
    * 
    */
    public final void addChangedEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The callback is stored before the native start call, so an event raised right after
        // starting already finds a listener. Calling add again replaces the earlier callback.
        changedCallback = callback;
        // Start and stop take no real arguments, but the native side takes a JSON object string,
        // so an empty object is sent.
        String jsonParams = "{}";
        jniStartChangedEvents(jsonParams);
    }

    /**
    * Stops the Changed events of the coordinate system.
    * 
    */
    public final void removeChangedEventsCallback() {
        // Sends the same empty JSON object as the start call.
        String jsonParams = "{}";
        jniStopChangedEvents(jsonParams);
        changedCallback = null;
    }

    private native void jniStartChangedEvents(String arguments);

    private native void jniStopChangedEvents(String arguments);
    // endregion

    // region CrosshairHidden

    /**
    * Starts the CrosshairHidden events.
    * 
    * @param callback The callback to raise when CrosshairHidden
    * is updated
    * 
    */
    public final void addCrosshairHiddenEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The callback is stored before starting, for the same reason as in
        // addChangedEventsCallback.
        crosshairHiddenCallback = callback;
        String jsonParams = "{}";
        jniStartCrosshairHiddenEvents(jsonParams);
    }

    /**
    * Stops the CrosshairHidden events.
    * 
    */
    public final void removeCrosshairHiddenEventsCallback() {
        String jsonParams = "{}";
        jniStopCrosshairHiddenEvents(jsonParams);
        crosshairHiddenCallback = null;
    }

    private native void jniStartCrosshairHiddenEvents(String arguments);

    private native void jniStopCrosshairHiddenEvents(String arguments);
    // endregion

    /**
     * Converts ScreenPoint coordinate to a DrawingPoint coordinate.  
     * @param screenPoint- A screen point to convert.
     * @param getCallback- A callback to invoke with the converted DrawingPoint.
     * @param error- A callback to invoke with the error status and result in case the point conversion fails.
     * 
     */
    public final void convertScreenPointToDrawingPoint(ScreenPoint screenPoint, Function1 getCallback, final Function2 error) {
        Intrinsics.checkNotNullParameter(screenPoint, "screenPoint");
        // The request body is a one-key object, {"screenPoint":<encoded point>}. The key name must
        // match what the native call reads.
        String jsonParams = "{\"screenPoint\":" + com.evrinex.autocad.engine.NativeHelpersKt.getJson().encodeToString(ScreenPoint.Companion.serializer(), screenPoint) + "}";

        jniConvertScreenPointToDrawingPoint(jsonParams, new MessagingApiCallback() {
            public void onSuccess(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            JsonObject root = (JsonObject) com.evrinex.autocad.engine.NativeHelpersKt.getJson().b(args, JsonObject.Companion.serializer());
            JsonElement result = (JsonElement) c0_2.B(root, "result");
            // If the reply does not decode as a DrawingPoint, this throws inside onSuccess instead
            // of reaching the error callback.
            getCallback.invoke(com.evrinex.autocad.engine.NativeHelpersKt.getJson().decodeFromJsonElement(DrawingPoint.Companion.serializer(), result));
            }

            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError itemData = (FabricError) com.evrinex.autocad.engine.NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
                // Failures arrive as a FabricError. Its status and result become the two arguments
                // of error.
                error.invoke(itemData.getStatus(), itemData.getResult());
            }
        });
    }

    /**
     * Converts ScreenPoint coordinates to DrawingPoint coordinates.  
     * @param screenPoints- A list of screen points to convert.
     * @param getCallback- A callback to invoke with the list of converted DrawingPoints.
     * @param error- A callback to invoke with the error status and result in case the point conversion fails.
     * 
     */
    public final void convertScreenPointsToDrawingPoints(List<ScreenPoint> screenPoints, Function1 getCallback, final Function2 error) {
        Intrinsics.checkNotNullParameter(screenPoints, "screenPoints");
        // The whole list is sent in one request under the key screenPoints, so one failure reports
        // through a single error call.
        String jsonParams = "{\"screenPoints\":" + com.evrinex.autocad.engine.NativeHelpersKt.getJson().encodeToString(BuiltinSerializersKt.ListSerializer(ScreenPoint.Companion.serializer()), screenPoints) + "}";

        jniConvertScreenPointsToDrawingPoints(jsonParams, new MessagingApiCallback() {
            public void onSuccess(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            JsonObject root = (JsonObject) com.evrinex.autocad.engine.NativeHelpersKt.getJson().b(args, JsonObject.Companion.serializer());
            JsonElement result = (JsonElement) c0_2.B(root, "result");
            // Decoded with the same wrapper used for the request list, so getCallback receives a
            // collection of points, not a single point.
            getCallback.invoke(com.evrinex.autocad.engine.NativeHelpersKt.getJson().decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(DrawingPoint.Companion.serializer()), result));
            }

            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError itemData = (FabricError) com.evrinex.autocad.engine.NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
                error.invoke(itemData.getStatus(), itemData.getResult());
            }
        });
    }

    /**
     * Converts DrawingPoint coordinate to a ScreenPoint coordinate.  
     * @param drawingPoint- A DrawingPoint to convert.
     * @param getCallback- A callback to invoke with the converted ScreenPoint.
     * @param error- A callback to invoke with the error status and result in case the point conversion fails.
     * 
     */
    public final void convertDrawingPointToScreenPoint(DrawingPoint drawingPoint, Function1 getCallback, final Function2 error) {
        Intrinsics.checkNotNullParameter(drawingPoint, "drawingPoint");
        // Mirror of convertScreenPointToDrawingPoint, with the key drawingPoint.
        String jsonParams = "{\"drawingPoint\":" + com.evrinex.autocad.engine.NativeHelpersKt.getJson().encodeToString(DrawingPoint.Companion.serializer(), drawingPoint) + "}";

        jniConvertDrawingPointToScreenPoint(jsonParams, new MessagingApiCallback() {
            public void onSuccess(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            JsonObject root = (JsonObject) com.evrinex.autocad.engine.NativeHelpersKt.getJson().b(args, JsonObject.Companion.serializer());
            JsonElement result = (JsonElement) c0_2.B(root, "result");
            getCallback.invoke(com.evrinex.autocad.engine.NativeHelpersKt.getJson().decodeFromJsonElement(ScreenPoint.Companion.serializer(), result));
            }

            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError itemData = (FabricError) com.evrinex.autocad.engine.NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
                error.invoke(itemData.getStatus(), itemData.getResult());
            }
        });
    }

    /**
     * Converts DrawingPoint coordinates to ScreenPoint coordinates.  
     * @param drawingPoints- A list of DrawingPoint to convert.
     * @param getCallback- A callback to invoke with the list of converted ScreenPoints.
     * @param error- A callback to invoke with the error status and result in case the point conversion fails.
     * 
     */
    public final void convertDrawingPointsToScreenPoints(List<DrawingPoint> drawingPoints, Function1 getCallback, final Function2 error) {
        Intrinsics.checkNotNullParameter(drawingPoints, "drawingPoints");
        // The whole list is sent in one request under the key drawingPoints.
        String jsonParams = "{\"drawingPoints\":" + com.evrinex.autocad.engine.NativeHelpersKt.getJson().encodeToString(BuiltinSerializersKt.ListSerializer(DrawingPoint.Companion.serializer()), drawingPoints) + "}";

        jniConvertDrawingPointsToScreenPoints(jsonParams, new MessagingApiCallback() {
            public void onSuccess(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            JsonObject root = (JsonObject) com.evrinex.autocad.engine.NativeHelpersKt.getJson().b(args, JsonObject.Companion.serializer());
            JsonElement result = (JsonElement) c0_2.B(root, "result");
            getCallback.invoke(com.evrinex.autocad.engine.NativeHelpersKt.getJson().decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(ScreenPoint.Companion.serializer()), result));
            }

            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError itemData = (FabricError) com.evrinex.autocad.engine.NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
                error.invoke(itemData.getStatus(), itemData.getResult());
            }
        });
    }

    /**
     * Converts string value to number.  
     * @param value- A string value to convert to number.
     * @param getCallback- A callback to invoke with the ConvertResult of the conversion.
     * @param error- A callback to invoke with the error status and result in case the conversion fails.
     * 
     */
    public final void convertStoReal(String value, Function1 getCallback, final Function2 error) {
        Intrinsics.checkNotNullParameter(value, "value");
        // StringSerializer writes a quoted, escaped JSON string. For example, 3.5 entered as text
        // gives {"value":"3.5"}, and quotes inside the text cannot break the object.
        String jsonParams = "{\"value\":" + com.evrinex.autocad.engine.NativeHelpersKt.getJson().encodeToString(StringSerializer.INSTANCE, value) + "}";

        jniconvertStoReal(jsonParams, new MessagingApiCallback() {
            public void onSuccess(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            JsonObject root = (JsonObject) com.evrinex.autocad.engine.NativeHelpersKt.getJson().b(args, JsonObject.Companion.serializer());
            JsonElement result = (JsonElement) c0_2.B(root, "result");
            // The reply is a ConvertResult, not a bare number.
            getCallback.invoke(com.evrinex.autocad.engine.NativeHelpersKt.getJson().decodeFromJsonElement(ConvertResult.Companion.serializer(), result));
            }

            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError itemData = (FabricError) com.evrinex.autocad.engine.NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
                error.invoke(itemData.getStatus(), itemData.getResult());
            }
        });
    }

    /**
     * Converts number to string value.  
     * @param numberToString- A number to convert to string. 
     * @param getCallback- A callback to invoke with the ConvertResult of the conversion.
     * @param error- A callback to invoke with the error status and result in case the conversion fails.
     * 
     */
    public final void convertRtoString(double numberToString, Function1 getCallback, final Function2 error) {
        // A primitive double needs no null check. For example, 2.0 gives {"value":2.0}, under the
        // same key that convertStoReal uses.
        String jsonParams = "{\"value\":" + com.evrinex.autocad.engine.NativeHelpersKt.getJson().encodeToString(DoubleSerializer.INSTANCE, numberToString) + "}";

        jniconvertRtoString(jsonParams, new MessagingApiCallback() {
            public void onSuccess(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            JsonObject root = (JsonObject) com.evrinex.autocad.engine.NativeHelpersKt.getJson().b(args, JsonObject.Companion.serializer());
            JsonElement result = (JsonElement) c0_2.B(root, "result");
            getCallback.invoke(com.evrinex.autocad.engine.NativeHelpersKt.getJson().decodeFromJsonElement(ConvertResult.Companion.serializer(), result));
            }

            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError itemData = (FabricError) com.evrinex.autocad.engine.NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
                error.invoke(itemData.getStatus(), itemData.getResult());
            }
        });
    }

    /**
     * Register a callback for all the Coordinate System events that the 
     * Engine dispatches.  
     */
    public final void registerEventHandler() {
        // One EventCallback serves every coordinate system event, and dispatch is by event name.
        jniRegisterEventHandler(new EventCallback() {
            public void onEvent(String name, String args) {
                switch (name) {
                    case "Changed":
                    {
                        // The Changed payload is read as a map of string to string, and its "obj"
                        // entry is what the listener receives.
                        Map<String, String> jsonData = (Map<String, String>) com.evrinex.autocad.engine.NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE));
                        // With no listener registered, the event is parsed and then dropped.
                        if (changedCallback != null) {
                            changedCallback.invoke(c0_2.B(jsonData, "obj"));
                        }
                        break;
                    }
                    case "CrosshairHidden":
                    {
                        // The map is typed Map<String, ?>, so "obj" is passed on without being
                        // cast to String.
                        Map<String, ?> jsonData = (Map<String, ?>) com.evrinex.autocad.engine.NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, BooleanSerializer.INSTANCE));
                        if (crosshairHiddenCallback != null) {
                            crosshairHiddenCallback.invoke(c0_2.B(jsonData, "obj"));
                        }
                        break;
                    }
                    default:
                        // Any other event name throws. A new engine event needs its own case here
                        // before it can be dispatched.
                        throw new IllegalArgumentException("CoordinateSystem unhandled event - " + name);
                }
            }
        });
    }

    public final void unregisterEventHandler() {
        jniUnregisterEventHandler();
    }

    private native void jniRegisterEventHandler(EventCallback eventCallback);

    private native void jniUnregisterEventHandler();

    private native void jniConvertScreenPointToDrawingPoint(String arguments, MessagingApiCallback callback);

    private native void jniConvertScreenPointsToDrawingPoints(String arguments, MessagingApiCallback callback);

    private native void jniConvertDrawingPointToScreenPoint(String arguments, MessagingApiCallback callback);

    private native void jniConvertDrawingPointsToScreenPoints(String arguments, MessagingApiCallback callback);

    private native void jniconvertStoReal(String arguments, MessagingApiCallback callback);

    private native void jniconvertRtoString(String arguments, MessagingApiCallback callback);
}
