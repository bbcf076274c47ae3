/*
 * Bridges callers to a native trace engine over JNI. Each request method encodes its arguments
 * into a JSON object string, passes it to a private native method together with a
 * MessagingApiCallback, and turns the native reply back into typed values. On the error path,
 * onError decodes a FabricError and passes its status and result on. On the success path,
 * onSuccess either calls a no-argument success function or decodes the reply's "result" field with
 * the serializer for the expected type. Events take two steps: an add...EventsCallback method
 * stores one callback per event kind in a static field and starts the native stream, and the
 * single handler installed by registerEventHandler routes incoming events by name to those fields.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilders;

import strings.StringUtils;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.collections.MapsKt;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * Keeps the class and its members from being renamed or stripped by code shrinking, so the JNI
 * side can still find this class and its native methods.
 */
@Keep
public final class TraceCollection {
   /**
    * The constructor is private, so this is the only instance; every native method is an instance
    * method and is reached through it. The callback fields below are static and therefore shared
    * by all callers.
    */
   public static final TraceCollection INSTANCE = new TraceCollection();
   /**
    * Event callback slots, one per event kind. A null slot means no listener, and the dispatcher
    * in registerEventHandler then drops that event. Function1 slots receive the decoded "obj"
    * payload of their event, and Function0 slots are called with nothing.
    */
   static Function1 changeSinceLastObservationCallback;
   static Function1 changedCallback;
   static Function0 checkoutDiscoveryModeOnCallback;
   static Function1 checkoutRequestCallback;
   static Function0 checkoutServiceConnectedCallback;
   static Function1 connectedTraceChangedCallback;
   static Function0 permissionsChangedCallback;

   /**
    * Private so that INSTANCE stays the only instance.
    */
   private TraceCollection() {
   }

