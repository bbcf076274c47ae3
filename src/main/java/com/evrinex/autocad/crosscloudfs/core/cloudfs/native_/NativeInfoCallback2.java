/*
 * Native-backed InfoCallback2 that publishes a pair of values, T1 and T2, to its C++ peer in one
 * onPublish call.
 */
package com.evrinex.autocad.crosscloudfs.core.cloudfs.native_;

import androidx.annotation.Keep;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.InfoCallback2;
import com.facebook.jni.HybridData;

@Keep
public final class NativeInfoCallback2<T1, T2> implements InfoCallback2<T1, T2> {
  private final HybridData mHybridData;

  private NativeInfoCallback2(HybridData hybridData) {
    mHybridData = hybridData;
  }

  @Override
  public native void onPublish(T1 info1, T2 info2);
}
