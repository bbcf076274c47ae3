package com.evrinex.autocadws.platform.entries;

/**
 * What the entries of an external storage share: the storage (host) they belong to, their path
 * in it, and whether they stand merged into the user's own folders.
 */
public class ExternalEntryCommonData {
	private int _hostId;
	private String _path;
	private boolean _isMerged;

	public ExternalEntryCommonData(int hostId, String path, boolean isMerged) {
		_hostId = hostId;
		_path = path;
		_isMerged = isMerged;
	}

	public int getHostId() {
		return _hostId;
	}

	public String getPath() {
		return _path;
	}

	public boolean isMerged() {
		return _isMerged;
	}
}
