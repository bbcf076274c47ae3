/*
 * Models one stored item, either a drawing or a folder, that arrives as a JSON response and is
 * also kept as a table row. Jackson picks the concrete subclass from the "type" property, and the
 * same type string drives the isFolder, isExternal and similar checks. The setType, setPermissions
 * and setShares setters flatten JSON values into plain fields: displayOrder, the four permission
 * flags and the shares text. parentFolder and childrenEntities query a ContentResolver using the
 * parent id to walk the folder tree. isSampleFile and isSystemFile build on parentFolder, so each
 * call runs a query.
 */
package com.lanvavex.services.model.entities;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.JsonNode;

import f.d.b.i.a.e;
import f.d.b.i.c.e.a;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Each name maps to a subclass. RECENT_FOLDER and any other unlisted name fall back to defaultImpl
 * FileEntity. Because visible is true, the "type" value is also handed to setType rather than
 * consumed by type resolution.
 */
@JsonSubTypes({@JsonSubTypes.Type(name = "DRAWING", value = FileEntity.class),
        @JsonSubTypes.Type(name = "EXTERNAL_DRAWING", value = FileEntity.ExternalFileEntity.class),
        @JsonSubTypes.Type(name = "NITROUS_DRAWING", value = FileEntity.NitrousFileEntity.class),
        @JsonSubTypes.Type(name = "FOLDER", value = FolderEntity.class),
        @JsonSubTypes.Type(name = "EXTERNAL_FOLDER", value = FolderEntity.ExternalFolderEntity.class),
        @JsonSubTypes.Type(name = "APP_FOLDER", value = FolderEntity.AppFolderEntity.class),
        @JsonSubTypes.Type(name = "SHARED_FOLDER", value = FolderEntity.SharedFolderEntity.class),
        @JsonSubTypes.Type(name = "FONTS_FOLDER", value = FolderEntity.FontsFolderEntity.class),
        @JsonSubTypes.Type(name = "STYLESHEETS_FOLDER", value = FolderEntity.StyleSheetFolderEntity.class),
        @JsonSubTypes.Type(name = "SAMPLES_FOLDER", value = FolderEntity.SamplesFolderEntity.class),
        @JsonSubTypes.Type(name = "EXTERNAL_ROOT_FOLDER", value = FolderEntity.ExternalRootFolderEntity.class)
})
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, defaultImpl = FileEntity.class, property = "type", visible = true)
public abstract class StorageEntity extends CommonEntity implements Serializable, BaseResponseInterface {
    public static final String A360ID = "A360Id";

    // rootFolder sets this as the idType of the synthetic root folder.
    public static final String WSID = "WSId";
    // These strings must match the JsonSubTypes names above, since the type checks and setType
    // compare against them.
    public static final String STORAGE_TYPE_EXTERNAL_FOLDER = "EXTERNAL_FOLDER";
    public static final String STORAGE_TYPE_EXTERNAL_DRAWING = "EXTERNAL_DRAWING";
    public static final String STORAGE_TYPE_EXTERNAL_ROOT_FOLDER = "EXTERNAL_ROOT_FOLDER";
    public static final String STORAGE_TYPE_FOLDER = "FOLDER";
    public static final String STORAGE_TYPE_NITROUS_DRAWING = "NITROUS_DRAWING";
    public static final String STORAGE_TYPE_DRAWING = "DRAWING";
    public static final String STORAGE_TYPE_APP_FOLDER = "APP_FOLDER";
    public static final String STORAGE_TYPE_SHARED_FOLDER = "SHARED_FOLDER";
    // This type has no JsonSubTypes entry and no setType case, so it is only set directly by
    // recentFolder.
    public static final String STORAGE_TYPE_RECENT_FOLDER = "RECENT_FOLDER";
    public static final String STORAGE_TYPE_FONTS_FOLDER = "FONTS_FOLDER";
    public static final String STORAGE_TYPE_SAMPLES_FOLDER = "SAMPLES_FOLDER";
    public static final String STORAGE_TYPE_STYLESHEET_FOLDER = "STYLESHEETS_FOLDER";

