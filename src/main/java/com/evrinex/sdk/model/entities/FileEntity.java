package com.evrinex.sdk.model.entities;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.text.TextUtils;

import com.evrinex.sdk.controller.contentProvider.db.DbColumn;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.FileOutputStream;
import java.io.Serializable;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * This is the file entity class
 */
public class FileEntity extends StorageEntity implements Serializable {

    private static final long serialVersionUID = 87936403012669131L;

    /**
     * Marker subclass; it behaves exactly like FileEntity.
     */
    public static class ExternalFileEntity extends FileEntity{

    }

    public static class NitrousFileEntity extends FileEntity{

        /**
         * Takes the id from the host part of path. For example, a path whose URI host is abc gives
         * id and nitrousId abc with idType A360Id. If path is not a valid URI, the base rules
         * apply instead.
         */
        @Override
        protected void generateFileId() {

            idType = "A360Id";
            try {
                URI uri = new URI(path);
                id = uri.getHost();
                // nitrousId is set to the same value so that GET_FILE_QUERY and equals match on it
                // later.
                nitrousId = id;
            } catch (URISyntaxException e) {
                e.printStackTrace();
                super.generateFileId();
            }
        }
    }

    public static final String TABLE_NAME = "FileEntity";

    public static final String FILE_ORIGIN_SAMPLE = "SAMPLE";

    public static final String FILE_ORIGIN_UPLOADED_TO_ACAD360 = "UPLOADED_TO_ACAD360";

    public static final String FILE_ORIGIN_CREATED_IN_ACAD360 = "CREATED_IN_ACAD360";

    public static final Uri CONTENT_URI = formUri(TABLE_NAME, AUTHORITY);

    /**
     * Three alternative keys, the same ones equals uses: primary version id, nitrous id, or host
     * id with path. Each branch rejects 0 or '' so an unset key never matches. Arguments go in
     * this order: version id, nitrous id, host id, path.
     */
    public static final String GET_FILE_QUERY = "(primary_version_id != 0 AND primary_version_id = ?) OR (nitrous_id NOT NULL AND nitrous_id <> '' AND nitrous_id = ? ) OR (host_id != 0 AND host_id = ? AND path NOT NULL AND path <> '' AND path = ?)";

    /** version id of the file **/
    @DbColumn(value = COLUMNS.VERSION_ID)
    public int versionId;

    /** size of the file **/
    @DbColumn(value = COLUMNS.SIZE)
    public int size;

    /** origin of the file, one of the FILE_ORIGIN_ values **/
    @DbColumn(value = COLUMNS.ORIGIN)
    public String fileOrigin;

    /** the platform the file was created on **/
    public String platform;

    /** id of the primary file in drawing version **/
    @DbColumn(value = COLUMNS.PRIMARY_VERSION_ID)
    public int primaryVersionId;

    /** isRecent flag value of the file stored in db**/
    @DbColumn(value = COLUMNS.IS_RECENT)
    @JsonIgnore
    public boolean isRecent = false;

    /** flag to indicate whether the file is a Sample file or not. **/
    @DbColumn(value = COLUMNS.IS_SAMPLE)
    public boolean isSample;

    /** flag to indicate whether the file is oversized. **/
    @DbColumn(value = COLUMNS.IS_OVERSIZED)
    public boolean isOversized;

    /** sync progress flag value of the file stored in db**/
    @DbColumn(value = COLUMNS.SYNC_PROGRESS)
    @JsonIgnore
    public int syncProgress;

    /** whether the file is being synced for offline use, stored in db **/
    @DbColumn(value = COLUMNS.IS_SYNCING)
    @JsonIgnore
    public boolean isSyncing;

    /** whether the local copy has changes not yet synced, stored in db **/
    @DbColumn(value = COLUMNS.IS_DIRTY)
    @JsonIgnore
    public boolean isDirty;

