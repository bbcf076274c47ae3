/*
 * Connects design automation workitems to native code in both directions. SubmitWorkitem events
 * arrive through the EventCallback that registerEventHandler installs, and go to the listener
 * stored by addSubmitWorkitemEventsCallback. workitemProcessed reports a workitem's outcome back
 * to native code, with success and error callbacks for the reply. The listener lives in a static
 * field: the add method sets it before starting the native stream, and the remove method clears it
 * after stopping that stream.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import maps.JsonElements;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import strings.StringUtils;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.BooleanSerializer;

@Keep
public final class DesignAutomation {
   public static final DesignAutomation INSTANCE = new DesignAutomation();
   /**
    * Null before the first add and after remove. Any SubmitWorkitem event that arrives then is
    * decoded and dropped.
    */
   static Function1 submitWorkitemCallback;

   private DesignAutomation() {
   }

   public final void addSubmitWorkitemEventsCallback(Function1 callback) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      submitWorkitemCallback = callback;
      this.jniStartSubmitWorkitemEvents("{}");
   }

   public final void registerEventHandler() {
      this.jniRegisterEventHandler(new EventCallback() {
         public void onEvent(String name, String args) {
            if (StringUtils.matchesEvent(name, "name", args, "args", "SubmitWorkitem")) {
               // The payload is decoded as a map from string keys to DAWorkitemArgs, and the
               // listener receives the value JsonElements.get returns for "obj".
               Map map = (Map)NativeHelpersKt.getJson().decodeFromString(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, DAWorkitemArgs.Companion.serializer()));
               Function1 callback = DesignAutomation.submitWorkitemCallback;
               if (callback != null) {
                  callback.invoke(JsonElements.get(map, "obj"));
               }

            } else {
               // Every event name that matchesEvent does not accept for SubmitWorkitem throws
               // IllegalArgumentException out of onEvent.
               throw new IllegalArgumentException("DesignAutomation unhandled event - " + name);
            }
         }
      });
   }

   public final void removeSubmitWorkitemEventsCallback() {
      this.jniStopSubmitWorkitemEvents("{}");
      // Clearing the field after stopping the stream means an event still delivered later finds
      // null and is skipped by the null check in onEvent.
      submitWorkitemCallback = null;
   }

   public final void unregisterEventHandler() {
      this.jniUnregisterEventHandler();
   }

   /**
    * Builds {"id":..., "status":...}, so id "w1" with status true becomes {"id":"w1",
    * "status":true}. success takes no argument, and error receives the FabricError status and
    * result.
    */
   public final void workitemProcessed(String id, boolean status, final Function0 success, final Function2 error) {
      Intrinsics.checkNotNullParameter(id, "id");
      String args = StringUtils.concat("{\"id\":", StringUtils.resultSerializer("success", "error", success, error).encodeToString(StringSerializer.INSTANCE, id), ", \"status\":", NativeHelpersKt.getJson().encodeToString(BooleanSerializer.INSTANCE, status), "}");
      this.jniWorkitemProcessed(args, new MessagingApiCallback() {
         public void onSuccess(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            success.invoke();
         }

         public void onError(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            FabricError e = (FabricError)NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
            error.invoke(e.getStatus(), e.getResult());
         }
      });
   }

   private final native void jniRegisterEventHandler(EventCallback handler);

   private final native void jniStartSubmitWorkitemEvents(String args);

   private final native void jniStopSubmitWorkitemEvents(String args);

   private final native void jniUnregisterEventHandler();

   private final native void jniWorkitemProcessed(String args, MessagingApiCallback callback);
}