    public static final String TABLE_NAME = "StorageEntity";

    // Points at this entity's table; childrenEntities and parentFolder query the FolderEntity and
    // FileEntity URIs instead.
    public static final Uri CONTENT_URI = formUri(TABLE_NAME, AUTHORITY);

    // Changing this value makes instances serialized under the old value fail to deserialize.
    public static final long serialVersionUID = -8799231639525346990L;
    @a(dbName = COLUMNS.OWNER_ID)
    public int ownerId;
    public String description;
    // The JSON key "provider" fills externalProvider.
    @JsonProperty("provider")
    @a(dbName = COLUMNS.EXTERNAL_PROVIDER)
    public String externalProvider;
    // Filled through setPermissions, which also copies its flags into the columns below.
    public FilePermissionsEntity permissions;
    // isSuccess treats 0 as success, so a response with no code counts as successful because an
    // int field defaults to 0.
    public int code;
    @a(dbName = COLUMNS.TYPE)
    public String type;
    @a(dbName = COLUMNS.NITROUS_ID)
    public String nitrousId;
    @a(dbName = COLUMNS.STORAGE_NAME)
    public String name;
    @a(dbName = COLUMNS.HOST_ID)
    public int hostId;
    // These flags are ignored by JSON and are only set from permissions in setPermissions.
    @JsonIgnore
    @a(dbName = COLUMNS.IS_OWNER)
    public boolean isOwner;
    @JsonIgnore
    @a(dbName = COLUMNS.CAN_EDIT)
    public boolean canEdit;
    @JsonIgnore
    @a(dbName = COLUMNS.CAN_SHARE)
    public boolean canShare;
    @JsonIgnore
    @a(dbName = COLUMNS.CAN_DOWNLOAD)
    public boolean canDownload;
    @a(dbName = COLUMNS.PATH)
    public String path;
    // Read from JSON "parentFolderId". parentFolder treats "0" as the root folder and null as
    // having no parent.
    @JsonProperty("parentFolderId")
    @a(dbName = COLUMNS.PARENT)
    public String parent;
    @a(dbName = COLUMNS.OWNER_NAME)
    public String ownerName;
    @a(dbName = COLUMNS.MODIFIED)
    public long modified;
    // Derived by setType: 0 for drawings and 1 for folders. It stays at its previous value for
    // RECENT_FOLDER or an unknown type.
    @JsonIgnore
    @a(dbName = COLUMNS.DISPLAY_ORDER)
    public int displayOrder;
    // Holds the shares JSON as text, written by setShares and read back by sharedUsers.
    @JsonIgnore
    @a(dbName = COLUMNS.SHARES)
    public String shares;
    // The literal "id_type" equals COLUMNS.ID_TYPE. In the shown code only rootFolder sets this
    // field.
    @JsonIgnore
    @a(dbName = "id_type")
    public String idType;

    // Builds an in-memory folder with id "recent" that no row backs. Type is assigned directly,
    // bypassing setType, so displayOrder stays 0.
    public static FolderEntity recentFolder() {
        FolderEntity recentFolder = new FolderEntity();
        recentFolder.id = "recent";
        recentFolder.type = STORAGE_TYPE_RECENT_FOLDER;
        return recentFolder;
    }

    // Builds the synthetic root folder with id "0", which parentFolder returns instead of
    // querying. Type is set directly, so displayOrder is not changed by setType.
    public static FolderEntity rootFolder() {
        FolderEntity rootFolder = new FolderEntity();
        rootFolder.id = String.valueOf(0);
        rootFolder.idType = WSID;
        rootFolder.folderId = 0;
        rootFolder.type = STORAGE_TYPE_APP_FOLDER;
        return rootFolder;
    }

