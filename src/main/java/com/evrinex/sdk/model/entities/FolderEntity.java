/*
 * Maps a folder to the FolderEntity table through its @DbColumn fields and derives a string id
 * from whichever source id it has. The nested subclasses add no fields or behavior and differ only
 * by class. generateId delegates to generateFolderId, which tries nitrousId, then folderId, then
 * hostId joined with path, and sets idType to match.
 */
package com.evrinex.sdk.model.entities;

import android.net.Uri;
import android.text.TextUtils;

import com.evrinex.sdk.controller.contentProvider.db.DbColumn;

import java.io.Serializable;

public class FolderEntity extends StorageEntity implements Serializable {

    public static class SamplesFolderEntity extends FolderEntity {}
    public static class AppFolderEntity extends FolderEntity {}
    public static class ExternalFolderEntity extends FolderEntity {}
    public static class ExternalRootFolderEntity extends FolderEntity {}
    public static class SharedFolderEntity extends FolderEntity {}
    public static class FontsFolderEntity extends FolderEntity {}
    public static class StyleSheetFolderEntity extends FolderEntity {}

    private static final long serialVersionUID = 5283779038742126629L;

    public static final String TABLE_NAME = "FolderEntity";

    public static final Uri CONTENT_URI = formUri(TABLE_NAME, AUTHORITY);

    /**
     * A folderId of 0 also makes generateFolderId treat the folder as having no folder id.
     */
    public static final int ROOT_ID = 0;

    /** id of the folder **/
    @DbColumn(value = COLUMNS.FOLDER_ID)
    public int folderId;

    @DbColumn(value = COLUMNS.PROVIDER)
    public String provider;

    @Override
    public String tableName() {
        return TABLE_NAME;
    }

    @Override
    public Uri contentUri() {
        return CONTENT_URI;
    }

    @Override
    public void generateId()
    {
        generateFolderId();
    }

    public void generateFolderId()
    {
        // isEmpty is true for both null and "", so either falls through to folderId.
        if(!TextUtils.isEmpty(this.nitrousId))
        {
            this.id = this.nitrousId;
            this.idType = "A360Id";
        }
        else if ( this.folderId != 0)
        {
            this.id = String.valueOf(this.folderId);
            this.idType = "WSId";
        }
        else
        {
            // The fallback concatenates the two, so hostId 3 and path "/a" give the id "3/a" with
            // no idType.
            this.id = this.hostId + this.path;
            this.idType = null;
        }
    }

    public static class COLUMNS extends StorageEntity.COLUMNS {
        public static final String FOLDER_ID = "folder_id";
        public static final String PROVIDER = "provider";
    }

    public boolean isRecent() {
        // type must be non-null; the comparison is exact and case-sensitive.
        return type.equals("RECENT_FOLDER");
    }

    public boolean isRoot() {
        return type.equals("APP_FOLDER");
    }
}
