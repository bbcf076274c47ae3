/*
 * Rebuilds a CloudStorageDependencyResolution from a Parcel. It reads the item through
 * CloudStorageItem.CREATOR, then a string, then the resolution type's name, so the parcel must
 * have been written in that order.
 */
package com.evrinex.autocad.crosscloudfs.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class DependencyResolutionCreator implements Parcelable.Creator<CloudStorageDependencyResolution> {
	@Override
	public final CloudStorageDependencyResolution createFromParcel(Parcel parcel) {
		CloudStorageItem item = (CloudStorageItem) CloudStorageItem.CREATOR.createFromParcel(parcel);
		String remoteNativePxl = parcel.readString();
		// Enum.valueOf throws IllegalArgumentException for an unknown name and
		// NullPointerException if the stored string is null.
		CloudStorage.ResolutionType resolutionType = CloudStorage.ResolutionType.valueOf(parcel.readString());
		return new CloudStorageDependencyResolution(item, remoteNativePxl, resolutionType);
	}
	
	@Override
	public final CloudStorageDependencyResolution[] newArray(int size) {
		return new CloudStorageDependencyResolution[size];
	}
}
