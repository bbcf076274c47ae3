/*
 * Implements the cloud file system Provider for a recent-files list: one virtual root folder with
 * id "0", whose entries come from a remote storage service reached through an AcadServices built
 * per call from the connection data. Listing, creating, uploading and deleting launch coroutine
 * tasks on the IO dispatcher in one process-wide scope, and the tasks report through the caller's
 * callbacks. Download launches its own task without an account check. Many operations (copy, move,
 * rename, search, folder creation, version listing, disconnect) fail at once with NOT_SUPPORTED.
 * Every error uses the nested error category and code enum, and getItemFrom converts a service
 * RecentFile into an Item with string metadata.
 */
package com.evrinex.autocad.crosscloudfs.recentfile;

import androidx.annotation.Keep;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.LifecycleCoroutineScope;

import app.action.ActionContinuation;

import kotlin.NotImplementedError;
import kotlin.Pair;

import kotlin.collections.MapsKt;

import coroutines.ContinuationFactory;
import kotlinx.coroutines.Dispatchers;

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
import com.evrinex.autocad.crosscloudfs.recentfile.model.RecentFileDataToUpdate;
import com.evrinex.autocad.services.AcadServices;
import com.evrinex.autocad.services.auth.AcadAuth;
import com.evrinex.autocad.services.common.Environment;
import com.evrinex.autocad.services.storage.model.RecentFile;
import com.google.android.gms.internal.play_billing.j3_2;
import com.google.gson.Gson;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import kotlin.io.FilesKt;

import app.session3.AuthSession;

import kotlin.text.Charsets;
import text.KotlinStrings;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

@SuppressWarnings("ALL")
@Keep
public final class RecentFileProvider implements Provider {
    /**
     * Used together with environment to build a fresh AuthSession each time createACADDMService
     * runs; no session is cached between calls.
     */
    private final AcadAuth acadAuth;
    /**
     * Taken from the process lifecycle rather than from a screen, so the tasks launched here are
     * not bound to any UI component; every task this provider starts shares this one scope.
     */
    private final LifecycleCoroutineScope coroutineScope;
    private final Environment environment;
    public static final RecentFileProviderCompanion Companion = new RecentFileProviderCompanion();
    /**
     * Methods below use the literal strings "recentFile", "0" and "Recent Files Root" directly
     * rather than these constants, so changing a constant here alone does not change their
     * behaviour.
     */
    @Keep
    private static final String RECENT_FILE_TAG = "recentFile";
    @Keep
    private static final String RECENT_FILE_NOT_SUPPORTED_MESSAGE = "Method not supported in Recent File Provider";
    @Keep
    public static final String RECENT_FILE_ROOT_ID = "0";
    @Keep
    public static final String RECENT_FILE_ROOT_NAME = "Recent Files Root";
    @Keep
    private static final String ITEM_VERSION_FILE_NAME = "file_name";
    @Keep
    private static final int DEFAULT_RECENT_FILES_NUMBER = 10;

    /**
     * Resolves the coroutine scope once at construction; later calls only read it.
     */
    public RecentFileProvider(AcadAuth acadAuth, Environment environment) {
        super();
        this.acadAuth = acadAuth;
        this.environment = environment;
        this.coroutineScope = LifecycleKt.getCoroutineScope(ProcessLifecycleOwner.get().getLifecycle());
    }

    /**
     * Every error this provider produces is built with this same singleton category.
     */
    @Override
    public Provider.ProviderErrorCategory errorCategory() {
        return RecentFileProviderErrorCategory.INSTANCE;
    }

    /**
     * The exception argument is not inspected, so every exception maps to UNKNOWN, code -1.
     */
    public final ErrorCode getError(Exception error) {
        return new CategorizedErrorCode(RecentFileProviderErrorCode.UNKNOWN.getCode(), RecentFileProviderErrorCategory.INSTANCE, null, 4, null);
    }

    @Override
    public boolean requiresNetworkConnectivity() {
        return true;
    }

