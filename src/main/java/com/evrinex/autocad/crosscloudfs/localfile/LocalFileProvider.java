/*
 * Acts as the Provider for local files, where only a few calls give results and most report
 * NOT_SUPPORTED, either through their callback or by throwing ErrorCodeException. connect echoes
 * the connection data, and getRoot returns a fixed root folder with id "0". getItemInfo for an
 * Item returns that item unchanged. create turns the uri and size entries of data into a new Item
 * and Version, then publishes their ids. No state is kept between calls: each item and version is
 * built fresh, with times taken from the system clock.
 */
package com.evrinex.autocad.crosscloudfs.localfile;

import android.net.Uri;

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

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class LocalFileProvider implements Provider {
    public static final LocalFileProviderCompanion Companion = new LocalFileProviderCompanion();
    @Keep
    private static final String ITEM_VERSION_NAME = "version_name";
    /**
     * Message text attached under the key "message", and only by getItemServerPath.
     */
    @Keep
    private static final String LOCAL_FILE_NOT_SUPPORTED_MESSAGE = "Method not supported in Local File Provider";
    /**
     * create accepts only a destination whose remote id equals this value, which is also the id
     * that getRoot hands out.
     */
    @Keep
    public static final String LOCAL_FILE_ROOT_ID = "0";
    @Keep
    public static final String LOCAL_FILE_ROOT_NAME = "Local Files Root";

    /**
     * The share calls addShares, listShares, removeShare and updateShare are empty: they touch no
     * callback and no state.
     */
    @Override
    public void addShares() {
    }

    /**
     * Never returns a value: after the null checks it always throws ErrorCodeException with
     * NOT_SUPPORTED, so callers must catch the exception rather than test a boolean.
     */
    @Override
    public boolean areVersionsIdentical(Version version, Version version2) throws ErrorCodeException {
        Intrinsics.checkNotNullParameter(version, "version1");
        Intrinsics.checkNotNullParameter(version2, "version2");
        throw new ErrorCodeException(new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(),
            ErrorCategory.INSTANCE, null, 4, null));
    }

    /**
     * Succeeds at once on the calling thread, wrapping the given connection data unchanged in
     * Metadata; no credentials or paths are checked.
     */
    @Override
    public void connect(HashMap<String, String> hashMap, Callback1<Metadata> callback1) {
        Intrinsics.checkNotNullParameter(hashMap, "connectionData");
        Intrinsics.checkNotNullParameter(callback1, "callback");
        callback1.onSuccess(new Metadata(hashMap, null, 2, null));
    }

    /**
     * Like most operations here, this validates its arguments and then reports NOT_SUPPORTED
     * through the callback instead of throwing.
     */
    @Override
    public void copyVersion(HashMap<String, String> hashMap, Item item, Version version, Item item2, String str,
        HashMap<String, String> hashMap2, Callback1<Item> callback1) {
        Intrinsics.checkNotNullParameter(hashMap, "connectionData");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(item2, "destFolder");
        Intrinsics.checkNotNullParameter(str, "newName");
        Intrinsics.checkNotNullParameter(hashMap2, "data");
        Intrinsics.checkNotNullParameter(callback1, "callback");
        callback1.onError(
            new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

    /**
     * Builds the item and version from the uri and size entries in data; filePath and the rest of
     * the destination folder are only null-checked.
     */
    @Override
    public void create(HashMap<String, String> hashMap, Item item, String str, String str2, HashMap<String, String> hashMap2,
        Callback2<Item, Version> callback2, InfoCallback2<String, String> infoCallback2) {
        Intrinsics.checkNotNullParameter(hashMap, "connectionData");
        Intrinsics.checkNotNullParameter(item, "destFolder");
        Intrinsics.checkNotNullParameter(str, "newItemName");
        Intrinsics.checkNotNullParameter(str2, "filePath");
        Intrinsics.checkNotNullParameter(hashMap2, "data");
        Intrinsics.checkNotNullParameter(callback2, "callback");
        Intrinsics.checkNotNullParameter(infoCallback2, "createCallback");
        // Any destination other than the root id "0" fails with OTHER rather than NOT_SUPPORTED,
        // and then neither the success callback nor createCallback runs.
        if (!Intrinsics.areEqual(item.getRemoteId(), LOCAL_FILE_ROOT_ID)) {
            callback2.onError(
                new CategorizedErrorCode(ErrorCode.OTHER.getCode(), ErrorCategory.INSTANCE, null, 4, null));
            return;
        }
        String str3 = hashMap2.get("uri");
        // A missing uri becomes an empty string, which Uri.parse later turns into an item with an
        // empty remote id.
        String str4 = str3 == null ? "" : str3;
        String str5 = hashMap2.get("size");
        // A missing size counts as 0 bytes; a non-numeric size makes Long.parseLong throw
        // NumberFormatException to the caller instead of reaching callback2.
        long parseLong = str5 == null ? 0 : Long.parseLong(str5);
        HashMap<String, String> hashMap3 = new HashMap<>();
        hashMap3.put(ITEM_VERSION_NAME, str);
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        // The version id joins the new name with the clock reading, so the name plan.dwg at 1234
        // ms gives plan.dwg1234; two creates of the same name in the same millisecond get the same
        // id.
        sb.append(System.currentTimeMillis());
        hashMap3.put("id", sb.toString());
        hashMap3.put("uri", str4);
        // The clock is read a second time here, so the version timestamp can be slightly later
        // than the one in its id.
        Version version = new Version("localTag", System.currentTimeMillis(), hashMap3);
        Uri parse = Uri.parse(str4);
        Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
        // The size goes to getItemFrom in bytes and is stored there in kilobytes.
        Item itemFrom = getItemFrom(str, parse, parseLong);
        // Success is reported before onPublish runs; onPublish receives the item's remote id,
        // which is the URI text, together with the version id.
        callback2.onSuccess(itemFrom, version);
        String remoteId = itemFrom.getRemoteId();
        String str6 = (String) version.getMetadata().get("id");
        infoCallback2.onPublish(remoteId, str6 != null ? str6 : "");
    }

    /**
     * No folders can be made; the fixed root returned by getRootItem is the only folder this class
     * produces.
     */
    @Override
    public void createFolder(HashMap<String, String> hashMap, Item item, String str, HashMap<String, String> hashMap2,
        Callback1<Item> callback1) {
        Intrinsics.checkNotNullParameter(hashMap, "connectionData");
        Intrinsics.checkNotNullParameter(item, "parent");
        Intrinsics.checkNotNullParameter(str, "folderName");
        Intrinsics.checkNotNullParameter(hashMap2, "data");
        Intrinsics.checkNotNullParameter(callback1, "callback");
        callback1.onError(
            new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

    /**
     * Items are never deleted; NOT_SUPPORTED comes back through callback0.onError.
     */
    @Override
    public void deleteItem(HashMap<String, String> hashMap, Item item, HashMap<String, String> hashMap2, Callback0 callback0) {
        Intrinsics.checkNotNullParameter(hashMap, "connectionData");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(hashMap2, "data");
        Intrinsics.checkNotNullParameter(callback0, "callback");
        callback0.onError(
            new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

    /**
     * Nothing is held per connection, so disconnect only reports success.
     */
    @Override
    public void disconnect(HashMap<String, String> hashMap, Callback0 callback0) {
        Intrinsics.checkNotNullParameter(hashMap, "connectionData");
        Intrinsics.checkNotNullParameter(callback0, "callback");
        callback0.onSuccess();
    }

    /**
     * Downloads are refused with NOT_SUPPORTED.
     */
    @Override
    public void download(HashMap<String, String> hashMap, Item item, Version version, String str,
        HashMap<String, String> hashMap2, Callback0 callback0) {
        Intrinsics.checkNotNullParameter(hashMap, "connectionData");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(str, "filePath");
        Intrinsics.checkNotNullParameter(hashMap2, "data");
        Intrinsics.checkNotNullParameter(callback0, "callback");
        callback0.onError(
            new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

    /**
     * Every error raised in this class uses this same ErrorCategory singleton.
     */
    @Override
    public ProviderErrorCategory errorCategory() {
        return ErrorCategory.INSTANCE;
    }

    /**
     * Ignores data and returns a new empty Metadata on each call.
     */
    @Override
    public Metadata getDefaultItemMetadata(HashMap<String, String> hashMap) {
        Intrinsics.checkNotNullParameter(hashMap, "data");
        return new Metadata(null, null, 3, null);
    }

    /**
     * Likewise ignores localPath and currentMetadata.
     */
    @Override
    public Metadata getDefaultVersionMetadata(String str, HashMap<String, String> hashMap) {
        Intrinsics.checkNotNullParameter(str, "localPath");
        Intrinsics.checkNotNullParameter(hashMap, "currentMetadata");
        return new Metadata(null, null, 3, null);
    }

    /**
     * Returns the very Item passed in, without any lookup or change.
     */
    @Override
    public void getItemInfo(HashMap<String, String> hashMap, Item item, HashMap<String, String> hashMap2,
        Callback1<Item> callback1) {
        Intrinsics.checkNotNullParameter(hashMap, "connectionData");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(hashMap2, "data");
        Intrinsics.checkNotNullParameter(callback1, "callback");
        callback1.onSuccess(item);
    }

    /**
     * Lookups by id are refused, unlike the Item overload above, because this class keeps no
     * mapping from ids back to items.
     */
    @Override
    public void getItemInfo(HashMap<String, String> hashMap, String str, boolean z, HashMap<String, String> hashMap2,
        Callback1<Item> callback1) {
        Intrinsics.checkNotNullParameter(hashMap, "connectionData");
        Intrinsics.checkNotNullParameter(str, "itemId");
        Intrinsics.checkNotNullParameter(hashMap2, "data");
        Intrinsics.checkNotNullParameter(callback1, "callback");
        callback1.onError(
            new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

    /**
     * The only error in this class that carries a message map instead of null.
     */
    @Override
    public void getItemServerPath(HashMap<String, String> hashMap, Item item, Callback1<String> callback1) {
        Intrinsics.checkNotNullParameter(hashMap, "connectionData");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(callback1, "callback");
        callback1.onError(new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE,
            MapsKt.mapOf(new Pair("message", LOCAL_FILE_NOT_SUPPORTED_MESSAGE))));
    }

    /**
     * Parent lookups are refused with NOT_SUPPORTED as well.
     */
    @Override
    public void getParentItemInfo(HashMap<String, String> hashMap, String str, boolean z, HashMap<String, String> hashMap2,
        Callback1<Item> callback1) {
        Intrinsics.checkNotNullParameter(hashMap, "connectionData");
        Intrinsics.checkNotNullParameter(str, "itemId");
        Intrinsics.checkNotNullParameter(hashMap2, "data");
        Intrinsics.checkNotNullParameter(callback1, "callback");
        callback1.onError(
            new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

    /**
     * Reports all nine flags as true for any item; the item itself is only null-checked.
     */
    @Override
    public Permissions getPermissions(Item item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return new Permissions(true,
            true,
            true,
            true,
            true,
            true,
            true,
            true,
            true);
    }

    /**
     * Returns a newly built root item on each call rather than a cached one.
     */
    @Override
    public void getRoot(HashMap<String, String> hashMap, HashMap<String, String> hashMap2, Callback1<Item> callback1) {
        Intrinsics.checkNotNullParameter(hashMap, "connectionData");
        Intrinsics.checkNotNullParameter(hashMap2, "data");
        Intrinsics.checkNotNullParameter(callback1, "callback");
        callback1.onSuccess(getRootItem());
    }

    /**
     * Throws instead of answering, just as areVersionsIdentical does.
     */
    @Override
    public boolean hasPermissionToUpload(Item item) throws ErrorCodeException {
        Intrinsics.checkNotNullParameter(item, "item");
        throw new ErrorCodeException(new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(),
            ErrorCategory.INSTANCE, null, 4, null));
    }

    /**
     * No version history or folder contents are kept, so latestVersion, listFolder and
     * listVersions all report NOT_SUPPORTED.
     */
    @Override
    public void latestVersion(HashMap<String, String> hashMap, Item item, HashMap<String, String> hashMap2,
        Callback1<Version> callback1) {
        Intrinsics.checkNotNullParameter(hashMap, "connectionData");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(hashMap2, "data");
        Intrinsics.checkNotNullParameter(callback1, "callback");
        callback1.onError(
            new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

    @Override
    public void listFolder(HashMap<String, String> hashMap, Item item, HashMap<String, String> hashMap2,
        Callback1<Item[]> callback1) {
        Intrinsics.checkNotNullParameter(hashMap, "connectionData");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(hashMap2, "data");
        Intrinsics.checkNotNullParameter(callback1, "callback");
        callback1.onError(
            new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

    @Override
    public void listShares() {
    }

    @Override
    public void listVersions(HashMap<String, String> hashMap, Item item, HashMap<String, String> hashMap2,
        Callback1<Version[]> callback1) {
        Intrinsics.checkNotNullParameter(hashMap, "connectionData");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(hashMap2, "data");
        Intrinsics.checkNotNullParameter(callback1, "callback");
        callback1.onError(
            new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

    /**
     * Moving is refused with NOT_SUPPORTED.
     */
    @Override
    public void moveItem(HashMap<String, String> hashMap, Item item, Item item2, HashMap<String, String> hashMap2,
        Callback1<Item> callback1) {
        Intrinsics.checkNotNullParameter(hashMap, "connectionData");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(item2, "destFolder");
        Intrinsics.checkNotNullParameter(hashMap2, "data");
        Intrinsics.checkNotNullParameter(callback1, "callback");
        callback1.onError(
            new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

    @Override
    public void removeShare() {
    }

    /**
     * Unlike the other methods, this checks no parameters, so null arguments still reach the
     * NOT_SUPPORTED error; a null callback1 throws NullPointerException at that point.
     */
    @Override
    public void renameItem(HashMap<String, String> hashMap, Item item, String str, HashMap<String, String> hashMap2,
        Callback1<Item> callback1) {
        callback1.onError(
            new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

    /**
     * Reports that this provider needs no network connection.
     */
    @Override
    public boolean requiresNetworkConnectivity() {
        return false;
    }

    /**
     * Searching is refused with NOT_SUPPORTED.
     */
    @Override
    public void search(HashMap<String, String> hashMap, String str, Metadata metadata, Callback1<Item[]> callback1) {
        Intrinsics.checkNotNullParameter(hashMap, "connectionData");
        Intrinsics.checkNotNullParameter(str, "query");
        Intrinsics.checkNotNullParameter(metadata, "data");
        Intrinsics.checkNotNullParameter(callback1, "callback");
        callback1.onError(
            new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

    @Override
    public void updateShare() {
    }

    /**
     * Existing items cannot be updated; create is the only call here that adds an item.
     */
    @Override
    public void upload(HashMap<String, String> hashMap, Item item, Version version, Version version2, String str,
        HashMap<String, String> hashMap2, Callback2<Item, Version> callback2, InfoCallback2<Item, Version> infoCallback2) {
        Intrinsics.checkNotNullParameter(hashMap, "connectionData");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(version, "baseVersion");
        Intrinsics.checkNotNullParameter(version2, "uploadedVersion");
        Intrinsics.checkNotNullParameter(str, "filePath");
        Intrinsics.checkNotNullParameter(hashMap2, "data");
        Intrinsics.checkNotNullParameter(callback2, "callback");
        Intrinsics.checkNotNullParameter(infoCallback2, "uploadCallback");
        callback2.onError(
            new CategorizedErrorCode(ErrorCode.NOT_SUPPORTED.getCode(), ErrorCategory.INSTANCE, null, 4, null));
    }

    /**
     * The URI text serves as the remote id and is also stored under both file_id and uri in the
     * item metadata.
     */
    private final Item getItemFrom(String name, Uri resultUri, long size) {
        HashMap<String, String> hashMap = new HashMap<>();
        String uri = resultUri.toString();
        Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
        hashMap.put("file_id", uri);
        String uri2 = resultUri.toString();
        Intrinsics.checkNotNullExpressionValue(uri2, "toString(...)");
        hashMap.put("uri", uri2);
        String uri3 = resultUri.toString();
        // Bytes become kilobytes by truncating division: 5000 gives 4, and anything under 1024
        // gives 0.
        long j = size / 1024;
        // The modified time is the moment the item is created, not a value read from the file.
        long currentTimeMillis = System.currentTimeMillis();
        Intrinsics.checkNotNull(uri3);
        // Items built here are always files, since isFolder is false.
        return new Item(name, uri3, false, currentTimeMillis, j, hashMap);
    }

    /**
     * The root is a folder with the fixed id and name, time 0, size 0 and empty metadata.
     */
    private final Item getRootItem() {
        return new Item(LOCAL_FILE_ROOT_NAME, LOCAL_FILE_ROOT_ID, true, 0, 0, new HashMap<String, String>());
    }

    /**
     * Codes 1 to 9 follow declaration order; getMessage and
     * isErrorCodeEquivalentToProviderErrorCode compare against these numbers, so changing one
     * changes how errors are named and matched.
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
        OTHER(9);

        public static final ErrorCodeCompanion Companion = new ErrorCodeCompanion();
        private final int code;

        private ErrorCode(int value) {
            this.code = value;
        }

        public final int getCode() {
            return this.code;
        }
    }

    @Keep
    public static final class ErrorCategory implements ProviderErrorCategory {
        /**
         * Single shared instance; the private constructor prevents any others.
         */
        public static final ErrorCategory INSTANCE = new ErrorCategory();

        private ErrorCategory() {
        }

        /**
         * Looks the number up with a linear scan over ErrorCode and returns the constant's name: 7
         * gives NOT_SUPPORTED, while 0 or 42 give OTHER.
         */
        @Override
        public String getMessage(int errorCode) {
            ErrorCode errorCode2 = null;
            ErrorCode.Companion.getClass();
            // First constant whose code matches; unknown codes fall back to OTHER.
            for (ErrorCode candidate : ErrorCode.values()) {
                if (candidate.getCode() == errorCode) {
                    errorCode2 = candidate;
                    break;
                }
            }
            if (errorCode2 == null) {
                errorCode2 = ErrorCode.OTHER;
            }
            return errorCode2.name();
        }

        @Override
        public String getName() {
            // Fixed category name that does not depend on any code.
            return "LocalFileProviderErrorCategory";
        }

        /**
         * Each local code matches only the ProviderErrorCode of the same name. NOT_SUPPORTED,
         * OTHER and unknown codes always give false, even when the two numbers are equal. For
         * example, TIMEOUT (2) is equivalent only to the code of ProviderErrorCode.TIMEOUT.
         */
        @Override
        public boolean isErrorCodeEquivalentToProviderErrorCode(int errorCode, int providerErrorCode) {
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
            // OVERWHELMED is tested before OPERATION_ABORTED, but every local code is distinct, so
            // the order of these tests changes no result.
            if (errorCode == ErrorCode.OPERATION_ABORTED.getCode()) {
                return providerErrorCode == ProviderErrorCode.OPERATION_ABORTED.getCode();
            }
            if (errorCode == ErrorCode.UNAUTHORIZED.getCode()) {
                return providerErrorCode == ProviderErrorCode.UNAUTHORIZED.getCode();
            }
            return false;
        }
    }
}
