/*
 * Implements the cloud Provider contract against the Google Drive REST API for one Android
 * Context. Each network operation first gets a client from
 * GDriveProviderCompanion.createCredential using the caller's connectionData. If that returns
 * null, it reports INVALID_ACCOUNT at once; otherwise a blocking do* helper is submitted with
 * executor, and its result or exception is handled by lambdas or adapters passed alongside
 * callbackExecutor. Success paths convert Drive files and revisions to Item and Version through
 * the companion's mappers, while failure paths go through getError, which turns HTTP statuses and
 * auth or I/O exceptions into GDriveProviderErrorCode values in GDriveProviderErrorCategory.
 * Downloads are staged in a cache-dir temp file, and uploads and creations forward progress
 * through UploadProgressListener; connect stores nothing, so each operation builds its client
 * again from connectionData.
 */
package com.evrinex.autocad.crosscloudfs.googledrive;

import android.content.Context;
import android.webkit.MimeTypeMap;

import androidx.annotation.Keep;

import ao.a0_2;

import kotlin.collections.CollectionsKt;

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
import com.evrinex.autocad.crosscloudfs.forge.PathResolveCallback;
import com.evrinex.autocad.crosscloudfs.forge.ItemPathCallback;
import com.evrinex.autocad.crosscloudfs.forge.ProgressCallbackFunction;
import com.google.api.client.auth.oauth2.TokenResponseException;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;
import app.checks.w_2;
import kotlin.jvm.functions.Function1;
import com.google.api.client.util.Preconditions;
import kotlin.text.StringsKt;

@Keep
public final class GDriveProvider implements Provider {

    /**
     * Static holder whose createCredential, mapToItem, mapToItems and mapToVersion are used by
     * every operation below; some helpers take it as an explicit first argument.
     */
    public static final GDriveProviderCompanion Companion = new GDriveProviderCompanion();

    @Keep
    private static final int PAGE_SIZE = 1000;

    /**
     * Item metadata key whose value is a comma-separated list of parent ids; getParentRemoteId
     * reads it and splits it on STRING_SEPARATOR.
     */
    @Keep
    private static final String PARENT_ID_LIST = "parent_id_list";

    /**
     * Version metadata key whose value download parses with Long.parseLong as a decimal byte
     * count; download progress fractions divide by that number.
     */
    @Keep
    private static final String ITEM_DATA_SIZE = "size";

    /**
     * Key compared by areVersionsIdentical; getDefaultVersionMetadata writes the same literal
     * "content_hash", so changing this constant alone would stop locally computed hashes from
     * matching.
     */
    @Keep
    private static final String ITEM_DATA_CONTENT_HASH = "content_hash";

    @Keep
    private static final String STRING_SEPARATOR = ",";

    /**
     * Drive's folder MIME type; doCreateFolder sets it on new folders, and search writes the same
     * value literally inside its query conditions.
     */
    @Keep
    private static final String FOLDER_MIME_TYPE = "application/vnd.google-apps.folder";

    @Keep
    private static final String PATH_SEPARATOR = "/";

    /**
     * getError maps a JSON error response with this status to TOO_MANY_REQUESTS.
     */
    @Keep
    private static final int HTTP_TOO_MANY_REQUESTS = 429;

    private final Context context;

    /**
     * Every success and failure handler in this class is passed together with this pool, while the
     * blocking network helpers are passed with executor.
     */
    private final ExecutorService callbackExecutor;
    /**
     * Cached pool that runs the blocking do* helpers; a cached pool reuses idle threads and starts
     * new ones on demand, so concurrent operations do not queue behind each other.
     */
    private final ExecutorService executor;

    /**
     * Built from the context in the constructor; in this class it is only handed out through
     * getAuthenticator, and requests get their credentials through createCredential instead.
     */
    private final GoogleDriveAuthenticator authenticator;

