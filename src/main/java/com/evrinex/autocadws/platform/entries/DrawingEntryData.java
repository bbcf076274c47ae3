/*
 * Describes one drawing entry: its version ids, download progress and date, an optional thumbnail,
 * a view mode and the oldest unread post, on top of the common entry fields. It travels through an
 * Android Parcel, where writeToParcel and the Parcel constructor mirror each other field by field.
 * It identifies itself as entry type 1, keyed by primary version id and version id. The download
 * state changes through setDownloadProgress and the two setOfflineAvailability forms, which keep
 * the downloaded date in step with completion.
 */
package com.evrinex.autocadws.platform.entries;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.autocadws.platform.services.graphics.AndroidImage;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class DrawingEntryData extends FileSystemEntryData implements Parcelable {
    
    public static final int VT_DRAWING_VIEW_MODE_DEFAULT        = -1;
    public static final int VT_DRAWING_VIEW_MODE_2D             = 0;
    public static final int VT_DRAWING_VIEW_MODE_3D_VIREFRAME   = 1;
    public static final int VT_DRAWING_VIEW_MODE_3D_SOLID       = 2;
    
	protected int _primaryVersionId;
	protected int _downloadProgress;
	protected List<String> _sharedTo;
	protected Date _downloadedDate;
	protected AndroidImage _thumbnail;
	protected boolean _downloadCompleted;
	protected int _versionId;
	protected String _nitrousId;
    protected int _viewMode;
    protected String _oldestUnreadPost;
	
	/**
	 * skipOverlay is passed to the base class, which stores it as the unread-share flag, and the
	 * download state always starts empty and incomplete.
	 */
	public DrawingEntryData(int nativeObject, int parentFolderId, int ownerId, int p_primaryVersionId, String p_name, String p_ownerName, int p_versionId, String p_nitrousId, int viewMode, boolean skipOverlay, int unreadNotificationsCount, String oldestUnreadPost) {
		super(nativeObject, parentFolderId, ownerId, p_name, p_ownerName, skipOverlay, unreadNotificationsCount);
		_primaryVersionId = p_primaryVersionId;
		_downloadProgress = 0;
		_sharedTo = new ArrayList<String>();
		_downloadedDate = null;
		_thumbnail = null;
		_downloadCompleted = false;
		_versionId = p_versionId;
		_isExternal = false;
		_nitrousId = p_nitrousId;
		_viewMode = viewMode;
		_oldestUnreadPost = oldestUnreadPost;
	}
	
	/**
	 * Reads fields after the base fields, in exactly the order writeToParcel writes them. Booleans
	 * arrive as one-element arrays, and the optional date and thumbnail are each preceded by a
	 * presence flag.
	 */
	public DrawingEntryData(Parcel parcelIn) {
		super(parcelIn);
		_primaryVersionId = parcelIn.readInt();
		_downloadProgress = parcelIn.readInt();
		_sharedTo = parcelIn.createStringArrayList();
		
		_downloadedDate = null;
		
		boolean[] bools1 = parcelIn.createBooleanArray();
		boolean downloadedDateExists = bools1[0];
		
		if(downloadedDateExists) {
			_downloadedDate = new Date(parcelIn.readLong());
		}
		
		_thumbnail = null;
		
		bools1 = parcelIn.createBooleanArray();
		boolean thumbnailExists = bools1[0];
		
		if(thumbnailExists) {
			// The thumbnail is rebuilt from its native handle and then given back the validity it
			// had when it was written.
			_thumbnail = new AndroidImage(parcelIn.readInt());
			_thumbnail.setIsValid(parcelIn.createBooleanArray()[0]);
		}
		
		_downloadCompleted = parcelIn.createBooleanArray()[0];
		_versionId = parcelIn.readInt();
		_isExternal = parcelIn.createBooleanArray()[0];
		_nitrousId = parcelIn.readString();
		_viewMode =  parcelIn.readInt();
		_oldestUnreadPost = parcelIn.readString();
	}

	public int primaryVersionId() {
		return _primaryVersionId;
	}
	
	public boolean downloadCompleted() {
		return _downloadCompleted;
	}
	
	/**
	 * Mirrors another entry's completion. For the date it falls back from the other entry's date,
	 * to this entry's own date, to the current time. When the other entry is incomplete, the date
	 * always ends up null.
	 */
	public void setOfflineAvailability(DrawingEntryData drawingEntry) {
		_downloadCompleted = drawingEntry.downloadCompleted();
		
		if(_downloadCompleted) {
			if(drawingEntry.downloadedDate() != null) {
				// Take a copy of the other entry's download date
				_downloadedDate = new Date(drawingEntry.downloadedDate().getTime());
			} else if(_downloadedDate == null) {
				// Downloaded but no date known yet, so use the current time
				_downloadedDate = new Date();
			}
		} else {
			_downloadedDate = null;
		}
	}

	/**
	 * month is 1-based and shifted down because GregorianCalendar counts months from 0, so month 3
	 * becomes index 2, which is March. When p_downloadCompleted is false, the existing date is
	 * left as it was, unlike in the other overload.
	 */
	public void setOfflineAvailability(boolean p_downloadCompleted, int hour, int minute, int second, int day, int month, int year) {
		_downloadCompleted = p_downloadCompleted;
		
		if(_downloadCompleted) {
			GregorianCalendar calendar = new GregorianCalendar(year, month - 1, day, hour, minute, second);
			_downloadedDate = calendar.getTime();
		}
	}

	public int downloadProgress() {
		return _downloadProgress;
	}
	
	public void setDownloadProgress(int p_value) {
		_downloadProgress = p_value;
		
		// Only an exact value of 100 stamps the date with the current time. Setting 100 again
		// restamps it, and lower values never clear it.
		if(_downloadProgress == 100) {
			_downloadedDate = new Date();
		}
	}

	public List<String> sharedTo() {
		return _sharedTo;
	}
	
	public Date downloadedDate() {
		return _downloadedDate;
	}

	/**
	 * An invalid thumbnail is dropped when read, so once one call finds it invalid, every later
	 * call returns null until setThumbnail is used again.
	 */
	public AndroidImage thumbnail() {
		if(_thumbnail != null) {
			if(!_thumbnail.isValid()) {
				_thumbnail = null;
			}
		}
		
		return _thumbnail;
	}
	
	public void setThumbnail(AndroidImage p_thumbnail) {
		_thumbnail = p_thumbnail;
	}

	@Override
	public FileSystemEntryIdData getFileSystemEntryIdData() {
		// Uses type 1 keyed by the primary version id, with the version id as the secondary id and
		// an empty path.
		return new FileSystemEntryIdData(1, _primaryVersionId, "", _versionId);
	}

	@Override
	public FileSystemEntryIdData getParentFolderEntryId() {
		// Addresses the parent with type 0, the code FolderEntryData uses for itself, and with no
		// secondary id (-1).
		return new FileSystemEntryIdData(0, _parentFolderId, "", -1);
	}
	
	public String getExtension() {
		// Splits on literal dots and keeps the last piece, so "Plan.v2.DWG" gives "dwg". A name
		// with no dot returns the whole lowercased name.
		String[] splittedName = this.getName().toLowerCase().split("\\.");
		return splittedName[splittedName.length-1];
	}

	/**
	 * Android uses this to rebuild instances from a Parcel. It goes through the Parcel
	 * constructor, so that constructor must match writeToParcel.
	 */
	public static final Parcelable.Creator<DrawingEntryData> CREATOR = new Parcelable.Creator<DrawingEntryData>() {
	    public DrawingEntryData createFromParcel(Parcel inputParcel) {
	        return new DrawingEntryData(inputParcel);
	    }
	
	    public DrawingEntryData[] newArray(int size) {
	        return new DrawingEntryData[size];
	    }
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The base fields go first so that the Parcel constructor's super call consumes them
		// before it reads the fields below.
		super.writeToParcel(dest, flags);
		dest.writeInt(_primaryVersionId);
		dest.writeInt(_downloadProgress);
		dest.writeStringList(_sharedTo);
		
		// Each optional value is preceded by a presence flag so the reader knows whether a value
		// follows.
		if(_downloadedDate != null) {
			dest.writeBooleanArray(new boolean[]{true});
			dest.writeLong(_downloadedDate.getTime());
		} else {
			dest.writeBooleanArray(new boolean[]{false});
		}
		
		if(_thumbnail != null) {
			dest.writeBooleanArray(new boolean[]{true});
			dest.writeInt(_thumbnail.getNativeObject());
			dest.writeBooleanArray(new boolean[]{_thumbnail.isValid()});
		} else {
			dest.writeBooleanArray(new boolean[]{false});
		}
		
		dest.writeBooleanArray(new boolean[]{_downloadCompleted});
		dest.writeInt(_versionId);
		dest.writeBooleanArray(new boolean[]{_isExternal});
		dest.writeString(_nitrousId);
		dest.writeInt(_viewMode);
		dest.writeString(_oldestUnreadPost);
	}

	public int versionId() {
		return _versionId;
	}
	
	public String getNitrousVersionId() {
		return _nitrousId;
	}

	public int getViewMode() {
	    return _viewMode;
	}

	public String getOldestUnreadPost()
	{
		return _oldestUnreadPost;
	}

	public void clearOldestUnreadPost() {
		// Clears to an empty string rather than null, so getOldestUnreadPost returns "" after this
		// call.
		_oldestUnreadPost = "";
	}
}
