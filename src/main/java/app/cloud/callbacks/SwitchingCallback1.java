/*
 * Adapts a one-argument success lambda and an error lambda to the cloud Callback1 interface. The
 * kind tag decides what type onSuccess casts the result to before handing it on: a
 * CloudStorageVersion, a CloudStorageItem, a String server path, or an array of items or versions.
 * Error handling is the same for every kind: the code is null-checked and passed to doError. The
 * caller must choose a kind that matches what the cloud operation delivers, because the cast
 * happens before doSuccess runs.
 */
package app.cloud.callbacks;

import kotlin.jvm.internal.Intrinsics;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;

import kotlin.jvm.functions.Function1;

/**
 * Concrete Callback1 dispatcher that switches on an Int tag and forwards the
 * success/error lambdas appropriately.
 */
public final class SwitchingCallback1 implements Callback1 {
   /**
    * Result type by kind: 0, 1 and 8 take a CloudStorageVersion; 10 and 11 a
    * CloudStorageVersion[]; 6 a String; 9 a CloudStorageItem[]; 2 to 5, 7, 12 to 15 and any other
    * value a CloudStorageItem.
    */
   public final int kind;
   public final Function1 doSuccess;
   public final Function1 doError;
   public SwitchingCallback1(Function1 onSuccess, Function1 onError, int kind) {
      this.kind = kind;
      this.doSuccess = onSuccess;
      this.doError = onError;
   }
   
