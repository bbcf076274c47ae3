package com.evrinex.autocad.engine.generated;

import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import functions.ErrorCallback;
import kotlin.jvm.functions.Function0;

/**
 * Completes setCancelResult. No value comes back on success. On failure, the FabricError decoded
 * from args supplies the status and result given to error.
 */
public final class MTextEditor$setCancelResult$1
  implements MessagingApiCallback {
  final ErrorCallback error;
  final Function0 success;

  public MTextEditor$setCancelResult$1(ErrorCallback error, Function0 success) {
    this.error = error;
    this.success = success;
  }

  @Override
  public void onSuccess(String args) {
    success.invoke();
  }


  @Override
  public void onError(String args) {
    FabricError fe = (FabricError)
      NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
    error.invoke(
      fe.getStatus(),
      fe.getResult()
    );
  }
}
