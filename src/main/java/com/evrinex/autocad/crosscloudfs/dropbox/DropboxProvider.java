/*
 * Adapts Dropbox to the cloud fs Provider interface. Most remote operations build a client from
 * the caller's connection data through ClientFactory, read paths, revisions and ids out of item or
 * version metadata maps, and launch a coroutine on a process-wide scope that does the request and
 * answers through the caller's callback. When no client can be built, or required metadata is
 * absent, the callback gets an error at once and nothing is launched. The metadata keys declared
 * here tie the pieces together: getRootItem and the default-metadata methods write some of them,
 * while the permission, version, path and upload logic read them. Exceptions become
 * DropboxProviderErrorCode values through getError, and DropboxProviderErrorCategory turns those
 * codes into names and generic provider error codes.
 */
package com.evrinex.autocad.crosscloudfs.dropbox;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ActionJob;

import app.box.UiActionCoroutine;

import im.b_2;

import com.evrinex.autocad.crosscloudfs.acaddm.CloudOperationCoroutine;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback2;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.CategorizedErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCodeException;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.InfoCallback2;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Metadata;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Permissions;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version;
import com.dropbox.core.AccessErrorException;
import com.dropbox.core.DbxApiException;
import com.dropbox.core.DbxException;
import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.InvalidAccessTokenException;
import com.dropbox.core.NetworkIOException;
import com.dropbox.core.http.HttpRequestor;
import com.dropbox.core.http.OkHttp3Requestor;
import com.dropbox.core.v2.files.CreateFolderErrorException;
import com.dropbox.core.v2.files.DeleteErrorException;
import com.dropbox.core.v2.files.DownloadErrorException;
import com.dropbox.core.v2.files.GetMetadataErrorException;
import com.dropbox.core.v2.files.ListFolderErrorException;
import com.dropbox.core.v2.files.ListRevisionsErrorException;
import com.dropbox.core.v2.files.RelocationErrorException;
import com.dropbox.core.v2.files.UploadErrorException;
import com.dropbox.core.v2.files.UploadSessionFinishErrorException;

import factories.ClientFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.blockpalette.TraceSuspendLambda;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

import app.checks.s_2;
import app.checks.v_2;
import app.checks.w_2;

/**
 * Keep tells the Android shrinker to retain the class and the marked members under their names.
 */
@Keep
public final class DropboxProvider implements Provider {
    @Keep
    public static final String CONNECTION_DATA_CREDENTIALS = "account_data";
    @Keep
    public static final String MAPPING_DATA_DROPBOX_TYPE = "dropbox_type";
    @Keep
    public static final String MAPPING_DATA_ROOT_NAMESPACE_ID = "root_namespace_id";
    private static final long MAX_PAGE_SIZE = 2000L;
    /**
     * That is 5 × 1024 × 1024 bytes. uploadFile seeds each upload's chunk size holder with this
     * value.
     */
    private static final long DEFAULT_UPLOAD_CHUNK_SIZE = 5242880L;  // 5 MB
    public static final DropboxProviderCompanion Companion = new DropboxProviderCompanion();
    /**
     * Passed to every ClientFactory call and to the authenticator, so all of them are built over
     * the same OkHttp client and its settings.
     */
    @Keep
    final DbxRequestConfig requestConfig;
    @Keep
    private final DropboxAuthenticator authenticator;
    private final Context context;
    @Keep
    private static final String ROOT_PATH = "/";
    @Keep
    private static final String PATH_SEPARATOR = "/";
    /**
     * Process lifecycle scope, so launched work is not tied to a single screen. The lifecycle
     * library starts its blocks on the main dispatcher unless a block switches dispatchers, as
     * executeCommand does to IO.
     */
    @Keep
    final LifecycleCoroutineScope coroutineScope;
    /**
     * Keys used to read and write item and version metadata maps throughout this class. Changing a
     * string would stop it from finding values stored under the old one.
     */
    @Keep
    private static final String ITEM_DATA_PATH = "path";
    @Keep
    private static final String ITEM_DATA_CAN_EDIT = "can_edit";
    @Keep
    private static final String ITEM_DATA_NO_ACCESS = "no_access";
    @Keep
    private static final String ITEM_DATA_REVISION = "revision";
    @Keep
    private static final String ITEM_DATA_CONTENT_HASH = "content_hash";
    @Keep
    private static final String ITEM_DATA_SIZE = "size";

    /**
     * Builds one OkHttp client with the SDK's default timeouts, wraps it as the Dropbox SDK
     * requestor, and hands the resulting request config to a new DropboxAuthenticator along with
     * the app key and scope.
     */
    public DropboxProvider(Context context, final String appKey, final String clientIdentifier, final List<String> scope) {
        this.context = context;
        this.coroutineScope = LifecycleKt.getCoroutineScope(ProcessLifecycleOwner.get().getLifecycle());
        int defaultRetries = pd.i_2.c;
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(HttpRequestor.DEFAULT_CONNECT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        clientBuilder.writeTimeout(HttpRequestor.DEFAULT_READ_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        clientBuilder.readTimeout(HttpRequestor.DEFAULT_READ_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        // The "dropbox.url" setting names a server (its base URL) that answers for all of Dropbox's
        // hosts: the sign-in's token exchange, the API and the content.
        String dropboxUrl = System.getProperty("dropbox.url");
        // Without the property, requests go to whatever hosts the SDK addresses.
        if (dropboxUrl != null) {
            // HttpUrl.get throws IllegalArgumentException for a string that is not an http or
            // https URL, which makes construction fail.
            HttpUrl base = HttpUrl.get(dropboxUrl);
            clientBuilder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build()).build()));
        }
        OkHttp3Requestor networkClient = new OkHttp3Requestor(new OkHttpClient(clientBuilder));
        requestConfig = DbxRequestConfig.newBuilder(clientIdentifier).withHttpRequestor(networkClient).build();
        authenticator = new DropboxAuthenticator(appKey, requestConfig, scope);
    }

    /**
     * A Dropbox entry as a cloud fs item, a file's revision as a version, search matches as items;
     * the mapping is DropboxItemMapper's.
     */
    public static Item toItem(com.dropbox.core.v2.files.Metadata metadata) {
        return DropboxItemMapper.toItem(yd.j0_2.of(metadata));
    }

