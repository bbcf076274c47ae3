/*
 * Implements the provider interface with no service behind it, so almost every operation fails
 * with the NOT_SUPPORTED code. Callback-based operations report the failure through the callback's
 * onError. Value-returning queries, and getItemServerPath, throw an ErrorCodeException wrapping
 * the same categorized error. getParentItemInfo and the four share methods return without doing
 * anything. Every error is tagged with the nested ErrorCategory singleton, which turns integer
 * codes back into ErrorCode names and maps them onto the shared provider error codes. No state is
 * kept, so calls may come in any order and each fails the same way every time.
 */
package com.evrinex.autocad.crosscloudfs.emptyprovider;

import androidx.annotation.Keep;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCodeException;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.InfoCallback2;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Metadata;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Permissions;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version;

import java.util.HashMap;

@Keep
public final class EmptyProvider implements Provider {

    /**
     * Stateless category for this provider's errors. The private constructor leaves INSTANCE as
     * the only instance, and every error built in this class points at it.
     */
    @Keep
    public static final class ErrorCategory implements ProviderErrorCategory {
        public static final ErrorCategory INSTANCE = new ErrorCategory();

        private ErrorCategory() { }

        @Override
        public String getName() {
            // A fixed identifier for the category, independent of any error code.
            return "EmptyProviderErrorCategory";
        }

        @Override
        public String getMessage(int code) {
            // First error code with a matching value, OTHER if none matches
            ErrorCode value = null;
            // The scan runs in declaration order, so a value held by two constants resolves to the
            // earlier one: 8 yields UNAUTHORIZED rather than OTHER, and 7 yields NOT_SUPPORTED.
            for (ErrorCode errorCode : ErrorCode.values()) {
                if (errorCode.getCode() == code) {
                    value = errorCode;
                    break;
                }
            }
            // A code that matches no constant, such as 0 or 99, falls back to OTHER instead of
            // returning null.
            if (value == null) {
                value = ErrorCode.OTHER;
            }
            // The result is the constant's name, for example "TIMEOUT", not a human-readable
            // sentence.
            return value.name();
        }

        @Override
        public boolean isErrorCodeEquivalentToProviderErrorCode(int errorCode, int providerErrorCode) {
            // Each listed code is equivalent only to the ProviderErrorCode of the same name. For
            // example, errorCode 2 (TIMEOUT) is true only when providerErrorCode equals
            // ProviderErrorCode.TIMEOUT's code. NOT_SUPPORTED (7) and any value with no branch
            // reach the last line and return false.
            if (errorCode == ErrorCode.AUTHENTICATION.getCode()) {
                return providerErrorCode == ProviderErrorCode.AUTHENTICATION.getCode();
            }
            if (errorCode == ErrorCode.TIMEOUT.getCode()) {
                return providerErrorCode == ProviderErrorCode.TIMEOUT.getCode();
            }
            if (errorCode == ErrorCode.CONFLICT.getCode()) {
                return providerErrorCode == ProviderErrorCode.CONFLICT.getCode();
            }
            if (errorCode == ErrorCode.MISSING_DATA.getCode()) {
                return providerErrorCode == ProviderErrorCode.MISSING_DATA.getCode();
            }
            if (errorCode == ErrorCode.OVERWHELMED.getCode()) {
                return providerErrorCode == ProviderErrorCode.OVERWHELMED.getCode();
            }
            if (errorCode == ErrorCode.OPERATION_ABORTED.getCode()) {
                return providerErrorCode == ProviderErrorCode.OPERATION_ABORTED.getCode();
            }
            // Code 8 is checked last and covers both UNAUTHORIZED and OTHER, since they share that
            // value.
            return errorCode == ErrorCode.UNAUTHORIZED.getCode() && providerErrorCode == ProviderErrorCode.UNAUTHORIZED.getCode();
        }
    }


    /**
     * The integer values are what travel inside CategorizedErrorCode, and ErrorCategory.getMessage
     * maps them back to these names.
     */
    @Keep
    public enum ErrorCode {
        AUTHENTICATION(1),
        TIMEOUT(2),
        CONFLICT(3),
        MISSING_DATA(4),
        OPERATION_ABORTED(5),
        OVERWHELMED(6),
        NOT_SUPPORTED(7),
        UNAUTHORIZED(8),
        /**
         * OTHER shares the value 8 with UNAUTHORIZED, so both getMessage and the equivalence check
         * treat it as UNAUTHORIZED.
         */
        OTHER(8);

        /**
         * This holds an instance of ErrorCodeCompanion, which has no members.
         */
        public static final ErrorCodeCompanion Companion = new ErrorCodeCompanion();

        private final int code;

        ErrorCode(final int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }
    }

    /**
     * The same singleton that every error raised by this provider carries, so callers can
     * interpret codes from these errors with it.
     */
    @Override
    public ProviderErrorCategory errorCategory() {
        return ErrorCategory.INSTANCE;
    }

