// Renamed okhttp3.logging.HttpLoggingInterceptor (level 1..4 = NONE, BASIC, HEADERS, BODY; the
// headers to redact as a field), handing on to the real interceptor.
package logging;

import java.io.IOException;
import java.util.Collections;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkConfig implements Interceptor {
    public int level = 1;
    public Set<String> redactedHeaders = Collections.emptySet();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.values()[level - 1]);
        for (String name : redactedHeaders) {
            interceptor.redactHeader(name);
        }
        return interceptor.intercept(chain);
    }
}
