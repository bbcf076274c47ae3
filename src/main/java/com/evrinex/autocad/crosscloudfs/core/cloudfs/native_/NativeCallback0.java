/*
 * Bridges the result-less Callback0 contract to native code: every method is native, so success,
 * error, progress and the cancellation query all run in the C++ peer held through HybridData.
 */
package com.evrinex.autocad.crosscloudfs.core.cloudfs.native_;

import androidx.annotation.Keep;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.facebook.jni.HybridData;

@Keep
public final class NativeCallback0 implements Callback0 {
  private final HybridData mHybridData;

  private NativeCallback0(HybridData hybridData) {
    mHybridData = hybridData;
  }

  @Override
  public native void onSuccess();

  @Override
  public native void onError(ErrorCode error);

  @Override
  public native void onProgress(double fractionDone);

  @Override
  public native boolean isCancelled();
}
