/*
 * Native-backed InfoCallback0 whose single onPublish call, taking no arguments, is forwarded to
 * the C++ object held in mHybridData.
 */
package com.evrinex.autocad.crosscloudfs.core.cloudfs.native_;

import androidx.annotation.Keep;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.InfoCallback0;
import com.facebook.jni.HybridData;

@Keep
public final class NativeInfoCallback0 implements InfoCallback0 {
  private final HybridData mHybridData;

  private NativeInfoCallback0(HybridData hybridData) {
    mHybridData = hybridData;
  }

  @Override
  public native void onPublish();
}
