package com.evrinex.sdk.controller.RestClient;

import com.evrinex.autocad.services.common.Environment;
import com.evrinex.sdk.SdkManager;
import com.evrinex.sdk.model.entities.BaseApiEntitiesList;
import com.evrinex.sdk.model.entities.DesignFeedPostEntity;
import com.evrinex.sdk.model.entities.DesignFeedPostRequestEntity;
import com.evrinex.sdk.model.entities.DrawingSharesEntity;
import com.evrinex.sdk.model.entities.FileEntity;
import com.evrinex.sdk.model.entities.RenameExternalDataEntity;
import com.evrinex.sdk.model.entities.UpdatePostEntity;
import com.evrinex.sdk.model.responses.CadBaseResponse;
import com.evrinex.sdk.model.responses.RecentFilesResponse;
import com.evrinex.sdk.model.responses.SharedUsersResponse;
import com.evrinex.sdk.model.responses.StorageResponse;
import com.evrinex.sdk.model.responses.UpdatePostResponse;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit.Endpoint;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.converter.JacksonConverter;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.EncodedQuery;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Part;
import retrofit.http.PartMap;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedString;

/**
 * The storage REST client of the SDK's services, on Retrofit 1: each call is synchronous, signed
 * with the signed-in session's token, and answers null when the request cannot be made or its
 * answer read (a service then reports a failure).
 */
public class RestApiClient {

    private static RestApiClient instance;

    private final StorageApi api;

    /** The storage API of the web services (JSON in and out). */
    interface StorageApi {
        @GET("/api/v1/folders/{id}")
        StorageResponse getFolder(@Path("id") String id, @Query("idType") String idType);

        @GET("/api/v1/hosts/{hostId}/folder")
        StorageResponse getExternalFolder(@Path("hostId") int hostId, @Query("path") String path);

        @GET("/api/v1/recent")
        RecentFilesResponse getRecentFiles(@Query("limit") int limit);

        @GET("/api/v1/files/{id}")
        FileEntity getFile(@Path("id") String id, @Query("idType") String idType);

        @GET("/api/v1/hosts/{hostId}/file")
        FileEntity getExternalFile(@Path("hostId") int hostId, @EncodedQuery("path") String encodedPath);

        @POST("/api/v1/folders/{id}/files")
        FileEntity createFile(@Path("id") String parentId, @Query("idType") String idType, @Body Map<String, Object> body);

        @PUT("/api/v1/folders/{id}")
        CadBaseResponse renameFolder(@Path("id") String id, @Query("idType") String idType, @Body Map<String, Object> body);

        @PUT("/api/v1/files/{id}")
        CadBaseResponse renameFile(@Path("id") String id, @Query("idType") String idType, @Body Map<String, Object> body);

        @PUT("/api/v1/hosts/{hostId}/folder")
        CadBaseResponse renameExternalFolder(@Path("hostId") int hostId, @Body RenameExternalDataEntity body);

        @PUT("/api/v1/hosts/{hostId}/file")
        CadBaseResponse renameExternalFile(@Path("hostId") int hostId, @Body RenameExternalDataEntity body);

        @DELETE("/api/v1/folders/{id}")
        CadBaseResponse deleteFolder(@Path("id") String id, @Query("idType") String idType);

        @DELETE("/api/v1/files/{id}")
        CadBaseResponse deleteFile(@Path("id") String id, @Query("idType") String idType);

        @DELETE("/api/v1/hosts/{hostId}/folder")
        CadBaseResponse deleteExternalFolder(@Path("hostId") int hostId, @Query("path") String path);

        @DELETE("/api/v1/hosts/{hostId}/file")
        CadBaseResponse deleteExternalFile(@Path("hostId") int hostId, @Query("path") String path);

        @POST("/api/v1/folders/{id}/copy")
        CadBaseResponse duplicateFolder(@Path("id") String id, @Query("idType") String idType, @Body Map<String, Object> body);

        @POST("/api/v1/files/{id}/copy")
        CadBaseResponse duplicateFile(@Path("id") String id, @Query("idType") String idType, @Body Map<String, Object> body);