    /**
     * The context is kept for createCredential, for the cache directory used by download, and for
     * the authenticator built here.
     */
    public GDriveProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.executor = Executors.newCachedThreadPool();
        this.callbackExecutor = Executors.newCachedThreadPool();
        this.authenticator = new GoogleDriveAuthenticator(context);
    }

    /**
     * Validates an account by fetching its Drive about resource. account_id and user_email must
     * both be present and createCredential must return a client; otherwise INVALID_ACCOUNT reaches
     * the callback on the caller's thread. Unlike the other operations, a failed fetch does not go
     * through getError: any exception becomes INVALID_ACCOUNT as well.
     */
    @Override
    public void connect(HashMap<String, String> connectionData, Callback1<Metadata> callback) {
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(callback, "callback");
        ij.k_2 drive = GDriveProviderCompanion.createCredential(Companion, connectionData, this.context);
        String accountName = connectionData.get("account_id");
        String accountEmail = connectionData.get("user_email");
        // user_email is only checked for presence and is not read again; accountName becomes the
        // mapping id on success.
        if (accountName == null || accountEmail == null || drive == null) {
            callback.onError(new CategorizedErrorCode(GDriveProviderErrorCode.INVALID_ACCOUNT.getCode(), GDriveProviderErrorCategory.INSTANCE, null, 4, null));
        } else {
            // The lambda runs doFetchAbout on executor; the handlers that follow are given
            // callbackExecutor and receive either the fetched About or the exception.
            ih.m_2 call = lf.a_2.e(this.executor, () -> doFetchAbout(drive));
            call.d(this.callbackExecutor, about -> onConnected(connectionData, accountName, callback, (com.google.api.services.drive.model.About) about));
            call.c(this.callbackExecutor, exception -> onConnectFailure(callback, exception));
        }
    }

    /**
     * Blocking GET of the about resource with the field selection "user"; connect only needs the
     * call to succeed, and onConnected does not read the returned About.
     */
    private static final com.google.api.services.drive.model.About doFetchAbout(ij.k_2 drive) throws IOException {
        ij.l_2 request = new ij.a_2(drive, "GET", "about", null, com.google.api.services.drive.model.About.class);
        request.t("user");
        return (com.google.api.services.drive.model.About) request.k();
    }

    /**
     * Returns a Metadata built from connectionData with mapping_id set to the account id; for
     * example, account_id "acc1" yields mapping_id "acc1" alongside the original entries.
     */
    private static final void onConnected(HashMap connectionData, String accountName, Callback1 callback, com.google.api.services.drive.model.About about) {
        Intrinsics.checkNotNullParameter(connectionData, "$connectionData");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Metadata metadata = new Metadata(connectionData, null, 2, null);
        metadata.setStringValue("mapping_id", accountName);
        callback.onSuccess(metadata);
    }

    /**
     * Ignores which exception occurred and always reports INVALID_ACCOUNT, so throttling or
     * network failures during connect look like a bad account to the caller.
     */
    static final void onConnectFailure(Callback1 callback, Exception exception) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(exception, "exception");
        callback.onError(new CategorizedErrorCode(GDriveProviderErrorCode.INVALID_ACCOUNT.getCode(), GDriveProviderErrorCategory.INSTANCE, null, 4, null));
    }

    /**
     * No per-connection state exists, so disconnect reports success immediately without sending a
     * request or looking at connectionData.
     */
    @Override
    public void disconnect(HashMap<String, String> connectionData, Callback0 callback) {
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(callback, "callback");
        callback.onSuccess();
    }

    /**
     * Drive accepts the alias "root" for the user's My Drive root folder, so no id has to be known
     * in advance; a null client reports INVALID_ACCOUNT synchronously.
     */
    @Override
    public void getRoot(HashMap<String, String> connectionData, HashMap<String, String> data, Callback1<Item> callback) {
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        ij.k_2 drive = GDriveProviderCompanion.createCredential(Companion, connectionData, this.context);
        if (drive != null) {
            ih.m_2 call = lf.a_2.e(this.executor, () -> doFetchRoot(drive));
            call.d(this.callbackExecutor, new GDriveSuccessAdapter(callback, 2));
            call.c(this.callbackExecutor, new GDriveFailureAdapter(callback, this, 2));
            return;
        }
        callback.onError(new CategorizedErrorCode(GDriveProviderErrorCode.INVALID_ACCOUNT.getCode(), GDriveProviderErrorCategory.INSTANCE, null, 4, null));
    }

    /**
     * Same lookup as doFetchItemInfo but with the "root" alias; the "*" selection asks for every
     * file field so the mapper has whatever it reads.
     */
    private static final jj.i_2 doFetchRoot(ij.k_2 drive) throws IOException {
        Intrinsics.checkNotNullParameter(drive, "$it");
        ij.l_2 request = new ij.e_2(new ij.h_2(drive), "root");
        request.t("*");
        return (jj.i_2) request.k();
    }

    /**
     * Intrinsics.checkNotNull throws if the request produced null, rather than passing an error to
     * the callback.
     */
    static final void onRootFetched(Callback1 callback, jj.i_2 driveFile) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNull(driveFile);
        callback.onSuccess(GDriveProviderCompanion.mapToItem(driveFile));
    }

    /**
     * Like every *Error handler here, it hands the exception to getError so the caller receives a
     * GDriveProviderErrorCode in this provider's category.
     */
    static final void onRootError(Callback1 callback, GDriveProvider provider, Exception exception) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(provider, "this$0");
        Intrinsics.checkNotNullParameter(exception, "exception");
        callback.onError(provider.getError(exception));
    }

    /**
     * The request depends only on itemId; isFolder and data do not change it. A null client
     * reports INVALID_ACCOUNT without submitting any work.
     */
    @Override
    public void getItemInfo(HashMap<String, String> connectionData, String itemId, boolean isFolder, HashMap<String, String> data, Callback1<Item> callback) {
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        ij.k_2 drive = GDriveProviderCompanion.createCredential(Companion, connectionData, this.context);
        if (drive != null) {
            ih.m_2 call = lf.a_2.e(this.executor, () -> doFetchItemInfo(drive, itemId));
            call.d(this.callbackExecutor, new GDriveSuccessAdapter(callback, 5));
            call.c(this.callbackExecutor, new GDriveFailureAdapter(callback, this, 9));
            return;
        }
        callback.onError(new CategorizedErrorCode(GDriveProviderErrorCode.INVALID_ACCOUNT.getCode(), GDriveProviderErrorCategory.INSTANCE, null, 4, null));
    }

    /** The Drive file with itemId, as the background task for an item-info lookup fetches it. */
    public static jj.i_2 fetchItemInfo(ij.k_2 drive, String itemId) throws IOException {
        return doFetchItemInfo(drive, itemId);
    }

    /**
     * Blocking GET of one file by id with the "*" field selection; fetchItemInfo above exposes
     * exactly this call.
     */
    private static final jj.i_2 doFetchItemInfo(ij.k_2 drive, String itemId) throws IOException {
        Intrinsics.checkNotNullParameter(drive, "$it");
        Intrinsics.checkNotNullParameter(itemId, "$itemId");
        ij.l_2 request = new ij.e_2(new ij.h_2(drive), itemId);
        request.t("*");
        return (jj.i_2) request.k();
    }

    /**
     * Maps the fetched file with mapToItem; a null file makes checkNotNull throw instead of
     * calling the callback.
     */
    static final void onItemInfo(Callback1 callback, jj.i_2 driveFile) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNull(driveFile);
        callback.onSuccess(GDriveProviderCompanion.mapToItem(driveFile));
    }

    static final void onItemInfoError(Callback1 callback, GDriveProvider provider, Exception exception) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(provider, "this$0");
        Intrinsics.checkNotNullParameter(exception, "exception");
        callback.onError(provider.getError(exception));
    }

    /**
     * Convenience overload that unpacks the item's remote id and folder flag and runs the id-based
     * lookup, so both overloads share one request path.
     */
    @Override
    public void getItemInfo(HashMap<String, String> connectionData, Item item, HashMap<String, String> data, Callback1<Item> callback) {
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        getItemInfo(connectionData, item.getRemoteId(), item.isFolder(), data, callback);
    }

    /**
     * Lists the non-trashed children of item by its remote id; the children arrive as one Item
     * array built by mapToItems.
     */
    @Override
    public void listFolder(HashMap<String, String> connectionData, Item item, HashMap<String, String> data, Callback1<Item[]> callback) {
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        ij.k_2 drive = GDriveProviderCompanion.createCredential(Companion, connectionData, this.context);
        if (drive != null) {
            ih.m_2 call = lf.a_2.e(this.executor, () -> doFetchFolderChildren(drive, item));
            call.d(this.callbackExecutor, new GDriveSuccessAdapter(callback, 8));
            call.c(this.callbackExecutor, new GDriveFailureAdapter(callback, this, 7));
            return;
        }
        callback.onError(new CategorizedErrorCode(GDriveProviderErrorCode.INVALID_ACCOUNT.getCode(), GDriveProviderErrorCategory.INSTANCE, null, 4, null));
    }

    /**
     * Example: a folder with remote id "F1" produces the expression trashed = false and 'F1' in
     * parents. Unlike doSearch, the files field selection includes parents for each child.
     */
    private static final jj.j doFetchFolderChildren(ij.k_2 drive, Item item) throws IOException {
        Intrinsics.checkNotNullParameter(drive, "$it");
        Intrinsics.checkNotNullParameter(item, "$item");
        ij.f_2 request = new ij.f_2(drive, "GET", "files", null, jj.j.class);
        request.u();
        request.t("files(id, name, mimeType, modifiedTime, size, parents)");
        request.v("trashed = false and '" + item.getRemoteId() + "' in parents");
        return (jj.j) request.k();
    }

    /**
     * mapToItems takes Companion as an explicit argument, unlike mapToItem; the whole file list is
     * converted in one call.
     */
    static final void onFolderListed(Callback1 callback, jj.j fileList) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNull(fileList);
        callback.onSuccess(GDriveProviderCompanion.mapToItems(Companion, fileList));
    }

    static final void onFolderListError(Callback1 callback, GDriveProvider provider, Exception exception) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(provider, "this$0");
        Intrinsics.checkNotNullParameter(exception, "exception");
        callback.onError(provider.getError(exception));
    }

    /**
     * Builds an optional type filter from data's "filter" entry, then runs a name search. The
     * filter becomes a string suffix appended to the name condition, and it stays empty when no
     * filter or no recognised search_type is given.
     */
    @Override
    public void search(HashMap<String, String> connectionData, String query, Metadata data, Callback1<Item[]> callback) {
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        ij.k_2 drive = GDriveProviderCompanion.createCredential(Companion, connectionData, this.context);
        // typeFilterQueryConditions.d carries the suffix into the background lambda; it starts as
        // an empty string so an unfiltered search adds nothing to the expression.
        w_2 typeFilterQueryConditions = new w_2();
        typeFilterQueryConditions.d = "";
        Metadata filter = data.getDataValue("filter");
        if (filter != null) {
            Metadata extensions = filter.getDataValue("extensions");
            // The extensions are the string keys of the "extensions" entry; a missing entry is
            // treated the same as an empty one.
            String[] extensionsFilter = extensions != null ? extensions.getStringKeys() : null;
            if (extensionsFilter == null) {
                extensionsFilter = new String[0];
            }
            // Only the exact values "files" and "folders" are recognised; any other value, or
            // none, sets neither flag.
            String searchType = filter.getStringValue("search_type");
            boolean searchFiles = Intrinsics.areEqual(searchType, "files");
            boolean searchFolders = Intrinsics.areEqual(searchType, "folders");
            // With no extensions, "files" excludes folders, "folders" keeps only folders, and
            // anything else leaves the suffix empty so every type matches.
            if (extensionsFilter.length == 0) {
                if (searchFiles) {
                    typeFilterQueryConditions.d = " and mimeType != 'application/vnd.google-apps.folder'";
                } else if (searchFolders) {
                    typeFilterQueryConditions.d = " and mimeType = 'application/vnd.google-apps.folder'";
                }
            } else {
                // One fileExtension equality condition per extension; for example, keys "dwg" and
                // "dxf" give fileExtension = 'dwg' and fileExtension = 'dxf'.
                ArrayList arrayList = new ArrayList<>(extensionsFilter.length);
                for (String extension : extensionsFilter) {
                    arrayList.add("fileExtension = '" + extension + "'");
                }
                ArrayList extensionConditions = bo.m_2.U0(arrayList);
                // Unless search_type is "files", a folder condition joins the list, so folders
                // still match while files are restricted to the given extensions.
                if (!searchFiles) {
                    extensionConditions.add("mimeType = 'application/vnd.google-apps.folder'");
                }
                // The conditions are wrapped in parentheses after " and " so the or-group is taken
                // as one unit instead of mixing with the trashed and name conditions.
                StringBuilder conditions = new StringBuilder(" and (");
                conditions.append(bo.m_2.H0(extensionConditions, " or ", null, null, FormatFunction.IDENTITY_FUNCTION, 30));
                conditions.append(')');
                typeFilterQueryConditions.d = conditions.toString();
            }
        }
        // The filter is built before the client is checked, so a missing account still reports
        // INVALID_ACCOUNT after that work has been done.
        if (drive != null) {
            ih.m_2 call = lf.a_2.e(this.executor, () -> doSearch(drive, query, typeFilterQueryConditions));
            call.d(this.callbackExecutor, new GDriveSuccessAdapter(callback, 4));
            call.c(this.callbackExecutor, new GDriveFailureAdapter(callback, this, 4));
            return;
        }
        callback.onError(new CategorizedErrorCode(GDriveProviderErrorCode.INVALID_ACCOUNT.getCode(), GDriveProviderErrorCategory.INSTANCE, null, 4, null));
    }

    /**
     * Searches non-trashed files whose name contains the query, with the filter suffix appended.
     * The field selection is the same as listFolder's but without parents.
     */
    private static final jj.j doSearch(ij.k_2 drive, String query, w_2 typeFilterQueryConditions) throws IOException {
        Intrinsics.checkNotNullParameter(drive, "$it");
        Intrinsics.checkNotNullParameter(query, "$query");
        Intrinsics.checkNotNullParameter(typeFilterQueryConditions, "$typeFilterQueryConditions");
        ij.f_2 request = new ij.f_2(drive, "GET", "files", null, jj.j.class);
        request.u();
        request.t("files(id, name, mimeType, modifiedTime, size)");
        // Backslashes and single quotes must be escaped inside a quoted query value.
        String escapedQuery = query.replace("\\", "\\\\").replace("'", "\\'");
        request.v("trashed = false and name contains '" + escapedQuery + "'" + ((String) typeFilterQueryConditions.d));
        return (jj.j) request.k();
    }

    /**
     * Search results go through the same mapToItems conversion as folder listings, so both produce
     * items of the same shape.
     */
    static final void onSearchResults(Callback1 callback, jj.j fileList) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNull(fileList);
        callback.onSuccess(GDriveProviderCompanion.mapToItems(Companion, fileList));
    }

    static final void onSearchError(Callback1 callback, GDriveProvider provider, Exception exception) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(provider, "this$0");
        Intrinsics.checkNotNullParameter(exception, "exception");
        callback.onError(provider.getError(exception));
    }

    /**
     * Starts by fetching the item itself by id; ParentLookupCallback receives that result together
     * with this provider, the caller's callback and both maps, and only that wrapper ever calls
     * the caller's callback.
     */
    @Override
    public void getParentItemInfo(HashMap<String, String> connectionData, String itemId, boolean isFolder, HashMap<String, String> data, Callback1<Item> callback) {
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        getItemInfo(connectionData, itemId, isFolder, data, new ParentLookupCallback(this, callback, connectionData, data));
    }

    /**
     * Starts path resolution from the item's remote id with an empty accumulated path and a fresh
     * data map; ItemPathCallback wraps the caller's callback.
     */
    @Override
    public void getItemServerPath(HashMap<String, String> connectionData, Item item, Callback1<String> callback) {
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(callback, "callback");
        joinParentItemPath(connectionData, item.getRemoteId(), item.isFolder(), new HashMap<>(), "", new ItemPathCallback(callback, 1));
    }

    /**
     * Each step fetches info for itemId and hands it, with the path built so far, to
     * PathResolveCallback; it goes through getItemInfo, so it shares that method's INVALID_ACCOUNT
     * handling.
     */
    public final void joinParentItemPath(HashMap<String, String> connectionData, String itemId, boolean isFolder, HashMap<String, String> data, String path, Callback1<String> callback) {
        getItemInfo(connectionData, itemId, isFolder, data, new PathResolveCallback(this, path, callback, connectionData, data));
    }

    // First id of the comma-separated parent list, or an empty string.
    public final String getParentRemoteId(Item item) {
        String parentRemoteId;
        // Example: a stored value of "p1,p2" yields "p1"; a missing key yields "".
        String parentIdListString = (String) item.getMetadata().get(PARENT_ID_LIST);
        return (parentIdListString == null || (parentRemoteId = (String) bo.m_2.D0(StringsKt.split(parentIdListString, new String[]{STRING_SEPARATOR}, false, 0))) == null) ? "" : parentRemoteId;
    }

    /**
     * The four share methods have empty bodies and take no callback, so calling them sends no
     * request and reports nothing.
     */
    @Override
    public void listShares() {
    }

    @Override
    public void addShares() {
    }

    @Override
    public void updateShare() {
    }

    @Override
    public void removeShare() {
    }

    /**
     * Downloads one revision of item into filePath. Content is first written to a temp file in the
     * cache directory, and it reaches filePath only after the whole stream has been read without
     * cancellation; the temp file is deleted on success, on failure and on cancellation.
     */
    @Override
    public void download(HashMap<String, String> connectionData, Item item, Version version, String filePath, HashMap<String, String> data, Callback0 callback) {
        ih.m_2 task;
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        ij.k_2 drive = GDriveProviderCompanion.createCredential(Companion, connectionData, this.context);
        // The version must carry "size"; if it is missing, checkNotNull throws, and if it is not a
        // decimal number, parseLong throws, both on the caller's thread rather than through the
        // callback.
        Object obj = version.getMetadata().get(ITEM_DATA_SIZE);
        Intrinsics.checkNotNull(obj);
        long fileSize = Long.parseLong((String) obj);
        File tempFile;
        try {
            String name = item.getName();
            File cacheDir = this.context.getCacheDir();
            task = null;
            // The item name is the temp-file prefix and the null suffix gives ".tmp";
            // File.createTempFile rejects prefixes shorter than three characters with
            // IllegalArgumentException, which the catch reports through getError as OTHER.
            tempFile = File.createTempFile(name, null, cacheDir);
            Intrinsics.checkNotNull(tempFile);
        } catch (Exception exception) {
            callback.onError(getError(exception));
            return;
        }
        if (drive != null) {
            // All three lambdas capture the same tempFile, so whichever handler runs afterwards
            // deletes the file written by doDownload.
            task = lf.a_2.e(this.executor, () -> doDownload(drive, item, version, tempFile, callback, fileSize));
            task.d(this.callbackExecutor, unit -> onDownloaded(callback, tempFile, filePath, this, (a0_2) unit));
            task.c(this.callbackExecutor, exception -> onDownloadError(tempFile, callback, this, exception));
        }
        // task stays null only when no client was created, which is reported as INVALID_ACCOUNT.
        if (task == null) {
            callback.onError(new CategorizedErrorCode(GDriveProviderErrorCode.INVALID_ACCOUNT.getCode(), GDriveProviderErrorCategory.INSTANCE, null, 4, null));
        }
    }

    /**
     * The revision is chosen by the "id" entry of the version's metadata, so this reads the
     * content of that revision rather than of the file's head.
     */
    private static final a0_2 doDownload(ij.k_2 drive, Item item, Version version, File tempFile, Callback0 callback, long fileSize) throws IOException {
        Intrinsics.checkNotNullParameter(drive, "$it");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(version, "$version");
        Intrinsics.checkNotNullParameter(tempFile, "$tempFile");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        ij.h_2 files = new ij.h_2(drive);
        String remoteId = item.getRemoteId();
        String revisionId = (String) version.getMetadata().get("id");
        ij.i_2 request = new ij.i_2(files, remoteId, revisionId);
        request.p("media", "alt");
        InputStream inputStream = request.l().b();
        try {
            FileOutputStream output = new FileOutputStream(tempFile);
            try {
                // Copies in 8192-byte chunks; the first read happens before the loop so a stream
                // that is empty from the start writes nothing.
                byte[] buffer = new byte[8192];
                int bytesRead = inputStream.read(buffer);
                long totalBytesRead = 0L;
                // Cancellation is checked before each write, so stopping leaves a partial temp
                // file that onDownloaded deletes before reporting CANCELED.
                while (!callback.isCancelled() && bytesRead >= 0) {
                    output.write(buffer, 0, bytesRead);
                    totalBytesRead += (long) bytesRead;
                    bytesRead = inputStream.read(buffer);
                    // Progress uses bytes written so far over the size from metadata; for example,
                    // three 8192-byte chunks of a 24576-byte file report about 0.333, 0.667 and
                    // 1.0.
                    callback.onProgress((double) totalBytesRead / fileSize);
                }
            } catch (Throwable e) {
                pj.b_2.h(output, e);
                throw e;
            }
            output.close();
        } catch (Throwable e) {
            pj.b_2.h(inputStream, e);
            throw e;
        }
        ((BufferedInputStream) inputStream).close();
        return a0_2.a;
    }

    /**
     * Runs after the stream loop ends, whether it ended by reaching end of stream or by
     * cancellation, so the cancellation flag is checked again here before anything reaches
     * filePath.
     */
    private static final void onDownloaded(Callback0 callback, File tempFile, String filePath, GDriveProvider provider, a0_2 unit) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(tempFile, "$tempFile");
        Intrinsics.checkNotNullParameter(filePath, "$filePath");
        Intrinsics.checkNotNullParameter(provider, "this$0");
        // CANCELED is the code that GDriveProviderErrorCategory treats as equivalent to
        // OPERATION_ABORTED.
        if (callback.isCancelled()) {
            tempFile.delete();
            callback.onError(new CategorizedErrorCode(GDriveProviderErrorCode.CANCELED.getCode(), GDriveProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }
        try {
            // The temp file is copied to filePath; the finally block removes it whether the copy
            // succeeds or throws, and a failed delete is ignored so it cannot hide the callback
            // result.
            mo.j.I(tempFile, new File(filePath));
            callback.onSuccess();
        } catch (Exception exception) {
            callback.onError(provider.getError(exception));
        } finally {
            try {
                tempFile.delete();
            } catch (Exception e) {
            }
        }
    }

    /**
     * The temp file is deleted before the error is reported, and a failed delete is swallowed so
     * that onError is still called.
     */
    private static final void onDownloadError(File tempFile, Callback0 callback, GDriveProvider provider, Exception exception) {
        Intrinsics.checkNotNullParameter(tempFile, "$tempFile");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(provider, "this$0");
        Intrinsics.checkNotNullParameter(exception, "exception");
        try {
            tempFile.delete();
        } catch (Exception e) {
        }
        callback.onError(provider.getError(exception));
    }

    /**
     * Replaces the content of an existing Drive file with the local file at filePath. The request
     * uses only the item's remote id and filePath; the two versions and data do not enter it.
     */
    @Override
    public void upload(HashMap<String, String> connectionData, Item item, Version baseVersion, Version uploadedVersion, String filePath, HashMap<String, String> data, Callback2<Item, Version> callback, InfoCallback2<Item, Version> uploadCallback) {
        ih.m_2 task;
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(baseVersion, "baseVersion");
        Intrinsics.checkNotNullParameter(uploadedVersion, "uploadedVersion");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(uploadCallback, "uploadCallback");
        ij.k_2 drive = GDriveProviderCompanion.createCredential(Companion, connectionData, this.context);
        if (drive != null) {
            task = lf.a_2.e(this.executor, () -> doUpload(drive, item, filePath, this, callback));
            task.d(this.callbackExecutor, new InfoSuccessAdapter(uploadCallback, callback, 1));
            task.c(this.callbackExecutor, new CallbackFailureAdapter(callback, this, 1));
        } else {
            task = null;
        }
        if (task == null) {
            callback.onError(new CategorizedErrorCode(GDriveProviderErrorCode.INVALID_ACCOUNT.getCode(), GDriveProviderErrorCategory.INSTANCE, null, 4, null));
        }
    }

    /**
     * Three blocking requests in order: fetch the current file, upload new content to it, then
     * list its revisions. Any null along the way returns null, which onUploaded reports as
     * NOT_FOUND.
     */
    private static final ao.j doUpload(ij.k_2 drive, Item item, String filePath, GDriveProvider provider, Callback2 callback) throws IOException {
        Intrinsics.checkNotNullParameter(drive, "$it");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(filePath, "$filePath");
        Intrinsics.checkNotNullParameter(provider, "this$0");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        // The current file is fetched first because its M() value becomes the content type of the
        // new content (FileContent takes the type first) and its G() value selects the revision
        // list.
        ij.l_2 getRequest = new ij.e_2(new ij.h_2(drive), item.getRemoteId());
        getRequest.t("*");
        jj.i_2 driveFile = (jj.i_2) getRequest.k();
        if (driveFile != null) {
            com.google.api.client.http.FileContent content = new com.google.api.client.http.FileContent(driveFile.M(), new File(filePath));
            ij.l_2 updateRequest = new ij.g_2(new ij.h_2(drive), item.getRemoteId(), content);
            zi.a_2 uploader = updateRequest.y;
            // The listener is attached to the request's uploader before the request runs, so
            // progress updates can arrive while the content is being sent.
            uploader.k = provider.new UploadProgressListener(new ProgressCallbackFunction(callback, 3));
            // Revisions are listed only if the update returned a file; otherwise the method falls
            // through to return null.
            if ((jj.i_2) updateRequest.k() != null) {
                ij.l_2 revisionsRequest = new ij.j(new ij.h_2(drive), driveFile.G());
                revisionsRequest.t("*");
                jj.q_2 revisionList = (jj.q_2) revisionsRequest.k();
                if (revisionList != null) {
                    List<jj.p_2> revisions = revisionList.s();
                    Intrinsics.checkNotNullExpressionValue(revisions, "getRevisions(...)");
                    // The Item side of the result is driveFile from the fetch before the update,
                    // not the update's response, so the item fields describe the file as it was
                    // before this upload.
                    return new ao.j(driveFile, bo.m_2.I0(revisions));
                }
            }
        }
        return null;
    }

    /**
     * The same mapped Item and Version go first to uploadCallback.onPublish and then to
     * callback.onSuccess, so publish always precedes success.
     */
    static final void onUploaded(InfoCallback2 uploadCallback, Callback2 callback, ao.j result) {
        Intrinsics.checkNotNullParameter(uploadCallback, "$uploadCallback");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        if (result != null) {
            jj.i_2 driveFile = (jj.i_2) result.d;
            Item mapToItem = GDriveProviderCompanion.mapToItem(driveFile);
            Version mapToVersion = GDriveProviderCompanion.mapToVersion((jj.p_2) result.e);
            uploadCallback.onPublish(mapToItem, mapToVersion);
            callback.onSuccess(mapToItem, mapToVersion);
            return;
        }
        callback.onError(new CategorizedErrorCode(GDriveProviderErrorCode.NOT_FOUND.getCode(), GDriveProviderErrorCategory.INSTANCE, null, 4, null));
    }

    static final void onUploadError(Callback2 callback, GDriveProvider provider, Exception exception) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(provider, "this$0");
        Intrinsics.checkNotNullParameter(exception, "exception");
        callback.onError(provider.getError(exception));
    }

    /**
     * Creates a new Drive file named newItemName inside destFolder from the local file; a null
     * client reports INVALID_ACCOUNT without submitting work.
     */
    @Override
    public void create(HashMap<String, String> connectionData, Item destFolder, String newItemName, String filePath, HashMap<String, String> data, Callback2<Item, Version> callback, InfoCallback2<String, String> createCallback) {
        ih.m_2 task;
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(destFolder, "destFolder");
        Intrinsics.checkNotNullParameter(newItemName, "newItemName");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(createCallback, "createCallback");
        ij.k_2 drive = GDriveProviderCompanion.createCredential(Companion, connectionData, this.context);
        if (drive != null) {
            task = lf.a_2.e(this.executor, () -> doCreate(newItemName, destFolder, filePath, drive, this, callback));
            task.d(this.callbackExecutor, new InfoSuccessAdapter(createCallback, callback, 0));
            task.c(this.callbackExecutor, new CallbackFailureAdapter(callback, this, 0));
        } else {
            task = null;
        }
        if (task == null) {
            callback.onError(new CategorizedErrorCode(GDriveProviderErrorCode.INVALID_ACCOUNT.getCode(), GDriveProviderErrorCategory.INSTANCE, null, 4, null));
        }
    }

    private static final ao.j doCreate(String newItemName, Item destFolder, String filePath, ij.k_2 drive, GDriveProvider provider, Callback2 callback) throws IOException {
        Intrinsics.checkNotNullParameter(newItemName, "$newItemName");
        Intrinsics.checkNotNullParameter(destFolder, "$destFolder");
        Intrinsics.checkNotNullParameter(filePath, "$filePath");
        Intrinsics.checkNotNullParameter(drive, "$it");
        Intrinsics.checkNotNullParameter(provider, "this$0");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        // The new file's metadata holds only the name and a single parent, the destination
        // folder's remote id.
        jj.i_2 file = new jj.i_2(0);
        file.V0(newItemName);
        file.Z0(CollectionsKt.mutableListOf(new String[]{destFolder.getRemoteId()}));
        File localFile = new File(filePath);
        // The content type comes from the path's extension; for example, "/data/plan.pdf" gives
        // "pdf", which MimeTypeMap maps to "application/pdf".
        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(filePath);
        String mimeType;
        if (fileExtension != null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
        } else {
            mimeType = null;
        }
        // Android returns an empty extension for paths it cannot parse, and an unknown or empty
        // extension gives no MIME type, so such files are sent as application/octet-stream.
        String contentType = mimeType == null ? "application/octet-stream" : mimeType;
        com.google.api.client.http.FileContent content = new com.google.api.client.http.FileContent(contentType, localFile);
        // A POST to the upload path, with the metadata as body and the local file attached as
        // content; the progress listener is set on the uploader before the request runs.
        ij.l_2 request = new ij.c_2(drive, "POST", "/upload/" + drive.c + "files", file, jj.i_2.class);
        request.n(content);
        request.t("*");
        zi.a_2 uploader = request.y;
        uploader.k = provider.new UploadProgressListener(new ProgressCallbackFunction(callback, 2));
        jj.i_2 remoteFile = (jj.i_2) request.k();
        // As in doUpload, revisions are fetched only after the file exists, and a null at either
        // step yields null, which onCreated reports as NOT_FOUND.
        if (remoteFile != null) {
            ij.l_2 revisionsRequest = new ij.j(new ij.h_2(drive), remoteFile.G());
            revisionsRequest.t("*");
            jj.q_2 revisionList = (jj.q_2) revisionsRequest.k();
            if (revisionList != null) {
                List<jj.p_2> revisions = revisionList.s();
                Intrinsics.checkNotNullExpressionValue(revisions, "getRevisions(...)");
                return new ao.j(remoteFile, bo.m_2.I0(revisions));
            }
        }
        return null;
    }

    /**
     * Unlike onUploaded, createCallback receives the raw remote file id and revision id strings
     * before callback.onSuccess gets the mapped Item and Version.
     */
    static final void onCreated(InfoCallback2 createCallback, Callback2 callback, ao.j result) {
        Intrinsics.checkNotNullParameter(createCallback, "$createCallback");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        if (result != null) {
            jj.i_2 driveFile = (jj.i_2) result.d;
            String remoteId = driveFile.G();
            Intrinsics.checkNotNullExpressionValue(remoteId, "getId(...)");
            jj.p_2 revision = (jj.p_2) result.e;
            String remoteVersionId = revision.r();
            Intrinsics.checkNotNullExpressionValue(remoteVersionId, "getId(...)");
            createCallback.onPublish(remoteId, remoteVersionId);
            callback.onSuccess(GDriveProviderCompanion.mapToItem(driveFile), GDriveProviderCompanion.mapToVersion(revision));
            return;
        }
        callback.onError(new CategorizedErrorCode(GDriveProviderErrorCode.NOT_FOUND.getCode(), GDriveProviderErrorCategory.INSTANCE, null, 4, null));
    }

    static final void onCreateError(Callback2 callback, GDriveProvider provider, Exception exception) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(provider, "this$0");
        Intrinsics.checkNotNullParameter(exception, "exception");
        callback.onError(provider.getError(exception));
    }

    /**
     * Creates a folder under parent; the same INVALID_ACCOUNT path as the other operations applies
     * when no client can be built.
     */
    @Override
    public void createFolder(HashMap<String, String> connectionData, Item parent, String folderName, HashMap<String, String> data, Callback1<Item> callback) {
        ih.m_2 task;
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(folderName, "folderName");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        ij.k_2 drive = GDriveProviderCompanion.createCredential(Companion, connectionData, this.context);
        if (drive != null) {
            task = lf.a_2.e(this.executor, () -> doCreateFolder(folderName, parent, drive));
            task.d(this.callbackExecutor, new GDriveSuccessAdapter(callback, 9));
            task.c(this.callbackExecutor, new GDriveFailureAdapter(callback, this, 8));
        } else {
            task = null;
        }
        if (task == null) {
            callback.onError(new CategorizedErrorCode(GDriveProviderErrorCode.INVALID_ACCOUNT.getCode(), GDriveProviderErrorCategory.INSTANCE, null, 4, null));
        }
    }

    /**
     * A metadata-only POST to files with no content attached; the folder MIME type is what makes
     * Drive create a folder rather than an empty file.
     */
    private static final jj.i_2 doCreateFolder(String folderName, Item parent, ij.k_2 drive) throws IOException {
        Intrinsics.checkNotNullParameter(folderName, "$folderName");
        Intrinsics.checkNotNullParameter(parent, "$parent");
        Intrinsics.checkNotNullParameter(drive, "$it");
        jj.i_2 file = new jj.i_2(0);
        file.V0(folderName);
        file.Z0(CollectionsKt.mutableListOf(new String[]{parent.getRemoteId()}));
        file.R0(FOLDER_MIME_TYPE);
        ij.l_2 request = new ij.c_2(drive, "POST", "files", file, jj.i_2.class);
        request.t("*");
        return (jj.i_2) request.k();
    }

    static final void onFolderCreated(Callback1 callback, jj.i_2 driveFile) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNull(driveFile);
        callback.onSuccess(GDriveProviderCompanion.mapToItem(driveFile));
    }

    static final void onCreateFolderError(Callback1 callback, GDriveProvider provider, Exception exception) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(provider, "this$0");
        Intrinsics.checkNotNullParameter(exception, "exception");
        callback.onError(provider.getError(exception));
    }

    /**
     * Deletes the item by remote id; success carries no value, so onDeleted only signals
     * completion.
     */
    @Override
    public void deleteItem(HashMap<String, String> connectionData, Item item, HashMap<String, String> data, Callback0 callback) {
        ih.m_2 task;
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        ij.k_2 drive = GDriveProviderCompanion.createCredential(Companion, connectionData, this.context);
        if (drive != null) {
            task = lf.a_2.e(this.executor, () -> doDeleteItem(drive, item));
            task.d(this.callbackExecutor, unit -> onDeleted(callback, (a0_2) unit));
            task.c(this.callbackExecutor, exception -> onDeleteError(callback, this, exception));
        } else {
            task = null;
        }
        if (task == null) {
            callback.onError(new CategorizedErrorCode(GDriveProviderErrorCode.INVALID_ACCOUNT.getCode(), GDriveProviderErrorCategory.INSTANCE, null, 4, null));
        }
    }

    /**
     * The response of the request is not read; reaching the return means it completed without
     * throwing.
     */
    private static final a0_2 doDeleteItem(ij.k_2 drive, Item item) throws IOException {
        Intrinsics.checkNotNullParameter(drive, "$it");
        Intrinsics.checkNotNullParameter(item, "$item");
        new ij.d_2(new ij.h_2(drive), item.getRemoteId()).k();
        return a0_2.a;
    }

    private static final void onDeleted(Callback0 callback, a0_2 unit) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        callback.onSuccess();
    }

    public static final void onDeleteError(Callback0 callback, GDriveProvider provider, Exception exception) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(provider, "this$0");
        Intrinsics.checkNotNullParameter(exception, "exception");
        callback.onError(provider.getError(exception));
    }

    /**
     * Renames by sending an update whose body has only the new name set, so the returned file
     * reflects the rename with its other fields kept as they were.
     */
    @Override
    public void renameItem(HashMap<String, String> connectionData, Item item, String newName, HashMap<String, String> data, Callback1<Item> callback) {
        ih.m_2 task;
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(newName, "newName");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        ij.k_2 drive = GDriveProviderCompanion.createCredential(Companion, connectionData, this.context);
        if (drive != null) {
            task = lf.a_2.e(this.executor, () -> doRenameItem(newName, drive, item));
            task.d(this.callbackExecutor, new GDriveSuccessAdapter(callback, 3));
            task.c(this.callbackExecutor, new GDriveFailureAdapter(callback, this, 3));
        } else {
            task = null;
        }
        if (task == null) {
            callback.onError(new CategorizedErrorCode(GDriveProviderErrorCode.INVALID_ACCOUNT.getCode(), GDriveProviderErrorCategory.INSTANCE, null, 4, null));
        }
    }

    /**
     * The empty file model plus one name field keeps the update body down to that single change.
     */
    private static final jj.i_2 doRenameItem(String newName, ij.k_2 drive, Item item) throws IOException {
        Intrinsics.checkNotNullParameter(newName, "$newName");
        Intrinsics.checkNotNullParameter(drive, "$it");
        Intrinsics.checkNotNullParameter(item, "$item");
        jj.i_2 file = new jj.i_2(0);
        file.V0(newName);
        ij.l_2 request = new ij.g_2(new ij.h_2(drive), item.getRemoteId(), file);
        request.t("*");
        return (jj.i_2) request.k();
    }

    static final void onRenamed(Callback1 callback, jj.i_2 driveFile) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNull(driveFile);
        callback.onSuccess(GDriveProviderCompanion.mapToItem(driveFile));
    }

    static final void onRenameError(Callback1 callback, GDriveProvider provider, Exception exception) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(provider, "this$0");
        Intrinsics.checkNotNullParameter(exception, "exception");
        callback.onError(provider.getError(exception));
    }

    /**
     * Moves item into destFolder; the result is the updated file mapped to an Item.
     */
    @Override
    public void moveItem(HashMap<String, String> connectionData, Item item, Item destFolder, HashMap<String, String> data, Callback1<Item> callback) {
        ih.m_2 task;
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(destFolder, "destFolder");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        ij.k_2 drive = GDriveProviderCompanion.createCredential(Companion, connectionData, this.context);
        if (drive != null) {
            task = lf.a_2.e(this.executor, () -> doMoveItem(drive, item, destFolder));
            task.d(this.callbackExecutor, new GDriveSuccessAdapter(callback, 0));
            task.c(this.callbackExecutor, new GDriveFailureAdapter(callback, this, 0));
        } else {
            task = null;
        }
        if (task == null) {
            callback.onError(new CategorizedErrorCode(GDriveProviderErrorCode.INVALID_ACCOUNT.getCode(), GDriveProviderErrorCategory.INSTANCE, null, 4, null));
        }
    }

    /**
     * Two requests: read the item's current parents, then update it with the destination id passed
     * to u and the old parent ids, joined by H0, passed to v. A null from the first read returns
     * null without any update.
     */
    private static final jj.i_2 doMoveItem(ij.k_2 drive, Item item, Item destFolder) throws IOException {
        Intrinsics.checkNotNullParameter(drive, "$it");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(destFolder, "$destFolder");
        ij.l_2 getRequest = new ij.e_2(new ij.h_2(drive), item.getRemoteId());
        // Only the parents field is selected because nothing else from this read is used.
        getRequest.t("parents");
        jj.i_2 remoteFile = (jj.i_2) getRequest.k();
        if (remoteFile != null) {
            // The update carries no body, so the file's own fields are not changed; only the
            // parent arguments set below apply.
            ij.g_2 updateRequest = new ij.g_2(new ij.h_2(drive), item.getRemoteId(), (jj.i_2) null);
            updateRequest.u(destFolder.getRemoteId());
            List<String> parents = remoteFile.U();
            Intrinsics.checkNotNullExpressionValue(parents, "getParents(...)");
            updateRequest.v(bo.m_2.H0((Iterable) parents, null, null, null, null, 63));
            updateRequest.t("*");
            return (jj.i_2) updateRequest.k();
        }
        return null;
    }

    static final void onItemMoved(Callback1 callback, jj.i_2 driveFile) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNull(driveFile);
        callback.onSuccess(GDriveProviderCompanion.mapToItem(driveFile));
    }

    static final void onMoveError(Callback1 callback, GDriveProvider provider, Exception exception) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(provider, "this$0");
        Intrinsics.checkNotNullParameter(exception, "exception");
        callback.onError(provider.getError(exception));
    }

    /**
     * Lists every revision of item as Version objects; a null client reports INVALID_ACCOUNT
     * synchronously.
     */
    @Override
    public void listVersions(HashMap<String, String> connectionData, Item item, HashMap<String, String> data, Callback1<Version[]> callback) {
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        ij.k_2 drive = GDriveProviderCompanion.createCredential(Companion, connectionData, this.context);
        if (drive != null) {
            ih.m_2 call = lf.a_2.e(this.executor, () -> doFetchVersions(drive, item));
            call.d(this.callbackExecutor, new GDriveSuccessAdapter(callback, 6));
            call.c(this.callbackExecutor, new GDriveFailureAdapter(callback, this, 5));
            return;
        }
        callback.onError(new CategorizedErrorCode(GDriveProviderErrorCode.INVALID_ACCOUNT.getCode(), GDriveProviderErrorCategory.INSTANCE, null, 4, null));
    }

    /**
     * Revision list request for the item's remote id with all fields selected; latestVersion sends
     * the same request but without the u() call.
     */
    private static final jj.q_2 doFetchVersions(ij.k_2 drive, Item item) throws IOException {
        Intrinsics.checkNotNullParameter(drive, "$it");
        Intrinsics.checkNotNullParameter(item, "$item");
        ij.j request = new ij.j(new ij.h_2(drive), item.getRemoteId());
        request.u();
        request.t("*");
        return (jj.q_2) request.k();
    }

    /**
     * Versions keep the order in which the revisions arrived; a null revision list or a null entry
     * makes checkNotNull throw instead of reporting an error.
     */
    static final void onVersionsListed(Callback1 callback, jj.q_2 revisionList) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNull(revisionList);
        ArrayList<Version> result = new ArrayList<>();
        List<jj.p_2> revisions = revisionList.s();
        Intrinsics.checkNotNull(revisions);
        for (jj.p_2 revision : revisions) {
            Intrinsics.checkNotNull(revision);
            result.add(GDriveProviderCompanion.mapToVersion(revision));
        }
        callback.onSuccess((Version[]) result.toArray(new Version[0]));
    }

    static final void onVersionsListError(Callback1 callback, GDriveProvider provider, Exception exception) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(provider, "this$0");
        Intrinsics.checkNotNullParameter(exception, "exception");
        callback.onError(provider.getError(exception));
    }

    /**
     * Resolves the newest revision of item; picking it happens in onLatestVersion, not on the
     * server.
     */
    @Override
    public void latestVersion(HashMap<String, String> connectionData, Item item, HashMap<String, String> data, Callback1<Version> callback) {
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        ij.k_2 drive = GDriveProviderCompanion.createCredential(Companion, connectionData, this.context);
        if (drive != null) {
            ih.m_2 call = lf.a_2.e(this.executor, () -> doFetchLatestRevision(drive, item));
            call.d(this.callbackExecutor, new GDriveSuccessAdapter(callback, 7));
            call.c(this.callbackExecutor, new GDriveFailureAdapter(callback, this, 6));
            return;
        }
        callback.onError(new CategorizedErrorCode(GDriveProviderErrorCode.INVALID_ACCOUNT.getCode(), GDriveProviderErrorCategory.INSTANCE, null, 4, null));
    }

    private static final jj.q_2 doFetchLatestRevision(ij.k_2 drive, Item item) throws IOException {
        Intrinsics.checkNotNullParameter(drive, "$it");
        Intrinsics.checkNotNullParameter(item, "$item");
        ij.l_2 request = new ij.j(new ij.h_2(drive), item.getRemoteId());
        request.t("*");
        return (jj.q_2) request.k();
    }

    // Picks the revision with the greatest modification time.
    static final void onLatestVersion(Callback1 callback, jj.q_2 revisionList) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        List<jj.p_2> revisions = revisionList.s();
        Intrinsics.checkNotNullExpressionValue(revisions, "getRevisions(...)");
        Object obj = null;
        Iterator iterator = ((Iterable) revisions).iterator();
        // Example: revisions whose x().d values are 5, 9 and 7 select the second one; a tie keeps
        // the earlier revision because the comparison is strict, a single revision is chosen
        // without reading its value, and an empty list leaves obj null so NOT_FOUND is reported.
        if (iterator.hasNext()) {
            Object maxElement = iterator.next();
            if (iterator.hasNext()) {
                long maxValue = ((jj.p_2) maxElement).x().d;
                do {
                    Object element = iterator.next();
                    long value = ((jj.p_2) element).x().d;
                    if (maxValue < value) {
                        maxElement = element;
                        maxValue = value;
                    }
                } while (iterator.hasNext());
            }
            obj = maxElement;
        }
        jj.p_2 revision = (jj.p_2) obj;
        if (revision != null) {
            callback.onSuccess(GDriveProviderCompanion.mapToVersion(revision));
        } else {
            callback.onError(new CategorizedErrorCode(GDriveProviderErrorCode.NOT_FOUND.getCode(), GDriveProviderErrorCategory.INSTANCE, null, 4, null));
        }
    }

    static final void onLatestVersionError(Callback1 callback, GDriveProvider provider, Exception exception) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(provider, "this$0");
        Intrinsics.checkNotNullParameter(exception, "exception");
        callback.onError(provider.getError(exception));
    }

    /**
     * Items get an empty Metadata whatever data contains.
     */
    @Override
    public Metadata getDefaultItemMetadata(HashMap<String, String> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return new Metadata(null, null, 3, null);
    }

    /**
     * Hashes the local file at localPath with MD5, stores the hex digest in currentMetadata under
     * "content_hash", then copies every entry of that map into a new Metadata. The caller's map is
     * modified, and I/O errors propagate to the caller.
     */
    @Override
    public Metadata getDefaultVersionMetadata(String localPath, HashMap<String, String> currentMetadata) throws IOException, NoSuchAlgorithmException {
        Intrinsics.checkNotNullParameter(localPath, "localPath");
        Intrinsics.checkNotNullParameter(currentMetadata, "currentMetadata");
        Metadata metadata = new Metadata(null, null, 3, null);
        MessageDigest md = MessageDigest.getInstance("MD5");
        try (FileInputStream input = new FileInputStream(localPath)) {
            byte[] buffer = new byte[8192];
            // read starts at 0 so the loop is entered, zero-length reads are skipped, and -1 at
            // end of file stops the loop; an empty file gives the MD5 of no bytes.
            for (int read = 0; read != -1; read = input.read(buffer)) {
                if (read > 0) {
                    md.update(buffer, 0, read);
                }
            }
        }
        byte[] digest = md.digest();
        Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
        // The digest is formatted through FormatFunction.HEX_FORMATTER, and an existing
        // "content_hash" entry is overwritten.
        currentMetadata.put("content_hash", bo.l_2.X(digest, FormatFunction.HEX_FORMATTER));
        for (Map.Entry<String, String> entry : currentMetadata.entrySet()) {
            metadata.setStringValue(entry.getKey(), entry.getValue());
        }
        return metadata;
    }

    /**
     * Every operation here talks to Drive, so offline use is not possible.
     */
    @Override
    public boolean requiresNetworkConnectivity() {
        return true;
    }

    /**
     * Identical only when both versions carry the same non-empty content hash; two versions that
     * both lack a hash compare as different. For example, "ab12" and "ab12" give true, while ""
     * and "" give false.
     */
    @Override
    public boolean areVersionsIdentical(Version version1, Version version2) {
        Intrinsics.checkNotNullParameter(version1, "version1");
        Intrinsics.checkNotNullParameter(version2, "version2");
        String contentHash1 = (String) version1.getMetadata().get(ITEM_DATA_CONTENT_HASH);
        String contentHash2 = (String) version2.getMetadata().get(ITEM_DATA_CONTENT_HASH);
        if (contentHash1 == null || contentHash1.length() == 0 || contentHash2 == null || contentHash2.length() == 0) {
            return false;
        }
        return Intrinsics.areEqual(contentHash1, contentHash2);
    }

    /**
     * Upload permission is not checked against Drive; every item is reported as uploadable.
     */
    @Override
    public boolean hasPermissionToUpload(Item item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return true;
    }

    /**
     * All nine permission flags are true for every item; Drive-side restrictions surface only as
     * errors, such as FORBIDDEN, when an operation runs.
     */
    @Override
    public Permissions getPermissions(Item item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return new Permissions(true, true, true, true, true, true, true, true, true);
    }

    /**
     * Returns the singleton so error codes created here and codes checked later share one category
     * instance.
     */
    @Override
    public ProviderErrorCategory errorCategory() {
        return GDriveProviderErrorCategory.INSTANCE;
    }

    /**
     * Copies item into destFolder under newName. The request is built from item's remote id, the
     * new name and the destination; the version argument does not enter it.
     */
    @Override
    public void copyVersion(HashMap<String, String> connectionData, Item item, Version version, Item destFolder, String newName, HashMap<String, String> data, Callback1<Item> callback) {
        ih.m_2 task;
        Intrinsics.checkNotNullParameter(connectionData, "connectionData");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(destFolder, "destFolder");
        Intrinsics.checkNotNullParameter(newName, "newName");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        ij.k_2 drive = GDriveProviderCompanion.createCredential(Companion, connectionData, this.context);
        if (drive != null) {
            task = lf.a_2.e(this.executor, () -> doCopyVersion(newName, destFolder, drive, item));
            task.d(this.callbackExecutor, new GDriveSuccessAdapter(callback, 1));
            task.c(this.callbackExecutor, new GDriveFailureAdapter(callback, this, 1));
        } else {
            task = null;
        }
        if (task == null) {
            callback.onError(new CategorizedErrorCode(GDriveProviderErrorCode.INVALID_ACCOUNT.getCode(), GDriveProviderErrorCategory.INSTANCE, null, 4, null));
        }
    }

    /**
     * The body sets the copy's name and a single parent, the destination folder, and "*" selects
     * all fields of the new file for mapToItem.
     */
    private static final jj.i_2 doCopyVersion(String newName, Item destFolder, ij.k_2 drive, Item item) throws IOException {
        Intrinsics.checkNotNullParameter(newName, "$newName");
        Intrinsics.checkNotNullParameter(destFolder, "$destFolder");
        Intrinsics.checkNotNullParameter(drive, "$it");
        Intrinsics.checkNotNullParameter(item, "$item");
        jj.i_2 file = new jj.i_2(0);
        file.V0(newName);
        file.Z0(CollectionsKt.mutableListOf(new String[]{destFolder.getRemoteId()}));
        ij.l_2 request = new ij.b_2(new ij.h_2(drive), item.getRemoteId(), file);
        request.t("*");
        return (jj.i_2) request.k();
    }

    static final void onVersionCopied(Callback1 callback, jj.i_2 driveFile) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNull(driveFile);
        callback.onSuccess(GDriveProviderCompanion.mapToItem(driveFile));
    }

    static final void onCopyError(Callback1 callback, GDriveProvider provider, Exception exception) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(provider, "this$0");
        Intrinsics.checkNotNullParameter(exception, "exception");
        callback.onError(provider.getError(exception));
    }

    /**
     * Turns an exception from any operation into a CategorizedErrorCode in this provider's
     * category. The order of the checks matters: the JSON response and the two token exceptions
     * are IOException subclasses in the Google client libraries, so testing IOException first
     * would report them all as IO_EXCEPTION.
     */
    private final ErrorCode getError(Exception exception) {
        if (exception instanceof GoogleJsonResponseException) {
            // A JSON error response maps by its HTTP status.
            int status = ((GoogleJsonResponseException) exception).getStatusCode();
            GDriveProviderErrorCode code = status == 400 ? GDriveProviderErrorCode.BAD_REQUEST
                    : status == 401 ? GDriveProviderErrorCode.UNAUTHORIZED
                    : status == 403 ? GDriveProviderErrorCode.FORBIDDEN
                    : status == 404 ? GDriveProviderErrorCode.NOT_FOUND
                    : status == HTTP_TOO_MANY_REQUESTS ? GDriveProviderErrorCode.TOO_MANY_REQUESTS
                    : status >= 500 ? GDriveProviderErrorCode.INTERNAL_ERROR : GDriveProviderErrorCode.OTHER;
            // Example: status 503 gives INTERNAL_ERROR, 409 gives OTHER, and 429 gives
            // TOO_MANY_REQUESTS.
            return new CategorizedErrorCode(code.getCode(), GDriveProviderErrorCategory.INSTANCE, null, 4, null);
        }
        // Both token exception types map to TOKEN_ERROR, which the category treats as equivalent
        // to an AUTHENTICATION failure.
        if (exception instanceof UserRecoverableAuthIOException) {
            return new CategorizedErrorCode(GDriveProviderErrorCode.TOKEN_ERROR.getCode(), GDriveProviderErrorCategory.INSTANCE, null, 4, null);
        }
        if (exception instanceof TokenResponseException) {
            return new CategorizedErrorCode(GDriveProviderErrorCode.TOKEN_ERROR.getCode(), GDriveProviderErrorCategory.INSTANCE, null, 4, null);
        }
        if (exception instanceof IOException) {
            return new CategorizedErrorCode(GDriveProviderErrorCode.IO_EXCEPTION.getCode(), GDriveProviderErrorCategory.INSTANCE, null, 4, null);
        }
        // Anything that is not an IOException, such as a runtime exception from a handler or a
        // temp-file argument error, becomes OTHER.
        return new CategorizedErrorCode(GDriveProviderErrorCode.OTHER.getCode(), GDriveProviderErrorCategory.INSTANCE, null, 4, null);
    }

    public final GoogleDriveAuthenticator getAuthenticator() {
        return this.authenticator;
    }

    /**
     * Forwards upload progress, as a fraction between 0 and 1, to the given function.
     */
    @Keep
    public final class UploadProgressListener implements zi.b_2 {
        /**
         * Receives the progress fraction as a Double between 0 and 1 when the upload size is
         * known.
         */
        private final Function1 progress;

        public UploadProgressListener(Function1 progress) {
            Intrinsics.checkNotNullParameter(progress, "progress");
            this.progress = progress;
        }

        /**
         * Called by the uploader as the upload proceeds; calls other than those where a_4 equals 4
         * produce no progress call.
         */
        @Override
        public void progressChanged(zi.a_2 uploader) {
            Intrinsics.checkNotNullParameter(uploader, "uploader");
            if (uploader.a_4 == 4) {
                Function1 progress = this.progress;
                // Preconditions.checkArgument throws IllegalArgumentException with this message
                // when b() is false, so this listener needs content of known length.
                Preconditions.checkArgument(uploader.b(), "Cannot call getProgress() if the specified AbstractInputStreamContent has no content length. Use  getNumBytesUploaded() to denote progress instead.");
                // The fraction is m over a(), with 0.0 when a() is zero to avoid dividing by zero;
                // for example, m of 512 and a() of 2048 report 0.25.
                progress.invoke(uploader.a() == 0L ? 0.0 : (double) uploader.m / uploader.a());
            }
        }
    }

    /**
     * Singleton error category that ties GDriveProviderErrorCode values to their names and to the
     * shared ProviderErrorCode meanings.
     */
    @Keep
    public static final class GDriveProviderErrorCategory implements ProviderErrorCategory {
        public static final GDriveProviderErrorCategory INSTANCE = new GDriveProviderErrorCategory();

        private GDriveProviderErrorCategory() {
        }

        /**
         * UNAUTHORIZED, TOKEN_ERROR and INVALID_ACCOUNT all count as the shared AUTHENTICATION
         * code, and CANCELED counts as OPERATION_ABORTED; every other code has no equivalent, so
         * the method returns false for them.
         */
        @Override
        public boolean isErrorCodeEquivalentToProviderErrorCode(int errorCode, int cloudFSErrorCode) {
            if (errorCode == GDriveProviderErrorCode.UNAUTHORIZED.getCode() || errorCode == GDriveProviderErrorCode.TOKEN_ERROR.getCode() || errorCode == GDriveProviderErrorCode.INVALID_ACCOUNT.getCode()) {
                return cloudFSErrorCode == ProviderErrorCode.AUTHENTICATION.getCode();
            }
            if (errorCode == GDriveProviderErrorCode.CANCELED.getCode()) {
                return cloudFSErrorCode == ProviderErrorCode.OPERATION_ABORTED.getCode();
            }
            return false;
        }

        @Override
        public String getName() {
            return "GDriveProviderErrorCategory";
        }

        /**
         * Finds the enum constant whose code matches by linear search and returns its name; for
         * example, 8 gives "CANCELED", and an unknown code such as 42 gives "OTHER".
         */
        @Override
        public String getMessage(int errorCode) {
            GDriveProviderErrorCode driverEnumError = null;
            for (GDriveProviderErrorCode code : GDriveProviderErrorCode.values()) {
                if (code.getCode() == errorCode) {
                    driverEnumError = code;
                    break;
                }
            }
            return (driverEnumError == null ? GDriveProviderErrorCode.OTHER : driverEnumError).name();
        }
    }

    /**
     * The int codes are what CategorizedErrorCode carries and what getMessage and the category
     * match back against, so each value must stay unique; the lookup uses the code field, not the
     * ordinal.
     */
    @Keep
    public enum GDriveProviderErrorCode {
        BAD_REQUEST(0),
        UNAUTHORIZED(1),
        FORBIDDEN(2),
        NOT_FOUND(3),
        TOO_MANY_REQUESTS(4),
        INTERNAL_ERROR(5),
        TOKEN_ERROR(6),
        IO_EXCEPTION(7),
        CANCELED(8),
        OTHER(9),
        INVALID_ACCOUNT(10),
        NOT_SUPPORTED(11),
        INVALID_PARENT_ID(12);

        /**
         * Built once from values(), so getEntries returns the same list object on every call.
         */
        private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
        public static final GDriveSupport Companion = new GDriveSupport();
        private final int code;

        GDriveProviderErrorCode(int code) {
            this.code = code;
        }

        public final int getCode() {
            return this.code;
        }

        public static kotlin.enums.EnumEntries getEntries() {
            return ENTRIES;
        }
    }
}
