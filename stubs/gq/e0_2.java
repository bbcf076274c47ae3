// Renamed okhttp3.OkHttpClient.Builder (e is socketFactory), handing on to the real builder.
package gq;

import javax.net.SocketFactory;
import okhttp3.OkHttpClient;

public final class e0_2 {
    final OkHttpClient.Builder builder = new OkHttpClient.Builder();

    /** socketFactory(socketFactory) */
    public final void e(SocketFactory socketFactory) {
        builder.socketFactory(socketFactory);
    }
}
