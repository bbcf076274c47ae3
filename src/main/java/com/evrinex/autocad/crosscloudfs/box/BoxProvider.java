/*
 * Adapts Box to the app's Provider interface. Each remote operation gets a BoxAPIConnection from
 * the connection data through the shared BoxAuthenticator. It then launches a coroutine job on the
 * process lifecycle scope, which does the Box work and reports through the caller's callback.
 * Failures to get a connection are reported at once through toCategorizedError, which maps Box SDK
 * exceptions to BoxProviderErrorCode values under BoxProviderErrorCategory. Some requests are
 * answered locally: the root folder is built with id "0", permissions and server paths come from
 * string flags in item metadata, and version identity rests on a SHA-1 hash of the local file.
 * Folder creation, moves, folder copies and version listing report NOT_SUPPORTED.
 */
package com.evrinex.autocad.crosscloudfs.box;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.ActionJob;
import androidx.lifecycle.LifecycleCoroutineScope;

import collections.ArrayMapper;
import collections.JsonElements;

import coroutines.ContinuationFactory;
import kotlinx.coroutines.Dispatchers;

import app.box.FetchItem;
import app.box.FetchChildren;
import app.box.UploadFile;
import app.box.BoxAuthenticator;
import app.box.HexFormatter;
import app.box.BoxErrorBody;
import app.box.MoveItem;
import app.box.UploadAndPublish;
import app.box.DownloadToFile;
import app.box.UiActionCoroutine;
import app.box.FetchItem2;
import app.box.FetchVersion;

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
import com.box.sdk.BoxAPIConnection;
import com.box.sdk.BoxAPIException;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonObject;

import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import text.NumberParser;
import text.KotlinStrings;
import text.StringSearch;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlin.enums.EnumEntries;
import enums.EnumEntriesFactory;

/**
 * Cloud file system provider backed by the Box SDK.
 */
public final class BoxProvider implements Provider {

    /**
     * Display name given to the root item that getRoot builds.
     */
    @Keep
    public static final String ROOT_NAME = "Box";
    @Keep
    public static final String MAPPING_DATA_BOX_TYPE = "box_type";
    /**
     * Box id of the top folder; getItemInfo treats this id as the root and answers it without any
     * network call.
     */
    @Keep
    private static final String ROOT_FOLDER_ID = "0";
    @Keep
    private static final String PATH_SEPARATOR = "/";
    /**
     * Keys into Item metadata. The four can_* values are kept as strings; getPermissions reads
     * them back with Boolean.parseBoolean, and getRoot sets each to "true".
     */
    @Keep
    private static final String ITEM_DATA_CAN_UPLOAD = "can_upload";
    @Keep
    private static final String ITEM_DATA_CAN_DOWNLOAD = "can_download";
    @Keep
    private static final String ITEM_DATA_CAN_DELETE = "can_delete";
    @Keep
    private static final String ITEM_DATA_CAN_RENAME = "can_rename";
    /**
     * Holds the item's server path; getItemServerPath returns an empty string when it is absent,
     * as it is on the root item.
     */
    @Keep
    private static final String ITEM_DATA_PATH = "path";
    @Keep
    private static final String ITEM_DATA_SIZE = "size";
    @Keep
    private static final String ITEM_DATA_PARENT_ID = "parent_id";
    /**
     * getDefaultVersionMetadata stores the joined SHA-1 digest under this key, and
     * areVersionsIdentical reads the same key by its literal value.
     */
    @Keep
    private static final String ITEM_DATA_CONTENT_HASH = "content_hash";
    /**
     * Field names handed out through getApiFields.
     */
    @Keep
    private static final String[] API_FIELDS = new String[] {
        "id",
        "name",
        "modified_at",
        "size",
        "file_version",
        "sha1",
        "permissions",
        "parent",
        "path_collection"
    };
    /**
     * Gives the cache directory for download temp files and is passed to BoxAuthenticator.
     */
    public final Context context;
    /**
     * Builds the Box connection from connectionData on every operation; when getConnection throws,
     * each caller turns the exception into an error callback.
     */
    public final BoxAuthenticator connector;
    /**
     * Belongs to the process-wide lifecycle, so launched jobs are bound to the app process rather
     * than to any screen.
     */
    @Keep
    private final LifecycleCoroutineScope coroutineScope;

