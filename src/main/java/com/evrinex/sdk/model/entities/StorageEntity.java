/*
 * Models a stored drawing or folder that is read from the server's JSON and also mapped to
 * content-provider columns through @DbColumn. Jackson picks the concrete subclass from the "type"
 * property, with FileEntity as the default implementation. The custom setters fill local-only
 * columns (display order, permission flags, shares text) while the JSON is read. Type checks such
 * as isFolder and isExternal compare that same type string, and parentFolder and childrenEntities
 * query the content provider by the parent column to walk the folder tree.
 */
package com.evrinex.sdk.model.entities;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.evrinex.sdk.controller.RestClient.JsonMapper;
import com.evrinex.sdk.controller.contentProvider.db.DbColumn;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * visible = true also passes the type id on to setType, so type and displayOrder get filled in for
 * every subtype read from JSON.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", visible = true, defaultImpl = FileEntity.class)
@JsonSubTypes({
        @JsonSubTypes.Type(value = FileEntity.class, name = StorageEntity.STORAGE_TYPE_DRAWING),
        @JsonSubTypes.Type(value = FileEntity.ExternalFileEntity.class, name = StorageEntity.STORAGE_TYPE_EXTERNAL_DRAWING),
        @JsonSubTypes.Type(value = FileEntity.NitrousFileEntity.class, name = StorageEntity.STORAGE_TYPE_NITROUS_DRAWING),
        @JsonSubTypes.Type(value = FolderEntity.class, name = StorageEntity.STORAGE_TYPE_FOLDER),
        @JsonSubTypes.Type(value = FolderEntity.ExternalFolderEntity.class, name = StorageEntity.STORAGE_TYPE_EXTERNAL_FOLDER),
        @JsonSubTypes.Type(value = FolderEntity.AppFolderEntity.class, name = StorageEntity.STORAGE_TYPE_APP_FOLDER),
        @JsonSubTypes.Type(value = FolderEntity.SharedFolderEntity.class, name = StorageEntity.STORAGE_TYPE_SHARED_FOLDER),
        @JsonSubTypes.Type(value = FolderEntity.FontsFolderEntity.class, name = StorageEntity.STORAGE_TYPE_FONTS_FOLDER),
        @JsonSubTypes.Type(value = FolderEntity.StyleSheetFolderEntity.class, name = StorageEntity.STORAGE_TYPE_STYLESHEET_FOLDER),
        @JsonSubTypes.Type(value = FolderEntity.SamplesFolderEntity.class, name = StorageEntity.STORAGE_TYPE_SAMPLES_FOLDER),
        @JsonSubTypes.Type(value = FolderEntity.ExternalRootFolderEntity.class, name = StorageEntity.STORAGE_TYPE_EXTERNAL_ROOT_FOLDER)
})
public abstract class StorageEntity extends CommonEntity implements Serializable {
    public static final String TABLE_NAME = "StorageEntity";
    public static final String WSID = "WSId";
    public static final String A360ID = "A360Id";
    public static final String STORAGE_TYPE_DRAWING = "DRAWING";
    public static final String STORAGE_TYPE_EXTERNAL_DRAWING = "EXTERNAL_DRAWING";
    public static final String STORAGE_TYPE_NITROUS_DRAWING = "NITROUS_DRAWING";
    public static final String STORAGE_TYPE_FOLDER = "FOLDER";
    public static final String STORAGE_TYPE_EXTERNAL_FOLDER = "EXTERNAL_FOLDER";
    public static final String STORAGE_TYPE_EXTERNAL_ROOT_FOLDER = "EXTERNAL_ROOT_FOLDER";
    public static final String STORAGE_TYPE_APP_FOLDER = "APP_FOLDER";
    public static final String STORAGE_TYPE_SHARED_FOLDER = "SHARED_FOLDER";
    public static final String STORAGE_TYPE_FONTS_FOLDER = "FONTS_FOLDER";
    public static final String STORAGE_TYPE_STYLESHEET_FOLDER = "STYLESHEETS_FOLDER";
    public static final String STORAGE_TYPE_SAMPLES_FOLDER = "SAMPLES_FOLDER";
    // Has no JSON subtype entry and no case in setType, so a folder built by recentFolder keeps
    // the default displayOrder of 0.
    public static final String STORAGE_TYPE_RECENT_FOLDER = "RECENT_FOLDER";
    public static final Uri CONTENT_URI = formUri(TABLE_NAME, AUTHORITY);
    private static final long serialVersionUID = -8799231639525346990L;
    // code and description have no column; isSuccess treats code 0 as success and getErrorToUser
    // returns description.
    public int code;
    public String description;
    @DbColumn(name = COLUMNS.STORAGE_NAME)
    public String name;

