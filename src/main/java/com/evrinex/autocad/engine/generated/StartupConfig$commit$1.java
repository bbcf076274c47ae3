package com.evrinex.autocad.engine.generated;

import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import po.f_2;

import app.checks.k_2;

/**
 * Routes a native reply to the caller's callbacks. An error reply is read as a FabricError and
 * split into status and result. The text of a success reply is ignored.
 */
public final class StartupConfig$commit$1 implements MessagingApiCallback {
   final f_2 error;
   final po.a_2 success;

   public StartupConfig$commit$1(f_2 error, po.a_2 success) {
      this.error = error;
      this.success = success;
   }

   @Override
   public void onError(String args) {
      k_2.f(args, "args");
      Object error = NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
      this.error.invoke(((FabricError)error).getStatus(), ((FabricError)error).getResult());
   }

   @Override
   public void onSuccess(String args) {
      k_2.f(args, "args");
      this.success.invoke();
   }
}
