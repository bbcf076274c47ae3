/*
 * A folder entry in an external location, identified as entry type 2 by host id and path instead
 * of by folder id. Its parent is a plain folder when the entry is at the root or is merged.
 * Otherwise the parent is the external folder one level up its path.
 */
package com.evrinex.autocadws.platform.entries;

import com.evrinex.autocadws.platform.util.NStringUtils;

public class ExternalFolderEntryData extends FolderEntryData {
	protected ExternalEntryCommonData _basicExternalEntryData;
	
	public ExternalFolderEntryData(int nativeObject, int parentFolderId, int ownerId, int index, String shortPath, boolean isTopResource, String fileName, String p_ownerName, boolean skipOverlay, int unreadNotificationsCount) {
		// Passes -1 as the folder id and false for hidden and system, because this class's
		// identity uses host id and path rather than the folder id.
		super(nativeObject, parentFolderId, ownerId, -1, fileName, p_ownerName, false, false, skipOverlay, unreadNotificationsCount);
		_basicExternalEntryData = new ExternalEntryCommonData(index, shortPath, isTopResource);
		// Set after the super call because FolderEntryData's constructor resets the flag to false.
		_isExternal = true;
	}
	
	@Override
	public FileSystemEntryIdData getFileSystemEntryIdData() {
		return new FileSystemEntryIdData(2, _basicExternalEntryData.getHostId(), _basicExternalEntryData.getPath(), -1);
	}
	
	@Override
	public FileSystemEntryIdData getParentFolderEntryId() {
		FileSystemEntryIdData parentFolderEntryId;
		
		if(isRoot() || _basicExternalEntryData.isMerged()) {
			parentFolderEntryId = new FileSystemEntryIdData(0, _parentFolderId, "", -1);
		} else {
			String parentFolderPath = NStringUtils.parentFolderFromPath(_basicExternalEntryData.getPath());
			parentFolderEntryId = new FileSystemEntryIdData(2, _basicExternalEntryData.getHostId(), parentFolderPath, -1);
		}
		
		return parentFolderEntryId;
	}
	
	private boolean isRoot() {
		// An empty path counts as the root.
		return _basicExternalEntryData.getPath().equals("");
	}
}
