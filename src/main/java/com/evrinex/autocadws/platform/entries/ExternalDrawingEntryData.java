/*
 * A drawing entry that also carries a host id, a path and a merged flag in an
 * ExternalEntryCommonData, and that is always flagged as external. Its parcel layout is the
 * DrawingEntryData layout followed by those three values. It identifies itself as entry type 3,
 * keyed by host id and path, and the merged flag decides what kind of parent it reports.
 */
package com.evrinex.autocadws.platform.entries;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.autocadws.platform.util.NStringUtils;

public class ExternalDrawingEntryData extends DrawingEntryData implements Parcelable {
	protected ExternalEntryCommonData _basicExternalEntryData;

	public ExternalDrawingEntryData(int nativeObject, int parentFolderId, int ownerId, int index, String shortPath, boolean isTopResource, String fileName, String p_ownerName, int primaryVersionId, int versionId, String nitrousId, int viewMode, boolean skipOverlay, int unreadNotificationsCount, String oldestUnreadPost) 
	{
		super(nativeObject, parentFolderId, ownerId, primaryVersionId, fileName, p_ownerName, versionId, nitrousId, viewMode, skipOverlay, unreadNotificationsCount, oldestUnreadPost);
		_basicExternalEntryData = new ExternalEntryCommonData(index, shortPath, isTopResource);
		// Set after the super call because DrawingEntryData's constructor resets the flag to
		// false.
		_isExternal = true;
	}
	
	public ExternalDrawingEntryData(Parcel parcelIn) {
		// The drawing fields are read first, then the three external values in the order
		// writeToParcel appends them.
		super(parcelIn);
		int hostId = parcelIn.readInt();
		String path = parcelIn.readString();
		Boolean isMerged = parcelIn.createBooleanArray()[0];
		
		_basicExternalEntryData = new ExternalEntryCommonData(hostId, path, isMerged);
		// Forces the flag true regardless of what the parent's parcel read restored.
		_isExternal = true;
	}
	
	/**
	 * Parcels written by this class must be read through this creator, because the parent creator
	 * stops after the drawing fields and leaves the three extra values unread.
	 */
	public static final Parcelable.Creator<ExternalDrawingEntryData> CREATOR = new Parcelable.Creator<ExternalDrawingEntryData>() {
	    public ExternalDrawingEntryData createFromParcel(Parcel inputParcel) {
	        return new ExternalDrawingEntryData(inputParcel);
	    }
	
	    public ExternalDrawingEntryData[] newArray(int size) {
	        return new ExternalDrawingEntryData[size];
	    }
	};
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(_basicExternalEntryData.getHostId());
		dest.writeString(_basicExternalEntryData.getPath());
		dest.writeBooleanArray(new boolean[]{_basicExternalEntryData.isMerged()});
	}

	@Override
	public FileSystemEntryIdData getFileSystemEntryIdData() {
		// Uses type 3 keyed by host id and path. The version ids are not part of this identity,
		// and the secondary id is -1.
		return new FileSystemEntryIdData(3, _basicExternalEntryData.getHostId(), _basicExternalEntryData.getPath(), -1);
	}
	
	@Override
	public FileSystemEntryIdData getParentFolderEntryId() {
		FileSystemEntryIdData parentFolderEntryId;
		
		// A merged entry reports a plain folder (type 0) by parent folder id as its parent.
		// Otherwise the parent is an external folder (type 2) whose path NStringUtils derives from
		// this entry's path.
		if(_basicExternalEntryData.isMerged()) {
			parentFolderEntryId = new FileSystemEntryIdData(0, _parentFolderId, "", -1);
		} else {
			String parentFolderPath = NStringUtils.parentFolderFromPath(_basicExternalEntryData.getPath());
			parentFolderEntryId = new FileSystemEntryIdData(2, _basicExternalEntryData.getHostId(), parentFolderPath, -1);
		}
		
		return parentFolderEntryId;
	}
}