    /** whether the local copy and the server's copy both changed, stored in db **/
    @DbColumn(value = COLUMNS.IS_IN_CONFLICT)
    @JsonIgnore
    public boolean isInConflict;

    /** name of the locally stored thumbnail file **/
    @DbColumn(value = COLUMNS.LOCAL_THUMBNAIL)
    public String localThumbnail;

    /** thumbnail of the file **/
    @DbColumn(value = COLUMNS.THUMBNAIL)
    public String thumbnail;

    @Override
    public String tableName() {
        return TABLE_NAME;
    }

    @Override
    public Uri contentUri() {
        return CONTENT_URI;
    }

    public static class COLUMNS extends StorageEntity.COLUMNS {

        public static final String VERSION_ID = "version_id";

        public static final String SIZE = "size";

        public static final String ORIGIN = "file_origin";

        public static final String PRIMARY_VERSION_ID = "primary_version_id";

        public static final String IS_RECENT = "is_recent";

        public static final String IS_SAMPLE = "is_sample";

        public static final String IS_OVERSIZED = "is_oversized";

        public static final String SYNC_PROGRESS = "sync_progress";

        public static final String IS_SYNCING = "is_syncing";

        public static final String IS_DIRTY = "is_dirty";

        public static final String IS_IN_CONFLICT = "is_in_conflict";

        public static final String LOCAL_THUMBNAIL = "local_thumbnail";

        public static final String THUMBNAIL = "thumbnail";
    }

    /**
     * A file the user neither owns nor can edit.
     */
    public boolean isReviewer() {
        return (!this.isOwner && !this.canEdit);
    }

    /**
     * method to restore the locally stored data of this file from database
     * @param resolver
     */
    public void savePreviousLocalData(ContentResolver resolver) {

        // Copies the local-only columns (recent flag, sync progress, local thumbnail) from the
        // stored row onto this instance, so writing it back keeps them. Only the first matching
        // row is used. With no match, the fields are left unchanged.
        Cursor c = null;
        try {
            // Null ids are passed as "", which the query's <> '' checks never match.
            c = resolver.query(CONTENT_URI, new String[] { "parent", FileEntity.COLUMNS.IS_RECENT,
                    FileEntity.COLUMNS.SYNC_PROGRESS, FileEntity.COLUMNS.LOCAL_THUMBNAIL },
                    GET_FILE_QUERY, new String[] { "" + this.primaryVersionId, (TextUtils.isEmpty(this.nitrousId) ? "" : this.nitrousId), "" + this.hostId, (TextUtils.isEmpty(this.path) ? "" : this.path)  }, null);
            if (c != null && c.moveToFirst()) {
                FileEntity tempFile = createFromCursor(FileEntity.class, c);
                this.isRecent = tempFile.isRecent;
                this.syncProgress = tempFile.syncProgress;
                this.localThumbnail = tempFile.localThumbnail;
            }
        }
        finally {
            // Closed in finally so the cursor is released even if createFromCursor throws.
            if(c != null) {
                c.close();
            }
        }
    }

    /**
     * updates the file with same id
     * @param resolver
     */
    public int updateFile(ContentResolver resolver, ContentValues values) {
        // Every row matching any of the three keys is updated. The return value is the count of
        // rows changed.
        String selection = GET_FILE_QUERY;
        String[] selectionArgs = new String[] { ""+ this.primaryVersionId, (TextUtils.isEmpty(this.nitrousId) ? "" : this.nitrousId), ""+ this.hostId, (TextUtils.isEmpty(this.path) ? "" : this.path) };
        return resolver.update(CONTENT_URI, values, selection, selectionArgs);
    }

    /** Sets the syncing flag here and on the stored row. */
    public int setIsSyncing(ContentResolver resolver, boolean isSyncing) {
        this.isSyncing = isSyncing;
        ContentValues values = new ContentValues();
        values.put(COLUMNS.IS_SYNCING, isSyncing);
        return updateFile(resolver, values);
    }

