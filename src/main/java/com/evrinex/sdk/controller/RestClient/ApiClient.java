package com.evrinex.sdk.controller.RestClient;

import com.evrinex.sdk.model.entities.CreateFileEntity;
import com.evrinex.sdk.model.entities.FileEntity;

import java.util.LinkedHashMap;
import java.util.Map;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.EncodedQuery;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * The SDK's files service for the drawing loader, on Retrofit 1 at the services' address (the
 * "acad.endpoint" setting), signed with the signed-in session's token: a drawing's details by id
 * or by its external host and path, and a new drawing in a folder.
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
            return api.getExternalFile(hostId, path);
        }

        /** The drawing is made in its parent folder under the new name, from the given template. */
        public void createFile(CreateFileEntity file, Callback<FileEntity> callback) {
            final Map<String, Object> body = new LinkedHashMap<>();
            body.put("name", file.newDrawingName);
            body.put("templateName", file.templateName);
            api.createFile(file.parentFolderId, file.parentFolderIdType, body, callback);
        }
    }

    private static FilesService service;

    private ApiClient() {
    }

    public static synchronized FilesService getService() {
        if (service == null) {
            service = new FilesService(RestApiClient.signedAdapter().build().create(FilesApi.class));
        }
        return service;
    }
}
