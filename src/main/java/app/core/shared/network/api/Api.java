package app.core.shared.network.api;

import com.evrinex.autocad.services.common.Environment;
import com.evrinex.sdk.SdkManager;
import com.evrinex.sdk.model.entities.CreateExternalFileEntity;
import com.evrinex.sdk.model.entities.CreateFileEntity;
import com.evrinex.sdk.model.entities.DownloadFileEntity;
import com.evrinex.sdk.model.entities.FileEntity;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import p0.g0;
import s0.d;

/**
 * The older viewer's client of the web services' storage API (/api/v1/): each request goes to the
 * services' endpoint setting, signed with the signed-in session's token.
 */
public final class Api {
    public static final Api instance = new Api();

    public final Files files = new Files();
    public final Service service = new Service();
    public final HttpClient httpClient = new HttpClient();

    private Api() {
    }

    interface FilesService {
        @GET("api/v1/files/{id}")
        Call<FileEntity> getFile(@Path("id") String id, @Query("idType") String idType);

        @GET("api/v1/hosts/{hostId}/file")
        Call<FileEntity> getExternalFile(@Path("hostId") int hostId, @Query("path") String path);

        @POST("api/v1/files")
        Call<FileEntity> createFile(@Body CreateFileEntity body);

        @POST("api/v1/hosts/{hostId}/files")
        Call<FileEntity> createExternalFile(@Path("hostId") int hostId, @Body CreateExternalFileEntity body);
    }

    interface DownloadService {
        @GET("main/wsResources/fabric/file/v2/{id}/prepareForDownload")
        Call<DownloadAddress> prepareForDownload(@Path("id") int id, @Query("isRawDownload") boolean isRawDownload, @Query("format") String format);
    }

    /** Where a prepared download is fetched from (downloadUrl), or the id a later poll answers. */
    public static final class DownloadAddress {
        public String downloadUrl;
        public String downloadId;
    }

    /** The drawings' downloads: a version is prepared, and fetched from the address it gets. */
    public static final class Service {
        public d<DownloadAddress> downloadFile(DownloadFileEntity file) {
            return new d<>(create(DownloadService.class).prepareForDownload(file.versionId, file.downloadByUrl, file.format));
        }
    }

    private static final String AUTH_MARKER = "@";
    private static final String NO_AUTH = "NoAuth";

    /** OkHttp's client, signing as the services' requests are signed; b is newCall. */
    public static final class HttpClient {
        private final OkHttpClient client = client();

        public okhttp3.Call b(g0 request) {
            return client.newCall(request.request);
        }
    }

    /** The storage API's drawings. */
    public static final class Files {
        public d<FileEntity> getFileByIdType(String id, String idType) {
            return new d<>(service().getFile(id, idType));
        }

        public d<FileEntity> getExternalFile(int hostId, String path) {
            return new d<>(service().getExternalFile(hostId, path));
        }

        public d<FileEntity> createFile(CreateFileEntity body) {
            return new d<>(service().createFile(body));
        }

        public d<FileEntity> createExternalFile(CreateExternalFileEntity body, int hostId) {
            return new d<>(service().createExternalFile(hostId, body));
        }
    }

    static FilesService service() {
        return create(FilesService.class);
    }

    /** Built for each request, so a change of the endpoint setting takes effect at once. */
    static <T> T create(Class<T> type) {
        ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return new Retrofit.Builder()
                .baseUrl(Environment.PRODUCTION.getAcadEndpoint() + "/")
                .client(client())
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .build()
                .create(type);
    }

    /**
     * Signs each request with the signed-in session's token, but for a request that carries the
     * header "@" with "NoAuth" (a download from a signed address): that marker is taken off and the
     * request goes unsigned.
     */
    static OkHttpClient client() {
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
            if (NO_AUTH.equals(chain.request().header(AUTH_MARKER))) {
                return chain.proceed(request.removeHeader(AUTH_MARKER).build());
            }
            SdkManager sdk;
            try {
                sdk = SdkManager.getInstance();
            } catch (IllegalStateException notStarted) {
                sdk = null;
            }
            if (sdk != null && sdk.sessionInfo != null && sdk.sessionInfo.token != null) {
                request.addHeader("Authorization", "Bearer " + sdk.sessionInfo.token);
            }
            return chain.proceed(request.build());
        }).build();
    }
}
