// OkHttp's OkHttpClient under another name: the real client, built from a real builder.
package http;

import okhttp3.OkHttpClient;

public class NetworkClient extends OkHttpClient {
    public NetworkClient() {
        super();
    }

    public NetworkClient(OkHttpClient.Builder builder) {
        super(builder);
    }
}