   @Override
   public void onError(ErrorCode errorCode) {
      // All seventeen branches are identical, so kind has no effect on error delivery.
      switch (this.kind) {
      case 0: {
         Intrinsics.checkNotNullParameter(errorCode, "errorCode");
         this.doError.invoke(errorCode);
         break;
      }
      case 1: {
         Intrinsics.checkNotNullParameter(errorCode, "errorCode");
         this.doError.invoke(errorCode);
         break;
      }
      case 2: {
         Intrinsics.checkNotNullParameter(errorCode, "errorCode");
         this.doError.invoke(errorCode);
         break;
      }
      case 3: {
         Intrinsics.checkNotNullParameter(errorCode, "errorCode");
         this.doError.invoke(errorCode);
         break;
      }
      case 4: {
         Intrinsics.checkNotNullParameter(errorCode, "errorCode");
         this.doError.invoke(errorCode);
         break;
      }
      case 5: {
         Intrinsics.checkNotNullParameter(errorCode, "errorCode");
         this.doError.invoke(errorCode);
         break;
      }
      case 6: {
         Intrinsics.checkNotNullParameter(errorCode, "errorCode");
         this.doError.invoke(errorCode);
         break;
      }
      case 7: {
         Intrinsics.checkNotNullParameter(errorCode, "errorCode");
         this.doError.invoke(errorCode);
         break;
      }
      case 8: {
         Intrinsics.checkNotNullParameter(errorCode, "errorCode");
         this.doError.invoke(errorCode);
         break;
      }
      case 9: {
         Intrinsics.checkNotNullParameter(errorCode, "errorCode");
         this.doError.invoke(errorCode);
         break;
      }
      case 10: {
         Intrinsics.checkNotNullParameter(errorCode, "errorCode");
         this.doError.invoke(errorCode);
         break;
      }
      case 11: {
         Intrinsics.checkNotNullParameter(errorCode, "errorCode");
         this.doError.invoke(errorCode);
         break;
      }
      case 12: {
         Intrinsics.checkNotNullParameter(errorCode, "errorCode");
         this.doError.invoke(errorCode);
         break;
      }
      case 13: {
         Intrinsics.checkNotNullParameter(errorCode, "errorCode");
         this.doError.invoke(errorCode);
         break;
      }
      case 14: {
         Intrinsics.checkNotNullParameter(errorCode, "errorCode");
         this.doError.invoke(errorCode);
         break;
      }
      case 15: {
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
   
   @Override
   public void onSuccess(Object arg) {
      switch (this.kind) {
      case 0: {
         // The cast runs before the null check: a value of the wrong type throws
         // ClassCastException and doSuccess is never called, while a null passes the cast and is
         // then rejected by the check.
         Intrinsics.checkNotNullParameter((CloudStorageVersion)arg, "arg");
         this.doSuccess.invoke((CloudStorageVersion)arg);
         break;
      }
      case 1: {
         Intrinsics.checkNotNullParameter((CloudStorageVersion)arg, "arg");
         this.doSuccess.invoke((CloudStorageVersion)arg);
         break;
      }
      case 2: {
         Intrinsics.checkNotNullParameter((CloudStorageItem)arg, "arg");
         this.doSuccess.invoke((CloudStorageItem)arg);
         break;
      }
      case 3: {
         Intrinsics.checkNotNullParameter((CloudStorageItem)arg, "arg");
         this.doSuccess.invoke((CloudStorageItem)arg);
         break;
      }
      case 4: {
         Intrinsics.checkNotNullParameter((CloudStorageItem)arg, "arg");
         this.doSuccess.invoke((CloudStorageItem)arg);
         break;
      }
      case 5: {
         Intrinsics.checkNotNullParameter((CloudStorageItem)arg, "arg");
         this.doSuccess.invoke((CloudStorageItem)arg);
         break;
      }
      case 6: {
         // Kind 6 delivers a plain String; its null check uses the name serverPath rather than
         // arg.
         Intrinsics.checkNotNullParameter((String)arg, "serverPath");
         this.doSuccess.invoke((String)arg);
         break;
      }
      case 7: {
         Intrinsics.checkNotNullParameter((CloudStorageItem)arg, "arg");
         this.doSuccess.invoke((CloudStorageItem)arg);
         break;
      }
      case 8: {
         Intrinsics.checkNotNullParameter((CloudStorageVersion)arg, "arg");
         this.doSuccess.invoke((CloudStorageVersion)arg);
         break;
      }
      case 9: {
         // Kind 9 forwards the whole item array; an empty array passes the null check and reaches
         // doSuccess unchanged.
         Intrinsics.checkNotNullParameter((CloudStorageItem[])arg, "arg");
         this.doSuccess.invoke((CloudStorageItem[])arg);
         break;
      }
      case 10: {
         // Kinds 10 and 11 forward an array of versions as one argument, not element by element.
         Intrinsics.checkNotNullParameter((CloudStorageVersion[])arg, "arg");
         this.doSuccess.invoke((CloudStorageVersion[])arg);
         break;
      }
      case 11: {
         Intrinsics.checkNotNullParameter((CloudStorageVersion[])arg, "arg");
         this.doSuccess.invoke((CloudStorageVersion[])arg);
         break;
      }
      case 12: {
         Intrinsics.checkNotNullParameter((CloudStorageItem)arg, "arg");
         this.doSuccess.invoke((CloudStorageItem)arg);
         break;
      }
      case 13: {
         Intrinsics.checkNotNullParameter((CloudStorageItem)arg, "arg");
         this.doSuccess.invoke((CloudStorageItem)arg);
         break;
      }
      case 14: {
         Intrinsics.checkNotNullParameter((CloudStorageItem)arg, "arg");
         this.doSuccess.invoke((CloudStorageItem)arg);
         break;
      }
      case 15: {
         Intrinsics.checkNotNullParameter((CloudStorageItem)arg, "arg");
         this.doSuccess.invoke((CloudStorageItem)arg);
         break;
      }
      // Kinds outside 0 to 15, negative ones included, are treated as a single CloudStorageItem;
      // e.g. kind 16 with a String result would throw ClassCastException here.
      default: {
         Intrinsics.checkNotNullParameter((CloudStorageItem)arg, "arg");
         this.doSuccess.invoke((CloudStorageItem)arg);
      }
     }
      
   }
}
