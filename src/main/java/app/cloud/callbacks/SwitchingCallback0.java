/*
 * Adapts a no-argument success lambda and an error lambda to the cloud Callback0 interface.
 * onSuccess runs doSuccess. onError rejects a null error code and then passes it to doError. Both
 * switch branches on kind do the same thing, so the tag does not change behavior.
 */
package app.cloud.callbacks;

import kotlin.jvm.internal.Intrinsics;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Concrete Callback0 dispatcher built from Function lambdas. */
public final class SwitchingCallback0 implements Callback0 {
   
   public final Function0 doSuccess;
   public final Function1 doError;
   
   public final int kind;
   public SwitchingCallback0(Function0 onSuccess, Function1 onError, int kind) {
      // Any int is accepted; 0 and every other value end up calling the same lambdas.
      this.kind = kind;
      this.doSuccess = onSuccess;
      this.doError = onError;
   }
   
   @Override
   public void onSuccess() {
      switch (this.kind) {
      case 0: {
         this.doSuccess.invoke();
         break;
      }
      default: {
         this.doSuccess.invoke();
      }
     }
      
   }
   
   @Override
   public void onError(ErrorCode errorCode) {
      switch (this.kind) {
      case 0: {
         // A null error code fails here, before doError is invoked.
         Intrinsics.checkNotNullParameter(errorCode, "errorCode");
         this.doError.invoke(errorCode);
         break;
      }
      default: {
         Intrinsics.checkNotNullParameter(errorCode, "errorCode");
         this.doError.invoke(errorCode);
      }
     }
      
   }
}
