/*
 * Carries the caller's conflict decision back to native code: resolve converts the chosen Java
 * version to a native one and passes it to the private native invokeResolutionCallback.
 */
package com.evrinex.autocad.crosscloudfs.core.native_;

import androidx.annotation.Keep;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.facebook.jni.HybridData;

import cloudstorage.CloudStorageVersionMapper;

@Keep
public final class NativeConflictResolutionCallback {

    private final HybridData mHybridData;

    private NativeConflictResolutionCallback(HybridData hybridData) {
      mHybridData = hybridData;
    }

    public void resolve(CloudStorageVersion resultVersion) {
      NativeCloudStorageVersion nativeVersion;
      // A null choice is forwarded as null and is not given to the mapper.
      if (resultVersion == null) {
        nativeVersion = null;
      } else {
        nativeVersion = CloudStorageVersionMapper.toNativeVersion(resultVersion);
      }
      this.invokeResolutionCallback(nativeVersion);
    }

  private final native void invokeResolutionCallback(NativeCloudStorageVersion resultVersion);

}