    public BoxProvider(Context context, String clientId, String clientSecret) {
        this.context = context;
        // The scope comes from the process lifecycle, so every BoxProvider instance launches its
        // jobs against that same lifecycle.
        Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
        coroutineScope = LifecycleKt.getCoroutineScope(lifecycle);
        this.connector = new BoxAuthenticator(context, clientId, clientSecret);
    }

    public static final String[] getApiFields() {
        return API_FIELDS;
    }

    /**
     * Maps a Box SDK failure to a provider error code, using the error body of the response when present.
     */
    public static CategorizedErrorCode toCategorizedError(Exception e) {
        BoxErrorBody boxErrorBody;
        BoxProviderErrorCode errorCode;

        if (e instanceof BoxAPIException) {
            BoxAPIException ex = (BoxAPIException) e;
            int responseCode = ex.getResponseCode();
            // A positive response code means Box answered. A code of zero or below counts as no
            // response and becomes NETWORK_ERROR.
            if (responseCode > 0) {
                String str = ex.getResponse();
                // A missing or blank body gives an all-null error body, so the mapping below falls
                // back to the response code alone.
                if (str == null || KotlinStrings.isBlank(str)) {
                    boxErrorBody = new BoxErrorBody(null, null, null);
                } else {
                    try {
                        // getAsJsonObject throws when the body is valid JSON but not an object,
                        // such as an array. That case and any parse failure reach the catch below,
                        // which also yields an all-null body.
                        JsonObject json = JsonParser.parseString(str).getAsJsonObject();
                        JsonElement codeElement = json.get("code");
                        String code = null;
                        if (codeElement != null) {
                            // Only string primitives are kept; a numeric value such as
                            // {"code":404} leaves code null. The two fields below follow the same
                            // rule.
                            if (!(codeElement instanceof JsonPrimitive) || !(codeElement.getAsJsonPrimitive().isString())) {
                                codeElement = null;
                            }
                            if (codeElement != null) {
                                code = codeElement.getAsString();
                            }
                        }
                        JsonElement errorElement = json.get("error");
                        String error = null;
                        if (errorElement != null) {
                            if (!(errorElement instanceof JsonPrimitive) || !(errorElement.getAsJsonPrimitive().isString())) {
                                errorElement = null;
                            }
                            if (errorElement != null) {
                                error = errorElement.getAsString();
                            }
                        }
                        JsonElement descriptionElement = json.get("error_description");
                        String errorDescription = null;
                        if (descriptionElement != null) {
                            if (!(descriptionElement instanceof JsonPrimitive) || !(descriptionElement.getAsJsonPrimitive().isString())) {
                                descriptionElement = null;
                            }
                            if (descriptionElement != null) {
                                errorDescription = descriptionElement.getAsString();
                            }
                        }
                        boxErrorBody = new BoxErrorBody(code, error, errorDescription);
                    } catch (Exception e2) {
                        boxErrorBody = new BoxErrorBody(null, null, null);
                    }
                }
                String str2 = boxErrorBody.code;

                // An OAuth error takes precedence. When the error field is present, the code field
                // is never consulted, even if the OAuth value is not one of the three handled
                // here.
                String str3 = boxErrorBody.oauthError;
                if (str3 != null) {
                    // Each case confirms the string with equals after matching its hash. An
                    // unrelated value with the same hash therefore falls back to the response-code
                    // mapping.
                    switch (str3.hashCode()) {
                        case -847806252:
                            if (str3.equals("invalid_grant")) {
                                String description = boxErrorBody.oauthErrorDescription;
                                // The search is a case-insensitive substring test. A description
                                // of "Refresh token has Expired" gives
                                // INVALID_GRANT_TOKEN_EXPIRED; any other description, or none,
                                // gives INVALID_GRANT_INVALID_TOKEN.
                                if (description != null && StringSearch.contains(description, "expired", true)) {
                                    errorCode = BoxProviderErrorCode.INVALID_GRANT_TOKEN_EXPIRED;
                                    break;
                                } else {
                                    errorCode = BoxProviderErrorCode.INVALID_GRANT_INVALID_TOKEN;
                                    break;
                                }
                            }
                            errorCode = ResponseCodeMapper.getErrorCodeFromResponseCode(responseCode);
                            break;
                        case -632018157:
                            if (str3.equals("invalid_client")) {
                                errorCode = BoxProviderErrorCode.INVALID_CLIENT;
                                break;
                            }
                            errorCode = ResponseCodeMapper.getErrorCodeFromResponseCode(responseCode);
                            break;
                        case 1330404726:
                            // Both invalid_client and unauthorized_client collapse to
                            // INVALID_CLIENT.
                            if (str3.equals("unauthorized_client")) {
                                errorCode = BoxProviderErrorCode.INVALID_CLIENT;
                                break;
                            }
                            errorCode = ResponseCodeMapper.getErrorCodeFromResponseCode(responseCode);
                            break;
                        default:
                            errorCode = ResponseCodeMapper.getErrorCodeFromResponseCode(responseCode);
                            break;
                    }
                } else {
                    // With no string code, only the HTTP status decides the result.
                    if (str2 == null) {
                        errorCode = ResponseCodeMapper.getErrorCodeFromResponseCode(responseCode);
                    } else if (StringSearch.contains(str2, "deactivat", true)) {
                        errorCode = BoxProviderErrorCode.ACCOUNT_DEACTIVATED;
                    } else if (str2.equals("access_denied_insufficient_permissions") || str2.equals("access_denied")) {
                        errorCode = BoxProviderErrorCode.ACCESS_DENIED;
                    } else if (str2.equals("bad_request") || str2.equals("invalid_request")
                            || str2.equals("invalid_parameter")) {
                        errorCode = BoxProviderErrorCode.INVALID_REQUEST;
                    } else if (str2.equals("password_reset_required")) {
                        errorCode = BoxProviderErrorCode.PASSWORD_RESET_REQUIRED;
                    } else if (str2.equals("terms_of_service_required")) {
                        errorCode = BoxProviderErrorCode.TERMS_OF_SERVICE_REQUIRED;
                    } else if (str2.equals("no_credit_card_trial_ended") || StringSearch.contains(str2, "trial", true)) {
                        errorCode = BoxProviderErrorCode.NO_CREDIT_CARD_TRIAL_ENDED;
                    } else if (str2.equals("rate_limit_exceeded") || responseCode == 429 || responseCode == 503) {
                        errorCode = BoxProviderErrorCode.TEMPORARILY_UNAVAILABLE;
                    } else if (str2.equals("storage_limit_exceeded")) {
                        errorCode = BoxProviderErrorCode.SERVICE_BLOCKED;
                    } else if (str2.equals("service_unavailable")) {
                        errorCode = BoxProviderErrorCode.SERVICE_BLOCKED_2;
                    } else if (str2.equals("unauthorized_device")) {
                        errorCode = BoxProviderErrorCode.UNAUTHORIZED_DEVICE;
                    } else if (str2.equals("grace_period_expired")) {
                        errorCode = BoxProviderErrorCode.GRACE_PERIOD_EXPIRED;
                    } else if (str2.equals("location_blocked")) {
                        errorCode = BoxProviderErrorCode.LOCATION_BLOCKED;
                    } else if (str2.equals("ip_blocked")) {
                        errorCode = BoxProviderErrorCode.IP_BLOCKED;
                    } else if (str2.equals("not_a_collaborator") || StringSearch.contains(str2, "new_owner", true)) {
                        errorCode = BoxProviderErrorCode.NEW_OWNER_NOT_COLLABORATOR;
                    } else if (StringSearch.contains(str2, "sha1_mismatch", true)
                            || StringSearch.contains(str2, "content_conflict", true)) {
                        errorCode = BoxProviderErrorCode.CORRUPTED_FILE_TRANSFER;
                    } else if (responseCode >= 500) {
                        errorCode = BoxProviderErrorCode.INTERNAL_ERROR;
                    } else {
                        errorCode = ResponseCodeMapper.getErrorCodeFromResponseCode(responseCode);
                    }
                }
            } else {
                errorCode = BoxProviderErrorCode.NETWORK_ERROR;
            }
        } else if (e instanceof BoxSessionMissingException) {
            errorCode = BoxProviderErrorCode.INVALID_GRANT_INVALID_TOKEN;
        } else {
            // Every other exception becomes OTHER. This includes the IllegalStateException and
            // temp-file failures raised in download.
            errorCode = BoxProviderErrorCode.OTHER;
        }
        // Only the enum's numeric code is carried, together with the same category instance that
        // errorCategory returns.
        return new CategorizedErrorCode(errorCode.getCode(), BoxProviderErrorCategory.INSTANCE, null, 4, null);
    }

