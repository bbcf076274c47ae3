/*
 * Java listener for a commit, with three outcomes: success, failure with an ErrorCode, or a
 * conflict that supplies the local and remote versions plus a NativeConflictResolutionCallback
 * through which the decision is returned.
 */
package com.evrinex.autocad.crosscloudfs.core.native_;

import androidx.annotation.Keep;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;

@Keep
public interface CommitCallback {
    void onSuccess();
    
    void onError(ErrorCode errorCode);
    
    void onConflict(CloudStorageVersion localVersion, CloudStorageVersion remoteVersion, NativeConflictResolutionCallback resolutionCallback);
}
