/*
 * Wraps a native conflict resolver built by with from a storage and the local and remote versions
 * of one item. Each resolve method returns void and reports through its callback: the Callback1
 * methods yield one CloudStorageVersion and the Callback2 methods yield two.
 */
package com.evrinex.autocad.crosscloudfs.core.native_;

import androidx.annotation.Keep;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2;
import com.facebook.jni.HybridData;

import companions.ConflictResolverCompanion;

@Keep
public final class NativeCloudConflictResolver {

    private final HybridData mHybridData;

    public static final ConflictResolverCompanion Companion = new ConflictResolverCompanion();

    private NativeCloudConflictResolver(HybridData hybridData) {
      mHybridData = hybridData;
    }

    /**
     * Static native factory in which the C++ side creates the peer and returns its Java wrapper;
     * other code obtains instances this way because the constructor is private.
     */
    public static final native NativeCloudConflictResolver with(
        NativeCloudStorage cloudStorage,
        NativeCloudStorageVersion localVersion,
        NativeCloudStorageVersion remoteVersion
    );

    public final native void resolveByOverwritingRemoteVersion(Callback1<CloudStorageVersion> callback);

    public final native void resolveByRenamingLocalVersion(Callback2<CloudStorageVersion,CloudStorageVersion> callback);

    public final native void resolveByRenamingRemoteVersion(Callback2<CloudStorageVersion,CloudStorageVersion> callback);

    /**
     * Same callback shape as resolveByRenamingLocalVersion, with the file name supplied by the
     * caller.
     */
    public final native void resolveByRenamingLocalVersionWithName(

        String fileName,
        Callback2<CloudStorageVersion,CloudStorageVersion> callback
    );

    public final native void resolveByRenamingRemoteVersionWithName(String fileName, Callback2<CloudStorageVersion,CloudStorageVersion> callback);

    public final native void resolveByDiscardingLocalChanges(Callback1<CloudStorageVersion> callback);

}
