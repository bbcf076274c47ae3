// Retrofit's Retrofit.Builder under a short name with renamed members: hands on to the real builder.
package wf;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class a_2 {
    /** The converter factories, in the order they are tried. */
    public final List<Object> e = new ArrayList<>();
    /** The HTTP client that makes the calls. */
    public Call.Factory d;
    private String baseUrl;

    /** Sets the base URL. */
    public a_2 c(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /** Builds the Retrofit instance. */
    public Built d() {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl);
        for (Object factory : e) {
            builder.addConverterFactory((Converter.Factory) factory);
        }
        if (d != null) {
            builder.callFactory(d);
        }
        return new Built(builder.build());
    }

    /** A built Retrofit instance. */
    public static final class Built {
        public final Retrofit retrofit;

        Built(Retrofit retrofit) {
            this.retrofit = retrofit;
        }

        /** Creates the implementation of an API interface. */
        public <T> T r(Class<T> service) {
            return retrofit.create(service);
        }
    }
}