        @POST("/api/v1/folders/{id}/shares")
        SharedUsersResponse shareFolder(@Path("id") String id, @Query("idType") String idType, @Body Map<String, Object> body);

        @POST("/api/v1/files/{id}/shares")
        SharedUsersResponse shareFile(@Path("id") String id, @Query("idType") String idType, @Body Map<String, Object> body);

        @GET("/api/v1/folders/{id}/shares")
        List<DrawingSharesEntity> getFolderPermissions(@Path("id") String id, @Query("idType") String idType);

        @GET("/api/v1/files/{id}/shares")
        List<DrawingSharesEntity> getFilePermissions(@Path("id") String id, @Query("idType") String idType);

        @GET("/api/v1/drawings/{nitrousId}/posts")
        BaseApiEntitiesList<DesignFeedPostEntity> getDesignFeed(@Path("nitrousId") String nitrousId);

        @PUT("/api/v1/drawings/{nitrousId}/posts/{postId}")
        UpdatePostResponse updatePost(@Path("nitrousId") String nitrousId, @Path("postId") String postId, @Body UpdatePostEntity post);

        @POST("/api/v1/drawings/{nitrousId}/posts")
        DesignFeedPostEntity createPost(@Path("nitrousId") String nitrousId, @Body DesignFeedPostRequestEntity post);

        @Multipart
        @POST("/api/v1/drawings/{nitrousId}/posts")
        Response createPostWithAttachments(@Path("nitrousId") String nitrousId, @Part("post") TypedByteArray post,
                @PartMap Map<String, TypedString> photos);
    }

    private RestApiClient() {
        api = signedAdapter()
                .build()
                .create(StorageApi.class);
    }

    /** A client of the services whose requests carry the signed-in session's token. */
    static RestAdapter.Builder signedAdapter() {
        return acadAdapter()
                .setRequestInterceptor(request -> {
                    final SdkManager sdk = SdkManager.getInstance();
                    if (sdk.sessionInfo != null && sdk.sessionInfo.token != null) {
                        request.addHeader("Authorization", "Bearer " + sdk.sessionInfo.token);
                    }
                });
    }

    /** A Retrofit client of the services, with Jackson for their JSON. */
    static RestAdapter.Builder acadAdapter() {
        final ObjectMapper mapper = new ObjectMapper();
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return new RestAdapter.Builder()
                // Read on every request, so the endpoint setting may change while the app runs.
                .setEndpoint(new Endpoint() {
                    @Override
                    public String getUrl() {
                        return Environment.PRODUCTION.getAcadEndpoint();
                    }

                    @Override
                    public String getName() {
                        return "acad";
                    }
                })
                .setConverter(new JacksonConverter(mapper));
    }

    public static synchronized RestApiClient getInstance() {
        if (instance == null) {
            instance = new RestApiClient();
        }
        return instance;
    }

    /** One call of the API: its answer, or null when the request failed. */
    private interface Call<T> {
        T run();
    }

    private static <T> T call(final Call<T> call) {
        try {
            return call.run();
        } catch (RetrofitError e) {
            return null;
        }
    }

    private static Map<String, Object> body(final Object... keysAndValues) {
        final Map<String, Object> body = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            body.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return body;
    }

    public StorageResponse getFolder(final String id, final String idType) {
        return call(() -> api.getFolder(id, idType));
    }

    public StorageResponse getExternalFolder(final int hostId, final String path) {
        return call(() -> api.getExternalFolder(hostId, path));
    }

    public RecentFilesResponse getRecentFiles(final int limit) {
        return call(() -> api.getRecentFiles(limit));
    }

    public FileEntity getFile(final String id, final String idType) {
        return call(() -> api.getFile(id, idType));
    }

    /** The path comes URL-encoded already (its slashes kept). */
    public FileEntity getExternalFile(final int hostId, final String encodedPath) {
        return call(() -> api.getExternalFile(hostId, encodedPath));
    }

    public FileEntity createFile(final String parentId, final String idType, final String name) {
        return call(() -> api.createFile(parentId, idType, body("name", name)));
    }

