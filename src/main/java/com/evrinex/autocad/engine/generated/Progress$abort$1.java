/*
 * Receives the native reply to Progress.abort. onError gives the string and FabricError's
 * serializer to the shared Json helper and passes the resulting status and result to error.
 * onSuccess calls success with no arguments.
 */
package com.evrinex.autocad.engine.generated;

import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Invoked from native code
 */
public final class Progress$abort$1 implements MessagingApiCallback {
  final Function2 error;

  final Function0 success;

  public Progress$abort$1(Function2 error, Function0 success) {
    this.error = error;
    this.success = success;
  }

  @Override
  public void onError(String args) {
    Intrinsics.checkNotNullParameter(args, "args");
    FabricError e = (FabricError)NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
    error.invoke(e.getStatus(), e.getResult());
  }

  @Override
  public void onSuccess(String args) {
    Intrinsics.checkNotNullParameter(args, "args");
    // The success string is checked for null but never read, so its content has no effect.
    success.invoke();
  }
}
