/*
 * Adapts a remote drive service to the cloud file-system Provider interface. Each remote operation
 * builds a fresh DriveClient from the connection map and checks the keys it needs. A missing key
 * is reported at once through the caller's callback. Otherwise the operation launches a coroutine
 * on the IO dispatcher in the provider's own scope, which does the remote work and reports through
 * the same callback. getItemFrom and getVersionFrom turn DriveItem records into string-keyed
 * metadata, which getPermissions, the version checks and getItemServerPath read back later;
 * getError and the nested category and enum turn failures into categorized codes.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive;

import androidx.annotation.Keep;
import kotlinx.coroutines.CoroutineScopeKt;
import androidx.lifecycle.MultiStateCoroutine;
import androidx.lifecycle.ProviderSuspendLambda;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

import collections.CollectionJoiner;
import coroutines.ContinuationFactory;
import errors.OperationNotImplementedError;
import app.checks.w_2;
import kotlin.jvm.internal.Intrinsics;
import app.blockpalette.TraceSuspendLambda;

import com.evrinex.autocad.crosscloudfs.acaddm.CloudOperationCoroutine;
import com.evrinex.autocad.crosscloudfs.adskdrive.model.DriveItem;
import com.evrinex.autocad.crosscloudfs.adskdrive.model.DriveItemPathComponent;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.InfoCallback2;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Metadata;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Permissions;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version;

import enums.EnumEntriesFactory;
import kotlin.enums.EnumEntries;

import java.time.Duration;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The provider holds no per-connection state: its only fields are the coroutine scope and auth,
 * and each operation re-reads everything it needs from the connectionData map passed to it.
 * Callers must therefore pass the same map, with the same keys, to every call that belongs to one
 * connection.
 */
@Keep
public final class AutodeskDriveProvider implements Provider {
    /**
     * Fallback for getPollingIntervalSeconds when "polling_interval" is absent or cannot be parsed
     * as an ISO-8601 duration.
     */
    private static final long DEFAULT_POLLING_INTERVAL_SECONDS = 5L;
    private static final int DEFAULT_LIST_FOLDER_BATCH_MAX_PAGES = 5;
    public static final ReservedTypeA Companion = new ReservedTypeA();
    /**
     * One scope per provider instance; every asynchronous operation launches into it, so launched
     * work keeps running after the public method has returned, and disconnect does not touch it.
     */
    private final CoroutineScope coroutineScope;
    public final DriveTag auth;

    /**
     * auth must be non-null; the check throws before any field is assigned, so no provider is
     * built without it.
     */
    public AutodeskDriveProvider(DriveTag auth) {
        Intrinsics.checkNotNullParameter(auth, "auth");
        this.auth = auth;
        // CoroutineScope(context) adds a Job when the context has none, so the scope can hold and
        // track many child coroutines running on the IO pool.
        this.coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    }

    /**
     * Returns null when "account_id" or "base_url" is missing; every caller turns that null into
     * INVALID_ACCOUNT. A new client is built on each call and is not cached, so edits to the
     * connection map take effect on the next operation.
     */
    private final DriveClient createDriveService(HashMap<String, String> connectionData) {
        try {
            String accountId = connectionData.get("account_id");
            String baseUrl = connectionData.get("base_url");
            if (accountId == null || baseUrl == null) {
                return null;
            }
            return new DriveClient(baseUrl, accountId, new ProviderSuspendLambda(this, null, 3));
        } catch (Exception ignored) {
            return null;
        }
    }

    @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider
    public void addShares() {
        throw new OperationNotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider
    public boolean areVersionsIdentical(Version version1, Version version2) {
        Intrinsics.checkNotNullParameter(version1, "version1");
        Intrinsics.checkNotNullParameter(version2, "version2");

        CharSequence versionId1 = version1.getMetadata().get("id");
        CharSequence versionId2 = version2.getMetadata().get("id");

        // Missing or empty ids never count as equal, even when both sides lack one, so two
        // versions with no metadata are treated as different.
        if (versionId1 == null || versionId1.length() == 0 || versionId2 == null || versionId2.length() == 0) {
            return false;
        }

        return Intrinsics.areEqual(versionId1, versionId2);
    }

    @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider
    public void connect(HashMap<String, String> connectionData, Callback1<Metadata> callback) {
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(callback, "callback");
        DriveClient driveService = createDriveService(connectionData);

        if (driveService == null) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.INVALID_ACCOUNT.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }

        String accountId = connectionData.get("account_id");
        String userEmail = connectionData.get("user_email");
        String mappingId = connectionData.get("mapping_id");

        if (accountId == null || userEmail == null || mappingId == null) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.INVALID_ACCOUNT.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }

