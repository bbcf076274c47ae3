// Retrofit's GsonConverterFactory under a short name with renamed members: hands on to the real factory.
package yu;

import com.google.gson.Gson;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

public final class a_2 {
    private a_2() {
    }

    /** GsonConverterFactory.create(gson). */
    public static Converter.Factory c(Gson gson) {
        return GsonConverterFactory.create(gson);
    }
}
