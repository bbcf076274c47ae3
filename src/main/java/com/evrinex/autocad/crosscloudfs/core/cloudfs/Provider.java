/*
 * Defines the contract for a cloud storage backend, from connecting, browsing and searching to
 * creating, uploading, downloading, moving, renaming, deleting and versioning items. Most
 * operations take a connectionData map and report their outcome asynchronously through Callback0,
 * Callback1 or Callback2, where onError receives an ErrorCode. A few queries, such as permissions,
 * version comparison and default metadata, answer synchronously and signal failure by throwing
 * ErrorCodeException instead. Errors are tied to the implementor through errorCategory(), whose
 * ProviderErrorCategory turns codes into messages and relates them to the shared ProviderErrorCode
 * values 1 to 8. The string keys for connection data and version ids are declared both here and on
 * the Companion singleton.
 */
package com.evrinex.autocad.crosscloudfs.core.cloudfs;

import androidx.annotation.Keep;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

@Keep
public interface Provider {

    /*
     * Provider version id key.
     */
    @Keep
    public static final String PROVIDER_VERSION_ID_KEY = "id";

    /*
     * Provider mapping data access token key.
     */
    @Keep
    public static final String PROVIDER_MAPPING_DATA_ACCESS_TOKEN_KEY = "access_token";

    /*
     * Provider mapping data account id key.
     */
    @Keep
    public static final String PROVIDER_MAPPING_DATA_ACCOUNT_ID_KEY = "account_id";

    /**
     * Exposes the Companion singleton, which repeats the three key constants above with the same
     * values, so they can be read through either the interface or the object.
     */
    Companion COMPANION = Companion.INSTANCE;

    /**
     * Locking is not supported by default; reports an unauthorized error.
     */
    default void lockItem(HashMap<String, String> connectionData, Item item, HashMap<String, String> data,
            Callback1<Item> callback) {
        // Errors are built with the implementor's own errorCategory(), so getMessage() resolves
        // through that category for code 7. The data map is empty, and onSuccess is never called.
        // onError runs on the caller's thread before this method returns.
        callback.onError(new CategorizedErrorCode(ProviderErrorCode.UNAUTHORIZED.getCode(), errorCategory(),
                new HashMap<>()));
    }

    /**
     * Unlocking is not supported by default; reports an unauthorized error.
     */
    default void unlockItem(HashMap<String, String> connectionData, Item item, HashMap<String, String> data,
            Callback1<Item> callback) {
        // Behaves the same way as lockItem: an immediate UNAUTHORIZED onError with an empty data
        // map. Implementors that support unlocking must override it.
        callback.onError(new CategorizedErrorCode(ProviderErrorCode.UNAUTHORIZED.getCode(), errorCategory(),
                new HashMap<>()));
    }

    void addShares();

    /**
     * Answers synchronously and signals failure by throwing rather than through a callback, as do
     * getPermissions, hasPermissionToUpload and requiresNetworkConnectivity.
     */
    boolean areVersionsIdentical(Version version1, Version version2) throws ErrorCodeException;

    void connect(HashMap<String, String> connectionData, Callback1<Metadata> callback);

    void copyVersion(HashMap<String, String> connectionData, Item item, Version version, Item destinationFolder,
            String name, HashMap<String, String> data, Callback1<Item> callback);

    /**
     * The success result pairs the new Item with its Version. Because IOException is declared as
     * well, callers must handle both the thrown failure and onError.
     */
    void create(HashMap<String, String> connectionData, Item parent, String name, String localPath,
            HashMap<String, String> data, Callback2<Item, Version> callback, InfoCallback2<String, String> infoCallback)
            throws IOException;

    void createFolder(HashMap<String, String> connectionData, Item parent, String name, HashMap<String, String> data,
            Callback1<Item> callback);

    void deleteItem(HashMap<String, String> connectionData, Item item, HashMap<String, String> data, Callback0 callback);

    void disconnect(HashMap<String, String> connectionData, Callback0 callback);

    void download(HashMap<String, String> connectionData, Item item, Version version, String localPath,
            HashMap<String, String> data, Callback0 callback);