    @Override
    public Provider.ProviderErrorCategory errorCategory() {
        // The same singleton that toCategorizedError attaches, so callers can match errors from
        // this provider against it.
        return BoxProviderErrorCategory.INSTANCE;
    }

    @Override
    public void getItemInfo(HashMap connectionData, Item item, HashMap data, Callback1 callback) {
        // Delegates with the item's remote id, so an item with id "0" is answered by getRoot.
        getItemInfo(connectionData, item.getRemoteId(), item.isFolder(), data, callback);
    }

    @Override
    public void getItemServerPath(HashMap connectionData, Item item, Callback1 callback) {
        // Reads the path stored in item metadata instead of asking Box, so no connection is
        // needed.
        String path = (String) item.getMetadata().get(ITEM_DATA_PATH);
        callback.onSuccess(path == null ? "" : path);
    }

    @Override
    public boolean hasPermissionToUpload(Item item) {
        // Returns true for every item; getPermissions is where the stored can_upload flag is read.
        return true;
    }

    @Override
    public boolean requiresNetworkConnectivity() {
        // Fixed true because most operations here reach Box over the network.
        return true;
    }

    @Override
    public Metadata getDefaultItemMetadata(HashMap data) {
        Metadata itemMetadata = new Metadata(null, null, 3, null);
        return itemMetadata;
    }

