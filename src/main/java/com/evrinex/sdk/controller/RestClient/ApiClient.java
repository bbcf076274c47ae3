package com.evrinex.sdk.controller.RestClient;

import com.evrinex.sdk.model.entities.CreateFileEntity;
import com.evrinex.sdk.model.entities.FileEntity;
import com.evrinex.sdk.model.responses.ExternalProviderResponse;

import java.util.LinkedHashMap;
import java.util.Map;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.EncodedQuery;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.TypedInput;

/**
 * The SDK's files service for the drawing loader, on Retrofit 1 at the services' address (the
 * "acad.endpoint" setting), signed with the signed-in session's token: a drawing's details by id
 * or by its external host and path, and a new drawing in a folder; the drawing viewer's external
 * provider name and upload, and the plot service.
 */
public final class ApiClient {

    interface FilesApi {
        @GET("/api/v1/files/{id}")
        void getFile(@Path("id") String id, @Query("idType") String idType, Callback<FileEntity> callback);

        @GET("/api/v1/hosts/{hostId}/file")
        FileEntity getExternalFile(@Path("hostId") int hostId, @EncodedQuery("path") String path);

        @POST("/api/v1/folders/{id}/files")
        void createFile(@Path("id") String parentId, @Query("idType") String idType, @Body Map<String, Object> body,
                        Callback<FileEntity> callback);

        @GET("/api/v1/hosts/{hostId}/provider")
        void getExternalProviderName(@Path("hostId") int hostId, @EncodedQuery("path") String path,
                                     Callback<ExternalProviderResponse> callback);

        @POST("/api/v1/folders/{id}/upload")
        FileEntity uploadFile(@Path("id") String parentId, @Query("name") String name, @Body TypedInput content);
    }

    /** The calls the loader makes; a failed synchronous call throws Retrofit's error. */
    public static final class FilesService {
        private final FilesApi api;

        FilesService(FilesApi api) {
            this.api = api;
        }

        public void getFile(String id, String idType, Callback<FileEntity> callback) {
            api.getFile(id, idType, callback);
        }

        public FileEntity getExternalFile(int hostId, String path) {
            return api.getExternalFile(hostId, android.net.Uri.encode(path, "/"));
        }

        /** The drawing is made in its parent folder under the new name, from the given template. */
        public void createFile(CreateFileEntity file, Callback<FileEntity> callback) {
            final Map<String, Object> body = new LinkedHashMap<>();
            body.put("name", file.newDrawingName);
            body.put("templateName", file.templateName);
            api.createFile(file.parentFolderId, file.parentFolderIdType, body, callback);
        }

        /** The name of the storage provider (Dropbox, Box, ...) that holds an external host's file. */
        public void getExternalProviderName(int hostId, String path, Callback<ExternalProviderResponse> callback) {
            api.getExternalProviderName(hostId, android.net.Uri.encode(path, "/"), callback);
        }

        /** Sends a drawing's content into a folder under the name; the new file comes back. */
        public FileEntity uploadFile(String parentId, String name, TypedInput content) {
            return api.uploadFile(parentId, name, content);
        }
    }

    private static FilesService service;
    private static PlotApi plotService;

    private ApiClient() {
    }

    public static synchronized FilesService getService() {
        if (service == null) {
            service = new FilesService(RestApiClient.signedAdapter().build().create(FilesApi.class));
        }
        return service;
    }

    /** The plot service, signed as the files service is. */
    public static synchronized PlotApi getPlotService() {
        if (plotService == null) {
            plotService = RestApiClient.signedAdapter().build().create(PlotApi.class);
        }
        return plotService;
    }
}