    @DbColumn(name = COLUMNS.TYPE)
    public String type;
    @DbColumn(name = COLUMNS.OWNER_ID)
    public int ownerId;
    @DbColumn(name = COLUMNS.MODIFIED)
    public long modified;
    @DbColumn(name = COLUMNS.HOST_ID)
    public int hostId;
    @DbColumn(name = COLUMNS.OWNER_NAME)
    public String ownerName;
    /** The external storage host's provider name (for example Dropbox). */
    @JsonProperty("provider")
    public String externalProvider;
    @DbColumn(name = COLUMNS.PATH)
    public String path;
    // Holds the parent folder's id as text; parentFolder treats "0" as the root, and
    // childrenEntities matches this column against a folder's id.
    @DbColumn(name = COLUMNS.PARENT)
    @JsonProperty("parentFolderId")
    public String parent;

    // Derived in setType: 0 for the three drawing types, 1 for the listed folder types.
    @DbColumn(name = COLUMNS.DISPLAY_ORDER)
    @JsonIgnore
    public int displayOrder;

    // These four flags are copied in setPermissions from the nested permissions object;
    // @JsonIgnore keeps them out of the JSON itself.
    @DbColumn(name = COLUMNS.IS_OWNER)
    @JsonIgnore
    public boolean isOwner;

    @DbColumn(name = COLUMNS.CAN_DOWNLOAD)
    @JsonIgnore
    public boolean canDownload;

    @DbColumn(name = COLUMNS.CAN_EDIT)
    @JsonIgnore
    public boolean canEdit;

    @DbColumn(name = COLUMNS.CAN_SHARE)
    @JsonIgnore
    public boolean canShare;

    // Raw JSON text of the shares node, kept so sharedUsers can parse it back into
    // DrawingSharesEntity items when asked.
    @DbColumn(name = COLUMNS.SHARES)
    @JsonIgnore
    public String shares;

    // Not read from JSON; rootFolder sets it to WSID.
    @DbColumn(name = COLUMNS.ID_TYPE)
    @JsonIgnore
    public String idType;

    @DbColumn(name = COLUMNS.NITROUS_ID)
    public String nitrousId;

    public FilePermissionsEntity permissions;

    // Builds an in-memory root folder with id "0", the same value parentFolder treats as root, so
    // the root is produced without a database query.
    public static FolderEntity rootFolder() {
        FolderEntity folder = new FolderEntity();
        folder.id = "0";
        folder.idType = WSID;
        folder.folderId = 0;
        folder.type = STORAGE_TYPE_APP_FOLDER;
        return folder;
    }

    public static FolderEntity recentFolder() {
        FolderEntity folder = new FolderEntity();
        folder.id = "recent";
        folder.type = STORAGE_TYPE_RECENT_FOLDER;
        return folder;
    }

    // Jackson calls this for the "type" property; it stores the value and derives displayOrder,
    // leaving it unchanged for types not listed. Example: "NITROUS_DRAWING" gives 0,
    // "FONTS_FOLDER" gives 1, "RECENT_FOLDER" leaves the current value.
    @JsonSetter("type")
    public void setType(String type) {
        this.type = type;
        switch (this.type) {
            case STORAGE_TYPE_DRAWING:
            case STORAGE_TYPE_NITROUS_DRAWING:
            case STORAGE_TYPE_EXTERNAL_DRAWING: {
                this.displayOrder = 0;
                break;
            }
            case STORAGE_TYPE_FOLDER:
            case STORAGE_TYPE_SAMPLES_FOLDER:
            case STORAGE_TYPE_EXTERNAL_FOLDER:
            case STORAGE_TYPE_APP_FOLDER:
            case STORAGE_TYPE_SHARED_FOLDER:
            case STORAGE_TYPE_FONTS_FOLDER:
            case STORAGE_TYPE_STYLESHEET_FOLDER:
            case STORAGE_TYPE_EXTERNAL_ROOT_FOLDER: {
                this.displayOrder = 1;
                break;
            }
        }
    }

    // Copies the four permission flags into their own fields so that they can be stored as
    // columns.
    @JsonSetter("permissions")
    public void setPermissions(FilePermissionsEntity permissions) {
        this.permissions = permissions;
        this.isOwner = permissions.isOwner;
        this.canDownload = permissions.canDownload;
        this.canEdit = permissions.canEdit;
        this.canShare = permissions.canShare;
    }


    // A null node clears the field; otherwise the node is kept as its JSON text.
    @JsonSetter("shares")
    public void setShares(JsonNode shares) {
        //Just serialize to string
        this.shares = null;
        if (shares != null) {
            this.shares = shares.toString();
        }
    }

    // Anything that is not one of the three drawing types counts as a folder, including
    // RECENT_FOLDER and any unlisted type string.
    public boolean isFolder() {
        switch (this.type) {
            case STORAGE_TYPE_DRAWING:
            case STORAGE_TYPE_NITROUS_DRAWING:
            case STORAGE_TYPE_EXTERNAL_DRAWING:
                return false;
        }
        return true;
    }

    public boolean isExternal() {
        switch (this.type) {
            case STORAGE_TYPE_EXTERNAL_DRAWING:
            case STORAGE_TYPE_EXTERNAL_FOLDER:
            case STORAGE_TYPE_EXTERNAL_ROOT_FOLDER:
                return true;
        }
        return false;
    }

    // True for an EXTERNAL_FOLDER whose path is null or empty.
    public boolean isExternalRootFolder() {
        return this.type.equals(StorageEntity.STORAGE_TYPE_EXTERNAL_FOLDER) && TextUtils.isEmpty(path);
    }

