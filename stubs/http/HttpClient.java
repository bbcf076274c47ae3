// Renamed okhttp3.OkHttpClient, built from HttpClientBuilder: the real client.
package http;

import okhttp3.OkHttpClient;

public class HttpClient extends OkHttpClient {
    public HttpClient(HttpClientBuilder builder) {
        super(builder.toBuilder());
    }
}
