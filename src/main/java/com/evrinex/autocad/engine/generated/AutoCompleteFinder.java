/*
 * Forwards command-line completion searches to native code through one shared instance and returns
 * the matches as a list of CommandLineItem. Each method builds a JSON-shaped request from literal
 * key fragments and the values produced for its arguments. It passes that request with a callback
 * that reports failures to error as the status and result of a FabricError, and successes to
 * success as the decoded list.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import java.util.Set;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import bo.c0_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.checks.i_2;

import y1.b0_2;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Keep
public final class AutoCompleteFinder {
   public static final AutoCompleteFinder INSTANCE;

   private AutoCompleteFinder() {
   }

   /**
    * Sends the query text under "str" and the requested completion categories under "type", the
    * set going through CompletionTypeSerializer; the "type" key is included even when the set is
    * empty.
    */
   public final void search(String str, Set<? extends CompletionType> type, Function1 success, final Function2 error) {
      this.jniSearch(b5.a_2.m("{\"str\":", b5.a_2.t("success", "error", success, error).d(StringSerializer.INSTANCE, str), ", \"type\":", NativeHelpersKt.getJson().d(CompletionTypeSerializer.INSTANCE, type), "}"), new MessagingApiCallback() {
         public void onError(String args) {
            FabricError fabricError = (FabricError)NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
            error.invoke(fabricError.getStatus(), fabricError.getResult());
         }

         public void onSuccess(String args) {
            JsonObject response = (JsonObject)NativeHelpersKt.getJson().b(args, JsonObject.Companion.serializer());
            // The "result" element is paired with a list serializer over CommandLineItem, so
            // success receives a list rather than a single string.
            success.invoke(NativeHelpersKt.getJson().a(BuiltinSerializersKt.ListSerializer(CommandLineItem.Companion.serializer()), (JsonElement)c0_2.B(response, "result")));
         }
      });
   }

   /**
    * Computes every argument value first, then assembles the object with keys in the order prefix,
    * parsedSearch, flags, type, abortIfMultipleMatchesFound. The last key differs from the
    * parameter name, so a rename on either side must keep that key as sent.
    */
   public final void searchEx(String prefix, String parsedSearch, Set<? extends CompletionFlags> flags, Set<? extends CompletionType> type, boolean abortIfMultipleMatches, Function1 success, final Function2 error) {
      String prefixJson = b5.a_2.t("success", "error", success, error).d(StringSerializer.INSTANCE, prefix);
      String parsedJson = NativeHelpersKt.getJson().d(StringSerializer.INSTANCE, parsedSearch);
      String flagsJson = NativeHelpersKt.getJson().d(CompletionFlagsSerializer.INSTANCE, flags);
      String typeJson = NativeHelpersKt.getJson().d(CompletionTypeSerializer.INSTANCE, type);
      // The boolean goes through BooleanSerializer rather than being written into the request as a
      // literal.
      String abortJson = NativeHelpersKt.getJson().d(BooleanSerializer.INSTANCE, abortIfMultipleMatches);
      StringBuilder builder = b0_2.i("{\"prefix\":", prefixJson, ", \"parsedSearch\":", parsedJson, ", \"flags\":");
      i_2.w(builder, flagsJson, ", \"type\":", typeJson, ", \"abortIfMultipleMatchesFound\":");
      this.jniSearchEx(b5.a_2.o(builder, abortJson, "}"), new MessagingApiCallback() {
         public void onError(String args) {
            FabricError fabricError = (FabricError)NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
            error.invoke(fabricError.getStatus(), fabricError.getResult());
         }

         public void onSuccess(String args) {
            JsonObject response = (JsonObject)NativeHelpersKt.getJson().b(args, JsonObject.Companion.serializer());
            success.invoke(NativeHelpersKt.getJson().a(BuiltinSerializersKt.ListSerializer(CommandLineItem.Companion.serializer()), (JsonElement)c0_2.B(response, "result")));
         }
      });
   }

   private final native void jniSearch(String args, MessagingApiCallback callback);

   private final native void jniSearchEx(String args, MessagingApiCallback callback);

   static {
      // Single instance, built once at class initialization.
      AutoCompleteFinder finder = new AutoCompleteFinder();
      INSTANCE = finder;
   }
}
