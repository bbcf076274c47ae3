/*
 * Bridges the native reply to MTextEditor.enableIPEMode back to the caller's lambdas: success
 * takes no arguments and error takes a status and a result.
 */
package com.evrinex.autocad.engine.generated;

import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class MTextEditor$enableIPEMode$1
  implements MessagingApiCallback {
  final Function2 error;
  final Function0 success;

  public MTextEditor$enableIPEMode$1(Function2 error, Function0 success) {
    this.error = error;
    this.success = success;
  }

  @Override
  public void onSuccess(String args) {
    success.invoke();
  }


  @Override
  public void onError(String args) {
    // The error payload must be JSON that matches FabricError. If it does not, decoding throws and
    // error is never invoked.
    FabricError fe = (FabricError)
      NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
    error.invoke(
      fe.getStatus(),
      fe.getResult()
    );
  }
}