    // Returns true as soon as one share entry is not the owner. An empty or unparseable shares
    // value gives an empty list and so false.
    public boolean isShared() {
        ArrayList<DrawingSharesEntity> sharesEntities = sharedUsers();
        if (sharesEntities != null) {
            for (DrawingSharesEntity item : sharesEntities) {
                if (!item.permissions.isOwner) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isSuccess() {
        // Example: a response with code 0, or with no code at all, succeeds; code 5 fails, and
        // getErrorToUser returns its description.
        return code == 0;
    }

    @Override
    public String getErrorToDebug() {
        return null;
    }

    @Override
    public String getErrorToUser() {
        return description;
    }

    // A null parent returns null. "0" returns a fresh rootFolder without touching the database.
    // Otherwise the method reads only the first FolderEntity row whose _id matches, and returns
    // null when there is no row or the cursor is null.
    public FolderEntity parentFolder(ContentResolver contentResolver) {
        if (parent == null) {
            return null;
        }
        if (parent.equals(String.valueOf(0))) {
            return rootFolder();
        }
        FolderEntity result = null;
        // The id is passed as a selection argument, so it never becomes part of the SQL text.
        String parentSelection = "_id = ?";
        String[] parentSelectionArgs = new String[]{this.parent};
        Cursor cursor = contentResolver.query(FolderEntity.CONTENT_URI, null, parentSelection, parentSelectionArgs, null);
        if (cursor != null && cursor.moveToFirst()) {
            result = BaseEntity.createFromCursor(FolderEntity.class, cursor);
        }
        // The cursor is closed whether or not a row was found.
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    // Returns the children of this entity's id. The method runs two queries, folders first and
    // drawings second, so folders come before drawings in the list. A null or empty cursor adds
    // nothing, so an item with no children gives an empty list.
    public ArrayList<StorageEntity> childrenEntities(ContentResolver contentResolver) {
        ArrayList<StorageEntity> entities = new ArrayList<StorageEntity>();
        String childrenSelection = COLUMNS.PARENT + " = ?";
        String[] childrenSelectionArgs = new String[]{id};
        Cursor folders = contentResolver.query(FolderEntity.CONTENT_URI, null, childrenSelection, childrenSelectionArgs, null);
        Cursor drawings = contentResolver.query(FileEntity.CONTENT_URI, null, childrenSelection, childrenSelectionArgs, null);
        // moveToFirst positions the cursor on its first row and skips a cursor with no rows.
        if (folders != null && folders.moveToFirst()) {
            entities.addAll(BaseApiEntitiesList.fillFromCursor(StorageEntity.class, folders));
        }
        if (drawings != null && drawings.moveToFirst()) {
            entities.addAll(BaseApiEntitiesList.fillFromCursor(StorageEntity.class, drawings));
        }
        // Both cursors are closed only after both have been read.
        if (folders != null) {
            folders.close();
        }
        if (drawings != null) {
            drawings.close();
        }
        return entities;
    }

    // Everything that is not a drawing counts as a folder.
    public boolean isFolder() {
        // type must be non-null, because switching on a null String throws NullPointerException.
        // RECENT_FOLDER and any unknown type fall to default and count as folders.
        switch (type) {
            case STORAGE_TYPE_DRAWING:
            case STORAGE_TYPE_EXTERNAL_DRAWING:
            case STORAGE_TYPE_NITROUS_DRAWING:
                return false;
            default:
                return true;
        }
    }

    // Only stylesheet and fonts folders count. isSystemFile relies on this for the item's parent.
    public boolean isSystemFolder() {
        return type.equals(STORAGE_TYPE_STYLESHEET_FOLDER) || type.equals(STORAGE_TYPE_FONTS_FOLDER);
    }

    public boolean isNitrous() {
        return type.equals(STORAGE_TYPE_NITROUS_DRAWING);
    }

    // Matches the three external types. EXTERNAL_ROOT_FOLDER counts here even though
    // isExternalRootFolder does not check for it.
    public boolean isExternal() {
        switch (type) {
            case STORAGE_TYPE_EXTERNAL_DRAWING:
            case STORAGE_TYPE_EXTERNAL_FOLDER:
            case STORAGE_TYPE_EXTERNAL_ROOT_FOLDER:
                return true;
        }
        return false;
    }

    public boolean isExternalRootFolder() {
        // True only for an EXTERNAL_FOLDER whose path is null or empty. An item typed
        // EXTERNAL_ROOT_FOLDER does not pass this check.
        return type.equals(STORAGE_TYPE_EXTERNAL_FOLDER) && TextUtils.isEmpty(path);
    }

    // Runs a query through parentFolder. It returns false when the parent is null or missing, and
    // also for a root parent, whose type is APP_FOLDER.
    public boolean isSampleFile(Context context) {
        StorageEntity parentFolder = parentFolder(context.getContentResolver());
        return parentFolder != null && parentFolder.isSamplesFolder();
    }

    // Same lookup as isSampleFile, but it tests the parent with isSystemFolder.
    public boolean isSystemFile(Context context) {
        StorageEntity parentFolder = parentFolder(context.getContentResolver());
        return parentFolder != null && parentFolder.isSystemFolder();
    }

    public boolean isSamplesFolder() {
        return type.equals(STORAGE_TYPE_SAMPLES_FOLDER);
    }

    // Starts from an empty list, so null or empty shares return an empty list. If e.f_4.c throws
    // IOException, the trace is printed and the empty list is kept.
    public ArrayList<DrawingSharesEntity> sharedUsers() {
        ArrayList<DrawingSharesEntity> shareEntityList = new ArrayList<DrawingSharesEntity>();
        if (!TextUtils.isEmpty(shares)) {
            try {
                shareEntityList = e.f_4.c(shares, DrawingSharesEntity.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return shareEntityList;
    }

    // Each subclass supplies its own id scheme.
    public abstract void generateId();

    @JsonSetter("type")
    public void setType(String type) {
        this.type = type;
        switch (type) {
            case STORAGE_TYPE_DRAWING:
            case STORAGE_TYPE_EXTERNAL_DRAWING:
            case STORAGE_TYPE_NITROUS_DRAWING:
                displayOrder = 0;
                break;
            case STORAGE_TYPE_FOLDER:
            case STORAGE_TYPE_EXTERNAL_FOLDER:
            case STORAGE_TYPE_APP_FOLDER:
            case STORAGE_TYPE_SHARED_FOLDER:
            case STORAGE_TYPE_FONTS_FOLDER:
            case STORAGE_TYPE_STYLESHEET_FOLDER:
            case STORAGE_TYPE_EXTERNAL_ROOT_FOLDER:
            case STORAGE_TYPE_SAMPLES_FOLDER:
                displayOrder = 1;
        }
    }

    @JsonSetter("permissions")
    public void setPermissions(FilePermissionsEntity permissions) {
        this.permissions = permissions;
        isOwner = permissions.isOwner;
        canDownload = permissions.canDownload;
        canEdit = permissions.canEdit;
        canShare = permissions.canShare;
    }

    @JsonSetter("shares")
    public void setShares(JsonNode shares) {
        this.shares = null;
        if (shares != null) {
            this.shares = shares.toString();
        }
    }


    // Column names for this table, added to those inherited from CommonEntity.COLUMNS. The field
    // annotations above refer to these names.
    public static class COLUMNS extends CommonEntity.COLUMNS {
        public static final String TYPE = "type";
        public static final String NITROUS_ID = "nitrous_id";

        public static final String STORAGE_NAME = "storage_name";

        public static final String HOST_ID = "host_id";

        public static final String IS_OWNER = "is_owner";
        public static final String PATH = "path";
        public static final String PARENT = "parent";
        public static final String OWNER_NAME = "owner_name";
        public static final String OWNER_ID = "owner_id";

        public static final String CAN_EDIT = "can_edit";
        public static final String CAN_SHARE = "can_share";
        public static final String DISPLAY_ORDER = "display_order";
        public static final String SHARES = "shares";
        public static final String CAN_DOWNLOAD = "can_downloda";
        public static final String MODIFIED = "last_modified";
        public static final String EXTERNAL_PROVIDER = "external_provider";
        public static final String ID_TYPE = "id_type";
    }
}
