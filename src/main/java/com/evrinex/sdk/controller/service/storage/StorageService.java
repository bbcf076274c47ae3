/*
 * Turns storage requests that arrive as intents into REST calls and mirrors the outcomes into the
 * local file and folder content providers. Static factory methods pack entities and strings into
 * extras under package-prefixed keys, and handleAction reads them back by action name, calls the
 * RestApiClient singleton and, on success, writes rows through getContentResolver. Each branch
 * maps its response to a ServiceResult: success, failure carrying the server code and user-facing
 * message, or a plain failure when no response came back. The folder fetch uses the static
 * pendingFiles list and two per-instance timestamps to replace a folder's cached children, and the
 * share branch also sends a local broadcast.
 */
package com.evrinex.sdk.controller.service.storage;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evrinex.sdk.AppUtils;
import com.evrinex.sdk.controller.RestClient.RestApiClient;
import com.evrinex.sdk.controller.service.ApiIntentService;
import com.evrinex.sdk.controller.service.ServiceResult;
import com.evrinex.sdk.model.entities.BaseApiEntitiesList;
import com.evrinex.sdk.model.entities.DrawingSharesEntity;
import com.evrinex.sdk.model.entities.FileEntity;
import com.evrinex.sdk.model.entities.FolderEntity;
import com.evrinex.sdk.model.entities.RenameExternalDataEntity;
import com.evrinex.sdk.model.entities.StorageEntity;
import com.evrinex.sdk.model.responses.CadBaseResponse;
import com.evrinex.sdk.model.responses.RecentFilesResponse;
import com.evrinex.sdk.model.responses.SharedUsersResponse;
import com.evrinex.sdk.model.responses.StorageResponse;
import com.services.actions.ServiceActions.Action;

import java.util.ArrayList;
import java.util.List;

/**
 * Every action handled here needs a network, and handleAction checks for one before it reads any
 * extras.
 */
public class StorageService extends ApiIntentService {

    private static final String packageName = StorageService.class.getPackage().getName();

    /**
     * Keys are the package name with the suffix appended and no separator, e.g.
     * "com.evrinex.sdk.controller.service.storageINTENT_FILE_NAME". The create*Intent methods and
     * handleAction must use the same constants.
     */
    private static final String FILE_NAME_EXTRA = packageName + "INTENT_FILE_NAME";
    /**
     * These three keys are public so that callers can read results: FILE_ENTITY_EXTRA is also the
     * key under which the file-info and create-file branches return the server's FileEntity in the
     * result bundle.
     */
    public static final String STORAGE_ENTITY_EXTRA = packageName + "INTENT_EXTRA_STORAGE_ENTITY";
    public static final String FILE_ENTITY_EXTRA = packageName + "INTENT_EXTRA_FILE_ENTITY";
    public static final String FOLDER_ENTITY_EXTRA = packageName + "INTENT_EXTRA_FOLDER_ENTITY";
    private static final String ITEM_NAME_EXTRA = packageName + "INTENT_ITEM_NAME";
    /**
     * No factory in this class writes this key, so when it is absent getInt returns 0 and that is
     * the limit passed to getRecentFiles.
     */
    private static final String RECENT_LIMIT_EXTRA = packageName + " INTENT_RECENT_LIMIT";
    private static final String EMAILS_EXTRA = packageName + "INTENT_LIST_OF_EMAILS";
    private static final String SHARE_MESSAGE_EXTRA = packageName + "INTENT_SHARE_NOTIFICATION_MSG";
    private static final String SHARE_SOURCE_EXTRA = packageName + "INTENT_SHARE_SOURCE";

    /**
     * Static, so it is shared by every instance of the service; it holds the files of a folder
     * fetch that is in progress, from their insertion until stale rows have been deleted.
     */
    private static ArrayList<FileEntity> pendingFiles = new ArrayList<FileEntity>();

    /**
     * Lets other code ask whether a file belongs to a fetch still being written; membership uses
     * FileEntity's equals.
     */
    public static boolean isPending(FileEntity file) {
        return pendingFiles.contains(file);
    }