   /**
    * Replaces any callback stored earlier, so at most one listener exists per event kind. Every
    * call also sends a start request with "{}", even if the stream was already started.
    */
   public final void addChangeSinceLastObservationEventsCallback(Function1 callback) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      // The slot is filled before the native stream is started, so an event that arrives right
      // after the start call already finds the callback.
      changeSinceLastObservationCallback = callback;
      this.jniStartChangeSinceLastObservationEvents("{}");
   }

   /**
    * The dispatcher hands this callback the List of Trace decoded from the "obj" field of a
    * "Changed" event.
    */
   public final void addChangedEventsCallback(Function1 callback) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      changedCallback = callback;
      this.jniStartChangedEvents("{}");
   }

   /**
    * Function0 callback, because the "CheckoutDiscoveryModeOn" event carries no payload that the
    * dispatcher reads.
    */
   public final void addCheckoutDiscoveryModeOnEventsCallback(Function0 callback) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      checkoutDiscoveryModeOnCallback = callback;
      this.jniStartCheckoutDiscoveryModeOnEvents("{}");
   }

   /**
    * The dispatcher hands this callback the TraceCheckOutRequest decoded from the "obj" field of a
    * "CheckoutRequest" event.
    */
   public final void addCheckoutRequestEventsCallback(Function1 callback) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      checkoutRequestCallback = callback;
      this.jniStartCheckoutRequestEvents("{}");
   }

   /**
    * No-payload callback for the "CheckoutServiceConnected" event.
    */
   public final void addCheckoutServiceConnectedEventsCallback(Function0 callback) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      checkoutServiceConnectedCallback = callback;
      this.jniStartCheckoutServiceConnectedEvents("{}");
   }

   /**
    * The dispatcher hands this callback the ConnectedTrace decoded from the "obj" field of a
    * "ConnectedTraceChanged" event.
    */
   public final void addConnectedTraceChangedEventsCallback(Function1 callback) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      connectedTraceChangedCallback = callback;
      this.jniStartConnectedTraceChangedEvents("{}");
   }

   /**
    * No-payload callback for the "PermissionsChanged" event.
    */
   public final void addPermissionsChangedEventsCallback(Function0 callback) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      permissionsChangedCallback = callback;
      this.jniStartPermissionsChangedEvents("{}");
   }

   /**
    * Sends the trace ids as a JSON array under "traceids", for example ["t1","t2"] becomes
    * {"traceids":["t1","t2"]}. The success function receives the List of String decoded from the
    * reply's "result".
    */
   public final void areProvisional(List<String> traceids, Function1 success, Function2 error) {
      Intrinsics.checkNotNullParameter(traceids, "traceids");
      // The encoder helper also null-checks the success and error callbacks.
      jniareProvisional(StringBuilders.sb("{\"traceids\":", StringUtils.callbackEncoder("success", "error", success, error).encodeToString(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), traceids), "}"), new MessagingApiCallback() {
         @Override
         public void onError(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            // The error reply is parsed as a whole into a FabricError, and its status and result
            // go to error unchanged. A reply that fails to decode throws out of onError and never
            // reaches the error function.
            FabricError fabricError = (FabricError)NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
            error.invoke(fabricError.getStatus(), fabricError.getResult());
         }

         @Override
         public void onSuccess(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            // The success reply must be a JSON object. MapsKt.getValue throws
            // NoSuchElementException when it has no "result" key, and that exception propagates
            // out of onSuccess instead of calling success.
            JsonObject argObject = (JsonObject)NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
            success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), (JsonElement)MapsKt.getValue(argObject, "result")));
         }
      });
   }

   /**
    * Takes no arguments, so the native call gets the empty object "{}". The success function
    * receives a Boolean decoded from "result".
    */
   public final void canAssistMarkup(Function1 success, Function2 error) {
      String argsJson;
      Intrinsics.checkNotNullParameter(success, "success");
      Intrinsics.checkNotNullParameter(error, "error");
      argsJson = "{}";
      jnicanAssistMarkup(argsJson, new MessagingApiCallback() {
         @Override
         public void onError(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            FabricError fabricError = (FabricError)NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
            error.invoke(fabricError.getStatus(), fabricError.getResult());
         }

         @Override
         public void onSuccess(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            JsonObject argObject = (JsonObject)NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
            success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(BooleanSerializer.INSTANCE, (JsonElement)MapsKt.getValue(argObject, "result")));
         }
      });
   }

   /**
    * Same shape as canAssistMarkup: sends "{}" and passes the Boolean in "result" to success.
    */
   public final void canCheckout(Function1 success, Function2 error) {
      String argsJson;
      Intrinsics.checkNotNullParameter(success, "success");
      Intrinsics.checkNotNullParameter(error, "error");
      argsJson = "{}";
      jnicanCheckout(argsJson, new MessagingApiCallback() {
         @Override
         public void onError(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            FabricError fabricError = (FabricError)NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
            error.invoke(fabricError.getStatus(), fabricError.getResult());
         }

         @Override
         public void onSuccess(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            JsonObject argObject = (JsonObject)NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
            success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(BooleanSerializer.INSTANCE, (JsonElement)MapsKt.getValue(argObject, "result")));
         }
      });
   }

   /**
    * Sends "{}" and passes the Boolean in "result" to success.
    */
   public final void canCreate(Function1 success, Function2 error) {
      String argsJson;
      Intrinsics.checkNotNullParameter(success, "success");
      Intrinsics.checkNotNullParameter(error, "error");
      argsJson = "{}";
      jnicanCreate(argsJson, new MessagingApiCallback() {
         @Override
         public void onError(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            FabricError fabricError = (FabricError)NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
            error.invoke(fabricError.getStatus(), fabricError.getResult());
         }

         @Override
         public void onSuccess(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            JsonObject argObject = (JsonObject)NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
            success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(BooleanSerializer.INSTANCE, (JsonElement)MapsKt.getValue(argObject, "result")));
         }
      });
   }

   /**
    * Sends "{}" and passes the Boolean in "result" to success.
    */
   public final void canImportMarkup(Function1 success, Function2 error) {
      String argsJson;
      Intrinsics.checkNotNullParameter(success, "success");
      Intrinsics.checkNotNullParameter(error, "error");
      argsJson = "{}";
      jnicanImportMarkup(argsJson, new MessagingApiCallback() {
         @Override
         public void onError(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            FabricError fabricError = (FabricError)NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
            error.invoke(fabricError.getStatus(), fabricError.getResult());
         }

         @Override
         public void onSuccess(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            JsonObject argObject = (JsonObject)NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
            success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(BooleanSerializer.INSTANCE, (JsonElement)MapsKt.getValue(argObject, "result")));
         }
      });
   }

   /**
    * Sends the config encoded by its own serializer under "config". Success is a Function0, so on
    * success the reply body is only null-checked and never decoded.
    */
   public final void configurePermissions(TracePermissionsConfig config, Function0 success, Function2 error) {
      Intrinsics.checkNotNullParameter(config, "config");
      // unitCallbackEncoder is the variant used wherever success takes no value, as opposed to
      // callbackEncoder for the Function1 success functions.
      jniconfigurePermissions(StringBuilders.sb("{\"config\":", StringUtils.unitCallbackEncoder("success", "error", success, error).encodeToString(TracePermissionsConfig.Companion.serializer(), config), "}"), new MessagingApiCallback() {
         @Override
         public void onError(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            FabricError fabricError = (FabricError)NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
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
    * Records the user that new traces are authored by, under "user": id, email, anonymity, name
    * and organizations. Success is a Function0, so the reply body is never read.
    */
   public final void setUserInfo(app.model.TraceUser user, Function0 success, Function2 error) {
      Intrinsics.checkNotNullParameter(user, "user");
      // Each organization becomes an object with "name", "id" and "role". A user with no
      // organizations produces an empty array, which is still sent.
      org.json.JSONArray organizations = new org.json.JSONArray();
      for (app.model.TraceOrganization organization : user.getOrganizations()) {
         organizations.put(new org.json.JSONObject(MapsKt.mapOf(
                 new kotlin.Pair("name", organization.getName()),
                 new kotlin.Pair("id", organization.getId()),
                 new kotlin.Pair("role", organization.getRole()))));
      }
      // The name is nested as its own object with "firstName" and "lastName" rather than flattened
      // into the user object.
      org.json.JSONObject name = new org.json.JSONObject(MapsKt.mapOf(
              new kotlin.Pair("firstName", user.getName().getFirstName()),
              new kotlin.Pair("lastName", user.getName().getLastName())));
      org.json.JSONObject userJson = new org.json.JSONObject();
      // JSONObject.put can throw JSONException. It is rethrown as IllegalArgumentException, so the
      // native call is never made with a partly built user.
      try {
         userJson.put("id", user.getId());
         userJson.put("email", user.getEmail());
         userJson.put("isAnonymous", user.isAnonymous());
         userJson.put("name", name);
         userJson.put("organizations", organizations);
      } catch (org.json.JSONException e) {
         throw new IllegalArgumentException(e);
      }
      // The JSON text comes from userJson's toString through string concatenation. A user "u1"
      // with no organizations gives a string such as
      // {"user":{"id":"u1","email":...,"isAnonymous":false,"name":{...},"organizations":[]}}.
      jnisetUserInfo("{\"user\":" + userJson + "}", new MessagingApiCallback() {
         @Override
         public void onError(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            FabricError fabricError = (FabricError)NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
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
    * The form the view model calls on the main thread, where the engine answers before the call
    * returns: Success(Unit), or Failure holding the engine's error. No answer counts as a failure.
    */
   public static app.result.Result setUserInfo(app.model.TraceUser user) {
      // A one-element array is used because a Java lambda cannot reassign a captured local
      // variable, but it can write into an array element. The slot starts as a failure so that the
      // method still has something to return if neither callback runs.
      final app.result.Result[] outcome = {new app.result.Result.Failure(new com.evrinex.autocad.cadcanvas.utils.CanvasException.FabricException("setUserInfo: no reply"))};
      INSTANCE.setUserInfo(user, () -> {
         // Overwrites the default failure when the engine reports success.
         outcome[0] = new app.result.Result.Success(kotlin.Unit.INSTANCE);
         return kotlin.Unit.INSTANCE;
      }, (status, result) -> {
         outcome[0] = new app.result.Result.Failure(new com.evrinex.autocad.cadcanvas.utils.CanvasException.FabricException(String.valueOf(result)));
         return kotlin.Unit.INSTANCE;
      });
      // Reads the slot right after the instance call returns. A reply delivered later than this
      // still writes into the array, but it no longer changes the value already returned.
      return outcome[0];
   }

   /**
    * Sends "{}". The success function receives a List of Author decoded from "result"; an empty
    * JSON array gives an empty list.
    */
   public final void getAuthors(Function1 success, Function2 error) {
      String argsJson;
      Intrinsics.checkNotNullParameter(success, "success");
      Intrinsics.checkNotNullParameter(error, "error");
      argsJson = "{}";
      jniGetAuthors(argsJson, new MessagingApiCallback() {
         @Override
         public void onError(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            FabricError fabricError = (FabricError)NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
            error.invoke(fabricError.getStatus(), fabricError.getResult());
         }

         @Override
         public void onSuccess(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            JsonObject argObject = (JsonObject)NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
            success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(Author.Companion.serializer()), (JsonElement)MapsKt.getValue(argObject, "result")));
         }
      });
   }

   /**
    * Sends "{}". The success function receives a single ConnectedTrace, the same type that the
    * "ConnectedTraceChanged" event delivers.
    */
   public final void getConnectedTrace(Function1 success, Function2 error) {
      String argsJson;
      Intrinsics.checkNotNullParameter(success, "success");
      Intrinsics.checkNotNullParameter(error, "error");
      argsJson = "{}";
      jniGetConnectedTrace(argsJson, new MessagingApiCallback() {
         @Override
         public void onError(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            FabricError fabricError = (FabricError)NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
            error.invoke(fabricError.getStatus(), fabricError.getResult());
         }

         @Override
         public void onSuccess(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            JsonObject argObject = (JsonObject)NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
            success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(ConnectedTrace.Companion.serializer(), (JsonElement)MapsKt.getValue(argObject, "result")));
         }
      });
   }

   /**
    * Sends "{}". The success function receives the String decoded from "result".
    */
   public final void getNewTraceName(Function1 success, Function2 error) {
      String argsJson;
      Intrinsics.checkNotNullParameter(success, "success");
      Intrinsics.checkNotNullParameter(error, "error");
      argsJson = "{}";
      jniGetNewTraceName(argsJson, new MessagingApiCallback() {
         @Override
         public void onError(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            FabricError fabricError = (FabricError)NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
            error.invoke(fabricError.getStatus(), fabricError.getResult());
         }

         @Override
         public void onSuccess(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            JsonObject argObject = (JsonObject)NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
            success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(StringSerializer.INSTANCE, (JsonElement)MapsKt.getValue(argObject, "result")));
         }
      });
   }

   /**
    * Sends the id as a JSON string under "traceid", for example "t1" becomes {"traceid":"t1"}. The
    * success function receives a List of TracePermissionValue.
    */
   public final void getPermissions(String traceid, Function1 success, Function2 error) {
      Intrinsics.checkNotNullParameter(traceid, "traceid");
      jnigetPermissions(StringBuilders.sb("{\"traceid\":", StringUtils.callbackEncoder("success", "error", success, error).encodeToString(StringSerializer.INSTANCE, traceid), "}"), new MessagingApiCallback() {
         @Override
         public void onError(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            FabricError fabricError = (FabricError)NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
            error.invoke(fabricError.getStatus(), fabricError.getResult());
         }

         @Override
         public void onSuccess(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            JsonObject argObject = (JsonObject)NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
            success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(TracePermissionValue.Companion.serializer()), (JsonElement)MapsKt.getValue(argObject, "result")));
         }
      });
   }

   /**
    * Sends "{}". The success function receives a List of PrimaryTrace.
    */
   public final void getPrimaryTraces(Function1 success, Function2 error) {
      String argsJson;
      Intrinsics.checkNotNullParameter(success, "success");
      Intrinsics.checkNotNullParameter(error, "error");
      argsJson = "{}";
      jniGetPrimaryTraces(argsJson, new MessagingApiCallback() {
         @Override
         public void onError(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            FabricError fabricError = (FabricError)NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
            error.invoke(fabricError.getStatus(), fabricError.getResult());
         }

         @Override
         public void onSuccess(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            JsonObject argObject = (JsonObject)NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
            success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(PrimaryTrace.Companion.serializer()), (JsonElement)MapsKt.getValue(argObject, "result")));
         }
      });
   }

   /**
    * Sends "{}". The success function receives a List of TraceGroup.
    */
   public final void getTraceGroups(Function1 success, Function2 error) {
      String argsJson;
      Intrinsics.checkNotNullParameter(success, "success");
      Intrinsics.checkNotNullParameter(error, "error");
      argsJson = "{}";
      jniGetTraceGroups(argsJson, new MessagingApiCallback() {
         @Override
         public void onError(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            FabricError fabricError = (FabricError)NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
            error.invoke(fabricError.getStatus(), fabricError.getResult());
         }

         @Override
         public void onSuccess(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            JsonObject argObject = (JsonObject)NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
            success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(TraceGroup.Companion.serializer()), (JsonElement)MapsKt.getValue(argObject, "result")));
         }
      });
   }

   /**
    * The key on the wire is "blockRefId", not the parameter name. A long of 42 is encoded as a
    * JSON number, giving {"blockRefId":42}. This is the only request here without an explicit null
    * check on its first argument, since a primitive long cannot be null. Success receives one
    * TraceSheet.
    */
   public final void getTraceSheetByBlockReferenceId(long blockReferenceId, Function1 success, Function2 error) {
      jniGetTraceSheetByBlockReferenceId(StringBuilders.sb("{\"blockRefId\":", StringUtils.callbackEncoder("success", "error", success, error).encodeToString(LongSerializer.INSTANCE, blockReferenceId), "}"), new MessagingApiCallback() {
         @Override
         public void onError(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            FabricError fabricError = (FabricError)NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
            error.invoke(fabricError.getStatus(), fabricError.getResult());
         }

         @Override
         public void onSuccess(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            JsonObject argObject = (JsonObject)NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
            success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(TraceSheet.Companion.serializer(), (JsonElement)MapsKt.getValue(argObject, "result")));
         }
      });
   }

   /**
    * Sends "{}". The success function receives a List of TraceSheet, the list form of what
    * getTraceSheetByBlockReferenceId returns.
    */
   public final void getTraceSheets(Function1 success, Function2 error) {
      String argsJson;
      Intrinsics.checkNotNullParameter(success, "success");
      Intrinsics.checkNotNullParameter(error, "error");
      argsJson = "{}";
      jniGetTraceSheets(argsJson, new MessagingApiCallback() {
         @Override
         public void onError(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            FabricError fabricError = (FabricError)NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
            error.invoke(fabricError.getStatus(), fabricError.getResult());
         }

         @Override
         public void onSuccess(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            JsonObject argObject = (JsonObject)NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
            success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(TraceSheet.Companion.serializer()), (JsonElement)MapsKt.getValue(argObject, "result")));
         }
      });
   }

   /**
    * Sends "{}". The success function receives a List of Trace, the same element type as the
    * "Changed" event payload.
    */
   public final void getTraces(Function1 success, Function2 error) {
      String argsJson;
      Intrinsics.checkNotNullParameter(success, "success");
      Intrinsics.checkNotNullParameter(error, "error");
      argsJson = "{}";
      jniGetTraces(argsJson, new MessagingApiCallback() {
         @Override
         public void onError(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            FabricError fabricError = (FabricError)NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
            error.invoke(fabricError.getStatus(), fabricError.getResult());
         }

         @Override
         public void onSuccess(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            JsonObject argObject = (JsonObject)NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
            success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(Trace.Companion.serializer()), (JsonElement)MapsKt.getValue(argObject, "result")));
         }
      });
   }

   /**
    * Builds a two-key object: the trace id as a JSON string, and the permission encoded by
    * TracePermissionSerializer. For "t1", this gives {"traceid":"t1", "permission":...}. Success
    * receives a Boolean.
    */
   public final void hasPermission(String traceid, TracePermission permission, Function1 success, Function2 error) {
      Intrinsics.checkNotNullParameter(traceid, "traceid");
      Intrinsics.checkNotNullParameter(permission, "permission");
      jnihasPermission(StringUtils.concat("{\"traceid\":", StringUtils.callbackEncoder("success", "error", success, error).encodeToString(StringSerializer.INSTANCE, traceid), ", \"permission\":", NativeHelpersKt.getJson().encodeToString(TracePermissionSerializer.INSTANCE, permission), "}"), new MessagingApiCallback() {
         @Override
         public void onError(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            FabricError fabricError = (FabricError)NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
            error.invoke(fabricError.getStatus(), fabricError.getResult());
         }

         @Override
         public void onSuccess(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            JsonObject argObject = (JsonObject)NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
            success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(BooleanSerializer.INSTANCE, (JsonElement)MapsKt.getValue(argObject, "result")));
         }
      });
   }

   /**
    * Each value is encoded on its own before the pieces are joined. For "a1", true and false, the
    * text is {"authorId":"a1", "highlight":true, "highlightContributors":false}. Success is a
    * Function0, so the reply body is not decoded.
    */
   public final void highlightTraceSheet(String authorId, boolean highlight, boolean highlightContributors, Function0 success, Function2 error) {
      Intrinsics.checkNotNullParameter(authorId, "authorId");
      String authorIdJson = StringUtils.unitCallbackEncoder("success", "error", success, error).encodeToString(StringSerializer.INSTANCE, authorId);
      String highlightJson = NativeHelpersKt.getJson().encodeToString(BooleanSerializer.INSTANCE, highlight);
      String highlightContributorsJson = NativeHelpersKt.getJson().encodeToString(BooleanSerializer.INSTANCE, highlightContributors);
      jniHighlightTraceSheet(StringUtils.concatThree(StringBuilders.sbFive("{\"authorId\":", authorIdJson, ", \"highlight\":", highlightJson, ", \"highlightContributors\":"), highlightContributorsJson, "}"), new MessagingApiCallback() {
         @Override
         public void onError(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            FabricError fabricError = (FabricError)NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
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
    * Sends "{}". The success function receives a List of TraceEvent, the same element type as the
    * "ChangeSinceLastObservation" event payload.
    */
   public final void history(Function1 success, Function2 error) {
      String argsJson;
      Intrinsics.checkNotNullParameter(success, "success");
      Intrinsics.checkNotNullParameter(error, "error");
      argsJson = "{}";
      jniHistory(argsJson, new MessagingApiCallback() {
         @Override
         public void onError(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            FabricError fabricError = (FabricError)NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
            error.invoke(fabricError.getStatus(), fabricError.getResult());
         }

         @Override
         public void onSuccess(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            JsonObject argObject = (JsonObject)NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
            success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(TraceEvent.Companion.serializer()), (JsonElement)MapsKt.getValue(argObject, "result")));
         }
      });
   }

   /**
    * Sends "{}". The success function receives a Boolean decoded from "result".
    */
   public final void isImportedMarkupPresent(Function1 success, Function2 error) {
      String argsJson;
      Intrinsics.checkNotNullParameter(success, "success");
      Intrinsics.checkNotNullParameter(error, "error");
      argsJson = "{}";
      jniisImportedMarkupPresent(argsJson, new MessagingApiCallback() {
         @Override
         public void onError(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            FabricError fabricError = (FabricError)NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
            error.invoke(fabricError.getStatus(), fabricError.getResult());
         }

         @Override
         public void onSuccess(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            JsonObject argObject = (JsonObject)NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
            success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(BooleanSerializer.INSTANCE, (JsonElement)MapsKt.getValue(argObject, "result")));
         }
      });
   }

   /**
    * Single-id form of areProvisional: sends {"traceid":...} and passes one Boolean to success
    * instead of a list.
    */
   public final void isProvisional(String traceid, Function1 success, Function2 error) {
      Intrinsics.checkNotNullParameter(traceid, "traceid");
      jniisProvisional(StringBuilders.sb("{\"traceid\":", StringUtils.callbackEncoder("success", "error", success, error).encodeToString(StringSerializer.INSTANCE, traceid), "}"), new MessagingApiCallback() {
         @Override
         public void onError(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            FabricError fabricError = (FabricError)NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
            error.invoke(fabricError.getStatus(), fabricError.getResult());
         }

         @Override
         public void onSuccess(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            JsonObject argObject = (JsonObject)NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
            success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(BooleanSerializer.INSTANCE, (JsonElement)MapsKt.getValue(argObject, "result")));
         }
      });
   }

   /**
    * Installs one EventCallback on the native side. The callbacks stored by the add methods are
    * invoked only from this handler, so events reach them only after this method has been called.
    */
   public final void registerEventHandler() {
      jniRegisterEventHandler(new EventCallback() {
         // Dispatches a native event to the callback registered for it.
         @Override
         public void onEvent(String name, String args) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(args, "args");
            // Each case reads its static slot at the moment the event arrives, so a callback
            // replaced by a later add call takes effect for the next event.
            switch (name) {
               case "CheckoutDiscoveryModeOn": {
                  Function0 callback = TraceCollection.checkoutDiscoveryModeOnCallback;
                  if (callback != null) {
                     callback.invoke();
                  }
                  // The early return skips the throw below. Every known event name, with or
                  // without a listener, ends here.
                  return;
               }
               case "CheckoutServiceConnected": {
                  Function0 callback = TraceCollection.checkoutServiceConnectedCallback;
                  if (callback != null) {
                     callback.invoke();
                  }
                  return;
               }
               case "PermissionsChanged": {
                  Function0 callback = TraceCollection.permissionsChangedCallback;
                  if (callback != null) {
                     callback.invoke();
                  }
                  return;
               }
               case "CheckoutRequest": {
                  // The whole args object is decoded as a map from String to TraceCheckOutRequest.
                  // Every entry, not only "obj", must therefore decode as that type. Decoding
                  // happens before the null check, so a malformed payload throws even when no
                  // callback is stored.
                  Map argObject = (Map)NativeHelpersKt.getJson().decodeFromString(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, TraceCheckOutRequest.Companion.serializer()));
                  Function1 callback = TraceCollection.checkoutRequestCallback;
                  if (callback != null) {
                     // getValue throws NoSuchElementException if the event has no "obj" entry.
                     callback.invoke(MapsKt.getValue(argObject, "obj"));
                  }
                  return;
               }
               case "ConnectedTraceChanged": {
                  // Decoded the same way with ConnectedTrace as the value type. An "obj" entry is
                  // required.
                  Map argObject = (Map)NativeHelpersKt.getJson().decodeFromString(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, ConnectedTrace.Companion.serializer()));
                  Function1 callback = TraceCollection.connectedTraceChangedCallback;
                  if (callback != null) {
                     callback.invoke(MapsKt.getValue(argObject, "obj"));
                  }
                  return;
               }
               case "ChangeSinceLastObservation": {
                  // Every value in the args map is decoded as a List of TraceEvent, and the
                  // callback receives the list under "obj".
                  Map argObject = (Map)NativeHelpersKt.getJson().decodeFromString(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, BuiltinSerializersKt.ListSerializer(TraceEvent.Companion.serializer())));
                  Function1 callback = TraceCollection.changeSinceLastObservationCallback;
                  if (callback != null) {
                     callback.invoke(MapsKt.getValue(argObject, "obj"));
                  }
                  return;
               }
               case "Changed": {
                  // Every value in the args map is decoded as a List of Trace, and the callback
                  // receives the list under "obj".
                  Map argObject = (Map)NativeHelpersKt.getJson().decodeFromString(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, BuiltinSerializersKt.ListSerializer(Trace.Companion.serializer())));
                  Function1 callback = TraceCollection.changedCallback;
                  if (callback != null) {
                     callback.invoke(MapsKt.getValue(argObject, "obj"));
                  }
                  return;
               }
            }

            // Reached only for a name outside the seven handled cases. The exception is thrown
            // from onEvent back to whoever delivered the event.
            throw new IllegalArgumentException("TraceCollection unhandled event - " + name);
         }
      });
   }

   /**
    * Sends only the native stop request with "{}". The stored callback stays in its static field
    * until another add call replaces it.
    */
   public final void removeChangeSinceLastObservationEventsCallback() {
      this.jniStopChangeSinceLastObservationEvents("{}");
   }

   /**
    * Stops the native stream and clears the slot.
    */
   public final void removeChangedEventsCallback() {
      // The stop request goes out before the slot is cleared. Once the slot is null, any "Changed"
      // event still delivered is dropped by the dispatcher.
      this.jniStopChangedEvents("{}");
      changedCallback = null;
   }

   /**
    * Stops the native stream only; the checkoutDiscoveryModeOn slot keeps its value.
    */
   public final void removeCheckoutDiscoveryModeOnEventsCallback() {
      this.jniStopCheckoutDiscoveryModeOnEvents("{}");
   }

   /**
    * Stops the native stream only; the checkoutRequest slot keeps its value.
    */
   public final void removeCheckoutRequestEventsCallback() {
      this.jniStopCheckoutRequestEvents("{}");
   }

   /**
    * Stops the native stream only; the checkoutServiceConnected slot keeps its value.
    */
   public final void removeCheckoutServiceConnectedEventsCallback() {
      this.jniStopCheckoutServiceConnectedEvents("{}");
   }

   /**
    * Stops the native stream only; the connectedTraceChanged slot keeps its value.
    */
   public final void removeConnectedTraceChangedEventsCallback() {
      this.jniStopConnectedTraceChangedEvents("{}");
   }

   /**
    * Stops the native stream only; the permissionsChanged slot keeps its value.
    */
   public final void removePermissionsChangedEventsCallback() {
      this.jniStopPermissionsChangedEvents("{}");
   }

   /**
    * Sends "{}" and reports plain success, so nothing is decoded from the reply.
    */
   public final void resetChangeTrackingForSave(Function0 success, Function2 error) {
      String argsJson;
      Intrinsics.checkNotNullParameter(success, "success");
      Intrinsics.checkNotNullParameter(error, "error");
      argsJson = "{}";
      jniResetChangeTrackingForSave(argsJson, new MessagingApiCallback() {
         @Override
         public void onError(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            FabricError fabricError = (FabricError)NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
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
    * Sends the response encoded by its own serializer under "response". Success is a Function0, so
    * the reply body is ignored.
    */
   public final void sendCheckoutResponse(TraceCheckOutResponse response, Function0 success, Function2 error) {
      Intrinsics.checkNotNullParameter(response, "response");
      jnisendCheckoutResponse(StringBuilders.sb("{\"response\":", StringUtils.unitCallbackEncoder("success", "error", success, error).encodeToString(TraceCheckOutResponse.Companion.serializer(), response), "}"), new MessagingApiCallback() {
         @Override
         public void onError(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            FabricError fabricError = (FabricError)NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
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
    * Sends {"authorId":...}. Success receives the Boolean decoded from "result".
    */
   public final void toggleTraceSheetVisibility(String authorId, Function1 success, Function2 error) {
      Intrinsics.checkNotNullParameter(authorId, "authorId");
      jniToggleTraceSheetVisibility(StringBuilders.sb("{\"authorId\":", StringUtils.callbackEncoder("success", "error", success, error).encodeToString(StringSerializer.INSTANCE, authorId), "}"), new MessagingApiCallback() {
         @Override
         public void onError(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            FabricError fabricError = (FabricError)NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
            error.invoke(fabricError.getStatus(), fabricError.getResult());
         }

         @Override
         public void onSuccess(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            JsonObject argObject = (JsonObject)NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
            success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(BooleanSerializer.INSTANCE, (JsonElement)MapsKt.getValue(argObject, "result")));
         }
      });
   }

   /**
    * Counterpart of registerEventHandler. It takes no JSON and leaves the static callback slots
    * untouched.
    */
   public final void unregisterEventHandler() {
      this.jniUnregisterEventHandler();
   }

   /**
    * Sends the name under "traceName", for example "Sheet 1" becomes {"traceName":"Sheet 1"}.
    */
   public final void validateName(String traceName, Function1 success, Function2 error) {
      Intrinsics.checkNotNullParameter(traceName, "traceName");
      jniValidateName(StringBuilders.sb("{\"traceName\":", StringUtils.callbackEncoder("success", "error", success, error).encodeToString(StringSerializer.INSTANCE, traceName), "}"), new MessagingApiCallback() {
         @Override
         public void onError(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            FabricError fabricError = (FabricError)NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
            error.invoke(fabricError.getStatus(), fabricError.getResult());
         }

         @Override
         public void onSuccess(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            JsonObject argObject = (JsonObject)NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
            // The result is decoded with ErrorStatusSerializer, so success receives that decoded
            // status value rather than a Boolean.
            success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(ErrorStatusSerializer.INSTANCE, (JsonElement)MapsKt.getValue(argObject, "result")));
         }
      });
   }

   /**
    * Each native request method takes the JSON argument text built by its public wrapper and
    * answers through the onSuccess or onError method of the given MessagingApiCallback.
    */
   private final native void jniGetAuthors(String argsJson, MessagingApiCallback callback);

   private final native void jniGetConnectedTrace(String argsJson, MessagingApiCallback callback);

   private final native void jniGetNewTraceName(String argsJson, MessagingApiCallback callback);

   private final native void jniGetPrimaryTraces(String argsJson, MessagingApiCallback callback);

   private final native void jniGetTraceGroups(String argsJson, MessagingApiCallback callback);

   private final native void jniGetTraceSheetByBlockReferenceId(String argsJson, MessagingApiCallback callback);

   private final native void jniGetTraceSheets(String argsJson, MessagingApiCallback callback);

   private final native void jniGetTraces(String argsJson, MessagingApiCallback callback);

   private final native void jniHighlightTraceSheet(String argsJson, MessagingApiCallback callback);

   private final native void jniHistory(String argsJson, MessagingApiCallback callback);

   /**
    * Takes the EventCallback whose onEvent routes named events to the static callback slots.
    */
   private final native void jniRegisterEventHandler(EventCallback callback);

   private final native void jniResetChangeTrackingForSave(String argsJson, MessagingApiCallback callback);

   /**
    * The Start methods take only the "{}" argument and no reply callback. Events they start arrive
    * through the handler from registerEventHandler.
    */
   private final native void jniStartChangeSinceLastObservationEvents(String argsJson);

   private final native void jniStartChangedEvents(String argsJson);

   private final native void jniStartCheckoutDiscoveryModeOnEvents(String argsJson);

   private final native void jniStartCheckoutRequestEvents(String argsJson);

   private final native void jniStartCheckoutServiceConnectedEvents(String argsJson);

   private final native void jniStartConnectedTraceChangedEvents(String argsJson);

   private final native void jniStartPermissionsChangedEvents(String argsJson);

   /**
    * The Stop methods mirror the Start methods, one per event kind, and likewise get "{}" and no
    * reply callback.
    */
   private final native void jniStopChangeSinceLastObservationEvents(String argsJson);

   private final native void jniStopChangedEvents(String argsJson);

   private final native void jniStopCheckoutDiscoveryModeOnEvents(String argsJson);

   private final native void jniStopCheckoutRequestEvents(String argsJson);

   private final native void jniStopCheckoutServiceConnectedEvents(String argsJson);

   private final native void jniStopConnectedTraceChangedEvents(String argsJson);

   private final native void jniStopPermissionsChangedEvents(String argsJson);

   private final native void jniToggleTraceSheetVisibility(String argsJson, MessagingApiCallback callback);

   /**
    * Takes no arguments. It is paired with jniRegisterEventHandler.
    */
   private final native void jniUnregisterEventHandler();

   private final native void jniValidateName(String argsJson, MessagingApiCallback callback);

   /**
    * The methods from here on follow the same argument-and-callback shape as the ones above.
    */
   private final native void jniareProvisional(String argsJson, MessagingApiCallback callback);

   private final native void jnicanAssistMarkup(String argsJson, MessagingApiCallback callback);

   private final native void jnicanCheckout(String argsJson, MessagingApiCallback callback);

   private final native void jnicanCreate(String argsJson, MessagingApiCallback callback);

   private final native void jnicanImportMarkup(String argsJson, MessagingApiCallback callback);

   private final native void jniconfigurePermissions(String argsJson, MessagingApiCallback callback);

   private final native void jnisetUserInfo(String argsJson, MessagingApiCallback callback);

   private final native void jnigetPermissions(String argsJson, MessagingApiCallback callback);

   private final native void jnihasPermission(String argsJson, MessagingApiCallback callback);

   private final native void jniisImportedMarkupPresent(String argsJson, MessagingApiCallback callback);

   private final native void jniisProvisional(String argsJson, MessagingApiCallback callback);

   private final native void jnisendCheckoutResponse(String argsJson, MessagingApiCallback callback);
}