    @Override
    public boolean areVersionsIdentical(Version version1, Version version2) {
        return Objects.equals(version1.getMetadata().get("access_time"), version2.getMetadata().get("access_time"));
    }

    @Override
    public void connect(HashMap<String, String> connectionData, Callback1<Metadata> callback) {
        callback.onSuccess(new Metadata(connectionData, null, 2, null));
    }

    @Override
    public void disconnect(HashMap<String, String> connectionData, Callback0 callback) {
        callback.onError(new CategorizedErrorCode(RecentFileProviderErrorCode.NOT_SUPPORTED.getCode(), RecentFileProviderErrorCategory.INSTANCE, null, 4, null));
    }

    @Override
    public void getRoot(HashMap<String, String> connectionData, HashMap<String, String> data, Callback1<Item> callback) {
        HashMap<String, String> baseItemMetadata = new HashMap<>();
        callback.onSuccess(new Item("Recent Files Root", "0", true, 0L, 0L, baseItemMetadata));
    }

    @Override
    public void getItemInfo(HashMap<String, String> connectionData, String itemId, boolean isFile, HashMap<String, String> data, Callback1<Item> callback) {
        this.listFolder(connectionData, new Item("Recent Files Root", "0", true, 0L, 0L, data), data, new RemoteIdItemCallback(callback, itemId));
    }

    @Override
    public void getItemInfo(HashMap<String, String> connectionData, Item item, HashMap<String, String> data, Callback1<Item> callback) {
        callback.onSuccess(item);
    }

    @Override
    public void getParentItemInfo(HashMap<String, String> connectionData, String itemId, boolean isFile, HashMap<String, String> data, Callback1<Item> callback) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void getItemServerPath(HashMap<String, String> connectionData, Item item, Callback1<String> callback) {
        callback.onError(new CategorizedErrorCode(RecentFileProviderErrorCode.NOT_SUPPORTED.getCode(), RecentFileProviderErrorCategory.INSTANCE, MapsKt.mapOf(new Pair("message", "Method not supported in Recent File Provider"))));
    }

    @Override
    public void copyVersion(HashMap<String, String> connectionData, Item item, Version version, Item destFolder, String newName, HashMap<String, String> data, Callback1<Item> callback) {
        callback.onError(new CategorizedErrorCode(RecentFileProviderErrorCode.NOT_SUPPORTED.getCode(), RecentFileProviderErrorCategory.INSTANCE, null, 4, null));
    }

    @Override
    public void listShares() {
    }

    @Override
    public void updateShare() {
    }

    @Override
    public void removeShare() {
    }

    @Override
    public void addShares() {
    }

    @Override
    public boolean hasPermissionToUpload(Item item) {
        return !Objects.equals(item.getRemoteId(), "0");
    }

    @Override
    public Permissions getPermissions(Item item) {
        boolean isRootItem = Objects.equals(item.getRemoteId(), "0");
        return new Permissions(isRootItem, !isRootItem, !isRootItem, isRootItem, false, !isRootItem, !isRootItem, false, false);
    }

    @Override
    public Metadata getDefaultItemMetadata(HashMap<String, String> data) {
        Metadata metadata = new Metadata(null, null, 3, null);
        metadata.setStringValue("app_id", "2");
        metadata.setStringValue("app_version", "4.5.3");
        metadata.setStringValue("analytics_id", "");
        metadata.setStringValue("advertising_id", "");
        metadata.setStringValue("ctx_session", "");
        metadata.setStringValue("file_id", "");
        metadata.setStringValue("remote_id", "");
        metadata.setStringValue("source_provider_type", "");
        metadata.setStringValue("access_time", "0");
        metadata.setStringValue("modified_time", "0");
        metadata.setStringValue("size", "0");
        metadata.setStringValue("device", "");
        metadata.setStringValue("thumbnail", "");
        metadata.setStringValue("path", "");
        metadata.setStringValue("provider_id", "");
        metadata.setStringValue("provider_secondary_id", "");
        metadata.setStringValue("provider_file_id", "");
        metadata.setStringValue("account_type", "");
        metadata.setStringValue("parent_folder_id", "");

        // Must run after the defaults so that the caller's entries overwrite them rather than the
        // reverse.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            metadata.setStringValue(entry.getKey(), entry.getValue());
        }

