/*
 * Relays the outcome of a native request to start observing variables. An error reply is decoded
 * into a status and result for the error function, and any success reply calls the no-argument
 * success function.
 */
package com.evrinex.autocad.engine.generated;

import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class SystemVariableCollection$startObservingVariables$1 implements MessagingApiCallback
{
  final Function2  error;
  final Function0  success;
  public SystemVariableCollection$startObservingVariables$1(Function2  error, Function0  success) {
    this.error = error;
    this.success = success;
  }
  @Override
  public void onError(String args) {
    Intrinsics.checkNotNullParameter(args, "args");
    FabricError e = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
    error.invoke(e.getStatus(), e.getResult());
  }
  @Override
  public void onSuccess(String args) {
    // The success text is checked for null but otherwise ignored, because the success function
    // takes no value.
    Intrinsics.checkNotNullParameter(args, "args");
    success.invoke();
  }
}
