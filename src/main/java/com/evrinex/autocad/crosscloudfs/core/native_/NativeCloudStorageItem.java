/*
 * Handle to a native cloud-storage item. from hands conversion of a Java CloudStorageItem to
 * CloudStorageItemMapper.toNativeItem, and with is the native factory that builds a peer from raw
 * fields.
 */
package com.evrinex.autocad.crosscloudfs.core.native_;

import androidx.annotation.Keep;

import com.facebook.jni.HybridData;

import cloudstorage.CloudStorageItemMapper;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

import java.util.Map;

@Keep
public final class NativeCloudStorageItem {

    private final HybridData mHybridData;

    public static final CloudStorageItemMapper Companion = new CloudStorageItemMapper();

    private NativeCloudStorageItem(HybridData hybridData) {
      mHybridData = hybridData;
    }

    public static NativeCloudStorageItem from(CloudStorageItem item) {
      return CloudStorageItemMapper.toNativeItem(item);
    }

    /**
     * Id, size and modifiedTime cross as primitive longs and cannot be null; the strings and the
     * metadata map are references.
     */
    public static final native NativeCloudStorageItem with(

        long id,
        String providerCode,
        String driveId,
        boolean isFolder,
        long size,
        long modifiedTime,
        String cloudPath,
        String hash,
        Map<String,String> metadata
    );

}
