/*
 * Bridges Kotlin callers to native counting-record functions. Each request method builds a JSON
 * argument string and calls a private native method with a MessagingApiCallback. That callback
 * decodes the native reply and hands it to the caller's success or error function. Change events
 * flow the other way: registerEventHandler installs one EventCallback that decodes event payloads.
 * It forwards each payload to the listener that an add...EventsCallback method stored in a static
 * field.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import maps.JsonElements;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import strings.StringBuilders;

import strings.StringUtils;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.internal.StringSerializer;

@Keep
public final class CountingRecordsCollection {
   public static final CountingRecordsCollection INSTANCE = new CountingRecordsCollection();
   /**
    * Listener for Changed events. It is static so the anonymous EventCallback reads whatever was
    * stored last. While it is null, events are decoded but not delivered.
    */
   static Function1 changedCallback;
   /**
    * Listener for ActiveCountingRecordChanged events, read the same way by the dispatcher. Null
    * means such events go nowhere.
    */
   static Function1 activeCountingRecordChangedCallback;

   private CountingRecordsCollection() {
   }

   /**
    * Sends the names as {"recordNames":[...]}, so ["A","B"] reaches native code as
    * {"recordNames":["A","B"]}. success takes no argument, and error receives the status and
    * result of the decoded FabricError.
    */
   public final void activateRecords(final List<String> recordNames, final Function0 success, final Function2 error) {
      Intrinsics.checkNotNullParameter(recordNames, "recordNames");
      // Only the list value comes from encodeToString with a ListSerializer of strings. The
      // opening key and closing brace are literal text joined around it.
      String args = StringBuilders.concat("{\"recordNames\":", StringUtils.resultSerializer("success", "error", success, error).encodeToString(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), recordNames), "}");
      this.jniActivateRecords(args, new MessagingApiCallback() {
         public void onSuccess(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            success.invoke();
         }

         public void onError(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            // Error replies are JSON text for FabricError, and its status and result become the
            // two arguments passed to error.
            FabricError e = (FabricError)NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
            error.invoke(e.getStatus(), e.getResult());
         }
      });
   }

   public final void addActiveCountingRecordChangedEventsCallback(Function1 callback) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      // Stores the listener before the native stream starts, so the first event already has a
      // target. A second call replaces the earlier listener, since only one is kept.
      activeCountingRecordChangedCallback = callback;
      this.jniStartActiveCountingRecordChangedEvents("{}");
   }

   public final void addChangedEventsCallback(Function1 callback) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      changedCallback = callback;
      this.jniStartChangedEvents("{}");
   }

   /**
    * The reply is a JSON object whose "result" member holds the ActiveCountingRecord. Only that
    * member is decoded and passed to success.
    */
   public final void getActiveCountingRecord(final Function1 success, final Function2 error) {
      Intrinsics.checkNotNullParameter(success, "success");
      Intrinsics.checkNotNullParameter(error, "error");
      this.jniGetActiveCountingRecord("{}", new MessagingApiCallback() {
         public void onSuccess(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            JsonObject response = (JsonObject)NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
            success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(ActiveCountingRecord.Companion.serializer(), (JsonElement)JsonElements.get(response, "result")));
         }

         public void onError(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            FabricError e = (FabricError)NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
            error.invoke(e.getStatus(), e.getResult());
         }
      });
   }

   /**
    * Uses the same reply shape as getActiveCountingRecord, but here "result" is decoded as
    * AllCountingRecords.
    */
   public final void getRecords(final Function1 success, final Function2 error) {
      Intrinsics.checkNotNullParameter(success, "success");
      Intrinsics.checkNotNullParameter(error, "error");
      this.jniGetRecords("{}", new MessagingApiCallback() {
         public void onSuccess(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            JsonObject response = (JsonObject)NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
            success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(AllCountingRecords.Companion.serializer(), (JsonElement)JsonElements.get(response, "result")));
         }

         public void onError(String args) {
            Intrinsics.checkNotNullParameter(args, "args");
            FabricError e = (FabricError)NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
            error.invoke(e.getStatus(), e.getResult());
         }
      });
   }

   /**
    * Listeners stored by the add methods are invoked only from the EventCallback installed here.
    * Pair this call with unregisterEventHandler.
    */
   public final void registerEventHandler() {
      this.jniRegisterEventHandler(new EventCallback() {
         // Dispatches native events to the registered callback for the event name
         public void onEvent(String name, String args) {
            Map map;
            Function1 callback;
            if (StringUtils.matchesEvent(name, "name", args, "args", "Changed")) {
               // The payload is decoded as a map from string keys to
               // CountingRecordsCollectionChangedEventArgs, and the listener gets the value
               // JsonElements.get returns for "obj".
               map = (Map)NativeHelpersKt.getJson().decodeFromString(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, CountingRecordsCollectionChangedEventArgs.Companion.serializer()));
               callback = CountingRecordsCollection.changedCallback;
               if (callback != null) {
                  callback.invoke(JsonElements.get(map, "obj"));
               }

            } else if (name.equals("ActiveCountingRecordChanged")) {
               // This branch matches with a plain String.equals on the name, whereas the Changed
               // branch goes through StringUtils.matchesEvent.
               map = (Map)NativeHelpersKt.getJson().decodeFromString(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, ActiveCountingRecordChangedEventArgs.Companion.serializer()));
               callback = CountingRecordsCollection.activeCountingRecordChangedCallback;
               if (callback != null) {
                  callback.invoke(JsonElements.get(map, "obj"));
               }

            } else {
               // Any other event name throws IllegalArgumentException out of onEvent, with the
               // name in the message.
               throw new IllegalArgumentException("CountingRecordsCollection unhandled event - " + name);
            }
         }
      });
   }

   /**
    * Stops the native event stream, passing an empty JSON object as its arguments.
    */
   public final void removeActiveCountingRecordChangedEventsCallback() {
      this.jniStopActiveCountingRecordChangedEvents("{}");
   }

   public final void removeChangedEventsCallback() {
      this.jniStopChangedEvents("{}");
   }

   public final void unregisterEventHandler() {
      this.jniUnregisterEventHandler();
   }

   /**
    * The native entry points take JSON text in. They answer through the given MessagingApiCallback
    * or, for events, through the EventCallback that registerEventHandler installed.
    */
   private final native void jniActivateRecords(String args, MessagingApiCallback callback);

   private final native void jniGetActiveCountingRecord(String args, MessagingApiCallback callback);

   private final native void jniGetRecords(String args, MessagingApiCallback callback);

   private final native void jniRegisterEventHandler(EventCallback handler);

   private final native void jniStartActiveCountingRecordChangedEvents(String args);

   private final native void jniStartChangedEvents(String args);

   private final native void jniStopActiveCountingRecordChangedEvents(String args);

   private final native void jniStopChangedEvents(String args);

   private final native void jniUnregisterEventHandler();
}
