/*
 * Handle to a native cloud-storage version, built either from a Java CloudStorageVersion through
 * CloudStorageVersionMapper.toNativeVersion or by the native with factory from raw fields.
 */
package com.evrinex.autocad.crosscloudfs.core.native_;

import androidx.annotation.Keep;

import com.facebook.jni.HybridData;

import cloudstorage.CloudStorageVersionMapper;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;

import java.util.Map;

@Keep
public final class NativeCloudStorageVersion {

    private final HybridData mHybridData;

    public static final CloudStorageVersionMapper Companion = new CloudStorageVersionMapper();

    private NativeCloudStorageVersion(HybridData hybridData) {
      mHybridData = hybridData;
    }

    public static NativeCloudStorageVersion from(CloudStorageVersion version) {
      return CloudStorageVersionMapper.toNativeVersion(version);
    }

    /**
     * The ancestor is taken as a NativeCloudStorageItem handle rather than a Java item, so a Java
     * item first goes through NativeCloudStorageItem.from.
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