    @Override
    public boolean areVersionsIdentical(Version version1, Version version2) {
        // Reads the hash that getDefaultVersionMetadata stored under content_hash.
        String sha1 = (String) version1.getMetadata().get("content_hash");
        String sha2 = (String) version2.getMetadata().get("content_hash");
        // Missing or empty hashes never compare equal, so two versions that both lack a hash count
        // as different. Otherwise the result is exact string equality.
        if (sha1 != null) {
            if (sha1.length() != 0) {
                if (sha2 != null) {
                    if (sha2.length() != 0) {
                        return sha1.equals(sha2);
                    }
                }
            }
        }
        return false;
    }

    @Override
    public Metadata getDefaultVersionMetadata(String localPath, HashMap currentMetadata) throws IOException, NoSuchAlgorithmException {
        Metadata versionMetadata = new Metadata(null, null, 3, null);
        // Hashes the local file in 8192-byte chunks, so the whole file is never loaded at once. If
        // the file is missing, the stream constructor throws FileNotFoundException before any
        // metadata is changed.
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        FileInputStream fis = new FileInputStream(localPath);
        
        byte[] dataBytes = new byte[8192];
        int nread;
        try {
            // read returns -1 at end of stream; positive counts are fed to the digest.
            while ((nread = fis.read(dataBytes)) != -1) {
                if (nread > 0) {
                    md.update(dataBytes, 0, nread);
                }
            }
        } finally {
            // The finally block closes the stream even when a read throws.
            fis.close();
        }
        byte[] mdbytes = md.digest();
        // The 20-byte digest is joined into a string through HexFormatter.INSTANCE;
        // areVersionsIdentical later compares this string.
        String hash = ArrayMapper.joinToString(mdbytes, HexFormatter.INSTANCE);
        // Writes the hash into the caller's map as well, so the caller sees content_hash after the
        // call.
        currentMetadata.put(ITEM_DATA_CONTENT_HASH, hash);

        // Copies every entry, including the new hash, as a string value; any non-String key or
        // value throws ClassCastException.
        for (Map.Entry entry : (Set<Map.Entry>) currentMetadata.entrySet()) {
            versionMetadata.setStringValue((String) entry.getKey(), (String) entry.getValue());
        }
        return versionMetadata;
    }