    /**
     * -1 means that no rows were inserted during the current fetch; both values are reset at the
     * start of each successful fetch and replaced with the current time if they stay -1.
     */
    private long folderLastUpdate = -1;
    private long fileLastUpdate = -1;

    public StorageService() {
        super("StorageService");
    }

    /**
     * Dispatches on the action string and returns a ServiceResult; if no branch sets a result, for
     * example for an unknown action or a null permissions list, the fallback at the end returns
     * failure.
     */
    @Override
    protected final ServiceResult handleAction(String action, Bundle extras) {
        ServiceResult result = null;
        boolean success = false;

        // Returns before any extras are read, so an offline call makes no REST request and changes
        // no rows.
        if (!AppUtils.isNetworkAvailable(this))
            return ServiceResult.failure();

        if (isAction(Action.Action_StorageService_fetchFolder, action)) {

            // The extra must be a FolderEntity, because the cast fails on any other StorageEntity
            // type.
            FolderEntity parentFolder = (FolderEntity) extras.getSerializable(STORAGE_ENTITY_EXTRA);

            StorageResponse response = null;
            // External folders are addressed by host id and path, and all others by id and id
            // type.
            if (parentFolder.isExternal()) {
                response = RestApiClient.getInstance().getExternalFolder(parentFolder.hostId, parentFolder.path);
            } else {
                response = RestApiClient.getInstance().getFolder(parentFolder.id, parentFolder.idType);
            }

            if (response != null && response.isSuccess()) {
                String parent = parentFolder.id;
                // Each entry gets its generated id and is tied to the fetched folder through
                // parent, which is the column that deleteStaleRows filters on.
                for (StorageEntity result2 : response.fileSystemEntries) {
                    result2.generateId();
                    result2.parent = parent;
                }

                parent = parentFolder.id;

                folderLastUpdate = -1;
                fileLastUpdate = -1;

                BaseApiEntitiesList<FileEntity> files = new BaseApiEntitiesList<>();
                BaseApiEntitiesList<FolderEntity> folders = new BaseApiEntitiesList<>();

                // Folders and files go into separate lists because they are inserted through
                // different content URIs.
                for (StorageEntity file : response.fileSystemEntries) {
                    if (file.isFolder()) {
                        folders.add((FolderEntity) file);
                    } else {
                        // savePreviousLocalData runs before the bulk insert below, so it runs
                        // while the file's previous row is still in the provider.
                        pendingFiles.add((FileEntity) file);
                        ((FileEntity) file).savePreviousLocalData(getContentResolver());
                        files.add((FileEntity) file);
                    }
                }

                // Inserts only when there is something to insert, and records the last-update
                // value that getContentValueLastUpdate derives from the inserted rows, which
                // deleteStaleRows then uses as its cutoff.
                if (folders.size() > 0) {
                    ContentValues[] values = folders.toContentValues();
                    Uri uri = Uri.parse(FolderEntity.CONTENT_URI.toString() + "?WITHOUT_NOTIFY");
                    getContentResolver().bulkInsert(uri, values);
                    folderLastUpdate = BaseApiEntitiesList.getContentValueLastUpdate(values);
                }


                if (files.size() > 0) {
                    ContentValues[] values = files.toContentValues();
                    Uri uri = Uri.parse(FileEntity.CONTENT_URI.toString() + "?WITHOUT_NOTIFY");
                    getContentResolver().bulkInsert(uri, files.toContentValues());
                    fileLastUpdate = BaseApiEntitiesList.getContentValueLastUpdate(values);
                }

                // With nothing inserted, the cutoff becomes now, so every cached child of this
                // folder older than now is deleted. For example, a listing with only files leaves
                // folderLastUpdate at -1, it becomes the current time, and all cached subfolders
                // of the parent are removed.
                if (folderLastUpdate == -1) {
                    folderLastUpdate = System.currentTimeMillis();
                }

                if (fileLastUpdate == -1) {
                    fileLastUpdate = System.currentTimeMillis();
                }

                // The file URI carries the query suffix and the folder URI does not, so the two
                // deletes go through different provider URIs.
                Uri uriFile = Uri.parse(FileEntity.CONTENT_URI.toString() + "?WITHOUT_NOTIFY");
                Uri uriFolder = Uri.parse(FolderEntity.CONTENT_URI.toString());

                // Remove rows of this folder that were not refreshed by this fetch
                deleteStaleRows("FileEntity", uriFile, parent, fileLastUpdate);
                // pendingFiles is cleared only after both deletes, so isPending reports these
                // files as pending for the whole replace.
                deleteStaleRows("FolderEntity", uriFolder, parent, folderLastUpdate);
                pendingFiles.clear();

                success = true;
                result = ServiceResult.success();
            } else if (response != null) {
                success = false;
                result = new ServiceResult(response.code, response.getErrorToUser());
            } else {
                success = false;
                result = ServiceResult.failure();
            }

            // Runs whatever the fetch returned: the recent-file refresh below never changes the
            // result already chosen.
            if (parentFolder.type.equals("APP_FOLDER")) {
                //Get recent files and update is_recent fields
                RecentFilesResponse recentFilesResponse = RestApiClient.getInstance().getRecentFiles(20);
                if (recentFilesResponse != null && recentFilesResponse.isSuccess()) {
                    Uri uri = Uri.parse(FileEntity.CONTENT_URI.toString() + "?WITHOUT_NOTIFY");
                    ContentValues values = new ContentValues();
                    // Clears is_recent on every file row first, so only the files in this response
                    // end up flagged.
                    values.put("is_recent", false);
                    getContentResolver().update(uri, values, null, null);
                    values.clear();
                    values.put("is_recent", true);

                    for (FileEntity recentFile : recentFilesResponse.drawings) {
                        recentFile.generateId();
                        // A row's _id may have any of three forms, so all three are tried: the
                        // primary version id, the host id joined to the path (host 7 and path
                        // "/a.dwg" give "7/a.dwg"), or the nitrous id.
                        int rows = getContentResolver().update(uri, values, "_id IN (?, ?, ?)", new String[]{String.valueOf(recentFile.primaryVersionId), String.valueOf(recentFile.hostId) + recentFile.path, recentFile.nitrousId});
                        // A recent file with no cached row is inserted with isRecent set, so it
                        // shows up even though it was not part of any fetched folder.
                        if (rows == 0) {
                            recentFile.isRecent = true;
                            getContentResolver().insert(uri, recentFile.toContentValues());
                        }
                    }
                }
            }
        } else if (isAction(Action.Action_StorageService_getFileInformation, action)) {

            FileEntity fileEntity = (FileEntity) extras.getSerializable(FILE_ENTITY_EXTRA);
            FileEntity fileResponse = null;
            // EXTERNAL_DRAWING files are fetched by host and path; the path is URL-encoded with
            // slashes kept, so "/my docs/a.dwg" becomes "/my%20docs/a.dwg".
            switch (fileEntity.type) {
                case "EXTERNAL_DRAWING":
                    fileResponse = RestApiClient.getInstance().getExternalFile(fileEntity.hostId, Uri.encode(fileEntity.path, "/"));
                    break;
                default:
                    fileResponse = RestApiClient.getInstance().getFile(fileEntity.id, fileEntity.idType);
                    break;
            }


            if (fileResponse != null && fileResponse.isSuccess()) {
                success = true;
                // The response gets its id and previous local data before its values are written.
                fileResponse.generateId();

                fileResponse.savePreviousLocalData(getContentResolver());

                // The update goes through the request's entity, so the row is located by the file
                // the caller passed, and the server's values are written into it.
                fileEntity.updateFile(getContentResolver(), fileResponse.toContentValues());

                Bundle result2 = new Bundle();
                // The fresh server copy is returned under FILE_ENTITY_EXTRA, the same key the
                // request used.
                result2.putSerializable(FILE_ENTITY_EXTRA, fileResponse);
                result = new ServiceResult(result2);
            } else if (fileResponse != null) {
                success = false;
                result = new ServiceResult(fileResponse.code, fileResponse.getErrorToUser());
            } else {
                success = false;
                result = ServiceResult.failure();
            }
        } else if (isAction(Action.Action_StorageService_createFile, action)) {

            String fileName = extras.getString(FILE_NAME_EXTRA);
            FolderEntity parentDir = (FolderEntity) extras.getSerializable(FOLDER_ENTITY_EXTRA);
            FileEntity response = RestApiClient.getInstance().createFile(parentDir.id, parentDir.idType, fileName);

            if (response != null && response.isSuccess()) {
                // parent is set so that the new row is listed under parentDir, which makes a later
                // fetch of that folder treat it like any other child.
                response.parent = parentDir.id;
                response.generateId();
                getContentResolver().insert(FileEntity.CONTENT_URI, response.toContentValues());
                Bundle resultBundle = new Bundle();
                resultBundle.putSerializable(FILE_ENTITY_EXTRA, response);
                result = new ServiceResult(resultBundle);
                success = true;
            } else if (response != null) {
                success = false;
                result = new ServiceResult(response.code, response.getErrorToUser());
            } else {
                success = false;
                result = ServiceResult.failure();
            }
        } else if (isAction(Action.Action_StorageService_renameStorageEntity, action)) {

            StorageEntity fileSystemEntry = (StorageEntity) extras.getSerializable(STORAGE_ENTITY_EXTRA);
            String itemName = extras.getString(ITEM_NAME_EXTRA);
            CadBaseResponse response = null;

            // Folders and files use different endpoints and different local update paths, but both
            // end in the shared result mapping below.
            if (fileSystemEntry.isFolder()) {
                Uri uri = FolderEntity.CONTENT_URI;
                if (fileSystemEntry.isExternal()) {
                    RenameExternalDataEntity renameExternalDataEntity = new RenameExternalDataEntity();
                    renameExternalDataEntity.path = fileSystemEntry.path;
                    renameExternalDataEntity.name = itemName;
                    response = RestApiClient.getInstance().renameExternalFolder(fileSystemEntry.hostId, renameExternalDataEntity);
                } else {
                    response = RestApiClient.getInstance().renameFolder(fileSystemEntry.id, fileSystemEntry.idType, itemName);
                }

                if (response != null && response.isSuccess()) {
                    ContentValues values = new ContentValues();
                    values.put("storage_name", itemName);
                    // A renamed folder has only its storage_name changed, matched by id, and this
                    // holds for external folders too.
                    getContentResolver().update(uri, values, "_id = ?", new String[]{fileSystemEntry.id});
                }
            } else {
                if (fileSystemEntry.isExternal()) {
                    RenameExternalDataEntity renameExternalDataEntity = new RenameExternalDataEntity();
                    renameExternalDataEntity.path = fileSystemEntry.path;
                    renameExternalDataEntity.name = itemName;
                    response = RestApiClient.getInstance().renameExternalFile(fileSystemEntry.hostId, renameExternalDataEntity);
                } else {
                    response = RestApiClient.getInstance().renameFile(fileSystemEntry.id, fileSystemEntry.idType, itemName);
                }

                if (response != null && response.isSuccess()) {
                    ContentValues values = new ContentValues();
                    if (fileSystemEntry.isExternal()) {
                        // For external files the name is also part of the path. For example, path
                        // "/docs/old.dwg", name "old.dwg" and new name "new.dwg" give an index of
                        // 6 and the path "/docs/new.dwg". lastIndexOf replaces the last match, and
                        // a name that is not in the path leaves the path unchanged.
                        int nameStart = fileSystemEntry.path.lastIndexOf(fileSystemEntry.name);
                        values.put("path", nameStart < 0 ? fileSystemEntry.path : fileSystemEntry.path.substring(0, nameStart) + itemName + fileSystemEntry.path.substring(nameStart + fileSystemEntry.name.length()));
                    }
                    values.put("storage_name", itemName);
                    // last_modified comes from the device clock, not from the server.
                    values.put("last_modified", System.currentTimeMillis());
                    ((FileEntity) fileSystemEntry).updateFile(getContentResolver(), values);
                }
            }
            // Shared result mapping for both the folder and file rename branches, run after any
            // local update.
            if (response != null && response.isSuccess()) {
                success = true;
                result = ServiceResult.success();
            } else if (response != null) {
                success = false;
                result = new ServiceResult(response.code, response.getErrorToUser());
            } else {
                success = false;
                result = ServiceResult.failure();
            }

        } else if (isAction(Action.Action_StorageService_deleteStorageEntity, action)) {

            StorageEntity fileSystemEntry = (StorageEntity) extras.getSerializable(STORAGE_ENTITY_EXTRA);
            CadBaseResponse response = null;

            // Each of the four cases (folder or file, external or not) uses its own endpoint;
            // external entries are addressed by host and path.
            if (fileSystemEntry.isFolder()) {
                if (fileSystemEntry.isExternal()) {
                    response = RestApiClient.getInstance().deleteExternalFolder(fileSystemEntry.hostId, fileSystemEntry.path);
                } else {
                    response = RestApiClient.getInstance().deleteFolder(fileSystemEntry.id, fileSystemEntry.idType);
                }

            } else {
                if (fileSystemEntry.isExternal()) {
                    response = RestApiClient.getInstance().deleteExternalFile(fileSystemEntry.hostId, fileSystemEntry.path);
                } else {
                    response = RestApiClient.getInstance().deleteFile(fileSystemEntry.id, fileSystemEntry.idType);
                }
            }
            if (response != null && response.isSuccess()) {
                success = true;
                // Recursively delete from db
                result = ServiceResult.success();
                // Local rows are removed only after the server confirms the delete, so a failed
                // delete leaves the cache unchanged.
                deleteEntityRecursively(fileSystemEntry);
            } else if (response != null) {
                success = false;
                result = new ServiceResult(response.code, response.getErrorToUser());
            } else {
                success = false;
                result = ServiceResult.failure();
            }

        } else if (isAction(Action.Action_StorageService_duplicateFile, action)) {

            StorageEntity fileSystemEntry = (StorageEntity) extras.getSerializable(STORAGE_ENTITY_EXTRA);
            String newName = extras.getString(ITEM_NAME_EXTRA);
            CadBaseResponse response = null;

            // Both cases send the entity's own parent as the destination; no external variant
            // exists here and nothing is written locally.
            if (fileSystemEntry.isFolder()) {

                response = RestApiClient.getInstance()
                        .duplicateFolder(fileSystemEntry.id, fileSystemEntry.idType, fileSystemEntry.parent, newName);

            } else {
                response = RestApiClient.getInstance().
                        duplicateFile(fileSystemEntry.id, fileSystemEntry.idType, fileSystemEntry.parent, newName);
            }

            if (response != null && response.isSuccess()) {
                success = true;
                result = ServiceResult.success();
            } else if (response != null) {
                success = false;
                result = new ServiceResult(response.code, response.getErrorToUser());
            } else {
                success = false;
                result = ServiceResult.failure();
            }

        } else if (isAction(Action.Action_StorageService_getRecentFiles, action)) {

            int limit = extras.getInt(RECENT_LIMIT_EXTRA);
            RecentFilesResponse response = RestApiClient.getInstance().getRecentFiles(limit);

            // Unlike the recent refresh during a folder fetch, this matches rows only by
            // primary_version_id, uses the URI without the query suffix, and never inserts missing
            // files.
            if (response != null && response.isSuccess()) {
                success = true;
                //Clear the recent flag of all files.
                ContentValues values = new ContentValues();
                values.put("is_recent", false);
                getContentResolver().update(FileEntity.CONTENT_URI, values, null, null);
                values.clear();
                //Now update isRecent values:
                values.put("is_recent", true);
                for (FileEntity recentFile : response.drawings) {
                    getContentResolver()
                            .update(FileEntity.CONTENT_URI, values, "primary_version_id=?", new String[]{String.valueOf(recentFile.primaryVersionId)});

                }
                result = ServiceResult.success();
            } else if (response != null) {
                success = false;
                result = new ServiceResult(response.code, response.getErrorToUser());
            } else {
                success = false;
                result = ServiceResult.failure();
            }
        } else if (isAction(Action.Action_StorageService_shareItem, action)) {

            ArrayList<String> emails;
            Intent broadcast = null;
            StorageEntity fileSystemEntry = (StorageEntity) extras.getSerializable(STORAGE_ENTITY_EXTRA);
            emails = extras.getStringArrayList(EMAILS_EXTRA);
            String message = extras.getString(SHARE_MESSAGE_EXTRA);
            String source = extras.getString(SHARE_SOURCE_EXTRA);

            SharedUsersResponse response = null;
            Uri uri = null;

            // The entity's canEdit, canDownload and canShare flags are sent as the permissions
            // granted to the new recipients.
            if (fileSystemEntry.isFolder()) {
                response = RestApiClient.getInstance().shareFolder(fileSystemEntry.id, fileSystemEntry.idType,
                        emails, message, fileSystemEntry.canEdit, fileSystemEntry.canDownload, fileSystemEntry.canShare);
                uri = FolderEntity.CONTENT_URI;
            } else {
                response = RestApiClient.getInstance()
                        .shareFile(fileSystemEntry.id, fileSystemEntry.idType, emails, message, fileSystemEntry.canEdit, fileSystemEntry.canDownload, fileSystemEntry.canShare);
                uri = FileEntity.CONTENT_URI;
            }

            if (response != null && response.isSuccess()) {
                // The stored shares are replaced only when the response includes them; otherwise
                // the row is left unchanged but the share still counts as a success.
                if (response.shares != null) {
                    ContentValues values = new ContentValues();
                    values.put("shares", AppUtils.serializeShares(response.shares));
                    getContentResolver().update(uri, values, "_id = ?", new String[]{fileSystemEntry.id});
                }
                // Every outcome sends a share-finished broadcast carrying the caller's source;
                // only the success broadcast also carries the shared entity.
                broadcast = createShareFinishedIntent(true, source);
                broadcast.putExtra("SHARE_FINISHED_BUNDLE", fileSystemEntry);
                broadcastIntent(broadcast);
                success = true;
                result = ServiceResult.success();
            } else if (response != null) {
                broadcastIntent(createShareFinishedIntent(false, source));
                success = false;
                result = new ServiceResult(response.code, response.getErrorToUser());
            } else {
                broadcastIntent(createShareFinishedIntent(false, source));
                success = false;
                result = ServiceResult.failure();
            }
        } else if (isAction(Action.Action_StorageService_getFilePermissions, action)) {

            StorageEntity fileSystemEntry = (StorageEntity) extras.getSerializable(STORAGE_ENTITY_EXTRA);
            List<DrawingSharesEntity> response = null;
            Uri uri = null;

            if (fileSystemEntry.isFolder()) {
                uri = FolderEntity.CONTENT_URI;
                response = RestApiClient.getInstance().getFolderPermissions(fileSystemEntry.id, fileSystemEntry.idType);
            } else {
                uri = FileEntity.CONTENT_URI;
                response = RestApiClient.getInstance().getFilePermissions(fileSystemEntry.id, fileSystemEntry.idType);
            }

            // Any non-null list, even an empty one, counts as success and overwrites the row's
            // shares. A null list leaves result unset, so the fallback below returns failure.
            if (response != null) {
                success = true;
                ContentValues values = new ContentValues();
                values.put("shares", AppUtils.serializeShares(response));
                getContentResolver().update(uri, values, "_id = ?", new String[]{fileSystemEntry.id});
                result = ServiceResult.success();
            }
        }

        // This catches an unknown action and any branch that did not set a result; success is
        // never set without a result here, so in practice this returns failure.
        if (result == null) {
            if (success) {
                result = ServiceResult.success();
            } else {
                result = ServiceResult.failure();
            }
        }
        return result;
    }

