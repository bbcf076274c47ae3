/*
 * Native-backed Callback2 that delivers two results, T1 and T2, in a single onSuccess call;
 * errors, progress as a fraction and cancellation checks also go straight to the C++ peer.
 */
package com.evrinex.autocad.crosscloudfs.core.cloudfs.native_;

import androidx.annotation.Keep;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.facebook.jni.HybridData;

@Keep
public final class NativeCallback2<T1, T2> implements Callback2<T1, T2> {
  private final HybridData mHybridData;

  private NativeCallback2(HybridData hybridData) {
    mHybridData = hybridData;
  }

  @Override
  public native void onSuccess(T1 arg1, T2 arg2);

  @Override
  public native void onError(ErrorCode error);

  @Override
  public native void onProgress(double fractionDone);

  @Override
  public native boolean isCancelled();
}
