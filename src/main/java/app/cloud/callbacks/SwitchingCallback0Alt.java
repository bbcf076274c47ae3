/*
 * Adapts a no-argument success lambda and an error lambda to Callback0, like SwitchingCallback0
 * and with the same constructor argument order. Every kind value runs the same code: onSuccess
 * invokes the success lambda, and onError null-checks the code and forwards it.
 */
package app.cloud.callbacks;

import kotlin.jvm.internal.Intrinsics;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchingCallback0Alt implements Callback0 {
   public final Function0 onSuccess;
   public final int kind;
   public final Function1 onError;
   public SwitchingCallback0Alt(Function0 onSuccess, Function1 onError, int kind) {
      this.kind = kind;
      this.onSuccess = onSuccess;
      this.onError = onError;
   }
   
	@Override
   public void onSuccess() {
      switch (this.kind) {
      case 0: {
         this.onSuccess.invoke();
         break;
      }
      default: {
         this.onSuccess.invoke();
      }
     }
      
   }
   
	@Override
   public void onError(ErrorCode errorCode) {
      switch (this.kind) {
      case 0: {
         // A null error code is rejected before the error lambda runs.
         Intrinsics.checkNotNullParameter(errorCode, "errorCode");
         this.onError.invoke(errorCode);
         break;
      }
      default: {
         Intrinsics.checkNotNullParameter(errorCode, "errorCode");
         this.onError.invoke(errorCode);
      }
     }
      
   }
}
