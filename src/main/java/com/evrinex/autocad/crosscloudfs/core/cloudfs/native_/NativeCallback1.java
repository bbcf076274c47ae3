/*
 * Generic counterpart of the result-less native callback, carrying one result of type T to the C++
 * peer; unlike its sibling classes, its constructor is public.
 */
package com.evrinex.autocad.crosscloudfs.core.cloudfs.native_;

import androidx.annotation.Keep;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.facebook.jni.HybridData;

@Keep
public class NativeCallback1<T> implements Callback1<T> {

  private final HybridData mHybridData;

  public NativeCallback1(HybridData hybridData) {
    mHybridData = hybridData;
  }

  @Override
  public native void onSuccess(T result);

  @Override
  public native void onError(ErrorCode error);

  @Override
  public native void onProgress(double fractionDone);

  @Override
  public native boolean isCancelled();
}
