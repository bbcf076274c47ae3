// Retrofit's Retrofit.Builder under a short name with its fields open: hands on to the real builder.
package rest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class RestBuilder {
    public final List<Converter.Factory> converterFactories = new ArrayList<>();
    public Call.Factory callFactory;
    private String baseUrl;

    public RestBuilder baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public Retrofit build() {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl);
        for (Converter.Factory factory : converterFactories) {
            builder.addConverterFactory(factory);
        }
        if (callFactory != null) {
            builder.callFactory(callFactory);
        }
        return builder.build();
    }
}