    /**
     * Same mapper as toItem, applied to a single file revision.
     */
    public static Version toVersion(com.dropbox.core.v2.files.FileMetadata file) {
        return DropboxItemMapper.toVersion(new yd.q_2(file));
    }

    public static Item[] toItems(List<com.dropbox.core.v2.files.SearchMatchV2> matches) {
        return DropboxItemMapper.toItems(Companion, yd.u0_2.of(matches));
    }

    /**
     * Wraps command in UiActionCoroutine and runs it through withContext on the IO dispatcher, so
     * the calling coroutine suspends until that block finishes and then resumes with its result.
     */
    public final <T> Object executeCommand(Function0<T> command, Continuation<? super T> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new UiActionCoroutine(command, null, 3), continuation);
    }

    /**
     * The authenticator is built over the same requestConfig, so it uses the same OkHttp client,
     * timeouts and dropbox.url rewrite as the API calls.
     */
    public final DropboxAuthenticator getAuthenticator() {
        return authenticator;
    }

    /**
     * Builds nine flags from item metadata. A folder whose no_access parses true gets all nine
     * false. Any other item gets the first, second and seventh flags true and the other six equal
     * to can_edit. Boolean.parseBoolean is true only for "true" in any letter case, so "yes"
     * counts as false. A missing can_edit, or a missing no_access on a folder, throws MISSING_DATA
     * rather than assuming a default.
     */
    @Nullable
    @Override
    public Permissions getPermissions(@NonNull Item item) throws ErrorCodeException {
        String canEditDropbox = item.getMetadata().get(ITEM_DATA_CAN_EDIT);
        if (canEditDropbox == null) {
            throw new ErrorCodeException(new CategorizedErrorCode(
                    DropboxProviderErrorCode.MISSING_DATA.getCode(),
                    DropboxProviderErrorCategory.INSTANCE,
                    null, 4, null
            ));
        } else {
            boolean canEdit = Boolean.parseBoolean(canEditDropbox);
            boolean isFolder = item.isFolder();
            // Only folders are checked, so a file's no_access value is never read.
            if (isFolder) {
                String noAccessDropbox = item.getMetadata().get(ITEM_DATA_NO_ACCESS);
                if (noAccessDropbox == null) {
                    throw new ErrorCodeException(
                            new CategorizedErrorCode(
                                    DropboxProviderErrorCode.MISSING_DATA.getCode(),
                                    DropboxProviderErrorCategory.INSTANCE, null, 4, null
                            ));
                }
                boolean noAccess = Boolean.parseBoolean(noAccessDropbox);
                if (noAccess) {
                    return new Permissions(
                            false, false, false, false,
                            false, false, false, false,
                            false);
                }
            }
            return new Permissions(
                    true,
                    true,
                    canEdit,
                    canEdit,
                    canEdit,
                    canEdit,
                    true,
                    canEdit,
                    canEdit);
        }
    }

    /**
     * Returns the same single instance that every error in this class is built with, so codes from
     * getError can be named and compared through it.
     */
    @NonNull
    @Override
    public ProviderErrorCategory errorCategory() {
        return DropboxProviderErrorCategory.INSTANCE;
    }

    @Override
    public void addShares() {
    }

    /**
     * Two versions count as identical only when both carry a non-empty content_hash and the two
     * strings match exactly. If either one lacks a hash, or both do, the result is false, so a
     * version without a hash is never treated as unchanged.
     */
    @Override
    public boolean areVersionsIdentical(@NotNull Version version1, @NotNull Version version2) {
        String contentHash1 = version1.getMetadata().get(ITEM_DATA_CONTENT_HASH);
        String contentHash2 = version2.getMetadata().get(ITEM_DATA_CONTENT_HASH);
        return contentHash1 != null && !contentHash1.isEmpty() && contentHash2 != null && !contentHash2.isEmpty()
                && contentHash1.equals(contentHash2);
    }

    /**
     * Launches ActionJob with the freshly built client, the connection data and the callback.
     */
    @Override
    public void connect(@NotNull HashMap<String, String> connectionData, @NotNull Callback1<Metadata> callback) {
        // A new client is built from connectionData on every call. The same null check, answered
        // with CREATE_DROPBOX_SERVICE_FAILED on the caller's thread, repeats in the remote
        // operations below.
        b_2 client = ClientFactory.createClient(connectionData, requestConfig);
        if (client != null) {
            BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ActionJob(this, connectionData, callback, client, null, 6));
        } else {
            ErrorCode errorCode = new CategorizedErrorCode(DropboxProviderErrorCode.CREATE_DROPBOX_SERVICE_FAILED.getCode(),
                    DropboxProviderErrorCategory.INSTANCE, null, 4, null);
            callback.onError(errorCode);
        }
    }

    /**
     * Copies only the item's current revision. If the version's revision differs from the item's,
     * the callback gets OTHER and nothing is launched. Intrinsics.areEqual is null-safe, so two
     * missing revisions compare equal and the copy goes ahead. CloudOperationCoroutine receives
     * the source path, the destination folder path and newName.
     */
    @Override
    public void copyVersion(@NotNull HashMap<String, String> connectionData, @NotNull Item item, @NotNull Version version, @NotNull Item destFolder, @NotNull String newName, @NotNull HashMap<String, String> data, @NotNull Callback1<Item> callback) {
        b_2 client = ClientFactory.createClient(connectionData, requestConfig);
        if (client != null) {
            String itemRevision = item.getMetadata().get(ITEM_DATA_REVISION);
            String versionRevision = version.getMetadata().get(ITEM_DATA_REVISION);
            String rootNamespaceId = connectionData.get(MAPPING_DATA_ROOT_NAMESPACE_ID);
            String itemPath = item.getMetadata().get(ITEM_DATA_PATH);
            String destPath = destFolder.getMetadata().get(ITEM_DATA_PATH);

            if (!Intrinsics.areEqual(itemRevision, versionRevision)) {
                callback.onError(new CategorizedErrorCode(
                        DropboxProviderErrorCode.OTHER.getCode(),
                        DropboxProviderErrorCategory.INSTANCE, null, 4, null
                ));
            } else {
                BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new CloudOperationCoroutine(this, callback, client, rootNamespaceId, itemPath, destPath, newName, null, 2));
            }
        } else {
            callback.onError(new CategorizedErrorCode(
                    DropboxProviderErrorCode.CREATE_DROPBOX_SERVICE_FAILED.getCode(),
                    DropboxProviderErrorCategory.INSTANCE, null, 4, null
            ));
        }
    }

    /**
     * Uploads a new file under destFolder by joining the folder path and the name. For example,
     * parent "/a" and "b.dwg" give "/a/b.dwg", and the root item's empty path gives "/b.dwg". It
     * passes no parent revision, only createCallback, and no uploadCallback.
     */
    @Override
    public void create(@NotNull HashMap<String, String> connectionData, @NotNull Item destFolder, @NotNull String newItemName, @NotNull String filePath, @NotNull HashMap<String, String> data, @NotNull Callback2<Item, Version> callback, @NotNull InfoCallback2<String, String> createCallback) throws IOException {
        String parentId = destFolder.getMetadata().get(ITEM_DATA_PATH);
        if (parentId == null) {
            callback.onError(new CategorizedErrorCode(DropboxProviderErrorCode.MISSING_DATA.getCode(),
                    DropboxProviderErrorCategory.INSTANCE, null, 4, null));
        } else {
            uploadFile(filePath, null, parentId + '/' + newItemName, connectionData, callback, createCallback, null);
        }
    }

    /**
     * Launches FolderOperationCoroutine with the parent's path and folderName. renameItem launches
     * the same class with a different trailing number. The parent path is passed on here without
     * being checked.
     */
    @Override
    public void createFolder(@NotNull HashMap<String, String> connectionData, @NotNull Item parent, @NotNull String folderName, @NotNull HashMap<String, String> data, @NotNull Callback1<Item> callback) {
        b_2 client = ClientFactory.createClient(connectionData, requestConfig);
        if (client != null) {
            String rootNamespaceId = connectionData.get(MAPPING_DATA_ROOT_NAMESPACE_ID);
            String path = parent.getMetadata().get(ITEM_DATA_PATH);
            BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FolderOperationCoroutine(this, callback, client, rootNamespaceId, path, folderName, null, 0));
        } else {
            callback.onError(new CategorizedErrorCode(DropboxProviderErrorCode.CREATE_DROPBOX_SERVICE_FAILED.getCode(),
                    DropboxProviderErrorCategory.INSTANCE, null, 4, null));
        }
    }

    /**
     * Deletes by the item's path in TraceSuspendLambda. As in createFolder, the path is not
     * checked before launching.
     */
    @Override
    public void deleteItem(@NotNull HashMap<String, String> connectionData, @NotNull Item item, @NotNull HashMap<String, String> data, @NotNull Callback0 callback) {
        b_2 client = ClientFactory.createClient(connectionData, requestConfig);
        if (client != null) {
            String rootNamespaceId = connectionData.get(MAPPING_DATA_ROOT_NAMESPACE_ID);
            String path = item.getMetadata().get(ITEM_DATA_PATH);
            BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TraceSuspendLambda(this, callback, client, rootNamespaceId, path, null, 6));
        } else {
            callback.onError(new CategorizedErrorCode(DropboxProviderErrorCode.CREATE_DROPBOX_SERVICE_FAILED.getCode(),
                    DropboxProviderErrorCategory.INSTANCE, null, 4, null));
        }
    }

    /**
     * Reports success right away without touching the network, because clients are built per call
     * and this class keeps none.
     */
    @Override
    public void disconnect(@NotNull HashMap<String, String> connectionData, @NotNull Callback0 callback) {
        callback.onSuccess();
    }

    /**
     * Reads the version's id and size, creates an empty temp file in the app cache named after the
     * item, and launches DownloadCoroutine with these values, the item path and the final
     * filePath.
     */
    @Override
    public void download(@NotNull HashMap<String, String> connectionData, @NotNull Item item, @NotNull Version version, @NotNull String filePath, @NotNull HashMap<String, String> data, @NotNull Callback0 callback) {
        b_2 client = ClientFactory.createClient(connectionData, requestConfig);
        if (client != null) {
            String rootNamespaceId = connectionData.get(MAPPING_DATA_ROOT_NAMESPACE_ID);
            String itemPath = item.getMetadata().get(ITEM_DATA_PATH);
            String versionId = version.getMetadata().get("id");
            Object versionSize = version.getMetadata().get(ITEM_DATA_SIZE);
            // The size must be present and numeric. A missing value throws NullPointerException
            // here and a non-numeric one throws NumberFormatException, both on the caller's thread
            // rather than through the callback.
            Intrinsics.checkNotNull(versionSize);
            long size = Long.parseLong((String) versionSize);
            File tempFile;
            try {
                // createTempFile needs a prefix of at least three characters, so an item named
                // "ab" throws IllegalArgumentException. The catch turns that, like an I/O failure,
                // into an error code via getError, which maps any exception outside the SDK to
                // OTHER.
                tempFile = File.createTempFile(item.getName(), null, context.getCacheDir());
                Intrinsics.checkNotNull(tempFile);
            } catch (Exception e) {
                ErrorCode errorCode = getError(e);
                callback.onError(errorCode);
                return;
            }
            BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadCoroutine(this, callback, tempFile, client, rootNamespaceId, itemPath, versionId, size, filePath, null));
        } else {
            callback.onError(new CategorizedErrorCode(DropboxProviderErrorCode.CREATE_DROPBOX_SERVICE_FAILED.getCode(),
                    DropboxProviderErrorCategory.INSTANCE, null, 4, null));
        }
    }

    /**
     * Starts from can_edit "true" and no_access "false", the two values getPermissions requires,
     * then writes every caller entry afterwards, so a caller key with either name is set last.
     */
    @NonNull
    @Override
    public Metadata getDefaultItemMetadata(@NonNull HashMap<String, String> data) {
        Metadata metadata = new Metadata(null, null, 3, null);
        metadata.setStringValue(ITEM_DATA_CAN_EDIT, "true");
        metadata.setStringValue(ITEM_DATA_NO_ACCESS, "false");
        for (Map.Entry<String, String> stringStringEntry : data.entrySet()) {
            metadata.setStringValue(
                    stringStringEntry.getKey(),
                    stringStringEntry.getValue()
            );
        }
        return metadata;
    }

    /**
     * Streams the file at localPath through ContentHashDigest in 1024-byte reads, then hex-encodes
     * the digest into currentMetadata under content_hash. It then copies all of currentMetadata
     * into a new Metadata. The caller's map is changed in place, and any content_hash it already
     * held is replaced. areVersionsIdentical compares these strings. A missing file throws
     * FileNotFoundException before anything is read.
     */
    @NonNull
    @Override
    public Metadata getDefaultVersionMetadata(@NonNull String localPath, @NonNull HashMap<String, String> currentMetadata) throws IOException {
        Metadata metadata = new Metadata(null, null, 3, null);

        MessageDigest messageDigest = new ContentHashDigest();
        byte[] buf = new byte[1024];
        FileInputStream inputStream = new FileInputStream(localPath);
        Throwable inputStreamThrowable = null;
        try {
            int len;
            // The loop ends only when read returns -1 at end of file. An empty file leaves the
            // digest with no input.
            while ((len = inputStream.read(buf)) >= 0) {
                messageDigest.update(buf, 0, len);
            }
        } catch (Throwable e) {
            inputStreamThrowable = e;
            throw e;
        } finally {
            // closeFinally closes the stream on both paths. If reading already failed, a failure
            // from close is added as suppressed, so the first exception is still the one thrown.
            CloseableKt.closeFinally(inputStream, inputStreamThrowable);
        }

        // Hex-encode the content hash
        final byte[] bytes = messageDigest.digest();
        // Two characters per digest byte, high nibble first.
        final char[] hexChars = new char[bytes.length * 2];
        int pos = 0;
        for (final byte aByte : bytes) {
            // Masking with 0xF0 before the unsigned shift drops the sign bits a negative byte gets
            // when widened to int. For example, byte 0xA7 widens to 0xFFFFFFA7, masks to 0xA0 and
            // shifts to 10, and its low nibble is 7, so the code writes HEX_DIGITS[10] then
            // HEX_DIGITS[7].
            final int i = (aByte & 0xF0) >>> 4;
            hexChars[pos++] = ContentHashDigest.HEX_DIGITS[i];
            hexChars[pos++] = ContentHashDigest.HEX_DIGITS[aByte & 0xF];
        }
        currentMetadata.put(ITEM_DATA_CONTENT_HASH, new String(hexChars));

        for (Map.Entry<String, String> stringStringEntry : currentMetadata.entrySet()) {
            metadata.setStringValue(
                    stringStringEntry.getKey(),
                    stringStringEntry.getValue()
            );
        }
        return metadata;
    }

    @Override
    public void getItemInfo(@NotNull final HashMap<String, String> connectionData, @NotNull final String itemId, final boolean isFolder, @NotNull HashMap<String, String> data, @NotNull final Callback1<Item> callback) {
        // An empty id or ROOT_PATH (a top item's parent path) means the root. It is answered locally
        // with the synthetic root item, before any client is built, so bad connection data is not
        // detected on this path.
        if (itemId.equals("") || itemId.equals(ROOT_PATH)) {
            callback.onSuccess(this.getRootItem());
            return;
        }
        b_2 client = ClientFactory.createClient(connectionData, requestConfig);
        if (client != null) {
            String rootNamespaceId = connectionData.get(MAPPING_DATA_ROOT_NAMESPACE_ID);
            // Any other id is looked up remotely by CommandResultSuspend. latestVersion,
            // listFolder and listVersions launch the same class with the trailing numbers 1, 2 and
            // 3 instead of 0.
            BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CommandResultSuspend(this, callback, client, rootNamespaceId, itemId, null, 0));
        } else {
            callback.onError(new CategorizedErrorCode(DropboxProviderErrorCode.CREATE_DROPBOX_SERVICE_FAILED.getCode(),
                    DropboxProviderErrorCategory.INSTANCE, null, 4, null));
        }
    }

    /**
     * Delegates with the item's remote id, so an item whose remote id is "" or "/" resolves to the
     * root item without any request.
     */
    @Override
    public void getItemInfo(@NonNull HashMap<String, String> connectionData, @NonNull Item item, @NonNull HashMap<String, String> data, @NonNull Callback1<Item> callback) {
        getItemInfo(connectionData, item.getRemoteId(), item.isFolder(), data, callback);
    }

    /**
     * Makes no request and works only from the item's path metadata, reporting its last segment.
     * "/a/b.dwg" gives "b.dwg"; "/a/" gives "", which becomes ROOT_PATH; a path with no separator
     * is returned whole; a missing path gives "". Any exception is mapped through getError and
     * sent to the callback.
     */
    @Override
    public void getItemServerPath(@NotNull HashMap<String, String> connectionData, @NotNull Item item, @NotNull Callback1<String> callback) {
        try {
            String path = item.getMetadata().get(ITEM_DATA_PATH);
            String serverPath = null;
            if (path != null) {
                // Part after the last separator, or the whole path when there is none
                int separatorIndex = path.lastIndexOf(PATH_SEPARATOR);
                serverPath = separatorIndex == -1 ? path : path.substring(separatorIndex + PATH_SEPARATOR.length());
                if (serverPath.length() == 0) {
                    serverPath = ROOT_PATH;
                }
            }
            if (serverPath == null) {
                serverPath = "";
            }
            callback.onSuccess(serverPath);
        } catch (Exception e) {
            ErrorCode errorCode = getError(e);
            callback.onError(errorCode);
        }
    }

    /**
     * Resolves the item first, then ParentLookupCallback looks up getParentPath of the result. An
     * error from either lookup is passed straight through.
     */
    @Override
    public void getParentItemInfo(@NotNull HashMap<String, String> connectionData, @NotNull String itemId, boolean isFolder, @NotNull HashMap<String, String> data, @NotNull Callback1<Item> callback) {
        getItemInfo(connectionData, itemId, isFolder, data, new ParentLookupCallback(this, callback, connectionData));
    }

    /**
     * Answers locally with the root item built by getRootItem, just as getItemInfo does for "" or
     * "/".
     */
    @Override
    public void getRoot(@NotNull HashMap<String, String> connectionData, @NotNull HashMap<String, String> data, @NotNull Callback1<Item> callback) {
        callback.onSuccess(getRootItem());
    }

    /**
     * Upload permission depends on can_edit alone, parsed as in getPermissions. A missing value
     * throws MISSING_DATA.
     */
    @Override
    public boolean hasPermissionToUpload(@NonNull Item item) throws ErrorCodeException {
        String canEditDropbox = item.getMetadata().get(ITEM_DATA_CAN_EDIT);
        if (canEditDropbox == null) {
            throw new ErrorCodeException(
                    new CategorizedErrorCode(DropboxProviderErrorCode.MISSING_DATA.getCode(),
                            DropboxProviderErrorCategory.INSTANCE, null, 4, null));
        }
        return Boolean.parseBoolean(canEditDropbox);
    }

    /**
     * Finds the latest version by the item's path, not its remote id.
     */
    @Override
    public void latestVersion(@NotNull HashMap<String, String> connectionData, @NotNull Item item, @NotNull HashMap<String, String> data, @NotNull Callback1<Version> callback) {
        b_2 client = ClientFactory.createClient(connectionData, requestConfig);
        if (client != null) {
            String rootNamespaceId = connectionData.get(MAPPING_DATA_ROOT_NAMESPACE_ID);
            String path = item.getMetadata().get(ITEM_DATA_PATH);
            BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CommandResultSuspend(this, callback, client, rootNamespaceId, path, null, 1));
        } else {
            callback.onError(new CategorizedErrorCode(DropboxProviderErrorCode.CREATE_DROPBOX_SERVICE_FAILED.getCode(),
                    DropboxProviderErrorCategory.INSTANCE, null, 4, null));
        }
    }

    /**
     * Lists by the item's path. For the root item from getRootItem, that path is "".
     */
    @Override
    public void listFolder(@NotNull HashMap<String, String> connectionData, @NotNull Item item, @NotNull HashMap<String, String> data, @NotNull Callback1<Item[]> callback) {
        b_2 client = ClientFactory.createClient(connectionData, requestConfig);
        if (client != null) {
            String rootNamespaceId = connectionData.get(MAPPING_DATA_ROOT_NAMESPACE_ID);
            String path = item.getMetadata().get(ITEM_DATA_PATH);
            BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CommandResultSuspend(this, callback, client, rootNamespaceId, path, null, 2));
        } else {
            callback.onError(new CategorizedErrorCode(DropboxProviderErrorCode.CREATE_DROPBOX_SERVICE_FAILED.getCode(),
                    DropboxProviderErrorCategory.INSTANCE, null, 4, null));
        }
    }

    @Override
    public void listShares() {
    }

    /**
     * Lists revisions for the item's path, with the same client and root namespace handling as
     * latestVersion.
     */
    @Override
    public void listVersions(@NotNull HashMap<String, String> connectionData, @NotNull Item item, @NotNull HashMap<String, String> data, @NotNull Callback1<Version[]> callback) {
        b_2 client = ClientFactory.createClient(connectionData, requestConfig);
        if (client != null) {
            String rootNamespaceId = connectionData.get(MAPPING_DATA_ROOT_NAMESPACE_ID);
            String path = item.getMetadata().get(ITEM_DATA_PATH);
            BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CommandResultSuspend(this, callback, client, rootNamespaceId, path, null, 3));
        } else {
            callback.onError(new CategorizedErrorCode(DropboxProviderErrorCode.CREATE_DROPBOX_SERVICE_FAILED.getCode(),
                    DropboxProviderErrorCategory.INSTANCE, null, 4, null));
        }
    }

    /**
     * Both paths must be non-empty, so the root item from getRootItem, whose path is "", is
     * refused as source or destination with MISSING_DATA before any launch.
     * CloudOperationCoroutine also receives the item itself here, where copyVersion passes
     * newName.
     */
    @Override
    public void moveItem(@NotNull HashMap<String, String> connectionData, @NotNull Item item, @NotNull Item destFolder, @NotNull HashMap<String, String> data, @NotNull Callback1<Item> callback) {
        b_2 client = ClientFactory.createClient(connectionData, requestConfig);
        if (client != null) {
            String rootNamespaceId = connectionData.get(MAPPING_DATA_ROOT_NAMESPACE_ID);
            String itemPath = item.getMetadata().get(ITEM_DATA_PATH);
            String destPath = destFolder.getMetadata().get(ITEM_DATA_PATH);
            if (itemPath == null || itemPath.length() == 0 || destPath == null || destPath.length() == 0) {
                callback.onError(new CategorizedErrorCode(DropboxProviderErrorCode.MISSING_DATA.getCode(),
                        DropboxProviderErrorCategory.INSTANCE, null, 4, null));
            } else {
                BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new CloudOperationCoroutine(this, callback, client, rootNamespaceId, itemPath, destPath, item, null, 3));
            }
        } else {
            callback.onError(new CategorizedErrorCode(DropboxProviderErrorCode.CREATE_DROPBOX_SERVICE_FAILED.getCode(),
                    DropboxProviderErrorCategory.INSTANCE, null, 4, null));
        }
    }

    @Override
    public void removeShare() {
    }

    /**
     * Renames in place: FolderOperationCoroutine receives the item's path and newName. A missing
     * or empty path, as on the root item, gets MISSING_DATA instead.
     */
    @Override
    public void renameItem(@NotNull HashMap<String, String> connectionData, @NotNull Item item, @NotNull String newName, @NotNull HashMap<String, String> data, @NotNull Callback1<Item> callback) {
        b_2 client = ClientFactory.createClient(connectionData, requestConfig);
        if (client != null) {
            String rootNamespaceId = connectionData.get(MAPPING_DATA_ROOT_NAMESPACE_ID);
            String itemPath = item.getMetadata().get(ITEM_DATA_PATH);
            if (itemPath != null && itemPath.length() != 0) {
                BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FolderOperationCoroutine(this, callback, client, rootNamespaceId, itemPath, newName, null, 1));
                return;
            }
            callback.onError(new CategorizedErrorCode(DropboxProviderErrorCode.MISSING_DATA.getCode(),
                    DropboxProviderErrorCategory.INSTANCE, null, 4, null));
        } else {
            callback.onError(new CategorizedErrorCode(DropboxProviderErrorCode.CREATE_DROPBOX_SERVICE_FAILED.getCode(),
                    DropboxProviderErrorCategory.INSTANCE, null, 4, null));
        }
    }

    @Override
    public boolean requiresNetworkConnectivity() {
        return true;
    }

    /**
     * An empty query returns an empty array at once, without building a client. Otherwise the
     * optional "filter" entry supplies an extension list and a search_type, and AuthSignInSuspend
     * runs the search with these, the query and the root namespace id.
     */
    @Override
    public void search(@NotNull HashMap<String, String> connectionData, @NotNull String query, @NotNull Metadata data, @NotNull Callback1<Item[]> callback) {
        if (query.length() == 0) {
            callback.onSuccess(new Item[0]);
        } else {

            b_2 client = ClientFactory.createClient(connectionData, requestConfig);
            if (client != null) {
                String rootNamespaceId = connectionData.get(MAPPING_DATA_ROOT_NAMESPACE_ID);

                String[] extensions = null;
                String search_type = null;
                Metadata filterData = data.getDataValue("filter");
                if (filterData != null) {
                    Metadata extensionsData = filterData.getDataValue("extensions");
                    if (extensionsData != null) {
                        // Only the keys of the extensions entry are used; their values are not
                        // read.
                        extensions = extensionsData.getStringKeys();
                    }
                    search_type = filterData.getStringValue("search_type");
                }

                // Only the exact strings "files" and "folders" set a flag. Any other value, or
                // none, leaves both flags false, and the two can never both be true.
                final boolean filesOnly = Intrinsics.areEqual(search_type, "files");
                final boolean foldersOnly = Intrinsics.areEqual(search_type, "folders");
                BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AuthSignInSuspend(this, callback, extensions, filesOnly, foldersOnly, client, rootNamespaceId, query, null));
            } else {
                callback.onError(new CategorizedErrorCode(DropboxProviderErrorCode.CREATE_DROPBOX_SERVICE_FAILED.getCode(),
                        DropboxProviderErrorCategory.INSTANCE, null, 4, null));
            }
        }
    }

    @Override
    public void updateShare() {
    }

    /**
     * Uploads a new version of the item. The base version's id goes to uploadFile as the parent
     * revision, and the item's own path goes as the target path. A missing path, or a missing or
     * empty base id, fails with MISSING_DATA. An empty path is allowed and passed on. Only
     * uploadCallback is supplied; createCallback is null.
     */
    @Override
    public void upload(@NotNull HashMap<String, String> connectionData, @NotNull Item item, @NotNull Version baseVersion, @NotNull Version uploadedVersion, @NotNull String filePath, @NotNull HashMap<String, String> data, @NotNull Callback2<Item, Version> callback, @NotNull InfoCallback2<Item, Version> uploadCallback) throws IOException {
        String baseVersionId = baseVersion.getMetadata().get("id");
        String parentId = item.getMetadata().get(ITEM_DATA_PATH);
        if (parentId == null || baseVersionId == null || baseVersionId.length() == 0) {
            callback.onError(new CategorizedErrorCode(DropboxProviderErrorCode.MISSING_DATA.getCode(),
                    DropboxProviderErrorCategory.INSTANCE, null, 4, null));
        } else {
            uploadFile(filePath, baseVersionId, parentId, connectionData, callback, null, uploadCallback);
        }
    }

    /**
     * Builds the root folder item locally: name "Dropbox", remote id "", path "", can_edit "true"
     * and no_access "false", so getPermissions gives it the edit flags. The empty id makes
     * getItemInfo answer locally, and getParentPath of this item returns ROOT_PATH, which
     * getItemInfo also resolves here.
     */
    final Item getRootItem() {
        HashMap<String, String> metadata = new HashMap<>();
        metadata.put(ITEM_DATA_PATH, "");
        metadata.put(ITEM_DATA_CAN_EDIT, "true");
        metadata.put(ITEM_DATA_NO_ACCESS, "false");
        return new Item("Dropbox", "", true, 0L, 0L, metadata);
    }

    /**
     * Returns "" for a null path, which getItemInfo answers with the root item. The last segment
     * is dropped: "/a/b.dwg" gives "/a"; an item at the top, or an empty path, gives ROOT_PATH.
     */
    final String getParentPath(Item item) {
        String itemPath = item.getMetadata().get(ITEM_DATA_PATH);
        if (itemPath != null) {
            // Split keeps empty segments, including trailing ones
            List<String> paths = new ArrayList<>(Arrays.asList(itemPath.split(PATH_SEPARATOR, -1)));
            // Removing the last segment leaves the parent. "/a/b.dwg" splits to ["", "a", "b.dwg"]
            // and joins back to "/a". "/a/" splits to ["", "a", ""] and also gives "/a". "/b.dwg"
            // leaves [""], and "" leaves nothing; both give ROOT_PATH.
            paths.remove(paths.size() - 1);
            if (paths.isEmpty() || (paths.size() == 1 && paths.get(0).length() == 0)) {
                return ROOT_PATH;
            }
            return String.join(PATH_SEPARATOR, paths);
        }
        return "";
    }

    /**
     * Maps a thrown exception to a DropboxProviderErrorCode in this category. The specific SDK
     * exception types are tested first, and DbxApiException, NetworkIOException and DbxException
     * last, because the SDK derives the specific types from those bases; testing a base earlier
     * would hide the specific codes. Anything outside the SDK, such as an IOException from a local
     * file, becomes OTHER.
     */
    public final ErrorCode getError(Exception e) {
        try {
            if (e instanceof InvalidAccessTokenException) {
                return new CategorizedErrorCode(DropboxProviderErrorCode.INVALID_ACCESS_TOKEN.getCode(),
                        DropboxProviderErrorCategory.INSTANCE, null, 4, null);
            } else if (e instanceof ListFolderErrorException) {
                return new CategorizedErrorCode(DropboxProviderErrorCode.LIST_FOLDER_EXCEPTION.getCode(),
                        DropboxProviderErrorCategory.INSTANCE, null, 4, null);
            } else if (e instanceof CreateFolderErrorException) {
                // A missing write permission gets its own code, NO_WRITE_PERMISSIONS, which the
                // category maps to UNAUTHORIZED. Other folder-creation errors stay
                // CREATE_FOLDER_EXCEPTION.
                if (((CreateFolderErrorException) e).errorValue.isPath() &&
                        ((CreateFolderErrorException) e).errorValue.getPathValue().isNoWritePermission()) {
                    return new CategorizedErrorCode(DropboxProviderErrorCode.NO_WRITE_PERMISSIONS.getCode(),
                            DropboxProviderErrorCategory.INSTANCE, null, 4, null);
                }
                return new CategorizedErrorCode(DropboxProviderErrorCode.CREATE_FOLDER_EXCEPTION.getCode(),
                        DropboxProviderErrorCategory.INSTANCE, null, 4, null);
            } else if (e instanceof DeleteErrorException) {
                if (((DeleteErrorException) e).errorValue.isPathWrite() &&
                        ((DeleteErrorException) e).errorValue.getPathWriteValue().isNoWritePermission()) {
                    return new CategorizedErrorCode(DropboxProviderErrorCode.NO_WRITE_PERMISSIONS.getCode(),
                            DropboxProviderErrorCategory.INSTANCE, null, 4, null);
                }
                return new CategorizedErrorCode(DropboxProviderErrorCode.DELETE_EXCEPTION.getCode(),
                        DropboxProviderErrorCategory.INSTANCE, null, 4, null);
            } else if (e instanceof RelocationErrorException) {
                // && binds tighter than ||, so this reads as (source write error without write
                // permission) or (destination error without write permission). Either case yields
                // NO_WRITE_PERMISSIONS.
                if (((RelocationErrorException) e).errorValue.isFromWrite() &&
                        ((RelocationErrorException) e).errorValue.getFromWriteValue().isNoWritePermission() ||
                        ((RelocationErrorException) e).errorValue.isTo() &&
                        ((RelocationErrorException) e).errorValue.getToValue().isNoWritePermission()) {
                    return new CategorizedErrorCode(DropboxProviderErrorCode.NO_WRITE_PERMISSIONS.getCode(),
                            DropboxProviderErrorCategory.INSTANCE, null, 4, null);
                }
                return new CategorizedErrorCode(DropboxProviderErrorCode.RELOCATION_EXCEPTION.getCode(),
                        DropboxProviderErrorCategory.INSTANCE, null, 4, null);
            } else if (e instanceof ListRevisionsErrorException) {
                return new CategorizedErrorCode(DropboxProviderErrorCode.LIST_REVISION_EXCEPTION.getCode(),
                        DropboxProviderErrorCategory.INSTANCE, null, 4, null);
            } else if (e instanceof GetMetadataErrorException) {
                return new CategorizedErrorCode(DropboxProviderErrorCode.META_DATA_EXCEPTION.getCode(),
                        DropboxProviderErrorCategory.INSTANCE, null, 4, null);
            } else if (e instanceof UploadErrorException) {
                // For uploads, the write-permission flag sits one level deeper, under the path
                // error's reason.
                if (((UploadErrorException) e).errorValue.isPath() &&
                        ((UploadErrorException) e).errorValue.getPathValue().getReason().isNoWritePermission()) {
                    return new CategorizedErrorCode(DropboxProviderErrorCode.NO_WRITE_PERMISSIONS.getCode(),
                            DropboxProviderErrorCategory.INSTANCE, null, 4, null);
                }
                return new CategorizedErrorCode(DropboxProviderErrorCode.UPLOAD_EXCEPTION.getCode(),
                        DropboxProviderErrorCategory.INSTANCE, null, 4, null);
            } else if (e instanceof UploadSessionFinishErrorException) {
                return new CategorizedErrorCode(DropboxProviderErrorCode.UPLOAD_SESSION_FINISH_EXCEPTION.getCode(),
                        DropboxProviderErrorCategory.INSTANCE, null, 4, null);
            } else if (e instanceof DownloadErrorException) {
                return new CategorizedErrorCode(DropboxProviderErrorCode.DOWNLOAD_EXCEPTION.getCode(),
                        DropboxProviderErrorCategory.INSTANCE, null, 4, null);
            } else if (e instanceof AccessErrorException) {
                return new CategorizedErrorCode(DropboxProviderErrorCode.ACCESS_ERROR.getCode(),
                        DropboxProviderErrorCategory.INSTANCE, null, 4, null);
            } else if (e instanceof DbxApiException) {
                return new CategorizedErrorCode(DropboxProviderErrorCode.DBX_API_EXCEPTION.getCode(),
                        DropboxProviderErrorCategory.INSTANCE, null, 4, null);
            } else if (e instanceof NetworkIOException) {
                return new CategorizedErrorCode(DropboxProviderErrorCode.DBX_NETWORK_ERROR_EXCEPTION.getCode(),
                        DropboxProviderErrorCategory.INSTANCE, null, 4, null);
            } else if (e instanceof DbxException) {
                return new CategorizedErrorCode(DropboxProviderErrorCode.DBX_EXCEPTION.getCode(),
                        DropboxProviderErrorCategory.INSTANCE, null, 4, null);
            } else {
                return new CategorizedErrorCode(DropboxProviderErrorCode.OTHER.getCode(),
                        DropboxProviderErrorCategory.INSTANCE, null, 4, null);
            }
        } catch (Exception exception) {
            return new CategorizedErrorCode(DropboxProviderErrorCode.OTHER.getCode(),
                    DropboxProviderErrorCategory.INSTANCE, null, 4, null);
        }
    }

    /**
     * Shared by create and upload. It builds a client, opens the local file, and hands
     * UploadCommandSuspend the stream, the stream's available() count as fileSize, the target
     * path, the parent revision, the callbacks and a set of fresh mutable holders. The stream is
     * opened on the caller's thread, so a missing file throws FileNotFoundException from create or
     * upload rather than reaching the callback. When no client can be built, the file is never
     * opened.
     */
    private void uploadFile(
            final String filePath,
            final String parentRevision,
            final String parentId,
            final HashMap<String, String> connectionData,
            final Callback2<Item, Version> callback,
            final InfoCallback2<String, String> createCallback,
            final InfoCallback2<Item, Version> uploadCallback
    ) throws IOException {
        final b_2 client = ClientFactory.createClient(connectionData, requestConfig);
        if (client != null) {
            String rootNamespaceId = connectionData.get(MAPPING_DATA_ROOT_NAMESPACE_ID);
            final FileInputStream inputStream = new FileInputStream(filePath);
            final int fileSize = inputStream.available();
            final v_2 result = new v_2();
            final v_2 uploadedBytes = new v_2();
            final v_2 uploadChunkSize = new v_2();
            // The chunk size starts at DEFAULT_UPLOAD_CHUNK_SIZE. Each call creates its own
            // holders, so one upload's values never affect another's.
            uploadChunkSize.d = DEFAULT_UPLOAD_CHUNK_SIZE;
            final w_2 ref = new w_2();
            final s_2 nextChunkSize = new s_2();
            BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadCommandSuspend(this, inputStream, callback, fileSize, uploadChunkSize, client, rootNamespaceId, result, nextChunkSize, ref, parentId, parentRevision, uploadCallback, createCallback, uploadedBytes, null));
        } else {
            callback.onError(new CategorizedErrorCode(DropboxProviderErrorCode.CREATE_DROPBOX_SERVICE_FAILED.getCode(),
                    DropboxProviderErrorCategory.INSTANCE, null, 4, null));
        }
    }

    /**
     * Provider-specific error codes. Each value's code equals its declaration position, 0 to 21,
     * and getMessage relies on codes being unique to map a number back to one name. A second value
     * with an existing number would make getMessage return whichever value is declared first.
     */
    @Keep
    public enum DropboxProviderErrorCode {
        INVALID_ACCESS_TOKEN(0),
        LIST_FOLDER_EXCEPTION(1),
        CREATE_FOLDER_EXCEPTION(2),
        DELETE_EXCEPTION(3),
        RELOCATION_EXCEPTION(4),
        LIST_REVISION_EXCEPTION(5),
        META_DATA_EXCEPTION(6),
        UPLOAD_EXCEPTION(7),
        UPLOAD_SESSION_LOOKUP_EXCEPTION(8),
        UPLOAD_SESSION_FINISH_EXCEPTION(9),
        DOWNLOAD_EXCEPTION(10),
        DBX_API_EXCEPTION(11),
        DBX_EXCEPTION(12),
        CANCELED(13),
        OTHER(14),
        NOT_SUPPORTED(15),
        MISSING_DATA(16),
        DBX_NETWORK_ERROR_EXCEPTION(17),
        ACCESS_ERROR(18),
        NO_WRITE_PERMISSIONS(19),
        CREATE_DROPBOX_SERVICE_FAILED(20),
        INVALID_PARENT_ID(21);

        public static EnumEntries<DropboxProviderErrorCode> getEntries() {
            return entries;
        }

        /**
         * Lists all values in declaration order, returned by getEntries.
         */
        private static final EnumEntries<DropboxProviderErrorCode> entries = EnumEntriesKt.enumEntries(values());

        @NonNull
        public static final DropboxProviderErrorCodeCompanion Companion = new DropboxProviderErrorCodeCompanion();

        private final int code;

        DropboxProviderErrorCode(int errorCode) {
            code = errorCode;
        }

        public final int getCode() {
            return code;
        }
    }

    /**
     * A single shared instance behind a private constructor, so getError, errorCategory and every
     * error built in this class refer to the same object.
     */
    @Keep
    public static final class DropboxProviderErrorCategory implements Provider.ProviderErrorCategory {
        public static final DropboxProviderErrorCategory INSTANCE = new DropboxProviderErrorCategory();

        private DropboxProviderErrorCategory() {
        }

        /**
         * Searches the values linearly by code. For example, 19 gives "NO_WRITE_PERMISSIONS", and
         * an unknown number such as 99 gives "OTHER" rather than null.
         */
        @Override
        public String getMessage(int errorCode) {
            DropboxProviderErrorCode found = null;
            for (DropboxProviderErrorCode code : DropboxProviderErrorCode.values()) {
                if (code.getCode() == errorCode) {
                    found = code;
                    break;
                }
            }
            return (found == null ? DropboxProviderErrorCode.OTHER : found).name();
        }

        /**
         * Maps Dropbox codes onto generic provider codes. CREATE_DROPBOX_SERVICE_FAILED (20) and
         * INVALID_ACCESS_TOKEN (0) match AUTHENTICATION; CANCELED (13) matches OPERATION_ABORTED;
         * NO_WRITE_PERMISSIONS (19) and ACCESS_ERROR (18) match UNAUTHORIZED. Any other code
         * matches no provider code, so (7, UNAUTHORIZED) is false.
         */
        @Override
        public boolean isErrorCodeEquivalentToProviderErrorCode(int errorCode, int providerCode) {
            if (!(errorCode == DropboxProviderErrorCode.CREATE_DROPBOX_SERVICE_FAILED.getCode()
                    || errorCode == DropboxProviderErrorCode.INVALID_ACCESS_TOKEN.getCode())) {
                if (errorCode == DropboxProviderErrorCode.CANCELED.getCode()) {
                    return providerCode == Provider.ProviderErrorCode.OPERATION_ABORTED.getCode();
                } else {
                    return (errorCode == DropboxProviderErrorCode.NO_WRITE_PERMISSIONS.getCode()
                            || errorCode == DropboxProviderErrorCode.ACCESS_ERROR.getCode())
                            && providerCode == Provider.ProviderErrorCode.UNAUTHORIZED.getCode();
                }
            } else {
                return providerCode == Provider.ProviderErrorCode.AUTHENTICATION.getCode();
            }
        }

        /**
         * A fixed string, so the reported name stays the same even if shrinking renames the class.
         */
        @NonNull
        @Override
        public String getName() {
            return "DropboxProviderErrorCategory";
        }
    }
}
