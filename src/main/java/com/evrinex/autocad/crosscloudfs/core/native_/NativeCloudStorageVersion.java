package com.evrinex.autocad.crosscloudfs.core.native_;

import androidx.annotation.Keep;

import com.facebook.jni.HybridData;

import companions.CloudStorageVersionCompanion;

import java.util.Map;

@Keep
public final class NativeCloudStorageVersion {

    private final HybridData mHybridData;

    public static final CloudStorageVersionCompanion Companion = new CloudStorageVersionCompanion();

    private NativeCloudStorageVersion(HybridData hybridData) {
      mHybridData = hybridData;
    }

    /**
     * The ancestor must already be a NativeCloudStorageItem. The constructor is private, so this
     * is the only Java entry point.
     */
    public static final native NativeCloudStorageVersion with(

        long size,
        NativeCloudStorageItem ancestor,
        String versionLabel,
        long versionTime,
        Map<String,String> metadata,
        String versionInfo,
        long id
    );

}
