/*
 * The common base for file-system entries. It wraps a native object handle and holds the name,
 * parent folder id, owner id, share string, external flag, unread-share flag and unread count.
 * Subclasses supply their own identity and parent as FileSystemEntryIdData. Their parcel layouts
 * start with the fields written here, which the package-private Parcel constructor reads back in
 * the same order.
 */
package com.evrinex.autocadws.platform.entries;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.autocadws.platform.util.NativeReferencer;

public abstract class FileSystemEntryData extends NativeReferencer  implements Parcelable {
	protected int _parentFolderId;
	protected int _ownerId;
	protected String _name;
	/**
	 * Holds the owner name when built by the full constructor, and an empty string otherwise.
	 */
	protected String _shareString;
	protected boolean _isExternal;
	protected boolean _hasUnreadShareNotification;
	protected int _unreadNotificationsCount;

	
	/**
	 * The short form, with no owner name, both flags false and zero unread notifications.
	 */
	public FileSystemEntryData(int nativeObject, int parentFolderId, int p_ownerId, String name) {
		super(nativeObject);
		_parentFolderId = parentFolderId;
		_ownerId = p_ownerId;
		_name = name;
		_shareString = "";
		_isExternal = false;
		_hasUnreadShareNotification = false;
		_unreadNotificationsCount = 0;
	}
	
	FileSystemEntryData(Parcel parcelIn) {
		// The native handle is read first because writeToParcel writes it first.
		super(parcelIn.readInt());
		
		_name = parcelIn.readString();
		_parentFolderId = parcelIn.readInt();
		_ownerId =  parcelIn.readInt();
		_shareString = parcelIn.readString();
		boolean[] bools = parcelIn.createBooleanArray();
		// Missing array elements default to false, so a shorter boolean array still reads without
		// an index error.
		_isExternal = bools.length>0? bools[0]:false;
		_hasUnreadShareNotification = bools.length>1? bools[1]:false;
		_unreadNotificationsCount = parcelIn.readInt();
	}

	public FileSystemEntryData(int nativeObject, int parentFolderId, int p_ownerId, String name, String p_ownerName, boolean p_skipOverlay, int p_unreadNotificationsCount) {
		super(nativeObject);
		
		_parentFolderId = parentFolderId;
		_ownerId = p_ownerId;
		_name = name;
		_shareString = p_ownerName;
		_isExternal = false;
		// The skip-overlay argument is what fills the unread-share flag.
		_hasUnreadShareNotification = p_skipOverlay;
		_unreadNotificationsCount = p_unreadNotificationsCount;
	}

	public String getName() {
		return _name;
	}

	public int getParentFolderId() {
		return _parentFolderId;
	}
	
	public int getOwnerId() {
		return _ownerId;
	}
	
	/**
	 * True only for a non-external entry owned by the given user. Owner 7 with user 7 gives true,
	 * owner 7 with user 8 gives false, and any external entry gives false.
	 */
	public boolean canBeShareBy(int user) {
		return !isExternal() && _ownerId == user;
	}
	
	public String getShareString() {
		return _shareString;
	}
	
	public boolean isExternal() {
		return _isExternal;
	}
	
	public boolean hasUnreadShareNotification() {
		return _hasUnreadShareNotification;
	}

	public int getUnreadNotificationsCount() {
		return _unreadNotificationsCount;
	}

	@Override
	public int describeContents() {
		// The class writes no file descriptors, so the content mask is 0.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(_nativeObject);		
		dest.writeString(_name);
		dest.writeInt(_parentFolderId);
		dest.writeInt(_ownerId);
		dest.writeString(_shareString);
		// Both flags travel in one two-element array, which the Parcel constructor reads by index.
		dest.writeBooleanArray(new boolean[]{_isExternal, _hasUnreadShareNotification});
		dest.writeInt(_unreadNotificationsCount);
	}
	
	/**
	 * The entry's own identity, for which each subclass picks its entry type code and key fields.
	 */
	public abstract FileSystemEntryIdData getFileSystemEntryIdData();
	
	public abstract FileSystemEntryIdData getParentFolderEntryId();
}