        return metadata;
    }

    @Override
    public Metadata getDefaultVersionMetadata(String localPath, HashMap<String, String> currentMetadata) {
        Metadata metadata = new Metadata(null, null, 3, null);

        for (Map.Entry<String, String> entry : currentMetadata.entrySet()) {
            metadata.setStringValue(entry.getKey(), entry.getValue());
        }

        return metadata;
    }

    @Override
    public void latestVersion(HashMap<String, String> connectionData, Item item, HashMap<String, String> data, Callback1<Version> callback) {
        HashMap<String, String> metadataChild = item.getMetadata();
        String remoteId = item.getRemoteId();
        // An item whose remote id starts with "new_item" gets the temporary id derived from its
        // stored salt. An empty salt is used when none is stored.
        if (KotlinStrings.startsWith(item.getRemoteId(), "new_item", false)) {
            String salt = (String) item.getMetadata().get("new_item_remote_id_salt");
            remoteId = this.getNewItemTempRemoteId(salt != null ? salt : "");
        }

        metadataChild.put("id", remoteId);
        callback.onSuccess(new Version("latestVersion-" + item.getName() + "-" + "recentFile", item.getLastModified(), metadataChild));
    }

    @Override
    public void listVersions(HashMap<String, String> connectionData, Item item, HashMap<String, String> data, Callback1<Version[]> callback) {
        callback.onError(new CategorizedErrorCode(RecentFileProviderErrorCode.NOT_SUPPORTED.getCode(), RecentFileProviderErrorCategory.INSTANCE, null, 4, null));
    }

    @Override
    public void listFolder(HashMap<String, String> connectionData, Item item, HashMap<String, String> data, Callback1<Item[]> callback) {
        AcadServices servicesContext = this.createACADDMService(connectionData);
        if (servicesContext == null) {
            callback.onError(new CategorizedErrorCode(RecentFileProviderErrorCode.INVALID_ACCOUNT.getCode(), RecentFileProviderErrorCategory.INSTANCE, null, 4, null));
        } else {
            ContinuationFactory.launch(this.coroutineScope, Dispatchers.getIO(), 0, new ActionContinuation(servicesContext, callback, this, null, 2), 2);
        }
    }

    @Override
    public void download(HashMap<String, String> connectionData, Item item, Version version, String filePath, HashMap<String, String> data, Callback0 callback) {
        ContinuationFactory.launch(this.coroutineScope, Dispatchers.getIO(), 0, new RecentFileUpdateCoroutine(item, this, filePath, callback, null), 2);
    }

    @Override
    public void upload(HashMap<String, String> connectionData, Item item, Version baseVersion, Version uploadedVersion, String filePath, HashMap<String, String> data, Callback2<Item, Version> callback, InfoCallback2<Item, Version> uploadCallback) {
        AcadServices servicesContext = this.createACADDMService(connectionData);
        if (servicesContext == null) {
            callback.onError(new CategorizedErrorCode(RecentFileProviderErrorCode.INVALID_ACCOUNT.getCode(), RecentFileProviderErrorCategory.INSTANCE, null, 4, null));
        } else {
            ContinuationFactory.launch(this.coroutineScope, Dispatchers.getIO(), 0, new UpdateRecentFileTask(this, filePath, callback, item, servicesContext, uploadCallback, null), 2);
        }
    }

    @Override
    public void createFolder(HashMap<String, String> connectionData, Item parent, String folderName, HashMap<String, String> data, Callback1<Item> callback) {
        callback.onError(new CategorizedErrorCode(RecentFileProviderErrorCode.NOT_SUPPORTED.getCode(), RecentFileProviderErrorCategory.INSTANCE, null, 4, null));
    }

    @Override
    public void create(HashMap<String, String> connectionData, Item destFolder, String newItemName, String filePath, HashMap<String, String> data, Callback2<Item, Version> callback, InfoCallback2<String, String> createCallback) {
        AcadServices servicesContext = this.createACADDMService(connectionData);
        if (servicesContext == null) {
            callback.onError(new CategorizedErrorCode(RecentFileProviderErrorCode.INVALID_ACCOUNT.getCode(), RecentFileProviderErrorCategory.INSTANCE, null, 4, null));
        } else {
            ContinuationFactory.launch(this.coroutineScope, Dispatchers.getIO(), 0, new CreateRecentFileTask(data, this, newItemName, callback, servicesContext, null), 2);
        }
    }

    @Override
    public void deleteItem(HashMap<String, String> connectionData, Item item, HashMap<String, String> data, Callback0 callback) {
        AcadServices servicesContext = this.createACADDMService(connectionData);
        if (servicesContext == null) {
            callback.onError(new CategorizedErrorCode(RecentFileProviderErrorCode.INVALID_ACCOUNT.getCode(), RecentFileProviderErrorCategory.INSTANCE, null, 4, null));
        } else {
            ContinuationFactory.launch(this.coroutineScope, Dispatchers.getIO(), 0, new DeleteRecentFileTask(item, servicesContext, callback, null), 2);
        }
    }

    @Override
    public void search(HashMap<String, String> connectionData, String query, Metadata data, Callback1<Item[]> callback) {
        callback.onError(new CategorizedErrorCode(RecentFileProviderErrorCode.NOT_SUPPORTED.getCode(), RecentFileProviderErrorCategory.INSTANCE, null, 4, null));
    }

    @Override
    public void moveItem(HashMap<String, String> connectionData, Item item, Item destFolder, HashMap<String, String> data, Callback1<Item> callback) {
        callback.onError(new CategorizedErrorCode(RecentFileProviderErrorCode.NOT_SUPPORTED.getCode(), RecentFileProviderErrorCategory.INSTANCE, null, 4, null));
    }

    @Override
    public void renameItem(HashMap<String, String> connectionData, Item item, String newName, HashMap<String, String> data, Callback1<Item> callback) {
        callback.onError(new CategorizedErrorCode(RecentFileProviderErrorCode.NOT_SUPPORTED.getCode(), RecentFileProviderErrorCategory.INSTANCE, null, 4, null));
    }

    /**
     * Derives the temporary remote id for an unsaved item from its salt; latestVersion passes an
     * empty string when no salt is stored.
     */
    final String getNewItemTempRemoteId(String salt) {
        return j3_2.n("new_item - ", salt);
    }

    /**
     * Returns null when the file is missing, empty or not valid JSON for RecentFileDataToUpdate.
     * Only the invalid-JSON case deletes the file, so the next read does not fail on the same
     * content. I/O failures are rethrown unchecked through rethrow.
     */
    final RecentFileDataToUpdate readFromRecentDataFrom(String absolutePath) {
        try {
            File file = new File(absolutePath);
            if (file.exists()) {
                String text;
                try (InputStreamReader reader = new InputStreamReader(new FileInputStream(file), Charsets.UTF_8)) {
                    StringWriter writer = new StringWriter();
                    char[] buffer = new char[8192];
                    // Copies in 8192-character chunks until read returns -1 at end of stream; the
                    // try-with-resources closes the stream before parsing starts.
                    for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
                        writer.write(buffer, 0, read);
                    }
                    text = writer.toString();
                }

                // An empty file yields null but is kept on disk.
                if (text.length() != 0) {
                    Gson gson = new Gson();

                    try {
                        return gson.fromJson(text, RecentFileDataToUpdate.class);
                    } catch (Exception parseError) {
                        // Unreadable data is discarded
                        file.delete();
                        return null;
                    }
                }
            }

            return null;
        } catch (Throwable thrown) {
            // Lets checked I/O exceptions escape even though the method declares none; the "throw"
            // keeps the compiler from requiring a return after it.
            throw rethrow(thrown);
        }
    }

    /**
     * Replaces the whole file with the JSON form of data, creating the file first if it is absent.
     * Any Exception, such as a missing parent directory making createNewFile throw, is reported as
     * false rather than thrown, so callers must check the result.
     */
    final boolean writeRecentDataTo(String absolutePath, RecentFileDataToUpdate data) {
        try {
            File file = new File(absolutePath);
            if (!file.exists()) {
                file.createNewFile();
            }

            Gson gson = new Gson();
            String dataText = gson.toJson(data);
            Objects.requireNonNull(dataText);
            FilesKt.writeText(file, dataText, Charsets.UTF_8);
            return true;
        } catch (Exception writeError) {
            return false;
        }
    }

    /**
     * The times become the decimal strings of their getTime() values, and the size becomes its
     * decimal string, so a size of 2048 is stored as "2048". The Item takes the modified time and
     * size directly, with its third flag false where the root uses true.
     */
    public final Item getItemFrom(RecentFile recentFile) {
        HashMap<String, String> itemMetadata = new HashMap<>();
        itemMetadata.put("file_id", recentFile.getFileID());
        itemMetadata.put("remote_id", recentFile.getRemoteId());
        itemMetadata.put("access_time", String.valueOf(recentFile.getAccessTime().getTime()));
        itemMetadata.put("modified_time", String.valueOf(recentFile.getModified().getTime()));
        itemMetadata.put("size", String.valueOf(recentFile.getSize()));
        String device = recentFile.getDevice();
        // Null device, thumbnail and platform values are stored as empty strings; the other string
        // fields are put as the service returns them.
        if (device == null) {
            device = "";
        }

        itemMetadata.put("device", device);
        String thumbnail = recentFile.getThumbnail();
        if (thumbnail == null) {
            thumbnail = "";
        }

        itemMetadata.put("thumbnail", thumbnail);
        String platform = recentFile.getPlatform();
        if (platform == null) {
            platform = "";
        }

        itemMetadata.put("platform", platform);
        itemMetadata.put("path", recentFile.getPath());
        itemMetadata.put("source_provider_type", recentFile.getProvider());
        itemMetadata.put("provider_id", recentFile.getProviderId());
        itemMetadata.put("provider_secondary_id", recentFile.getProviderSecondaryId());
        itemMetadata.put("provider_file_id", recentFile.getProviderFileId());
        itemMetadata.put("account_type", recentFile.getAccountType());
        return new Item(recentFile.getFileName(), recentFile.getRemoteId(), false, recentFile.getModified().getTime(), recentFile.getSize(), itemMetadata);
    }

    /**
     * Returns null only when "account_id" is absent, and each caller turns that into
     * INVALID_ACCOUNT. The other session fields are copied as found, so a missing key leaves that
     * field null.
     */
    private final AcadServices createACADDMService(HashMap<String, String> connectionData) {
        String accountId = connectionData.get("account_id");
        if (accountId != null) {
            AuthSession session = new AuthSession(this.environment, accountId, this.acadAuth);
            session.appId = connectionData.get("app_id");
            session.appVersion = connectionData.get("app_version");
            session.analyticsId = connectionData.get("analytics_id");
            session.advertisingId = connectionData.get("advertising_id");
            session.ctxSession = connectionData.get("ctx_session");
            return new AcadServices(session, null);
        } else {
            return null;
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Keep
    public static final class RecentFileProviderErrorCategory implements Provider.ProviderErrorCategory {
        public static final com.evrinex.autocad.crosscloudfs.recentfile.RecentFileProvider.RecentFileProviderErrorCategory INSTANCE = new com.evrinex.autocad.crosscloudfs.recentfile.RecentFileProvider.RecentFileProviderErrorCategory();

        @Override
        public String getName() {
            return "RecentFileProviderErrorCategory";
        }

        @Override
        public String getMessage(int error) {
            RecentFileProviderErrorCode[] codes = RecentFileProviderErrorCode.values();
            RecentFileProviderErrorCode found = null;
            for (RecentFileProviderErrorCode code : codes) {
                if (code.getCode() == error) {
                    found = code;
                    break;
                }
            }

            // Codes without a match are reported as UNKNOWN
            if (found == null) {
                found = RecentFileProviderErrorCode.UNKNOWN;
            }

            return found.name();
        }

        @Override
        public boolean isErrorCodeEquivalentToProviderErrorCode(int errorCode, int providerErrorCode) {
            return errorCode == com.evrinex.autocad.crosscloudfs.recentfile.RecentFileProvider.RecentFileProviderErrorCode.AUTHENTICATION.getCode() && providerErrorCode == Provider.ProviderErrorCode.AUTHENTICATION.getCode() || errorCode == com.evrinex.autocad.crosscloudfs.recentfile.RecentFileProvider.RecentFileProviderErrorCode.TIMEOUT.getCode() && providerErrorCode == Provider.ProviderErrorCode.TIMEOUT.getCode() || errorCode == com.evrinex.autocad.crosscloudfs.recentfile.RecentFileProvider.RecentFileProviderErrorCode.CONFLICT.getCode() && providerErrorCode == Provider.ProviderErrorCode.CONFLICT.getCode() || errorCode == com.evrinex.autocad.crosscloudfs.recentfile.RecentFileProvider.RecentFileProviderErrorCode.MISSING_DATA.getCode() && providerErrorCode == Provider.ProviderErrorCode.MISSING_DATA.getCode() || errorCode == com.evrinex.autocad.crosscloudfs.recentfile.RecentFileProvider.RecentFileProviderErrorCode.OVERWHELMED.getCode() && providerErrorCode == Provider.ProviderErrorCode.OVERWHELMED.getCode() || errorCode == com.evrinex.autocad.crosscloudfs.recentfile.RecentFileProvider.RecentFileProviderErrorCode.OPERATION_ABORTED.getCode() && providerErrorCode == Provider.ProviderErrorCode.OPERATION_ABORTED.getCode() || errorCode == com.evrinex.autocad.crosscloudfs.recentfile.RecentFileProvider.RecentFileProviderErrorCode.UNAUTHORIZED.getCode() && providerErrorCode == Provider.ProviderErrorCode.UNAUTHORIZED.getCode();
        }

        private RecentFileProviderErrorCategory() {
        }
    }

    @Keep
    public static enum RecentFileProviderErrorCode {
        AUTHENTICATION(1),
        TIMEOUT(2),
        CONFLICT(3),
        MISSING_DATA(4),
        OPERATION_ABORTED(5),
        OVERWHELMED(6),
        NOT_SUPPORTED(7),
        UNAUTHORIZED(8),
        INVALID_ACCOUNT(9),
        FAILED_TO_CREATE(10),
        FAILED_TO_CREATE_INVALID_REMOTE_ID(11),
        FAILED_TO_DELETE(12),
        FAILED_TO_DOWNLOAD_PARSE_DATA_ERROR(13),
        FAILED_TO_DOWNLOAD_IO_ERROR(14),
        FAILED_TO_UPDATE(15),
        UNKNOWN(-1);

        private final int code;
        /**
         * Built once from values() in the static block and returned as-is by getEntries.
         */
        private static final EnumEntries $ENTRIES;
        public static final RecentFileProviderErrorCodeCompanion Companion;

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

        private RecentFileProviderErrorCode(int code) {
            this.code = code;
        }

        public final int getCode() {
            return this.code;
        }

        static {
            // Runs after all constants exist, so values() holds the complete set.
            $ENTRIES = EnumEntriesKt.enumEntries(values());
            Companion = new RecentFileProviderErrorCodeCompanion();
        }
    }
}