        // The whole connection map becomes the starting metadata, so every connection key is
        // visible to DriveMetadataLoader and, through the result, to the callback.
        Metadata metadata = new Metadata(connectionData, null, 2, null);

        // launch returns at once; the callback is later invoked from the coroutine on an IO
        // thread, not on the caller's thread.
        ContinuationFactory.launch(this.coroutineScope, Dispatchers.getIO(), 0, new DriveMetadataLoader(driveService, metadata, callback, this, null), 2);
    }

    @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider
    public void copyVersion(HashMap<String, String> connectionData, Item item, Version version, Item destFolder, String newName, HashMap<String, String> data, Callback1<Item> callback) {
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(destFolder, "destFolder");
        Intrinsics.checkNotNullParameter(newName, "newName");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        DriveClient driveService = createDriveService(connectionData);

        if (driveService == null) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.INVALID_ACCOUNT.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }

        String collection_id = connectionData.get("collection_id");
        String versionIdToUpdate = version.getMetadata().get("version_number");
        String currentItemVersionNumber = item.getMetadata().get("version_number");
        // The license flag comes from the connection map, not from the item, and is not required;
        // it may reach the coroutine as null.
        String license = connectionData.get("drive_license_valid");

        if (collection_id == null) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.INVALID_ACCOUNT.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }
        if (currentItemVersionNumber == null) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.INVALID_ITEM.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }
        if (versionIdToUpdate == null) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.INVALID_VERSION.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }
        // String comparison, not numeric: "3" and "03" count as different versions here.
        if (!versionIdToUpdate.equals(currentItemVersionNumber)) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.NOT_SUPPORTED_FOR_NON_LATEST_VERSION.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }

        // The Version object is not handed to the coroutine; because only the latest version gets
        // this far, the copy is driven by the item itself, its new name and the destination
        // folder.
        ContinuationFactory.launch(this.coroutineScope, Dispatchers.getIO(), 0, new DriveOperationTask(driveService, collection_id, item, newName, destFolder, this, license, callback, null), 2);
    }

    @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider
    public void create(HashMap<String, String> connectionData, Item destFolder, String newItemName, String filePath, HashMap<String, String> data, Callback2<Item, Version> callback, InfoCallback2<String, String> createCallback) {
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(destFolder, "destFolder");
        Intrinsics.checkNotNullParameter(newItemName, "newItemName");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(createCallback, "createCallback");
        DriveClient driveService = createDriveService(connectionData);

        if (driveService == null) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.INVALID_ACCOUNT.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }

        String collectionId = connectionData.get("collection_id");
        if (collectionId == null) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.INVALID_ACCOUNT.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }

        // The same w_2 instance is passed into the coroutine and then given the value returned by
        // launch, so the coroutine and this method share it.
        w_2 ref = new w_2();

        ref.d = ContinuationFactory.launch(this.coroutineScope, Dispatchers.getIO(), 0, new PublishItemCoroutine(driveService, collectionId, destFolder, newItemName, filePath, this, createCallback, callback, ref, null), 2);
    }

    @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider
    public void createFolder(HashMap<String, String> connectionData, Item parent, String folderName, HashMap<String, String> data, Callback1<Item> callback) {
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(folderName, "folderName");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        DriveClient driveService = createDriveService(connectionData);

        if (driveService == null) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.INVALID_ACCOUNT.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }

        String collectionId = connectionData.get("collection_id");
        if (collectionId == null) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.INVALID_ACCOUNT.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }

        ContinuationFactory.launch(this.coroutineScope, Dispatchers.getIO(), 0, new GetItemCoroutine(driveService, collectionId, parent, folderName, callback, this, null, 0), 2);
    }

    @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider
    public void deleteItem(HashMap<String, String> connectionData, Item item, HashMap<String, String> data, Callback0 callback) {
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        DriveClient driveService = createDriveService(connectionData);

        if (driveService == null) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.INVALID_ACCOUNT.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }

        String collectionId = connectionData.get("collection_id");
        // This never fails: a missing or unparsable value yields the 5-second default.
        long intervalSeconds = getPollingIntervalSeconds(connectionData);

        if (collectionId == null) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.INVALID_ACCOUNT.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }

        ContinuationFactory.launch(this.coroutineScope, Dispatchers.getIO(), 0, new DeleteItemCoroutine(driveService, collectionId, item, intervalSeconds, callback, this, null), 2);
    }

    @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider
    public void disconnect(HashMap<String, String> connectionData, Callback0 callback) {
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(callback, "callback");
        callback.onSuccess();
    }

    @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider
    public void download(HashMap<String, String> connectionData, Item item, Version version, String filePath, HashMap<String, String> data, Callback0 callback) {
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        DriveClient driveService = createDriveService(connectionData);

        if (driveService == null) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.INVALID_ACCOUNT.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }

        String collectionId = connectionData.get("collection_id");
        String latestVersionNumber = version.getMetadata().get("version_number");
        String currentItemVersionNumber = item.getMetadata().get("version_number");

        if (collectionId == null) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.INVALID_ACCOUNT.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }
        if (currentItemVersionNumber == null) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.INVALID_ITEM.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }
        if (latestVersionNumber == null) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.INVALID_VERSION.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }
        if (!latestVersionNumber.equals(currentItemVersionNumber)) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.NOT_SUPPORTED_FOR_NON_LATEST_VERSION.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }

        w_2 ref = new w_2();

        // As in create, the w_2 instance goes into the coroutine first and then receives the value
        // returned by launch.
        ref.d = ContinuationFactory.launch(this.coroutineScope, Dispatchers.getIO(), 0, new CloudOperationCoroutine(driveService, collectionId, item, filePath, callback, this, ref, null, 1), 2);
    }

    @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider
    public ProviderErrorCategory errorCategory() {
        return DriveProviderErrorCategory.INSTANCE;
    }

    @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider
    public Metadata getDefaultItemMetadata(HashMap<String, String> data) {
        Intrinsics.checkNotNullParameter(data, "data");

        Metadata metadata = new Metadata(null, null, 3, null);

        metadata.setStringValue("type", "FILE");
        metadata.setStringValue("version_number", "1");
        // Creation time is the current epoch in milliseconds, with no local-offset shift.
        metadata.setStringValue("created_date_timestamp", String.valueOf(new Date().getTime()));
        metadata.setStringValue("effective_permission_browse", "true");
        metadata.setStringValue("effective_permission_read", "true");
        metadata.setStringValue("effective_permission_write", "true");
        metadata.setStringValue("effective_permission_delete", "true");
        metadata.setStringValue("effective_permission_view", "true");
        metadata.setStringValue("effective_permission_share", "true");
        metadata.setStringValue("drive_license_valid", "true");
        // An empty path makes getItemServerPath return "" for such an item.
        metadata.setStringValue("path", "");

        for (Map.Entry<String, String> entry : data.entrySet()) {
            metadata.setStringValue(entry.getKey(), entry.getValue());
        }

        return metadata;
    }

    @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider
    public Metadata getDefaultVersionMetadata(String localPath, HashMap<String, String> currentMetadata) {
        Intrinsics.checkNotNullParameter(localPath, "localPath");
        Intrinsics.checkNotNullParameter(currentMetadata, "currentMetadata");

        Metadata metadata = new Metadata(null, null, 3, null);

        for (Map.Entry<String, String> entry : currentMetadata.entrySet()) {
            metadata.setStringValue(entry.getKey(), entry.getValue());
        }

        return metadata;
    }

    @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider
    public void getItemInfo(HashMap<String, String> connectionData, String itemId, boolean isFolder, HashMap<String, String> data, Callback1<Item> callback) {
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        DriveClient driveService = createDriveService(connectionData);

        if (driveService == null) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.INVALID_ACCOUNT.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }

        String collectionId = connectionData.get("collection_id");
        if (collectionId == null) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.INVALID_ACCOUNT.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }

        ContinuationFactory.launch(this.coroutineScope, Dispatchers.getIO(), 0, new FindItemByNameCoroutine(driveService, collectionId, itemId, callback, this, null), 2);
    }

    @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider
    public void getItemServerPath(HashMap<String, String> connectionData, Item item, Callback1<String> callback) {
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(callback, "callback");
        if (createDriveService(connectionData) == null) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.INVALID_ACCOUNT.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }
        String path = item.getMetadata().get("path");
        if (path == null) {
            path = "";
        }
        callback.onSuccess(path);
    }

    @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider
    public void getParentItemInfo(HashMap<String, String> connectionData, String itemId, boolean isFolder, HashMap<String, String> data, Callback1<Item> callback) {
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        getItemInfo(connectionData, itemId, isFolder, data, new ParentItemCallback(this, callback, connectionData, data));
    }

    @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider
    public Permissions getPermissions(Item item) {
        Intrinsics.checkNotNullParameter(item, "item");

        boolean canBrowse = Boolean.parseBoolean(item.getMetadata().get("effective_permission_browse"));
        boolean canRead = Boolean.parseBoolean(item.getMetadata().get("effective_permission_read"));
        boolean canWrite = Boolean.parseBoolean(item.getMetadata().get("effective_permission_write"));
        boolean canDelete = Boolean.parseBoolean(item.getMetadata().get("effective_permission_delete"));
        boolean isLicenseValid = Boolean.parseBoolean(item.getMetadata().get("drive_license_valid"));

        if (isLicenseValid) {
            return new Permissions(
                    canBrowse,
                    canRead,
                    canWrite,
                    canWrite,
                    canWrite,
                    canDelete,
                    canRead,
                    canWrite,
                    canWrite
            );
        } else {
            return new Permissions(
                    canBrowse,
                    canRead,
                    false,
                    false,
                    false,
                    false,
                    canRead,
                    false,
                    false
            );
        }
    }

    @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider
    public void getRoot(HashMap<String, String> connectionData, HashMap<String, String> data, Callback1<Item> callback) {
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        DriveClient driveService = createDriveService(connectionData);

        if (driveService == null) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.INVALID_ACCOUNT.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }

        String collectionId = connectionData.get("collection_id");
        // collectionName holds the root_folder_id value and is what FindLicensedItemCoroutine
        // receives right after collectionId.
        String collectionName = connectionData.get("root_folder_id");
        String license = connectionData.get("drive_license_valid");

        if (collectionId == null || collectionName == null || license == null) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.INVALID_ACCOUNT.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }

        // The license is passed on as the raw string from the connection map, not parsed here.
        ContinuationFactory.launch(this.coroutineScope, Dispatchers.getIO(), 0, new FindLicensedItemCoroutine(driveService, collectionId, collectionName, this, license, callback, null), 2);
    }

    @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider
    public boolean hasPermissionToUpload(Item item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return Boolean.parseBoolean(item.getMetadata().get("effective_permission_write"));
    }

    @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider
    public void latestVersion(HashMap<String, String> connectionData, Item item, HashMap<String, String> data, Callback1<Version> callback) {
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        DriveClient driveService = createDriveService(connectionData);

        if (driveService == null) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.INVALID_ACCOUNT.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }

        String collectionId = connectionData.get("collection_id");
        if (collectionId == null) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.INVALID_ACCOUNT.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }

        ContinuationFactory.launch(this.coroutineScope, Dispatchers.getIO(), 0, new FindVersionCoroutine(driveService, collectionId, item, callback, this, null), 2);
    }

    @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider
    public void listFolder(HashMap<String, String> connectionData, Item item, HashMap<String, String> data, Callback1<Item[]> callback) {
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        DriveClient driveService = createDriveService(connectionData);

        if (driveService == null) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.INVALID_ACCOUNT.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }

        String collectionId = connectionData.get("collection_id");
        String license = connectionData.get("drive_license_valid");

        if (collectionId == null || license == null) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.INVALID_ACCOUNT.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }

        ContinuationFactory.launch(this.coroutineScope, Dispatchers.getIO(), 0, new FolderItemsLoader(this, connectionData, driveService, collectionId, item, callback, license, null), 2);
    }

    @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider
    public void listShares() {
        throw new OperationNotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider
    public void listVersions(HashMap<String, String> connectionData, Item item, HashMap<String, String> data, Callback1<Version[]> callback) {
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.NOT_SUPPORTED.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
    }

    @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider
    public void moveItem(HashMap<String, String> connectionData, Item item, Item destFolder, HashMap<String, String> data, Callback1<Item> callback) {
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(destFolder, "destFolder");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        DriveClient driveService = createDriveService(connectionData);

        if (driveService == null) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.INVALID_ACCOUNT.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }

        String collectionId = connectionData.get("collection_id");
        if (collectionId == null) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.INVALID_ACCOUNT.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }

        if (item.isFolder()) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.NOT_SUPPORTED_FOR_FOLDERS.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }

        ContinuationFactory.launch(this.coroutineScope, Dispatchers.getIO(), 0, new MultiStateCoroutine(driveService, collectionId, item, destFolder, callback, this, null, 2), 2);
    }

    @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider
    public void removeShare() {
        throw new OperationNotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider
    public void renameItem(HashMap<String, String> connectionData, Item item, String newName, HashMap<String, String> data, Callback1<Item> callback) {
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(newName, "newName");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        DriveClient driveService = createDriveService(connectionData);

        if (driveService == null) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.INVALID_ACCOUNT.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }

        String collectionId = connectionData.get("collection_id");
        if (collectionId == null) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.INVALID_ACCOUNT.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }

        ContinuationFactory.launch(this.coroutineScope, Dispatchers.getIO(), 0, new GetItemCoroutine(driveService, collectionId, item, newName, callback, this, null, 1), 2);
    }

    @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider
    public boolean requiresNetworkConnectivity() {
        return true;
    }

    @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider
    public void search(HashMap<String, String> connectionData, String query, Metadata data, Callback1<Item[]> callback) {
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        DriveClient driveService = createDriveService(connectionData);

        if (driveService == null) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.INVALID_ACCOUNT.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }

        String collectionId = connectionData.get("collection_id");
        if (collectionId == null) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.INVALID_ACCOUNT.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }

        ContinuationFactory.launch(this.coroutineScope, Dispatchers.getIO(), 0, new TraceSuspendLambda(driveService, collectionId, query, callback, this, null, 5), 2);
    }

    @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider
    public void updateShare() {
        throw new OperationNotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider
    public void upload(HashMap<String, String> connectionData, Item item, Version baseVersion, Version uploadedVersion, String filePath, HashMap<String, String> data, Callback2<Item, Version> callback, InfoCallback2<Item, Version> uploadCallback) {
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(baseVersion, "baseVersion");
        Intrinsics.checkNotNullParameter(uploadedVersion, "uploadedVersion");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(uploadCallback, "uploadCallback");
        DriveClient driveService = createDriveService(connectionData);

        if (driveService == null) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.INVALID_ACCOUNT.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }

        String collectionId = connectionData.get("collection_id");
        String parentFolderId = item.getMetadata().get("parent_folder_id");

        if (collectionId == null) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.INVALID_ACCOUNT.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }
        if (parentFolderId == null) {
            callback.onError(new CategorizedErrorCode(DriveProviderErrorCode.INVALID_ITEM.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }

        w_2 ref = new w_2();

        // This PublishItemCoroutine constructor takes the parent id string and the existing item,
        // where create passes a destination Item and a new name. It shares the w_2 hand-off used
        // by create.
        ref.d = ContinuationFactory.launch(this.coroutineScope, Dispatchers.getIO(), 0, new PublishItemCoroutine(driveService, collectionId, parentFolderId, item, filePath, this, uploadCallback, callback, ref, null), 2);
    }

    @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider
    public void getItemInfo(HashMap<String, String> connectionData, Item item, HashMap<String, String> data, Callback1<Item> callback) {
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        getItemInfo(connectionData, item.getRemoteId(), item.isFolder(), data, callback);
    }

    /**
     * Maps a failure to a categorized code. Drive exceptions are tested subclass by subclass, HTTP
     * failures by status. For example, 429 gives HTTP_TOO_MANY_REQUESTS (16), which the category
     * treats as equivalent to ProviderErrorCode.OVERWHELMED. Any drive exception of another
     * subclass gives GENERAL_DRIVE_ERROR, and any non-drive exception gives UNKNOWN (20).
     */
    public final ErrorCode getError(Exception e) {
        if (e instanceof AutodeskDriveException) {
            AutodeskDriveException autodeskDriveException = (AutodeskDriveException) e;
            if (autodeskDriveException instanceof AutodeskDriveException.HttpException) {
                switch (((AutodeskDriveException.HttpException) e).code) {
                    case 400:
                        return new CategorizedErrorCode(DriveProviderErrorCode.HTTP_BAD_REQUEST.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null);
                    case 401:
                        return new CategorizedErrorCode(DriveProviderErrorCode.HTTP_AUTHENTICATION.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null);
                    case 403:
                        return new CategorizedErrorCode(DriveProviderErrorCode.HTTP_FORBIDDEN.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null);
                    case 404:
                        return new CategorizedErrorCode(DriveProviderErrorCode.HTTP_NOT_FOUND.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null);
                    case 408:
                        return new CategorizedErrorCode(DriveProviderErrorCode.HTTP_REQUEST_TIMEOUT.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null);
                    case 409:
                        return new CategorizedErrorCode(DriveProviderErrorCode.HTTP_CONFLICT.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null);
                    case 418:
                        return new CategorizedErrorCode(DriveProviderErrorCode.HTTP_UNDERLYING_SERVICE_RESET.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null);
                    case 429:
                        return new CategorizedErrorCode(DriveProviderErrorCode.HTTP_TOO_MANY_REQUESTS.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null);
                    case 500:
                        return new CategorizedErrorCode(DriveProviderErrorCode.HTTP_SERVER_ERROR.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null);
                    // Any status not listed above, such as 502 or 503, falls into the generic
                    // HTTP_ERROR code.
                    default:
                        return new CategorizedErrorCode(DriveProviderErrorCode.HTTP_ERROR.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null);
                }
            } else if (autodeskDriveException instanceof AutodeskDriveException.NetworkException) {
                return new CategorizedErrorCode(DriveProviderErrorCode.NETWORK_ERROR.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null);
            } else if (autodeskDriveException instanceof AutodeskDriveException.TimeoutException) {
                return new CategorizedErrorCode(DriveProviderErrorCode.TIMEOUT.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null);
            } else if (autodeskDriveException instanceof AutodeskDriveException.InvalidParamException) {
                return new CategorizedErrorCode(DriveProviderErrorCode.INVALID_PARAM.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null);
            } else if (autodeskDriveException instanceof AutodeskDriveException.InvalidResponseException) {
                return new CategorizedErrorCode(DriveProviderErrorCode.INVALID_RESPONSE.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null);
            } else if (autodeskDriveException instanceof AutodeskDriveException.OperationFailedException) {
                return new CategorizedErrorCode(DriveProviderErrorCode.OPERATION_FAILED.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null);
            } else if (autodeskDriveException instanceof AutodeskDriveException.OperationAbortedException) {
                return new CategorizedErrorCode(DriveProviderErrorCode.ABORTED.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null);
            } else {
                return new CategorizedErrorCode(DriveProviderErrorCode.GENERAL_DRIVE_ERROR.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null);
            }
        } else {
            return new CategorizedErrorCode(DriveProviderErrorCode.UNKNOWN.getCode(), DriveProviderErrorCategory.INSTANCE, null, 4, null);
        }
    }

    /**
     * Converts a server record into an Item. Everything a later call needs is stored as strings in
     * metadata: version number, byte size, joined path, creator and modifier details, effective
     * and explicit permission flags, parent id and creation time.
     */
    public final Item getItemFrom(DriveItem driveItem) {
        HashMap<String, String> metadata = new HashMap<>();

        metadata.put("type", driveItem.getType());
        metadata.put("version_number", String.valueOf(driveItem.getVersionNumber()));
        metadata.put("size_in_bytes", String.valueOf(driveItem.getSize()));
        // Each path component is rendered by ItemNameSelector and the pieces are joined with "/".
        String path = CollectionJoiner.join(driveItem.getPath(), "/", null, null, ItemNameSelector.instance, 30);
        // collapse a doubled leading slash into a single one
        Pattern pattern = Pattern.compile("^//");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
        // replaceFirst with an anchored pattern touches only the start: "//Projects/A" becomes
        // "/Projects/A", while "///x" becomes "//x".
        String normalizedPath = pattern.matcher(path).replaceFirst("/");
        Intrinsics.checkNotNullExpressionValue(normalizedPath, "nativePattern.matcher(in\u2026replaceFirst(replacement)");
        metadata.put("path", normalizedPath);
        metadata.put("created_by_user_id", driveItem.getCreatedBy().getId());
        metadata.put("created_by_email", driveItem.getCreatedBy().getEmail());
        metadata.put("created_by_first_name", driveItem.getCreatedBy().getFirstName());
        metadata.put("created_by_last_name", driveItem.getCreatedBy().getLastName());
        metadata.put("last_modified_by_user_id", driveItem.getLastModifiedBy().getId());
        metadata.put("last_modified_by_email", driveItem.getLastModifiedBy().getEmail());
        metadata.put("last_modified_by_first_name", driveItem.getLastModifiedBy().getFirstName());
        metadata.put("last_modified_by_last_name", driveItem.getLastModifiedBy().getLastName());
        // Each flag is "true" only if the exact lowercase word appears in the server's effective
        // list; getPermissions and hasPermissionToUpload read these strings back.
        metadata.put("effective_permission_read", String.valueOf(driveItem.getPermissions().getEffective().contains("read")));
        metadata.put("effective_permission_write", String.valueOf(driveItem.getPermissions().getEffective().contains("write")));
        metadata.put("effective_permission_view", String.valueOf(driveItem.getPermissions().getEffective().contains("view")));
        metadata.put("effective_permission_browse", String.valueOf(driveItem.getPermissions().getEffective().contains("browse")));
        metadata.put("effective_permission_delete", String.valueOf(driveItem.getPermissions().getEffective().contains("delete")));
        metadata.put("effective_permission_share", String.valueOf(driveItem.getPermissions().getEffective().contains("share")));
        metadata.put("explicit_permission_read", String.valueOf(driveItem.getPermissions().getExplicit().contains("read")));
        metadata.put("explicit_permission_write", String.valueOf(driveItem.getPermissions().getExplicit().contains("write")));
        metadata.put("explicit_permission_view", String.valueOf(driveItem.getPermissions().getExplicit().contains("view")));
        metadata.put("explicit_permission_browse", String.valueOf(driveItem.getPermissions().getExplicit().contains("browse")));
        metadata.put("explicit_permission_delete", String.valueOf(driveItem.getPermissions().getExplicit().contains("delete")));
        metadata.put("explicit_permission_share", String.valueOf(driveItem.getPermissions().getExplicit().contains("share")));
        // The parent is the last path component. For an empty path the key is left out, which
        // makes upload fail with INVALID_ITEM and getParentRemoteId return "".
        if (!driveItem.getPath().isEmpty()) {
            metadata.put("parent_folder_id", ((DriveItemPathComponent) CollectionJoiner.last(driveItem.getPath())).getItemId());
        }
        // Stored as epoch milliseconds with no local-offset shift, unlike lastModified below.
        metadata.put("created_date_timestamp", String.valueOf(driveItem.getCreatedDate().getTime()));

        // local time zone offset including daylight saving time
        Calendar calendar = Calendar.getInstance();
        // The offset is that of the current moment, not of the modified date. For a zone at UTC+1
        // with daylight saving active, 3,600,000 + 3,600,000 = 7,200,000 ms are added.
        int offset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);

        // The item's display name is the server title.
        String path2 = driveItem.getTitle();
        String remoteId = driveItem.getId();
        // Only the exact type string "FOLDER" marks a folder; any other type, including a
        // different case, is treated as a file.
        boolean isFolder = Intrinsics.areEqual(driveItem.getType(), "FOLDER");
        // Integer division gives whole KiB: 1,500 bytes become 1 and 1,023 bytes become 0. The
        // exact byte count stays in "size_in_bytes".
        long size = driveItem.getSize() / 1024;
        // The modified time is shifted by the local offset computed above, so it is not a plain
        // UTC epoch.
        long lastModified = driveItem.getModifiedDate().getTime() + offset;

        return new Item(path2, remoteId, isFolder, lastModified, size, metadata);
    }

    /**
     * The version's name is its number as text, and its time is the unshifted modified date. Its
     * "id" is "<remoteId>_<versionNumber>", so item "abc" at version 3 gives "abc_3", the value
     * areVersionsIdentical compares.
     */
    final Version getVersionFrom(DriveItem driveItem) {
        HashMap<String, String> metadata = new HashMap<>();

        metadata.put("id", getVersionId(driveItem.getId(), driveItem.getVersionNumber()));
        metadata.put("version_number", String.valueOf(driveItem.getVersionNumber()));

        return new Version(String.valueOf(driveItem.getVersionNumber()), driveItem.getModifiedDate().getTime(), metadata);
    }

    private final String getVersionId(String remoteId, int versionNumber) {
        return remoteId + "_" + versionNumber;
    }

    /**
     * Reads "page_item_max_size" with a default of 100. A non-numeric value makes Integer.parseInt
     * throw NumberFormatException to the caller, since nothing here catches it.
     */
    final int getItemPageMaxSize(HashMap<String, String> connectionData) {
        String pageMaxSize = connectionData.get("page_item_max_size");
        int size = 100;
        if (pageMaxSize != null) {
            size = Integer.parseInt(pageMaxSize);
        }
        return size;
    }

    /**
     * Returns "" instead of null when the item carries no "parent_folder_id".
     */
    final String getParentRemoteId(Item item) {
        String id = item.getMetadata().get("parent_folder_id");
        return id == null ? "" : id;
    }

    /**
     * Expects an ISO-8601 duration: "PT30S" gives 30 and "PT2M" gives 120. get(SECONDS) returns
     * whole seconds only, so "PT1.5S" gives 1. A missing key makes Duration.parse throw, which the
     * catch turns into the default.
     */
    private final long getPollingIntervalSeconds(HashMap<String, String> connectionData) {
        try {
            String seconds = connectionData.get("polling_interval");
            Duration durationValue = Duration.parse(seconds);

            return durationValue.get(ChronoUnit.SECONDS);
        } catch (Exception ignored) {
            return DEFAULT_POLLING_INTERVAL_SECONDS;
        }
    }

    @Keep
    public static final class DriveProviderErrorCategory implements ProviderErrorCategory {
        public static final DriveProviderErrorCategory INSTANCE = new DriveProviderErrorCategory();

        private DriveProviderErrorCategory() {}

        @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider.ProviderErrorCategory
        public String getName() {
            return "DriveProviderErrorCategory";
        }

        @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider.ProviderErrorCategory
        public String getMessage(int errorCode) {
            DriveProviderErrorCode.Companion.getClass();
            // Linear scan of the cached constants. Because codes are unique, the first match is
            // the only one: 16 gives "HTTP_TOO_MANY_REQUESTS". An unknown number such as 0 or 99
            // gives "UNKNOWN".
            DriveProviderErrorCode[] values = DriveProviderErrorCode.values;

            for (DriveProviderErrorCode drivePPErrorCode : values) {
                if (drivePPErrorCode.getCode() == errorCode) {
                    return drivePPErrorCode.name();
                }
            }

            return DriveProviderErrorCode.UNKNOWN.name();
        }

        @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider.ProviderErrorCategory
        public boolean isErrorCodeEquivalentToProviderErrorCode(int categoryErrorCode, int providerErrorCode) {
            if (categoryErrorCode == DriveProviderErrorCode.HTTP_AUTHENTICATION.getCode()) {
                return providerErrorCode == ProviderErrorCode.AUTHENTICATION.getCode();
            }
            if (categoryErrorCode == DriveProviderErrorCode.HTTP_CONFLICT.getCode()) {
                return providerErrorCode == ProviderErrorCode.CONFLICT.getCode();
            }
            if (categoryErrorCode == DriveProviderErrorCode.ABORTED.getCode()) {
                return providerErrorCode == ProviderErrorCode.OPERATION_ABORTED.getCode();
            }
            if (categoryErrorCode == DriveProviderErrorCode.HTTP_TOO_MANY_REQUESTS.getCode()) {
                return providerErrorCode == ProviderErrorCode.OVERWHELMED.getCode();
            }
            if (categoryErrorCode == DriveProviderErrorCode.MISSING_DATA.getCode()) {
                return providerErrorCode == ProviderErrorCode.MISSING_DATA.getCode();
            }
            if (categoryErrorCode == DriveProviderErrorCode.TIMEOUT.getCode()) {
                return providerErrorCode == ProviderErrorCode.TIMEOUT.getCode();
            }
            if (categoryErrorCode == DriveProviderErrorCode.HTTP_FORBIDDEN.getCode()) {
                return providerErrorCode == ProviderErrorCode.UNAUTHORIZED.getCode();
            }
            return false;
        }
    }

    @Keep
    public enum DriveProviderErrorCode {
        NOT_SUPPORTED(1),
        ABORTED(2),
        INVALID_ACCOUNT(3),
        INVALID_ITEM(4),
        INVALID_VERSION(5),
        NOT_SUPPORTED_FOR_NON_LATEST_VERSION(6),
        NOT_SUPPORTED_FOR_FOLDERS(7),
        MISSING_DATA(8),
        HTTP_AUTHENTICATION(9),
        NETWORK_ERROR(10),
        TIMEOUT(11),
        INVALID_RESPONSE(12),
        INVALID_PARAM(13),
        OPERATION_FAILED(14),
        HTTP_ERROR(15),
        HTTP_TOO_MANY_REQUESTS(16),
        HTTP_CONFLICT(17),
        HTTP_BAD_REQUEST(18),
        HTTP_SERVER_ERROR(19),
        UNKNOWN(20),
        GENERAL_DRIVE_ERROR(21),
        HTTP_FORBIDDEN(22),
        HTTP_NOT_FOUND(23),
        HTTP_REQUEST_TIMEOUT(24),
        HTTP_UNDERLYING_SERVICE_RESET(25),
        INVALID_LICENSE_EMPTY_DRIVE(26),
        INVALID_PARENT_ID(27);

        /**
         * Immutable list of all constants, built once from values().
         */
        private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());
        public static final ReservedTypeB Companion = new ReservedTypeB();
        /**
         * values() returns a new array copy on every call; caching it once lets getMessage scan
         * without allocating.
         */
        private static final DriveProviderErrorCode[] values = values();
        /**
         * Numeric code carried inside CategorizedErrorCode and matched by the category methods.
         */
        private final int code;

        DriveProviderErrorCode(int i) {
            this.code = i;
        }

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

        public final int getCode() {
            return this.code;
        }
    }
}