    /**
     * Fails immediately, inside this call, through callback.onError. No Metadata is ever produced.
     */
    @Override
    public void connect(HashMap<String, String> connectionData, Callback1<Metadata> callback) {
        callback.onError(new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

    /**
     * Throws instead of answering, so callers get an exception rather than a false result.
     */
    @Override
    public boolean hasPermissionToUpload(Item item) throws ErrorCodeException {
        throw new ErrorCodeException(new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

    @Override
    public Permissions getPermissions(Item item) throws ErrorCodeException {
        throw new ErrorCodeException(new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

    /**
     * None of the default-metadata, permission or version-comparison queries inspects its
     * arguments; each throws the same NOT_SUPPORTED error.
     */
    @Override
    public Metadata getDefaultItemMetadata(HashMap<String, String> data) throws ErrorCodeException {
        throw new ErrorCodeException(new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

    @Override
    public Metadata getDefaultVersionMetadata(String localPath, HashMap<String, String> currentMetadata) throws ErrorCodeException {
        throw new ErrorCodeException(new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

    @Override
    public boolean areVersionsIdentical(Version version1, Version version2) throws ErrorCodeException {
        throw new ErrorCodeException(new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

    /**
     * The error arrives through the callback rather than as an exception, so callers must handle
     * onError to learn that no root exists.
     */
    @Override
    public void getRoot(HashMap<String, String> connectionData, HashMap<String, String> data, Callback1<Item> callback) {
        callback.onError(new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

    @Override
    public void latestVersion(HashMap<String, String> connectionData, Item item, HashMap<String, String> data, Callback1<Version> callback) {
        callback.onError(new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

    /**
     * As with every callback operation here, the arguments are ignored and the error is delivered
     * synchronously, before this method returns.
     */
    @Override
    public void listFolder(HashMap<String, String> connectionData, Item item, HashMap<String, String> data, Callback1<Item[]> callback) {
        callback.onError(new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

    @Override
    public void listVersions(HashMap<String, String> connectionData, Item item, HashMap<String, String> data, Callback1<Version[]> callback) {
        callback.onError(new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

    @Override
    public void download(HashMap<String, String> connectionData, Item item, Version version, String filePath, HashMap<String, String> data, Callback0 callback) {
        callback.onError(new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

    /**
     * Only the completion callback receives the error; createCallback is never invoked.
     */
    @Override
    public void create(HashMap<String, String> connectionData, Item destFolder, String newItemName, String filePath, HashMap<String, String> data, Callback2<Item, Version> callback, InfoCallback2<String, String> createCallback) {
        callback.onError(new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

    /**
     * The error goes to callback alone; uploadCallback is never called, and the file at filePath
     * is not read.
     */
    @Override
    public void upload(HashMap<String, String> connectionData, Item item, Version baseVersion, Version uploadedVersion, String filePath, HashMap<String, String> data, Callback2<Item, Version> callback, InfoCallback2<Item, Version> uploadCallback) {
        callback.onError(new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

    @Override
    public void copyVersion(HashMap<String, String> connectionData, Item item, Version version, Item destFolder, String newName, HashMap<String, String> data, Callback1<Item> callback) {
        callback.onError(new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

    @Override
    public void renameItem(HashMap<String, String> connectionData, Item item, String newName, HashMap<String, String> data, Callback1<Item> callback) {
        callback.onError(new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

    @Override
    public void createFolder(HashMap<String, String> connectionData, Item parent, String folderName, HashMap<String, String> data, Callback1<Item> callback) {
        callback.onError(new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

    @Override
    public void deleteItem(HashMap<String, String> connectionData, Item item, HashMap<String, String> data, Callback0 callback) {
        callback.onError(new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

    @Override
    public void moveItem(HashMap<String, String> connectionData, Item item, Item destFolder, HashMap<String, String> data, Callback1<Item> callback) {
        callback.onError(new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

    @Override
    public void search(HashMap<String, String> connectionData, String query, Metadata data, Callback1<Item[]> callback) {
        callback.onError(new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

    /**
     * This overload, looked up by id, fails the same way as the Item-based overload below,
     * whatever the recursive flag.
     */
    @Override
    public void getItemInfo(HashMap<String, String> connectionData, String itemId, boolean recursive, HashMap<String, String> data, Callback1<Item> callback) {
        callback.onError(new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

    @Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider
    public void getItemInfo(HashMap<String, String> connectionData, Item item, HashMap<String, String> data, Callback1<Item> callback) {
        callback.onError(new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

    @Override
    public void getParentItemInfo(HashMap<String, String> connectionData, String itemId, boolean recursive, HashMap<String, String> data, Callback1<Item> callback) {
    }

    /**
     * The exception is thrown before the callback is touched, so callback receives nothing on this
     * path.
     */
    @Override
    public void getItemServerPath(HashMap<String, String> connectionData, Item item, Callback1<String> callback) throws ErrorCodeException {
        throw new ErrorCodeException(new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

    @Override
    public void addShares() {
    }

    @Override
    public void removeShare() {
    }

    @Override
    public void updateShare() {
    }

    @Override
    public void listShares() {
    }

    /**
     * Reports NOT_SUPPORTED even though connect never succeeded, so there is no session to close.
     */
    @Override
    public void disconnect(HashMap<String, String> connectionData, Callback0 callback) {
        callback.onError(new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

    /**
     * Throws rather than returning true or false, so callers cannot use this provider to decide
     * whether a network connection is required.
     */
    @Override
    public boolean requiresNetworkConnectivity() throws ErrorCodeException {
        throw new ErrorCodeException(new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

}