    public CadBaseResponse renameFolder(final String id, final String idType, final String name) {
        return call(() -> api.renameFolder(id, idType, body("name", name)));
    }

    public CadBaseResponse renameFile(final String id, final String idType, final String name) {
        return call(() -> api.renameFile(id, idType, body("name", name)));
    }

    public CadBaseResponse renameExternalFolder(final int hostId, final RenameExternalDataEntity entity) {
        return call(() -> api.renameExternalFolder(hostId, entity));
    }

    public CadBaseResponse renameExternalFile(final int hostId, final RenameExternalDataEntity entity) {
        return call(() -> api.renameExternalFile(hostId, entity));
    }

    public CadBaseResponse deleteFolder(final String id, final String idType) {
        return call(() -> api.deleteFolder(id, idType));
    }

    public CadBaseResponse deleteFile(final String id, final String idType) {
        return call(() -> api.deleteFile(id, idType));
    }

    public CadBaseResponse deleteExternalFolder(final int hostId, final String path) {
        return call(() -> api.deleteExternalFolder(hostId, path));
    }

    public CadBaseResponse deleteExternalFile(final int hostId, final String path) {
        return call(() -> api.deleteExternalFile(hostId, path));
    }

    /** Copies the folder into the parent folder under the new name. */
    public CadBaseResponse duplicateFolder(final String id, final String idType, final String parent, final String newName) {
        return call(() -> api.duplicateFolder(id, idType, body("parent", parent, "name", newName)));
    }

    /** Copies the file into the parent folder under the new name. */
    public CadBaseResponse duplicateFile(final String id, final String idType, final String parent, final String newName) {
        return call(() -> api.duplicateFile(id, idType, body("parent", parent, "name", newName)));
    }

    /** Shares the folder with the addresses, each granted the given permissions. */
    public SharedUsersResponse shareFolder(final String id, final String idType, final List<String> emails, final String message,
            final boolean canEdit, final boolean canDownload, final boolean canShare) {
        return call(() -> api.shareFolder(id, idType, body("emails", emails, "message", message,
                "canEdit", canEdit, "canDownload", canDownload, "canShare", canShare)));
    }

    /** Shares the file with the addresses, each granted the given permissions. */
    public SharedUsersResponse shareFile(final String id, final String idType, final List<String> emails, final String message,
            final boolean canEdit, final boolean canDownload, final boolean canShare) {
        return call(() -> api.shareFile(id, idType, body("emails", emails, "message", message,
                "canEdit", canEdit, "canDownload", canDownload, "canShare", canShare)));
    }

    /** The design feed of a drawing: its posts, each followed by its replies. */
    public BaseApiEntitiesList<DesignFeedPostEntity> getDesignFeed(final String nitrousId) {
        return call(() -> api.getDesignFeed(nitrousId));
    }

    /** Sets a post's status. */
    public UpdatePostResponse updatePost(final String nitrousId, final String postId, final UpdatePostEntity post) {
        return call(() -> api.updatePost(nitrousId, postId, post));
    }

    public DesignFeedPostEntity createPost(final String nitrousId, final DesignFeedPostRequestEntity post) {
        return call(() -> api.createPost(nitrousId, post));
    }

    /**
     * Posts with pictures, as a multipart request; answers the HTTP response, its status 0 when no
     * answer came.
     */
    public Response createPostWithAttachments(final String nitrousId, final TypedByteArray post, final Map<String, TypedString> photos) {
        try {
            return api.createPostWithAttachments(nitrousId, post, photos);
        } catch (RetrofitError e) {
            if (e.getResponse() != null) {
                return e.getResponse();
            }
            return new Response(e.getUrl(), 0, String.valueOf(e.getMessage()), Collections.emptyList(), null);
        }
    }

    /** The users the folder is shared with, the owner among them. */
    public List<DrawingSharesEntity> getFolderPermissions(final String id, final String idType) {
        return call(() -> api.getFolderPermissions(id, idType));
    }

    /** The users the file is shared with, the owner among them. */
    public List<DrawingSharesEntity> getFilePermissions(final String id, final String idType) {
        return call(() -> api.getFilePermissions(id, idType));
    }
}
