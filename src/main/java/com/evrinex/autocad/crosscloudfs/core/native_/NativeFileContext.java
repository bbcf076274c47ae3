/*
 * Native-backed handle to a working file tied to the cloud storage, work path and source item
 * passed to with. Opening reports through OpenCallback and committing through CommitCallback,
 * while load, save and close take no callback and return nothing.
 */
package com.evrinex.autocad.crosscloudfs.core.native_;

import androidx.annotation.Keep;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.facebook.jni.HybridData;

import companions.FileContextCompanion;

import java.util.Map;

@Keep
public final class NativeFileContext {

    private final HybridData mHybridData;

    public static final FileContextCompanion Companion = new FileContextCompanion();

    private NativeFileContext(HybridData hybridData) {
      mHybridData = hybridData;
    }

    public static final native NativeFileContext with(

        NativeCloudStorage cloudStorage,
        String workPath,
        NativeCloudStorageItem sourceItem
    );

    public final native void open(String fontFileName, OpenCallback callback);

    public final native void load();

    public final native void save();

    /**
     * Unlike the other calls, this and getLocalPath return their values directly.
     */
    public final native CloudStorageVersion getWorkVersion();

    public final native String getLocalPath();

    public final native void commit(

        String format,
        Map<String,String> coords,
        CommitCallback metadata
    );

    public final native void close();

}
