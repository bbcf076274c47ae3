// Retrofit's Converter under a short name with its member renamed (h is convert), handing on to
// the real retrofit2.Converter.
package app.network.retrofit;

import java.io.IOException;
import retrofit2.Converter;

public interface l_2<F, T> extends Converter<F, T> {
    Object h(Object value) throws IOException;

    @Override
    @SuppressWarnings("unchecked")
    default T convert(F value) throws IOException {
        return (T) h(value);
    }
}
