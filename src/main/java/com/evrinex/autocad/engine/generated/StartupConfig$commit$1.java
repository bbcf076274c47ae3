/*
 * Adapts the native reply for StartupConfig.commit into the two Kotlin callbacks. An error reply
 * string is passed to getJson().b with FabricError's serializer, and the resulting status and
 * result go to error. A success reply calls success with no arguments and ignores the reply's
 * content.
 */
package com.evrinex.autocad.engine.generated;

import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class StartupConfig$commit$1 implements MessagingApiCallback {
   /**
    * Invoked with two values, status first and then result, in the order the FabricError getters
    * are passed.
    */
   final Function2 error;
   final Function0 success;

   public StartupConfig$commit$1(Function2 error, Function0 success) {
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
      this.success.invoke();
   }
}
