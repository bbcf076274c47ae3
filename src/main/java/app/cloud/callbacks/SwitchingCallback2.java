/*
 * Adapts a two-argument success lambda and a one-argument error lambda to the cloud Callback2
 * interface. onSuccess casts both values to CloudStorageVersion and null-checks them. onError
 * null-checks the code and forwards it. The kind values 0, 1, 2 and default all run the same code.
 */
package app.cloud.callbacks;

import kotlin.jvm.internal.Intrinsics;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class SwitchingCallback2 implements Callback2 {
   public final int kind;
   /**
    * The success handler has the type Function2; onSuccess passes it both versions in argument
    * order.
    */
   public final Function2 onSuccess;
   public final Function1 onError;
   /**
    * The argument order here is kind, error handler, success handler, unlike the other callback
    * classes, which take the success lambda first and kind last.
    */
   public SwitchingCallback2(int kind, Function1 handleError, Function2 handleSuccess) {
      this.kind = kind;
      this.onSuccess = handleSuccess;
      this.onError = handleError;
   }
   
   @Override
   public void onError(ErrorCode errorCode) {
      // The four branches are identical, so any kind value delivers errors the same way.
      switch (this.kind) {
      case 0: {
         Intrinsics.checkNotNullParameter(errorCode, "errorCode");
         this.onError.invoke(errorCode);
         break;
      }
      case 1: {
         Intrinsics.checkNotNullParameter(errorCode, "errorCode");
         this.onError.invoke(errorCode);
         break;
      }
      case 2: {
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
   
   @Override
   public void onSuccess(Object arg1, Object arg2) {
      switch (this.kind) {
      case 0: {
         // arg1 is cast and checked before arg2, so a bad first value fails first. A wrong type
         // throws ClassCastException, and a null is rejected by the check; in either case
         // onSuccess is not reached.
         Intrinsics.checkNotNullParameter((CloudStorageVersion)arg1, "arg1");
         Intrinsics.checkNotNullParameter((CloudStorageVersion)arg2, "arg2");
         this.onSuccess.invoke((CloudStorageVersion)arg1, (CloudStorageVersion)arg2);
         break;
      }
      case 1: {
         Intrinsics.checkNotNullParameter((CloudStorageVersion)arg1, "arg1");
         Intrinsics.checkNotNullParameter((CloudStorageVersion)arg2, "arg2");
         this.onSuccess.invoke((CloudStorageVersion)arg1, (CloudStorageVersion)arg2);
         break;
      }
      case 2: {
         Intrinsics.checkNotNullParameter((CloudStorageVersion)arg1, "arg1");
         Intrinsics.checkNotNullParameter((CloudStorageVersion)arg2, "arg2");
         this.onSuccess.invoke((CloudStorageVersion)arg1, (CloudStorageVersion)arg2);
         break;
      }
      default: {
         Intrinsics.checkNotNullParameter((CloudStorageVersion)arg1, "arg1");
         Intrinsics.checkNotNullParameter((CloudStorageVersion)arg2, "arg2");
         this.onSuccess.invoke((CloudStorageVersion)arg1, (CloudStorageVersion)arg2);
      }
     }
      
   }
}
