package app.core.shared.network.api;

import com.evrinex.autocad.services.common.Environment;
import com.evrinex.sdk.SdkManager;
import com.evrinex.sdk.model.entities.CreateExternalFileEntity;
import com.evrinex.sdk.model.entities.CreateFileEntity;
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
import s0.d;

/**
 * The older viewer's client of the web services' storage API (/api/v1/): each request goes to the
 * services' endpoint setting, signed with the signed-in session's token.
 */
public final class Api {
    public static final Api instance = new Api();

    public final Files files = new Files();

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

    /** Built for each request, so a change of the endpoint setting takes effect at once. */
    static FilesService service() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder();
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
        ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return new Retrofit.Builder()
                .baseUrl(Environment.PRODUCTION.getAcadEndpoint() + "/")
                .client(client)
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .build()
                .create(FilesService.class);
    }
}