    /**
     * LocalBroadcastManager delivers only to receivers registered in this app process.
     */
    private void broadcastIntent(Intent intent) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }


    /**
     * Receivers filter on "SHARE_FINISHED_ACTION" and read the boolean result and the source
     * string passed to createShareIntent.
     */
    private static Intent createShareFinishedIntent(boolean isSuccess, String source) {
        Intent intent = new Intent("SHARE_FINISHED_ACTION");
        intent.putExtra("SHARE_FINISHED_RESULT", isSuccess);
        intent.putExtra("SHARE_FINISHED_SOURCE", source);
        return intent;
    }

    /**
     * Deletes this parent's rows whose table-qualified last_update is older than the cutoff and
     * whose _id does not start with '-'. For example, with cutoff 1000 and parent "42", a row with
     * last_update 900 and id "abc" is deleted, while rows with id "-5", or with last_update of
     * 1000 or more, are kept.
     */
    private void deleteStaleRows(String tableName, Uri uri, String parentId, long lastUpdate) {
        String whereClause = tableName + ".last_update < ? AND parent = ? AND _id NOT LIKE '-%'";
        int rows = getContentResolver().delete(uri, whereClause, new String[]{String.valueOf(lastUpdate), parentId});
        StringBuilder builder = new StringBuilder();
        builder.append(rows);
        builder.append(" rows deleted from : ");
        builder.append(tableName);
    }

    /**
     * Recursively deletes an {@link StorageEntity}
     *
     * @param entity entity to be deleted
     */
    private void deleteEntityRecursively(StorageEntity entity) {
        // Recursive delete of all children entities

        if (entity.isFolder()) {
            // Children are looked up while the folder row still exists and are deleted
            // depth-first, so each folder's row is removed after everything beneath it.
            List<StorageEntity> children = entity.childrenEntities(getContentResolver());
            for (StorageEntity child : children) {
                deleteEntityRecursively(child);
            }
        }
        // The table is chosen from the entity's own type, and the row is matched by its id.
        Uri uri = entity.isFolder() ? FolderEntity.CONTENT_URI : FileEntity.CONTENT_URI;
        getContentResolver().delete(uri, "_id = ?", new String[]{entity.id});
    }

    //*********************************************************************************************************************
    // FetchFolder action
    //*********************************************************************************************************************

    public static Intent createFetchFolderIntent(Context context, FolderEntity folder) {
        // The intent carries only the action name and the folder, and the fetch branch requires
        // that folder to be a FolderEntity.
        String action = ApiIntentService.getActionName(context, Action.Action_StorageService_fetchFolder, StorageService.class);
        Intent i = new Intent(action);
        i.putExtra(STORAGE_ENTITY_EXTRA, folder);

        return i;
    }

    //*********************************************************************************************************************
    // Duplicate File action
    //*********************************************************************************************************************

    public static Intent createDuplicateIntent(Context context, StorageEntity entity, String newName) {
        // The entity's parent is used as the destination of the copy, so it must be filled in.
        String action = getActionName(context, Action.Action_StorageService_duplicateFile, StorageService.class);
        Intent i = new Intent(action);
        i.putExtra(STORAGE_ENTITY_EXTRA, entity);
        i.putExtra(ITEM_NAME_EXTRA, newName);
        return i;
    }

    //*********************************************************************************************************************
    // CreateFile action
    //*********************************************************************************************************************

    public static Intent createCreateFileIntent(Context context, FolderEntity parentFolder, String fileName) {
        // The folder goes under FOLDER_ENTITY_EXTRA, not STORAGE_ENTITY_EXTRA, because the
        // create-file branch reads the parent from that key.
        String action = ApiIntentService.getActionName(context, Action.Action_StorageService_createFile, StorageService.class);
        Intent i = new Intent(action);
        i.putExtra(FOLDER_ENTITY_EXTRA, parentFolder);
        i.putExtra(FILE_NAME_EXTRA, fileName);

        return i;
    }

    //*********************************************************************************************************************
    // GetFileInfo action
    //*********************************************************************************************************************

    public static Intent createGetFileInfoIntent(Context context, FileEntity fileToUpdate) {
        // The entity's type decides between the external and the id-based lookup, and its id and
        // idType or hostId and path must be set to match.
        String action = ApiIntentService.getActionName(context, Action.Action_StorageService_getFileInformation, StorageService.class);
        Intent i = new Intent(action);
        i.putExtra(FILE_ENTITY_EXTRA, fileToUpdate);

        return i;
    }

    //*********************************************************************************************************************
    // Share File action
    //*********************************************************************************************************************

    /**
     * Creates an intent for performing a Share request
     *
     * @param context                  context to create the intent for
     * @param file2Share               file to share
     * @param emails                   list of email addresses to share with
     * @param message                  message to append to the notification email
     * @param shareNotificationAddress source passed back with the share-finished broadcast
     * @return Intent for sharing
     */
    public static Intent createShareIntent(Context context, StorageEntity file2Share, ArrayList<String> emails, String message, String shareNotificationAddress) {
        // The email list is stored as a string ArrayList because the share branch reads it back
        // with getStringArrayList.
        String action = ApiIntentService.getActionName(context, Action.Action_StorageService_shareItem, StorageService.class);
        Intent i = new Intent(action);
        i.putExtra(STORAGE_ENTITY_EXTRA, file2Share);
        i.putExtra(EMAILS_EXTRA, emails);
        i.putExtra(SHARE_MESSAGE_EXTRA, message);
        i.putExtra(SHARE_SOURCE_EXTRA, shareNotificationAddress);

        return i;
    }

    //*********************************************************************************************************************
    // Delete File action
    //*********************************************************************************************************************

    /**
     * Creates an intent for performing a Delete request
     *
     * @param context      context to create the intent for
     * @param fileToDelete file to be deleted
     * @return Intent for deleting
     */
    public static Intent createDeleteIntent(Context context, StorageEntity fileToDelete) {
        // The same intent works for folders and files; the delete branch picks the endpoint from
        // isFolder and isExternal.
        String action = getActionName(context, Action.Action_StorageService_deleteStorageEntity, StorageService.class);
        Intent i = new Intent(action);
        i.putExtra(STORAGE_ENTITY_EXTRA, fileToDelete);

        return i;
    }

    //*********************************************************************************************************************
    // Rename File action
    //*********************************************************************************************************************

    /**
     * Creates an intent for performing a Rename file request
     *
     * @param context     context to create the intent for
     * @param fileEntity  file to be renamed
     * @param newFileName new name for the file
     * @return Intent for renaming the file
     */

    public static Intent createRenameIntent(Context context, StorageEntity fileEntity, String newFileName) {
        // The new name is stored under ITEM_NAME_EXTRA, the key the duplicate action also uses for
        // its name.
        String action = getActionName(context, Action.Action_StorageService_renameStorageEntity, StorageService.class);
        Intent i = new Intent(action);
        i.putExtra(STORAGE_ENTITY_EXTRA, fileEntity);
        i.putExtra(ITEM_NAME_EXTRA, newFileName);

        return i;
    }

    //*********************************************************************************************************************
    // Get Permission action
    //*********************************************************************************************************************

    /**
     * Creates an intent for performing a get permissions request.
     *
     * @param context context to create the intent for
     * @param file    file for which permissions should be retrieved
     * @return Intent for getting permissions
     */
    public static Intent createGetPermissionsIntent(Context context, StorageEntity file) {
        // The permissions branch writes the result to the folder or file table depending on the
        // entity's type, matching the row by its id.
        String action = ApiIntentService.getActionName(context, Action.Action_StorageService_getFilePermissions, StorageService.class);
        Intent i = new Intent(action);
        i.putExtra(STORAGE_ENTITY_EXTRA, file);

        return i;
    }

}
