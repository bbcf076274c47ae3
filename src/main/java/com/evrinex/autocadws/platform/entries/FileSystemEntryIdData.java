/*
 * A value key for a file-system entry, made of an entry type code, a numeric id, a path and a
 * secondary id, all set by the constructor. Entry classes build these keys to name themselves and
 * their parents. A key can be parceled, printed and compared field by field, including against a
 * fixed root key.
 */
package com.evrinex.autocadws.platform.entries;

import android.os.Parcel;
import android.os.Parcelable;

public class FileSystemEntryIdData implements Parcelable {
	protected int _entryType;
	protected int _id;
	protected String _path;
	protected int _secondaryId;
	
	/**
	 * The root key is type 0, id 0, empty path and secondary id -1, the same key FolderEntryData
	 * produces for folder id 0.
	 */
	private static FileSystemEntryIdData _rootFolder = new FileSystemEntryIdData(0, 0, "", -1);
	
	public FileSystemEntryIdData(int p_entryType, int p_id, String p_path, int p_secondaryId) {
		_entryType = p_entryType;
		_id = p_id;
		_path = p_path;
		_secondaryId = p_secondaryId;
	}
	
	public FileSystemEntryIdData(Parcel parcelIn) {
		_entryType = parcelIn.readInt();
		_id = parcelIn.readInt();
		_path = parcelIn.readString();
		_secondaryId= parcelIn.readInt();
	}

	public int getEntryType() {
		return _entryType;
	}

	public int getId() {
		return _id;
	}
	
	public String getPath() {
		return _path;
	}
	
	public int getSecondaryId() {
		return _secondaryId;
	}

    @Override
    public String toString() {
    	// Joins the four parts with dashes, so type 1, id 42, an empty path and secondary id 7
    	// give "1-42--7".
    	String str = _entryType + "-" + _id + "-" + _path + "-" + _secondaryId;
        return str;
    }
    
    public boolean equals(FileSystemEntryIdData fileSystemEntryIdData) {
    	// Compares all four parts. Because the parameter is this class, this method overloads
    	// Object.equals and is chosen only when the argument's static type is
    	// FileSystemEntryIdData. A null argument throws NullPointerException.
    	return _entryType == fileSystemEntryIdData.getEntryType() && _id == fileSystemEntryIdData.getId() && _path.equals(fileSystemEntryIdData.getPath()) && _secondaryId == fileSystemEntryIdData.getSecondaryId();
    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(_entryType);
		dest.writeInt(_id);
		dest.writeString(_path);
		dest.writeInt(_secondaryId);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
    
    public static final Parcelable.Creator<FileSystemEntryIdData> CREATOR = new Parcelable.Creator<FileSystemEntryIdData>() {
	    public FileSystemEntryIdData createFromParcel(Parcel inputParcel) {
	        return new FileSystemEntryIdData(inputParcel);
	    }
	
	    public FileSystemEntryIdData[] newArray(int size) {
	        return new FileSystemEntryIdData[size];
	    }
	};
	
	public static boolean isRootFolder(FileSystemEntryIdData fileSystemEntryIdData) {
		// The argument's static type selects the four-part comparison above, and a null argument
		// throws NullPointerException.
		return fileSystemEntryIdData.equals(_rootFolder);
	}
}
