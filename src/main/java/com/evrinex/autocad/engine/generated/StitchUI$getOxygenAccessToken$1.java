/*
 * Routes the native reply for StitchUI.getOxygenAccessToken to the caller's callbacks. An error
 * string goes through getJson().b with FabricError's serializer, and the status and result of that
 * FabricError go to error. A success string is parsed as a JsonObject and passed with the key
 * "result" to c0_2.B. The returned element goes to getJson().a with OxygenTokenInfo's serializer,
 * and the outcome is handed to success.
 */
package com.evrinex.autocad.engine.generated;

import bo.c0_2;

import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class StitchUI$getOxygenAccessToken$1 implements MessagingApiCallback {
   final Function2 error;
   final Function1 success;

   public StitchUI$getOxygenAccessToken$1(Function2 error, Function1 success) {
      this.error = error;
      this.success = success;
   }

   @Override
   public void onError(String args) {
      Intrinsics.checkNotNullParameter(args, "args");
      Object error = NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
      this.error.invoke(((FabricError)error).getStatus(), ((FabricError)error).getResult());
   }

   @Override
   public void onSuccess(String args) {
      Intrinsics.checkNotNullParameter(args, "args");
      Object response = NativeHelpersKt.getJson().b(args, JsonObject.Companion.serializer());
      this.success.invoke(NativeHelpersKt.getJson().a(OxygenTokenInfo.Companion.serializer(), (JsonElement) c0_2.B((JsonObject)response, "result")));
   }
}