    @Override
    public void addShares() {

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
    public void connect(HashMap connectionData, Callback1 callback) {
        BoxAPIConnection connection;
        // getConnection failures are reported at once on the calling thread. The remote work below
        // runs later in the coroutine scope.
        try {
            connection = this.connector.getConnection(connectionData);
        } catch (Exception e) {
            callback.onError(toCategorizedError(e));
            return;
        }
        if (connection == null) {
            return;
        }
        
        // The ActionJob class is also used by listFolder and deleteItem, with other argument
        // orders and a different final int. The work and the callback both run inside the job.
        ContinuationFactory.launch(this.coroutineScope, null, 0, new ActionJob(this, connectionData, callback, connection, null, 2), 3);
    }
    
    @Override
    public void disconnect(HashMap connectionData, Callback0 callback) {
        // No session state is held here, so disconnecting only signals success.
        callback.onSuccess();
    }
    
    @Override
    public void create(
            HashMap connectionData,
            Item destFolder,
            String newItemName,
            String filePath,
            HashMap data,
            Callback2 callback,
            InfoCallback2 createCallback) {
        BoxAPIConnection connection;
        try {
            connection = this.connector.getConnection(connectionData);
        } catch (Exception e) {
            callback.onError(toCategorizedError(e));
            return;
        }
        if (connection == null) {
            return;
        }
        
        File file = new File(filePath);
        // The UploadAndPublish job gets the local file, destination folder and new name, and
        // reports through both callback and createCallback.
        ContinuationFactory.launch(this.coroutineScope, null, 0, new UploadAndPublish(file, this, createCallback, callback, connection, destFolder, newItemName), 3);
    }
    
	@Override
    public void upload(
			HashMap connectionData,
			Item item,
			Version baseVersion,
			Version uploadedVersion,
			String filePath,
			HashMap data,
			Callback2 callback,
            InfoCallback2 uploadCallback) {
        BoxAPIConnection connection;
        try {
            connection = this.connector.getConnection(connectionData);
        } catch (Exception e) {
            callback.onError(toCategorizedError(e));
            return;
        }
        if (connection == null) {
            return;
        }
        
        File file = new File(filePath);
        // Unlike create, the job receives the target item instead of a folder and a name.
        ContinuationFactory.launch(this.coroutineScope, null, 0, new UploadFile(file, this, uploadCallback, callback, connection, item), 3);
    }
    
    @Override
    public void download(
            HashMap connectionData,
            Item item,
            Version version,
            String filePath,
            HashMap data,
            Callback0 callback) {
        BoxAPIConnection connection;
        try {
            connection = this.connector.getConnection(connectionData);
        } catch (Exception e) {
            callback.onError(toCategorizedError(e));
            return;
        }
        if (connection == null) {
            return;
        }

        // Size and version id come from the version metadata as strings. A size of "1024" parses
        // to 1024, but a non-numeric size or a missing id stops here with OTHER, because
        // toCategorizedError maps the IllegalStateException to that code.
        String sizeStr = (String) version.getMetadata().get("size");
        Long size = sizeStr != null ? NumberParser.toLongOrNull(sizeStr) : null;
        String versionId = (String) version.getMetadata().get("id");
        if (size == null || versionId == null) {
            callback.onError(toCategorizedError(new IllegalStateException("Missing size or version id in version metadata")));
            return;
        }
        
        File tmpFile;
        try {
            // The temp file is created in the app cache directory with the item name as prefix.
            // File.createTempFile rejects prefixes shorter than three characters, so an item named
            // "a" fails here and is reported as OTHER.
            tmpFile = File.createTempFile(item.getName(), null, this.context.getCacheDir());
        } catch (Exception e) {
            callback.onError(toCategorizedError(e));
            return;
        }
        // The job gets both the temporary file and the final filePath, along with the version id
        // and the parsed size.
        ContinuationFactory.launch(this.coroutineScope, null, 0, new DownloadToFile(tmpFile, this, filePath, callback, connection, item, versionId, size), 3);
    }
    
    @Override
    public void getRoot(HashMap connectionData, HashMap data, Callback1 callback) {
        // The root is built locally with every permission flag set to "true", so getPermissions
        // succeeds on it without a network call.
        HashMap metadata = JsonElements.mapOf(
            new Pair<>(ITEM_DATA_CAN_UPLOAD, "true"),
            new Pair<>(ITEM_DATA_CAN_DOWNLOAD, "true"),
            new Pair<>(ITEM_DATA_CAN_DELETE, "true"),
            new Pair<>(ITEM_DATA_CAN_RENAME, "true")
        );
        // The root has no path entry, so getItemServerPath reports an empty string for it. Its
        // timestamp is taken anew on each call.
        Item root = new Item(ROOT_NAME, ROOT_FOLDER_ID, true, System.currentTimeMillis(), 0L, metadata);
        callback.onSuccess(root);
    }
    
    @Override
    public void createFolder(
            HashMap connectionData,
            Item parent,
            String folderName,
            HashMap data,
            Callback1 callback) {
        // Reported through the callback at once, with no connection attempt.
        callback.onError(new CategorizedErrorCode(BoxProviderErrorCode.NOT_SUPPORTED.getCode(), BoxProviderErrorCategory.INSTANCE, null, 4, null));
    }
    
    @Override
    public void listFolder(HashMap connectionData, Item item, HashMap data, Callback1 callback) {
        BoxAPIConnection connection;
        try {
            connection = this.connector.getConnection(connectionData);
        } catch (Exception e) {
            callback.onError(toCategorizedError(e));
            return;
        }
        if (connection == null) {
            return;
        }

        // Listing runs in the ActionJob with the folder item. Unlike getItemInfo, this method
        // gives the root id "0" no special handling.
        ContinuationFactory.launch(this.coroutineScope, null, 0, new ActionJob(this, callback, connection, item, null, 4), 3);
    }
    
    @Override
    public void getItemInfo(HashMap connectionData, String itemId, boolean isFolder, HashMap data, Callback1 callback) {
        // itemId must not be null, since equals is called on it. The root id returns the locally
        // built root before any connection is made.
        if (itemId.equals(ROOT_FOLDER_ID)) {
            getRoot(connectionData, data, callback);
            return;
        }

        BoxAPIConnection connection;
        try {
            connection = this.connector.getConnection(connectionData);
        } catch (Exception e) {
            callback.onError(toCategorizedError(e));
            return;
        }
        if (connection == null) {
            return;
        }

        // The id and the isFolder flag go to the FetchItem2 job, which reports the item through
        // callback.
        ContinuationFactory.launch(this.coroutineScope, null, 0, new FetchItem2(this, callback, isFolder, connection, itemId), 3);
    }
    
    @Override
    public void renameItem(
            HashMap connectionData,
            Item item,
            String newName,
            HashMap data,
            Callback1 callback) {
        BoxAPIConnection connection;
        try {
            connection = this.connector.getConnection(connectionData);
        } catch (Exception e) {
            callback.onError(toCategorizedError(e));
            return;
        }
        if (connection == null) {
            return;
        }

        // The new name goes to the FetchItem job together with the original item.
        ContinuationFactory.launch(this.coroutineScope, null, 0, new FetchItem(this, callback, item, connection, newName), 3);
    }
    
    @Override
    public void moveItem(
            HashMap connectionData,
            Item item,
            Item destFolder,
            HashMap data,
            Callback1 callback) {
        callback.onError(new CategorizedErrorCode(BoxProviderErrorCode.NOT_SUPPORTED.getCode(), BoxProviderErrorCategory.INSTANCE, null, 4, null));
    }

    @Override
    public void copyVersion(
            HashMap connectionData,
            Item item,
            Version version,
            Item destFolder,
            String newName,
            HashMap data,
            Callback1 callback) {
        // Folders are refused before any connection is made. Only files reach the job, which
        // receives the destination folder and the new name.
        if (item.isFolder()) {
            callback.onError(new CategorizedErrorCode(BoxProviderErrorCode.NOT_SUPPORTED.getCode(), BoxProviderErrorCategory.INSTANCE, null, 4, null));
            return;
        }

        BoxAPIConnection connection;
        try {
            connection = this.connector.getConnection(connectionData);
        } catch (Exception e) {
            callback.onError(toCategorizedError(e));
            return;
        }
        if (connection == null) {
            return;
        }

        ContinuationFactory.launch(this.coroutineScope, null, 0, new MoveItem(this, callback, connection, destFolder, item, newName), 3);
    }
    
    @Override
    public void latestVersion(HashMap connectionData, Item item, HashMap data, Callback1 callback) {
        BoxAPIConnection connection;
        try {
            connection = this.connector.getConnection(connectionData);
        } catch (Exception e) {
            callback.onError(toCategorizedError(e));
            return;
        }
        if (connection == null) {
            return;
        }

        // The FetchVersion job resolves the item's latest version remotely.
        ContinuationFactory.launch(this.coroutineScope, null, 0, new FetchVersion(this, callback, connection, item), 3);
    }
    
    @Override
    public void listVersions(HashMap connectionData, Item item, HashMap data, Callback1 callback) {
        // Version history is not offered; of the version queries, only latestVersion reaches Box.
        callback.onError(new CategorizedErrorCode(BoxProviderErrorCode.NOT_SUPPORTED.getCode(), BoxProviderErrorCategory.INSTANCE, null, 4, null));
    }
    
    @Override
    public void deleteItem(HashMap connectionData, Item item, HashMap data, Callback0 callback) {
        BoxAPIConnection connection;
        try {
            connection = this.connector.getConnection(connectionData);
        } catch (Exception e) {
            callback.onError(toCategorizedError(e));
            return;
        }
        if (connection == null) {
            return;
        }

        // Uses Callback0, so success carries no value. Here the ActionJob takes the item before
        // the connection, the reverse of listFolder's order.
        ContinuationFactory.launch(this.coroutineScope, null, 0, new ActionJob(this, callback, item, connection, null, 3), 3);
    }
    
    @Override
    public void getParentItemInfo(HashMap connectionData, String itemId, boolean isFolder, HashMap data, Callback1 callback) {
        // Looks up the item itself first. The result goes to BoxParentCheckCallback, which also
        // holds connectionData and data, rather than straight to the caller.
        getItemInfo(connectionData, itemId, isFolder, data, new BoxParentCheckCallback(this, callback, connectionData, data));
    }
    
    @Override
    public void search(HashMap connectionData, String query, Metadata data, Callback1 callback) {
        BoxAPIConnection connection;
        try {
            connection = this.connector.getConnection(connectionData);
        } catch (Exception e) {
            callback.onError(toCategorizedError(e));
            return;
        }
        if (connection == null) {
            return;
        }

        // Reads optional nested filters. With data such as {filter:{search_type:"files",
        // extensions:{pdf:…}}}, the job gets extensions ["pdf"], isFile true and isFolder false.
        Metadata filter = data.getDataValue("filter");
        String[] extensions = null;
        if (filter != null) {
            Metadata extensionsMetadata = filter.getDataValue("extensions");
            if (extensionsMetadata != null) {
                // The extensions are taken as the string keys of that sub-metadata.
                extensions = extensionsMetadata.getStringKeys();
            }
        }
        boolean isFile = false;
        boolean isFolder = false;
        if (filter != null) {
            String searchType = filter.getStringValue("search_type");
            // The literal comes first in equals, so a missing search_type is handled. Any value
            // other than files or folders leaves both flags false.
            isFile = "files".equals(searchType);
            isFolder = "folders".equals(searchType);
        }

        ContinuationFactory.launch(this.coroutineScope, null, 0, new FetchChildren(this, callback, query, extensions, isFile, isFolder, connection), 3);
    }
    
    @Override
    public Permissions getPermissions(Item item) throws ErrorCodeException {
        // All four flags must be present, and the first missing one throws MISSING_DATA. An item
        // without can_download therefore fails even when the other three are set.
        String canDownload = (String) item.getMetadata().get(ITEM_DATA_CAN_DOWNLOAD);
        BoxProviderErrorCategory category = BoxProviderErrorCategory.INSTANCE;
        if (canDownload == null) {
            throw new ErrorCodeException(new CategorizedErrorCode(BoxProviderErrorCode.MISSING_DATA.getCode(), category, null, 4, null));
        }
        // parseBoolean gives true only for "true" in any case; "yes" or "1" become false.
        boolean canDownloadB = Boolean.parseBoolean(canDownload);

        String canUpload = (String) item.getMetadata().get(ITEM_DATA_CAN_UPLOAD);
        if (canUpload == null) {
            throw new ErrorCodeException(new CategorizedErrorCode(BoxProviderErrorCode.MISSING_DATA.getCode(), category, null, 4, null));
        }
        boolean canUploadB = Boolean.parseBoolean(canUpload);

        String canDelete = (String) item.getMetadata().get(ITEM_DATA_CAN_DELETE);
        if (canDelete == null) {
            throw new ErrorCodeException(new CategorizedErrorCode(BoxProviderErrorCode.MISSING_DATA.getCode(), category, null, 4, null));
        }
        boolean canDeleteB = Boolean.parseBoolean(canDelete);
        
        String canRename = (String) item.getMetadata().get(ITEM_DATA_CAN_RENAME);
        if (canRename == null) {
            throw new ErrorCodeException(new CategorizedErrorCode(BoxProviderErrorCode.MISSING_DATA.getCode(), category, null, 4, null));
        }
        boolean canRenameB = Boolean.parseBoolean(canRename);

        // The nine arguments reuse the four flags. The first is fixed true, can_upload fills three
        // slots, and can_download and can_delete fill two each.
        return new Permissions(
            true,
            canDownloadB,
            canUploadB,
            canUploadB,
            canUploadB,
            canDeleteB,
            canDownloadB,
            canDeleteB,
            canRenameB
        );
    }

    @Keep
    public enum BoxProviderErrorCode {
        INVALID_GRANT_TOKEN_EXPIRED(0),
        INVALID_GRANT_INVALID_TOKEN(1),
        ACCOUNT_DEACTIVATED(2),
        ACCESS_DENIED(3),
        INVALID_REQUEST(4),
        INVALID_CLIENT(5),
        PASSWORD_RESET_REQUIRED(6),
        TERMS_OF_SERVICE_REQUIRED(7),
        NO_CREDIT_CARD_TRIAL_ENDED(8),
        TEMPORARILY_UNAVAILABLE(9),
        SERVICE_BLOCKED(10),
        SERVICE_BLOCKED_2(11),
        UNAUTHORIZED_DEVICE(12),
        GRACE_PERIOD_EXPIRED(13),
        NETWORK_ERROR(14),
        LOCATION_BLOCKED(15),
        IP_BLOCKED(16),
        UNAUTHORIZED(17),
        NEW_OWNER_NOT_COLLABORATOR(18),
        INTERNAL_ERROR(19),
        CORRUPTED_FILE_TRANSFER(20),
        CANCELED(21),
        OTHER(22),
        NOT_SUPPORTED(23),
        MISSING_DATA(24),
        INVALID_PARENT_ID(25);

        /**
         * Built once from values() when the enum loads, then returned by getEntries.
         */
        private static final EnumEntries ENTRIES = EnumEntriesFactory.entriesOf(values());

        public static final BoxHolder Companion = new BoxHolder();
        private final int code;

        BoxProviderErrorCode(int code) {
            this.code = code;
        }

        public static EnumEntries getEntries() {
            return ENTRIES;
        }

        public final int getCode() {
            return code;
        }
    }

    /**
     * Static entry point that wraps function0 in a UiActionCoroutine block, which withContext runs
     * on Dispatchers.IO before resuming continuation. As with any suspend call made from Java, the
     * return value is either the result or the coroutine suspension marker.
     */
    public static final Object access$runOnIoDispatcher(BoxProvider boxProvider, Function0 function0, Continuation continuation) {
        return ContinuationFactory.withContext(Dispatchers.getIO(), new UiActionCoroutine(function0, null), continuation);
    }
}
