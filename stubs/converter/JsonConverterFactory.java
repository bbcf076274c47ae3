// Retrofit's GsonConverterFactory under another name: hands on to the real factory.
package converter;

import com.google.gson.Gson;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

public final class JsonConverterFactory {
    private JsonConverterFactory() {
    }

    public static Converter.Factory create(Gson gson) {
        return GsonConverterFactory.create(gson);
    }
}
