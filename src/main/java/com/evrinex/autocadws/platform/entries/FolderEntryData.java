/*
 * A folder entry that adds a folder id and hidden and system flags to the common entry fields. It
 * identifies itself as entry type 0 keyed by folder id, and names its parent the same way by
 * parent folder id. Subclasses reuse this identity scheme and parcel layout unless they override
 * them.
 */
package com.evrinex.autocadws.platform.entries;

import android.os.Parcel;
import android.os.Parcelable;

public class FolderEntryData extends FileSystemEntryData implements Parcelable {
	protected int    _folderId;
	protected boolean _isHidden;
	protected boolean _isSystem;

	public FolderEntryData(int nativeObject, int parentFolderId, int ownerId, int p_folderId, String name, String p_ownerName, boolean p_isHidden, boolean p_isSystem, boolean p_skipOverlay, int p_unreadNotificationsCount) {
		super(nativeObject, parentFolderId, ownerId, name, p_ownerName, p_skipOverlay, p_unreadNotificationsCount);
		_folderId = p_folderId;
		// Reset to false here, and the external subclass sets it back to true after this
		// constructor returns.
		_isExternal = false;
		_isHidden = p_isHidden;
		_isSystem = p_isSystem;
	}
	
	/**
	 * Reads the folder id after the base fields, then the hidden and system flags.
	 */
	public FolderEntryData(Parcel parcelIn) {
		super(parcelIn);
		_folderId = parcelIn.readInt();
		// Any nonzero value reads as true, matching the 1 or 0 that writeToParcel writes.
		_isHidden = parcelIn.readInt() != 0;
		_isSystem = parcelIn.readInt() != 0;
	}
	
	public int getFolderId() {
		return _folderId;
	}

	public boolean isHidden() {
		return _isHidden;
	}
	
	public boolean isSystem() {
		return _isSystem;
	}
	
	/**
	 * Rebuilds a FolderEntryData through the Parcel constructor.
	 */
	public static final Parcelable.Creator<FolderEntryData> CREATOR = new Parcelable.Creator<FolderEntryData>() {
	    public FolderEntryData createFromParcel(Parcel inputParcel) {
	        return new FolderEntryData(inputParcel);
	    }
	
	    public FolderEntryData[] newArray(int size) {
	        return new FolderEntryData[size];
	    }
	};
	
	@Override
	public FileSystemEntryIdData getFileSystemEntryIdData() {
		// Folder id 0 gives the same key as the root key held by FileSystemEntryIdData, so
		// isRootFolder returns true for it.
		return new FileSystemEntryIdData(0, _folderId, "", -1);
	}
	
	@Override
	public FileSystemEntryIdData getParentFolderEntryId() {
		return new FileSystemEntryIdData(0, _parentFolderId, "", -1);
	}
	
	/**
	 * Must stay in step with the Parcel constructor: base fields first, then the folder id,
	 * then the hidden and system flags.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(_folderId);
		dest.writeInt(_isHidden ? 1 : 0);
		dest.writeInt(_isSystem ? 1 : 0);
	}
}