    public boolean isNitrous() {
        return this.type.equals(STORAGE_TYPE_NITROUS_DRAWING);
    }

    // Stylesheet and fonts folders count as system folders.
    public boolean isSystemFolder() {
        return this.type.equals(STORAGE_TYPE_STYLESHEET_FOLDER) || this.type.equals(STORAGE_TYPE_FONTS_FOLDER);
    }

    public boolean isSamplesFolder() {
        return this.type.equals(STORAGE_TYPE_SAMPLES_FOLDER);
    }

    // Goes through parentFolder, so it may query the content provider; false when parent is null
    // or no parent row is found.
    public boolean isSampleFile(Context context) {
        FolderEntity parentEntity = parentFolder(context.getContentResolver());
        return parentEntity != null && parentEntity.isSamplesFolder();
    }

    public boolean isSystemFile(Context context) {
        FolderEntity parentEntity = parentFolder(context.getContentResolver());
        return parentEntity != null && parentEntity.isSystemFolder();
    }

    // null parent gives null, "0" gives an in-memory root folder without a query, and any other
    // value looks up the folder row whose _id equals parent and maps the first row. No matching
    // row or a null cursor gives null, and the cursor is closed whenever it was returned.
    public FolderEntity parentFolder(ContentResolver resolver) {
        FolderEntity result = null;
        if (parent != null) {
            if (parent.equals("0")) {
                result = rootFolder();
            } else {
                Cursor query = resolver.query(FolderEntity.CONTENT_URI, null, "_id = ?", new String[]{parent},
                        null);
                if (query != null && query.moveToFirst()) {
                    result = createFromCursor(FolderEntity.class, query);
                }
                if (query != null) {
                    query.close();
                }
            }
        }
        return result;
    }

    // Runs two queries on the parent column, folders first and then files, so in the result all
    // folders come before all files. Both cursors are closed before returning; an empty list means
    // no children or null cursors.
    public ArrayList<StorageEntity> childrenEntities(ContentResolver resolver) {
        ArrayList<StorageEntity> result = new ArrayList<>();
        Cursor foldersCursor = resolver.query(FolderEntity.CONTENT_URI, null, StorageEntity.COLUMNS.PARENT + " = ?", new String[]{this.id}, null);
        Cursor filesCursor = resolver.query(FileEntity.CONTENT_URI, null, StorageEntity.COLUMNS.PARENT + " = ?", new String[]{this.id}, null);
        // Only non-empty cursors reach fillFromCursor, already positioned on their first row.
        if (foldersCursor != null && foldersCursor.moveToFirst()) {
            result.addAll(BaseApiEntitiesList.fillFromCursor(StorageEntity.class, foldersCursor));
        }
        if (filesCursor != null && filesCursor.moveToFirst()) {
            result.addAll(BaseApiEntitiesList.fillFromCursor(StorageEntity.class, filesCursor));
        }
        if (foldersCursor != null) {
            foldersCursor.close();
        }
        if (filesCursor != null) {
            filesCursor.close();
        }
        return result;
    }

    // Shared means at least one share entry is not the owner's; a list holding only the owner's
    // own entry, or no entries, gives false.
    public boolean isShared() {
        ArrayList<DrawingSharesEntity> shares = sharedUsers();
        if (shares != null) {
            for (DrawingSharesEntity entity : shares) {
                if (!entity.permissions.isOwner) {
                    return true;
                }
            }
        }
        return false;
    }

    // Parses the stored shares text on each call; null or empty text gives an empty list, and a
    // parse failure is printed and also leaves the empty list.
    public ArrayList<DrawingSharesEntity> sharedUsers() {
        ArrayList<DrawingSharesEntity> sharedUsers = new ArrayList<>();
        if (!TextUtils.isEmpty(this.shares)) {
            try {
                sharedUsers = JsonMapper.getInstance()
                        .readList(this.shares, DrawingSharesEntity.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sharedUsers;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public abstract void generateId();

    public String getErrorToUser() {
        return description;
    }

    public String getErrorToDebug() {
        return null;
    }

    // Column names used by the @DbColumn annotations above, added to those inherited from
    // CommonEntity.COLUMNS.
    public static class COLUMNS extends CommonEntity.COLUMNS {
        public static final String SHARES = "shares";
        public static final String NITROUS_ID = "nitrous_id";
        public static final String HOST_ID = "host_id";
        public static final String STORAGE_NAME = "storage_name";
        public static final String PATH = "path";
        public static final String TYPE = "type";
        public static final String OWNER_ID = "owner_id";
        public static final String OWNER_NAME = "owner_name";
        public static final String PARENT = "parent";
        public static final String MODIFIED = "last_modified";
        public static final String DISPLAY_ORDER = "display_order";
        public static final String IS_OWNER = "is_owner";
        public static final String CAN_DOWNLOAD = "can_downloda";
        public static final String CAN_EDIT = "can_edit";
        public static final String CAN_SHARE = "can_share";
        public static final String ID_TYPE = "id_type";
    }
}
