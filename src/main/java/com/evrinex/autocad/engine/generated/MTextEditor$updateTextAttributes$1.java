/*
 * Hands the native reply to MTextEditor.updateTextAttributes to the caller's lambdas; success
 * takes no arguments and error takes a status and a result.
 */
package com.evrinex.autocad.engine.generated;

import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class MTextEditor$updateTextAttributes$1
  implements MessagingApiCallback {
  final Function2 error;
  final Function0 success;

  public MTextEditor$updateTextAttributes$1(Function2 error, Function0 success) {
    this.error = error;
    this.success = success;
  }

  @Override
  public void onSuccess(String args) {
    success.invoke();
  }


  @Override
  public void onError(String args) {
    // The error string is first decoded into a FabricError, and only its status and result fields
    // reach the error lambda.
    FabricError fe = (FabricError)
      NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
    error.invoke(
      fe.getStatus(),
      fe.getResult()
    );
  }
}