    /** Sets the sync progress (0 to 100) here and on the stored row. */
    public int setSyncProgress(ContentResolver resolver, int syncProgress) {
        this.syncProgress = syncProgress;
        ContentValues values = new ContentValues();
        values.put(COLUMNS.SYNC_PROGRESS, syncProgress);
        return updateFile(resolver, values);
    }

    /** Sets the unsynced-changes flag here and on the stored row. */
    public int setIsDirty(ContentResolver resolver, boolean isDirty) {
        this.isDirty = isDirty;
        ContentValues values = new ContentValues();
        values.put(COLUMNS.IS_DIRTY, isDirty);
        return updateFile(resolver, values);
    }

    /** Sets the conflict flag here and on the stored row. */
    public int setIsInConflict(ContentResolver resolver, boolean isInConflict) {
        this.isInConflict = isInConflict;
        ContentValues values = new ContentValues();
        values.put(COLUMNS.IS_IN_CONFLICT, isInConflict);
        return updateFile(resolver, values);
    }

    @Override
    public void generateId() {
        generateFileId();
    }

    /** The drawing as the analytics name it: its primary version id, else its id. */
    public String getAnalyticsIdentifier() {
        return primaryVersionId != 0 ? String.valueOf(primaryVersionId) : id;
    }

    /**
     * Priority is nitrous id, then primary version id, then host id followed by path. For example,
     * hostId 3 with path "/a.dwg" gives "3/a.dwg" and a null idType.
     */
    protected void generateFileId()
    {
        if (!TextUtils.isEmpty(this.nitrousId))
        {
            this.id = this.nitrousId;
            this.idType = "A360Id";
        }
        else if(this.primaryVersionId != 0)
        {
            this.id = String.valueOf(this.primaryVersionId);
            this.idType = "WSId";
        }
        else
        {
            this.id = this.hostId + this.path;
            this.idType = null;
        }
    }

    @Override
    public boolean equals(Object obj)
    {
        // Files are equal when any single key matches: a non-zero primary version id, an equal
        // non-null nitrous id, or a non-zero host id with an equal path.
        boolean result = false;
        if (obj == null)
        {
            return result;
        }

        if (obj == this)
        {
            result = true;
        }
        else if ( obj instanceof FileEntity)
        {
            FileEntity otherFile = (FileEntity)obj;
            if (otherFile.primaryVersionId != 0 && otherFile.primaryVersionId == this.primaryVersionId)
                result = true;
            else if (equals(otherFile.nitrousId,this.nitrousId))
                result = true;
            else if (otherFile.hostId != 0 && otherFile.hostId == this.hostId && equals(otherFile.path,this.path))
                result = true;
        }

        return result;
    }

    /**
     * A null on the left never matches, so two files without nitrous ids are not equal on this
     * key.
     */
    private boolean equals(String tmpNitrousId, String thisNitrousId)
    {
        return tmpNitrousId != null && tmpNitrousId.equals(thisNitrousId);
    }


    /**
     * method to save the thumbnail image locally and update it in db
     * @param context
     */
    public void saveThumbnail(Bitmap bitmap, Context context) {
        // A square thumbnail of snapshotSize pixels per side, center-cropped from the bitmap.
        int thumbnailSize = context.getResources().getDimensionPixelSize(com.common.resources.R.dimen.snapshotSize);
        Bitmap thumbImage = ThumbnailUtils.extractThumbnail(bitmap, thumbnailSize, thumbnailSize);
        // The name up to the first dot plus ".jpg". For example, "plan.v2.dwg" becomes "plan.jpg".
        String fileName = this.name.split("\\.")[0] + ".jpg";
        try {
            FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            thumbImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (Exception e) {
            // failed to save thumbnail locally
            // do nothing
        }
        // The column is updated even when writing the image failed.
        ContentValues values = new ContentValues();
        values.put(FileEntity.COLUMNS.LOCAL_THUMBNAIL, fileName);
        updateFile(context.getContentResolver(), values);
    }
}
