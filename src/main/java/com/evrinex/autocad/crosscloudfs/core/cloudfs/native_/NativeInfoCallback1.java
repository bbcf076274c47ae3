/*
 * Native-backed InfoCallback1: onPublish hands one value of type T to the C++ peer, and the
 * private constructor keeps other Java code from creating instances.
 */
package com.evrinex.autocad.crosscloudfs.core.cloudfs.native_;

import androidx.annotation.Keep;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.InfoCallback1;
import com.facebook.jni.HybridData;

@Keep
public final class NativeInfoCallback1<T> implements InfoCallback1<T> {
  private final HybridData mHybridData;

  private NativeInfoCallback1(HybridData hybridData) {
    mHybridData = hybridData;
  }

  @Override
  public native void onPublish(T info);
}
