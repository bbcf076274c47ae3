/*
 * Listener for opening a file context. Like CommitCallback it covers success, error and conflict,
 * and it adds progress reported as an int rather than the double fraction used by the cloudfs
 * callbacks.
 */
package com.evrinex.autocad.crosscloudfs.core.native_;

import androidx.annotation.Keep;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;

@Keep
public interface OpenCallback {
    void onSuccess();
    
    void onError(ErrorCode errorCode);
    
    void onConflict(CloudStorageVersion localVersion, CloudStorageVersion remoteVersion, NativeConflictResolutionCallback resolutionCallback);
    
    void onProgress(int progressPercentage);
}