    /**
     * Supplies the category that the default lockItem and unlockItem use when building their
     * errors. CategorizedErrorCode accepts it because ProviderErrorCategory extends ErrorCategory.
     */
    ProviderErrorCategory errorCategory();

    Metadata getDefaultItemMetadata(HashMap<String, String> data) throws ErrorCodeException;

    Metadata getDefaultVersionMetadata(String localPath, HashMap<String, String> data) throws ErrorCodeException,
            IOException, NoSuchAlgorithmException;

    void getItemInfo(HashMap<String, String> connectionData, Item item, HashMap<String, String> data,
            Callback1<Item> callback);

    void getItemInfo(HashMap<String, String> connectionData, String serverPath, boolean isFolder,
            HashMap<String, String> data, Callback1<Item> callback);

    void getItemServerPath(HashMap<String, String> connectionData, Item item, Callback1<String> callback)
            throws ErrorCodeException;

    void getParentItemInfo(HashMap<String, String> connectionData, String serverPath, boolean isFolder,
            HashMap<String, String> data, Callback1<Item> callback);

    Permissions getPermissions(Item item) throws ErrorCodeException;

    void getRoot(HashMap<String, String> connectionData, HashMap<String, String> data, Callback1<Item> callback);

    boolean hasPermissionToUpload(Item item) throws ErrorCodeException;

    void latestVersion(HashMap<String, String> connectionData, Item item, HashMap<String, String> data,
            Callback1<Version> callback);

    void listFolder(HashMap<String, String> connectionData, Item folder, HashMap<String, String> data,
            Callback1<Item[]> callback);

    void listShares();

    void listVersions(HashMap<String, String> connectionData, Item item, HashMap<String, String> data,
            Callback1<Version[]> callback);

    void moveItem(HashMap<String, String> connectionData, Item item, Item destinationFolder,
            HashMap<String, String> data, Callback1<Item> callback);

    void removeShare();

    void renameItem(HashMap<String, String> connectionData, Item item, String newName, HashMap<String, String> data,
            Callback1<Item> callback);

    boolean requiresNetworkConnectivity() throws ErrorCodeException;

    void search(HashMap<String, String> connectionData, String query, Metadata metadata, Callback1<Item[]> callback);

    void updateShare();

    /**
     * Takes both a baseVersion and the version to write. Progress details go to an InfoCallback2
     * of Item and Version, unlike create's String pair, and IOException may be thrown in addition
     * to onError.
     */
    void upload(HashMap<String, String> connectionData, Item item, Version baseVersion, Version version,
            String localPath, HashMap<String, String> data, Callback2<Item, Version> callback,
            InfoCallback2<Item, Version> infoCallback) throws IOException;

    /**
     * Provider error codes.
     */
    @Keep
    enum ProviderErrorCode {
        /**
         * getCode returns the explicit numbers, not the ordinal. AUTHENTICATION has ordinal 0 but
         * code 1, and UNAUTHORIZED has ordinal 6 but code 7, the value the default lock methods
         * report.
         */
        AUTHENTICATION(1),
        TIMEOUT(2),
        CONFLICT(3),
        MISSING_DATA(4),
        OPERATION_ABORTED(5),
        OVERWHELMED(6),
        UNAUTHORIZED(7),
        MISSING_RESOURCE(8);

        final private int code;

        private ProviderErrorCode(int code) {
            this.code = code;
        }

        public final int getCode() {
            return this.code;
        }
    }

    public final class Companion {
        @Keep
        public static final String PROVIDER_MAPPING_DATA_ACCESS_TOKEN_KEY = "access_token";
        @Keep
        public static final String PROVIDER_MAPPING_DATA_ACCOUNT_ID_KEY = "account_id";
        @Keep
        public static final String PROVIDER_VERSION_ID_KEY = "id";

        public static final Companion INSTANCE = new Companion();

        private Companion() {

        }
    }

    @Keep
    public interface ProviderErrorCategory extends ErrorCategory {
        /**
         * Lets a provider's category state whether one of its error codes corresponds to a shared
         * ProviderErrorCode value, so callers can compare errors across providers by these common
         * numbers.
         */
        boolean isErrorCodeEquivalentToProviderErrorCode(int drive, int errorCode);
    }
}
