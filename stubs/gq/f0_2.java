// Renamed okhttp3.OkHttpClient (q is pingIntervalMillis), handing on to the real client.
package gq;

import okhttp3.OkHttpClient;

public class f0_2 extends OkHttpClient {
    public final int q;

    public f0_2(e0_2 builder) {
        super(builder.builder);
        this.q = pingIntervalMillis();
    }
}
