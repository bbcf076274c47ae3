/*
 * Adapts four lambdas to a cloud Callback1 that also reports progress and can be cancelled. The
 * transfer side polls isCancelled, which runs isCancelledAlt on each call. onProgress passes each
 * progress value on. The operation then ends in onSuccess with a CloudStorageVersion or in onError
 * with a null-checked error code. The kind tag selects a branch, but every branch in each method
 * does the same thing.
 */
package app.cloud.callbacks;

import kotlin.jvm.internal.Intrinsics;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchingCallbackWithProgress implements Callback1 {
   public final int kind;
   public final Function1 onSuccess;
   public final Function1 onError;
   public final Function1 onProgress;
   public final Function0 isCancelledAlt;
   /**
    * The kind tag comes last, after the success, error, progress and cancellation lambdas.
    */
   public SwitchingCallbackWithProgress(
      Function1 onSuccess,
      Function1 onError,
      Function1 onProgress,
      Function0 isCancelledAlt,
      int kind
   ) {
      this.kind = kind;
      this.onSuccess = onSuccess;
      this.onError = onError;
      this.onProgress = onProgress;
      this.isCancelledAlt = isCancelledAlt;
   }
   
   @Override
   public boolean isCancelled() {
      switch (this.kind) {
      case 0: {
			// The lambda's result is cast to Boolean and unboxed, so a null result throws
			// NullPointerException and a non-Boolean result throws ClassCastException.
			return (Boolean) isCancelledAlt.invoke();
      }
      default: {
			return (Boolean) isCancelledAlt.invoke();
      }
     }
      
   }
   
   @Override
   public void onSuccess(Object arg) {
      switch (this.kind) {
      case 0: {
         // A result that is not a CloudStorageVersion throws ClassCastException before the success
         // lambda runs.
         Intrinsics.checkNotNullParameter((CloudStorageVersion)arg, "arg");
         this.onSuccess.invoke((CloudStorageVersion)arg);
         break;
      }
      default: {
         Intrinsics.checkNotNullParameter((CloudStorageVersion)arg, "arg");
         this.onSuccess.invoke((CloudStorageVersion)arg);
      }
     }
      
   }
   
   @Override
   public void onError(ErrorCode errorCode) {
      switch (this.kind) {
      case 0: {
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
   public void onProgress(double progress) {
      switch (this.kind) {
      case 0: {
         // The double is boxed to a Double for the lambda, and no range check happens here, so
         // values are passed on exactly as reported.
         this.onProgress.invoke(progress);
         break;
      }
      default: {
         this.onProgress.invoke(progress);
      }
     }
      
   }
}
